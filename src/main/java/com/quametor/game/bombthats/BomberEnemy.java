/*
 * Drives a BOMBER creature that waits for the player and then sets off its own tile. While
 * moveDirection is NONE, update adds the elapsed time to thinkTimer and, once it passes 0.2, asks
 * pickTargetDirection for a direction. Any answer other than NONE calls dropBomb, which EXPLOSION
 * damage also reaches. The bombPlaced flag makes dropBomb run once: it adds a fuse sprite, jitters
 * around the tile, starts the fuse sound and after 0.75 calls GameWorld.spreadRays and then h_().
 */
package com.quametor.game.bombthats;

import android.graphics.Point;

import java.io.IOException;

public class BomberEnemy extends Creature {
	org.andengine.a.c.a_2 fuseSound;

	public BomberEnemy(float pX, float pY,
					   org.andengine.opengl.c.d.b textureRegion, org.andengine.opengl.e.e vertexBufferObjectManager,float speed,int health) {

		super(pX, pY, textureRegion, vertexBufferObjectManager,speed,health);

		creatureType = CreatureType.BOMBER;
		spriteOffset.set(4,11);

		body = new org.andengine.c.f.d(8, 17, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		visual = new org.andengine.c.f.d(4,11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		overlay = new org.andengine.c.f.d(12,35, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		overlay.l(0.6f);
		b(body);
		body.b(visual);
		b(overlay);

		c(true);
		b(770, 771);

		// Each time the 0.5 step completes, directionIndex advances and wraps from 4 back to 1, so
		// facing cycles through Direction.values()[1..4]. Index 0 is only the start value, and
		// Direction needs at least five constants.
		blinkModifier = new org.andengine.c.a.h(new org.andengine.c.a.c(0.5f) {
			@Override
			protected void a(org.andengine.c.b_2 item) {
				directionIndex++;
				if(directionIndex > 4)
					directionIndex = 1;
				animateFacing(Direction.values()[directionIndex], 0.1f);
				super.a(item);
			}
		});

		// colorModifier is a field initializer, so it already exists when it is passed to a() just
		// below.
		loadSound();
		
		a(colorModifier);
		a(blinkModifier);
		startIdleAnimation();
	}

	void loadSound(){
		try {
			// On IOException the stack trace is printed and fuseSound keeps its previous value.
			fuseSound = org.andengine.a.c.b.a(hitFlash,GameResources.getInstance().activity,"mfx/bomber.ogg");
			fuseSound.a(0.3f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void a(float mSecondsElapsed) {
		update(mSecondsElapsed);
		
		super.a(mSecondsElapsed);
		
	}
	@Override
	public void addHat(){
		if(hat == null){
			hat = new org.andengine.c.f.d(1,19,GameResources.getInstance().bomberHatRegion,GameResources.getInstance().vertexBufferManager);
			hat.e(5);
			hat.p(hat.am() + 4);
			b(hat);
			attachHatEffects();
			hat.l(0.7f);
			hat.a_(hat.P()-3, hat.Q()+5);
		}
	}

	// re-sorts the children by z-index once the hat is attached, as addHat does
	void attachHatEffects(){
		ac();
	}

	@Override
	public void die(boolean isGold){
		af();
		fuseSound.f();
		hitFlash.b();
		hitFlash.a(0f);
		super.die(isGold);
		
	}

	int directionIndex = 0;

	org.andengine.c.a.h colorModifier = new org.andengine.c.a.h(new org.andengine.c.a.p((new org.andengine.c.a.o(0.7f, 0.9f,
			1f)), new org.andengine.c.a.o(0.7f, 1f, 0.9f)));
	org.andengine.c.a.h blinkModifier;
	float thinkTimer = 0;

	Direction direction = Direction.NONE;

	@Override
	public void update(float mSecondsElapsed){
		if(moveDirection == Direction.NONE){
			thinkTimer += mSecondsElapsed;
			// With 16 ms frames thinkTimer passes 0.2 on the 13th frame (0.208) and resets to 0;
			// while the bomber is moving it is neither advanced nor reset.
			if(thinkTimer > .2){
				thinkTimer = 0;
				direction = pickTargetDirection();
				if(!bombPlaced){
					if(direction != Direction.NONE)
						dropBomb();
				}
			}
		}

		super.update(mSecondsElapsed);

	}
	boolean bombPlaced = false;
	
	Point size = new Point(2,2);

	org.andengine.c.a.i fuseMover = new org.andengine.c.a.i(0.1f, 0,0,0,0);


	void dropBomb(){
		if (bombPlaced) return;
		bombPlaced = true;
		b(idleAnimation);
		b(colorModifier);
		b(blinkModifier);
		animateFacing(direction,0.05f);

		org.andengine.c.f.d fuseSprite = new org.andengine.c.f.d(27,-5,GameResources.getInstance().particleRegion3, GameResources.getInstance().vertexBufferManager);
		b(fuseSprite);

		fuseSprite.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.o(0.15f,0.5f,1.5f), new org.andengine.c.a.o(0.15f,1.5f,0.5f))));

		// nextInt(7) - 3 gives an offset from -3 to 3, so for tile 4 the target lands between 197
		// and 203.
		fuseMover.a(0.05f,P(),getTileX()*50 + GameResources.getInstance().random.nextInt(7) - 3,
						Q(),getTileY()*50 + GameResources.getInstance().random.nextInt(7) - 3);
		// Each time the sequence callback fires, it re-arms fuseMover from the current P() and Q()
		// with fresh offsets, so every 0.05 hop picks a new random spot.
		a(new org.andengine.c.a.h(new org.andengine.c.a.p(fuseMover){
			@Override
			protected void a(org.andengine.c.b_2 item) {
				fuseMover.a(0.05f,P(),getTileX()*50 + GameResources.getInstance().random.nextInt(7) - 3,
						Q(),getTileY()*50 + GameResources.getInstance().random.nextInt(7) - 3);
				super.a(item);
			}
		}));

		a(new org.andengine.c.a.b(0.75f, Y(), org.andengine.g.d.a.c) {
			@Override
			protected void a(org.andengine.c.b_2 item) {
				// After 0.75, spreadRays starts at the current tile; the af, ad and h_ calls are
				// handed to activity.a as a Runnable instead of running inside this callback.
				GameWorld.spreadRays(getTileX(), getTileY(),2);
				GameResources.getInstance().activity.a(new Runnable() {
					@Override
					public void run() {
						af();
						ad();
						h_();
					}
				});
				super.a(item);
			}
		});

		fuseSound.e();
	}


	public void takeDamage(Bonus.DamageType type,int damage){
		if (dead){
			return;
		}

		// Non-explosive damage lowers health and either kills at 0 or below or sets hurtTimer to
		// 2. Explosions cost no health but call dropBomb, which returns at once if a bomb is
		// already placed.
		if(type != Bonus.DamageType.EXPLOSION){

			health -= damage;

			if (health<=0){
				die(false);
			}else{

				hurtTimer = 2;

			}

		}else{
			if(type == Bonus.DamageType.EXPLOSION){
				dropBomb();
			}
		}

	}

	// Looks up to two free tiles in each direction for the player.
	private Direction pickTargetDirection(){
		if (GameWorld.player.dead){
			return Direction.NONE;
		}
		final Direction[] directions = Direction.values();
		// Directions are tried in Direction.values() order and the first hit wins, so when two
		// directions both find the player the earlier constant is returned.
		for(Direction direction : directions){
			if(direction == Direction.NONE)
				continue;
			int dy = 0,dx = 0;
			switch(direction){
				case UP: 	dy = -1;dx=0;break;
				case DOWN: 	dy = 1;dx=0;break;
				case LEFT: 	dy = 0;dx=-1;break;
				case RIGHT: dy = 0;dx=1;break;
			}
			for(int dist = 1 ; dist <= 2; dist++){
				if(GameWorld.grid.isBlocked(getTileX() + dx*dist, getTileY() + dy*dist))
					break;

				// The test point is offset by 25 plus 50 per step, e.g. P() 100 looking RIGHT at
				// distance 2 checks x 225; a blocked tile ends that direction before this test.
				if(GameWorld.player.b_(P() + 25 + dx * 50 * dist, Q() + 25 +  dy * 50 * dist))
					return direction;

			}
		}
		return Direction.NONE;


	}
}
