/*
 * Drives a wandering enemy that releases poison blasts when the player is near and ignores poison
 * damage while alive. Each frame update() moves the particle hitbox onto the enemy and measures
 * the distance to the player. Once the attack interval has passed, it spawns a PoisonBlast from
 * GameWorld.smokePool and plays poisonSound, then picks a new direction when idle. The cloud
 * emitter is added to GameWorld.bombSprites rather than to the enemy, so die() removes it
 * separately before the base death runs.
 */
package com.quametor.game.bombthats;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import com.quametor.game.bombthats.entities.PoisonBlast;
import org.andengine.c.b.c_2;

public class PoisonerEnemy extends Creature{
	
	/**
	 * These modifiers are static, so every PoisonerEnemy's emitter shares the same instances.
	 */
	static org.andengine.c.b.b.f<org.andengine.c.f.d> blendModifier = new org.andengine.c.b.b.f<org.andengine.c.f.d>(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	static org.andengine.c.b.b.k<org.andengine.c.f.d> offsetModifier = new org.andengine.c.b.b.k<org.andengine.c.f.d>(-10,10 ,-10,-15);
	static org.andengine.c.b.b.i<org.andengine.c.f.d> rotationModifier = new org.andengine.c.b.b.i<org.andengine.c.f.d>(-30,30);
	static org.andengine.c.b.b.j<org.andengine.c.f.d> scaleModifier2 = new org.andengine.c.b.b.j<org.andengine.c.f.d>(0.3f,0.6f);
	static org.andengine.c.b.c.d<org.andengine.c.f.d> fadeModifier = new org.andengine.c.b.c.d<org.andengine.c.f.d>(1);
	
	double distance;
	org.andengine.a.c.a_2 poisonSound;
	
	/**
	 * The 30 by 30 area given to cloudEmitter. update() moves it each frame to (P()+10, Q()+20).
	 */
	org.andengine.c.b.a.d hitbox=new org.andengine.c.b.a.d(0, 0, 30, 30);
	float attackTimer=0;

    c_2 cloudEmitter;
	
	public PoisonerEnemy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.e.e pVertexBufferObjectManager,
			float creatureSpeed, int creatureHealth) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, creatureSpeed,
				creatureHealth);
		creatureType=CreatureType.POISONERGUY;
		a(Creature.GREEN);
		loadSound();
		spriteOffset.set(4, 11);
		body=new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		visual=new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		body.b(visual);
		b(body);
		startIdleAnimation();
	    b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		cloudEmitter = new c_2(hitbox, 2, 5, 4, GameResources.getInstance().particleRegion6, GameResources.getInstance().vertexBufferManager);
        cloudEmitter.a(blendModifier);
        cloudEmitter.a(offsetModifier);
        cloudEmitter.a(rotationModifier);
        cloudEmitter.a(scaleModifier2);
        cloudEmitter.a(fadeModifier);
        cloudEmitter.a(false);
        cloudEmitter.c(true);
        GameWorld.bombSprites.b(cloudEmitter);
		c(true);
		addHat();
	}
	
	void loadSound(){
		try {
			// On IOException the trace is printed and poisonSound stays null.
			poisonSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/poison.ogg");
			poisonSound.a(0.15f);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	//per-frame entity update
	@Override
	protected void a(final float pSecondsElapsed) {
		update(pSecondsElapsed);
		super.a(pSecondsElapsed);
	}
	
	@Override
	public void die(boolean pushed){
		GameResources.getInstance().engine.a(new Runnable(){
			@Override
			public void run() {
				cloudEmitter.d(true);
				cloudEmitter.af();
				cloudEmitter.ad();
				cloudEmitter.h_();
			}
		});
		super.die(pushed);
	}
	
	@Override
	public void takeDamage(Bonus.DamageType type, int damage){
		// Poison damage is ignored while alive, and once dead no damage applies at all. Otherwise
		// health drops: reaching 0 or below calls die(false), while a survivable hit sets
		// hurtTimer to 2.
		if(!dead && (type==Bonus.DamageType.POISON)) return;
		if(!dead){
			health-=damage;
			if(health<=0){				//Dead
				die(false);
			}else{							//Hurt
				hurtTimer=2;
			}
		}
	}		 
	
	@Override
	public void update(float pSecondsElapsed){
		hitbox.a(P()+10, Q()+20);
		attackTimer+=pSecondsElapsed;
		//distance from player
		if(moveDirection==Direction.NONE) distance=Math.sqrt(Math.pow((this.P()+this.am()*0.5) - (GameWorld.player.P()+GameWorld.player.am()*0.5), 2) + Math.pow((this.Q()+this.an()*0.5) - (GameWorld.player.Q()+GameWorld.player.an()*0.5), 2));
		if(distance<=150.0){
			// The attack interval is 50/speed seconds, so speed 25 allows a blast at most every 2
			// seconds. attackTimer keeps growing while out of range, so the first in-range frame
			// can fire at once.
			if(attackTimer>50.0f/this.speed && !dead){
				cloudEmitter.a(true);
				attackTimer=0;
				PoisonBlast pb=(PoisonBlast) GameWorld.smokePool.d();
				pb.setFlags(true, false);
				pb.a_(P()-7, Q()-7);
				GameWorld.fixtures.b(pb);
				pb.a(110L);
				
				poisonSound.e();
			}
		}else{
			// Leaving range only stops emission; blasts already spawned are untouched.
			cloudEmitter.a(false);
		}
		
		if(moveDirection==Direction.NONE){
			//choose new direction
			this.chooseDirection();
			this.setFacing(this.moveDirection);
		}
		super.update(pSecondsElapsed);
	}

	
	/**
	 * Same choice as the eater's chooseDirection but without the boostTimer branch. An 8-in-10
	 * roll keeps lastDirection if checkDirection allows it; otherwise one random direction is
	 * tried, and a rejected one leaves the enemy idle until the next call.
	 */
	private void chooseDirection(){
		if(moveDirection==Direction.NONE){
			if(GameWorld.random.nextInt(10)<8 && !this.checkDirection(lastDirection)) {
				move(lastDirection);
			}else{
				int chosenDir=GameWorld.random.nextInt(4);
				switch(chosenDir){
				case 0:
					//right
						if(!this.checkDirection(Direction.RIGHT)){
							move(Direction.RIGHT);
							body.g(true);
							spriteOffset.x=9;
						}
						break;
				case 1:
						//left
						if(!this.checkDirection(Direction.LEFT)) {
							move(Direction.LEFT);
							body.g(false);
							spriteOffset.x=4;
						}
					break;
				case 2:
						//up
						if(!this.checkDirection(Direction.UP)){
							move(Direction.UP);
						}
					break;
				case 3:
						//down
						if(!this.checkDirection(Direction.DOWN)){
							move(Direction.DOWN);
						}
					break;
				}
				
			}
		}
		
	}

}
