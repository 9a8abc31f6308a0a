/*
 * Base behaviour for creatures that move across a grid of 50-unit tiles, one cell per step. move()
 * picks a target cell, and update() drives updateMovement() each frame toward it, with an optional
 * speed boost fed by a repeating tile check. takeDamage() and die() handle health and death: die()
 * reports per-type achievement progress through the Play Games client, then plays out a fade and
 * queues the creature's detachment on the engine. Static helpers map a CreatureType to a new
 * instance, a score, a display name and hint strings. body and visual are never assigned here, so
 * they must be set before startIdleAnimation, die or animateFacing run.
 */
package com.quametor.game.bombthats;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class Creature extends org.andengine.c.f.d {

	public static org.andengine.g.d.a PALE_CYAN = new org.andengine.g.d.a(0.60784316f, 0.9019608f, 0.9019608f);

	public static org.andengine.g.d.a GREEN = new org.andengine.g.d.a(0.10980392f, 0.8235294f, 0.39215687f);
	public static org.andengine.g.d.a GRAY = new org.andengine.g.d.a(0.78431374f, 0.78431374f, 0.78431374f);
	public static org.andengine.g.d.a YELLOW = new org.andengine.g.d.a(0.98039216f, 0.9411765f, 0.39215687f);
	public static org.andengine.g.d.a PINK = new org.andengine.g.d.a(0.98039216f, 0.54901963f, 1.0f);
	public static org.andengine.g.d.a BLUE = new org.andengine.g.d.a(0.5882353f, 0.7254902f, 1.0f);
	public static org.andengine.g.d.a ORANGE = new org.andengine.g.d.a(1.0f, 0.78431374f, 0.54901963f);
	public static org.andengine.g.d.a TAN = new org.andengine.g.d.a(0.8745098f, 0.72156864f, 0.56078434f);
	public static org.andengine.g.d.a LIGHT_RED = new org.andengine.g.d.a(1.0f, 0.6666667f, 0.6666667f);
	public static org.andengine.g.d.a LIGHT_PINK = new org.andengine.g.d.a(1.0f, 0.6666667f, 0.9019608f);
	public static org.andengine.g.d.a LIGHT_ORANGE = new org.andengine.g.d.a(1.0f, 0.6666667f, 0.39215687f);
	public static org.andengine.g.d.a CORAL = new org.andengine.g.d.a(1.0f, 0.5882353f, 0.47058824f);

	/**
	 * Drives createCreature, getPointValue, getCreatureName, getCreatureHints and the achievement
	 * switch in die; a type missing from one of those switches just falls through to that method's
	 * default.
	 */
	public enum CreatureType {PLAYER,
		SIMPLEGUY,
		POISONERGUY,
		CRAZYGUY,
		SMOKERGUY,
		PROPELLERGUY,
		JELLYGUY,
		ANGRYGUY,
		FLYER,
		BOMBER,
		BLOCKGUY,
		BUBBLEGUY,
		SNOWGUY,
		CANNON,
		UCANNON,
		KING,
		GUARD,
		EATER};


	public enum Mood {
		NORMAL, ANGRY, HAPPY, WORRY, PANIC, BUSY
	}

	/**
	 * NONE means no step is in progress; updateMovement only moves for the other four values.
	 */
	public enum Direction {
		NONE, UP, DOWN, LEFT, RIGHT
	}

	/**
	 * Stays null until addHat creates it; while it is non-null, takeDamage ignores POISON damage
	 * completely.
	 */
	org.andengine.c.f.d hat;


	/**
	 * Read by die to choose an achievement and by getPointValue to choose a score; this class's
	 * constructor does not set it.
	 */
	CreatureType creatureType;
	Mood mood              = Mood.NORMAL;
	/**
	 * moveDirection is the step currently being walked; lastDirection records the direction of the
	 * last step that actually reached its target.
	 */
	public Direction moveDirection = Direction.NONE;
	public Direction lastDirection = Direction.NONE;

	/**
	 * Pixel coordinate of the current step's destination, always a multiple of 50 when set by
	 * move; move zeroes the other axis, and updateMovement resets the used axis to 0 on arrival.
	 */
	public int targetX;
	public int targetY;

	/**
	 * Set to 2 seconds by a non-lethal hit in takeDamage and counted down in update, even after
	 * death.
	 */
	public float hurtTimer = 0f;
	/**
	 * Resting position of visual; animateFacing nudges visual 3 units off this point toward the
	 * facing direction or back onto it for NONE.
	 */
	protected Point spriteOffset = new Point(10, 16);


	/**
	 * dead is set at the start of die; dying is only set later, inside the fade's end callback, so
	 * for about 0.6 seconds a creature is dead but not yet dying.
	 */
	boolean dying = false;
	public boolean dead = false;
	public boolean frozen = false;

	/**
	 * createCreature calls a(0f) on this when scenes.soundOn is false.
	 */
	org.andengine.a.c.c hitFlash      = new org.andengine.a.c.c(2);
	org.andengine.c.a.c scaleModifier = new org.andengine.c.a.c(1f);

	/**
	 * The leading element uses random.nextInt(50) / 10, an int division giving a whole number from
	 * 0 to 4 (a roll of 37 gives 3), so instances vary only in whole steps; the rest wraps an
	 * inner sequence in an org.andengine.c.a.h.
	 */
	org.andengine.c.a.p idleAnimation = new org.andengine.c.a.p(new org.andengine.c.a.c(GameResources.getInstance().random.nextInt(50) /10), new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.c(5f), new org.andengine.c.a.o(0.1f,1f,1f,1f,0f), new org.andengine.c.a.o(0.1f,1f,1f,0f,1f))));

	/**
	 * While above zero, move() ignores every request; decremented in a(float) each frame.
	 */
	float invulnerableTimer = 0f;
	/**
	 * Set to 0.1 by tileTimer on each tick while the creature's tile matches a SnowPatch; since
	 * the tick period is also 0.1, it stays positive as long as the creature remains on that tile,
	 * and updateMovement adds 30 to speed while it is positive.
	 */
	float boostTimer = 0f;

	org.andengine.b.b.c.b tileTimer;

	org.andengine.c.f.d body, visual, overlay;
	public org.andengine.c.c.b collisionBody;

	boolean active = true;

	/**
	 * Both start at the constructor's speed; only speed is read by updateMovement.
	 */
	protected float baseSpeed;
	protected float speed;
	public int health;

	/**
	 * Reused instances: animateFacing reconfigures one of these through a(...) on each call
	 * instead of allocating a new modifier.
	 */
	org.andengine.c.a.i animLeft, animDown, animRight, animUp, animIdle;


	public Creature(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager,

	                float speed, int health) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.baseSpeed = speed;
		this.speed = speed;
		this.health = health;

		// Centred box at a quarter of f() and g() with half their size; for example f() = 40 and
		// g() = 60 give arguments 10, 15, 20, 30.
		collisionBody = new org.andengine.c.c.b(pTextureRegion.f()*0.25f, pTextureRegion.g() * 0.25f, pTextureRegion.f()*0.5f, pTextureRegion.g()*0.5f, pVertexBufferObjectManager);
		this.b(collisionBody);
		collisionBody.b(false);

		animLeft  = new org.andengine.c.a.i(1f, 1f, 1f, 1f, 1f);
		animDown  = new org.andengine.c.a.i(1f, 1f, 1f, 1f, 1f);
		animRight = new org.andengine.c.a.i(1f, 1f, 1f, 1f, 1f);
		animUp    = new org.andengine.c.a.i(1f, 1f, 1f, 1f, 1f);
		animIdle    = new org.andengine.c.a.i(1f, 1f, 1f, 1f, 1f);

		// Speed boost while the creature stands on a snow patch tile
		tileTimer = new org.andengine.b.b.c.b(0.1f, true,
				new org.andengine.b.b.c.a() {
					@Override
					public void a(org.andengine.b.b.c.b pTimerHandler) {
						// Compares this creature's tile with each SnowPatch in GameWorld.timers;
						// the first match sets the boost and stops the scan, so duplicate patches
						// on one tile have no extra effect.
						for (SnowPatch timer : GameWorld.timers)
							if (timer.tileX == getTileX() && timer.tileY == getTileY()) {
								boostTimer = 0.1f;
								break;
							}
					}
				}
		);
		// Registers the repeating check on this entity; without it boostTimer would never become
		// positive.
		a(tileTimer);

	}

	@Override
	protected void a(float pSecondsElapsed){

		if (invulnerableTimer > 0)
			invulnerableTimer -= pSecondsElapsed;

		if ((boostTimer > 0))
			boostTimer -= pSecondsElapsed;

		super.a(pSecondsElapsed);

	}

	/**
	 * Requires body to be non-null; idleAnimation is a single shared instance per creature and is
	 * passed to b in die.
	 */
	void startIdleAnimation() {
		body.a(idleAnimation);
	}

	/**
	 * Empty hooks with no caller in this class; subclasses may override them.
	 */
	void prepare() {

	}

	void finish() {

	}

	// Sticks a bubble that hit this creature onto it (the bubble fades and recycles itself)
	public void catchProjectile(Projectile projectile) {
		b(projectile);
	}

	// Pauses the creature while the tutorial or pause overlay is up
	public void freeze() {
		frozen = true;
	}

	public void unfreeze() {
		frozen = false;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if (!frozen)
			super.a_(pSecondsElapsed);
	}


	// Picks the next grid-aligned target cell (50 px tiles) and starts moving
	public void move(Direction direction) {
		// Requests are dropped, not queued, during invulnerability. No blocking check happens
		// here; that is checkDirection's job.
		if (invulnerableTimer > 0)
			return;
		switch (direction) {
			case UP:
				targetX = 0;
				// UP with Q() = 100 and an() = 40 gives (100 + 40 - 2 - 50) / 50 * 50 = 88 / 50 *
				// 50 = 50, the cell above. The -2 and +2 give a small tolerance before the int
				// division floors to the 50 grid.
				targetY = ((int) Q() + (int) an() - 2 - 50) / 50 * 50;
				moveDirection = direction;
				break;
			case DOWN:
				targetX = 0;
				// DOWN with Q() = 100 gives (100 + 2 + 50) / 50 * 50 = 150; with Q() = 97 it gives
				// 149 / 50 * 50 = 100.
				targetY = ((int) Q() + 2 + 50) / 50 * 50;
				moveDirection = direction;
				break;
			case LEFT:
				targetY = 0;
				// LEFT mirrors UP using P() and am(): P() = 100 and am() = 40 give 50.
				targetX = ((int) P() + (int) am() - 2 - 50) / 50 * 50;
				moveDirection = direction;
				break;
			case RIGHT:
				targetY = 0;
				targetX = ((int) P() + 2 + 50) / 50 * 50;
				moveDirection = direction;
				break;
			// NONE only clears the direction and leaves both targets as they were.
			case NONE:

				moveDirection = direction;
				break;
		}


	}

	/**
	 * Checks run in order: a dead creature takes nothing, a hatted creature ignores poison, and
	 * the damage is applied only after both checks. For example, health 5 hit for 2 drops to 3 and
	 * starts the 2-second hurtTimer; reaching 0 or less calls die(false), so the achievement is
	 * counted.
	 */
	public void takeDamage(Bonus.DamageType damageType, int damage) {
		if (dead)
			return;

		if (damageType == Bonus.DamageType.POISON && hat != null)
			return;

		health -= damage;

		if (health <= 0)
			die(false);
		else {
			hurtTimer = 2f;
		}
	}
	
	public void die(boolean cheats)
	{
        // Each achievement gets a step of 1 only for a non-cheat death while signed in. PLAYER,
        // JELLYGUY, UCANNON, KING and GUARD have no case and report nothing.
        if (!cheats && MainActivity.gameHelper.isSignedIn()) {
            switch (creatureType) {
                case SIMPLEGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_simple_hunter), 1);
                    break;
                case POISONERGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_poisoner_hunter), 1);
                    break;
                case CRAZYGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_nerd_hunter), 1);
                    break;
                case SMOKERGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_smokey_hunter), 1);
                    break;
                case PROPELLERGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_propeller_hunter), 1);
                    break;
                case ANGRYGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_devilish_hunter), 1);
                    break;
                case FLYER:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_flyer_hunter), 1);
                    break;
                case BOMBER:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_explosive_hunter), 1);
                    break;
                case BLOCKGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_camouflaged_hunter), 1);
                    break;
                case BUBBLEGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_bubblegum_hunter), 1);
                    break;
                case SNOWGUY:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_snowman_hunter), 1);
                    break;
                case CANNON:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_cannon_hunter), 1);
                    break;
                case EATER:
                    com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                            GameResources.getInstance().activity.getResources().getString(R.string.achievement_hungry_hunter), 1);
                    break;

            }
        }

		// Once dead is set, update returns early and takeDamage ignores further hits.
		moveDirection = Direction.NONE;

		b(idleAnimation);

		body.af();
		dead = true;


		body.b(false);


		// The visual, the two sparks and the closing sequence below are all started in the same
		// call, so they run at the same time on their own timers.
		visual.a(new org.andengine.c.a.a(0.15f, 1f, 0f));


		// The two sparks sit at x -3 and 20 with opposite third arguments (-360 and 360) to the
		// repeated org.andengine.c.a.m, so they mirror each other.
		org.andengine.c.f.d spark1 = new org.andengine.c.f.d(-3f, 5f, GameResources.getInstance().particleRegion5, GameResources.getInstance().vertexBufferManager);
		spark1.l(0f);
		spark1.a(new org.andengine.c.a.o(0.5f, 0f, 0.7f));
		spark1.a(new org.andengine.c.a.h(new org.andengine.c.a.m(3f, 0f, -360f)));
		b(spark1);

		org.andengine.c.f.d spark2 = new org.andengine.c.f.d(20f, 5f, GameResources.getInstance().particleRegion5, GameResources.getInstance().vertexBufferManager);
		spark2.l(0f);
		spark2.a(new org.andengine.c.a.o(0.5f, 0f, 0.7f));
		spark2.a(new org.andengine.c.a.h(new org.andengine.c.a.m(3f, 0f, 360f)));
		b(spark2);

		ac();


		// After the 0.5 lead element, the anonymous org.andengine.c.a.o (0.1, from U() to 0)
		// overrides a(entity). That override marks dying, shows getPointValue points 18 units
		// below Q(), and only then passes the four teardown calls to engine.a as a Runnable
		// instead of running them inside the callback.
		a(new org.andengine.c.a.p(new org.andengine.c.a.c(0.5f), new org.andengine.c.a.o(0.1f, U(), 0f) {
			@Override
			protected void a(org.andengine.c.b_2 entity) {
				Creature.this.dying = true;
				GameWorld.hudScene.showBonus(getPointValue(Creature.this), Creature.this.P(), Creature.this.Q() + 18);
				GameResources.getInstance().engine.a(new Runnable() {
					@Override
					public void run() {
						Creature.this.d(true);
						Creature.this.af();
						Creature.this.ad();
						Creature.this.h_();
					}
				});
				// Keeps the superclass's own handling of the callback after the additions above.
				super.a(entity);
			}
		}));

	}

	/**
	 * Empty hook that update calls only when scenes.soundOn is true.
	 */
	public void updateBehavior() {

	}




	/**
	 * Tile of the centre point: with P() = 120 and am() = 40, (120 + 20) / 50 = 2. getTileY does
	 * the same with Q() and an().
	 */
	public int getTileX(){
		return (int)(P() + am()/2) / 50;
	}
	public int getTileY(){
		return (int)(Q() + an()/2) / 50;
	}


	/**
	 * hurtTimer is decremented before the dead check, so it keeps running down after death;
	 * movement and behaviour stop once dead.
	 */
	public void update(float pSecondsElapsed){

		if (hurtTimer > 0)
			hurtTimer -= pSecondsElapsed;


		if (dead)
		{

			return;
		}

		updateMovement(pSecondsElapsed);

		if (GameResources.getInstance().scenes.soundOn)
			updateBehavior();
	}

	public void updateMovement(float pSecondsElapsed){

		// Boost adds a flat 30 per second; speed 40 becomes 70 on a matching tile.
		float calculatedSpeed = speed;
		if (boostTimer > 0)
			calculatedSpeed += 30;

		if (moveDirection == Direction.RIGHT) {
			// Snap rule: if the distance left is below this frame's step plus 0.1, jump exactly to
			// the target and end the step. For example, speed 40 and a frame of 0.016 give a step
			// of 0.64; at P() = 149.5 with a target of 150, 0.5 < 0.74, so it snaps. Otherwise it
			// advances by the step.
			if (Math.abs(P() - targetX) < Math.abs(calculatedSpeed * pSecondsElapsed + 0.1f))
			{
				d((float) targetX);
				targetX = 0;
				lastDirection = moveDirection;
				moveDirection = Direction.NONE;
			}
			else
				d(P() + calculatedSpeed * pSecondsElapsed);
		}
		if (moveDirection == Direction.LEFT) {
			// For LEFT and UP the expression is |-step + 0.1|, so the threshold is the step minus
			// 0.1 (0.54 in the example above) rather than plus 0.1.
			if (Math.abs(P() - targetX) < Math.abs(calculatedSpeed * pSecondsElapsed * -1f + 0.1f))
			{
				d((float) targetX);
				targetX = 0;
				lastDirection = moveDirection;
				moveDirection = Direction.NONE;
			}
			else
				d(P() + calculatedSpeed * pSecondsElapsed * -1f);
		}
		if (moveDirection == Direction.UP) {
			if (Math.abs(Q() - targetY) < Math.abs(calculatedSpeed * pSecondsElapsed * -1f + 0.1f))
			{
				e((float) targetY);
				targetY = 0;
				lastDirection = moveDirection;
				moveDirection = Direction.NONE;
			}
			else
				e(Q() + calculatedSpeed * pSecondsElapsed * -1f);
		}
		if (moveDirection == Direction.DOWN) {
			if (Math.abs(Q() - targetY) < Math.abs(calculatedSpeed * pSecondsElapsed + 0.1f))
			{
				e((float) targetY);
				targetY = 0;
				lastDirection = moveDirection;
				moveDirection = Direction.NONE;
			}
			else
				e(Q() + calculatedSpeed * pSecondsElapsed);
		}
		// Each branch above sets moveDirection to NONE on arrival, so at most one axis moves per
		// frame and later branches are skipped after a snap.
		if (moveDirection == Direction.NONE) {

		}
	}
	/**
	 * Fixed 0.2-second shift; call animateFacing directly for another duration.
	 */
	protected void setFacing(Direction moveDirection)
	{
		animateFacing(moveDirection, 0.2f);
	}


	// Shifts the visual sprite 3 px towards the given direction
	protected void animateFacing(Direction moveDirection, float duration) {

		// af() is called on visual before the reused modifier is reconfigured and passed back to
		// visual.a.
		visual.af();

		switch (moveDirection) {
			case LEFT:
				// Each shift starts from visual's current position. With the default offset (10,
				// 16), LEFT ends at (7, 16), DOWN at (10, 19), RIGHT at (13, 16), UP at (10, 13),
				// and NONE goes back to (10, 16).
				animLeft.a(duration, visual.P(), spriteOffset.x - 3, visual.Q(), spriteOffset.y);
				visual.a(animLeft);
				break;
			case DOWN:
				animDown.a(duration, visual.P(), spriteOffset.x, visual.Q(), spriteOffset.y + 3);
				visual.a(animDown);
				break;
			case RIGHT:
				animRight.a(duration, visual.P(), spriteOffset.x + 3, visual.Q(), spriteOffset.y);
				visual.a(animRight);
				break;
			case UP:
				animUp.a(duration, visual.P(), spriteOffset.x, visual.Q(), spriteOffset.y - 3);
				visual.a(animUp);
				break;
			case NONE:
				animIdle.a(duration, visual.P(), spriteOffset.x, visual.Q(), spriteOffset.y);
				visual.a(animIdle);
				break;
		}
	}

	/**
	 * true means the way is blocked. The tile test runs first, and || skips the bomb scan whenever
	 * the tile is already blocked.
	 */
	public boolean checkDirection(Direction direction) {
		return (isTileBlocked(direction) || isBlockedByEntity(direction));
	}

	protected boolean isTileBlocked(Direction direction)
	{
		// Starts as blocked, so NONE, or any direction without a case, reports blocked.
		boolean retValue = true;
		switch (direction) {
			case UP:
				if (!GameWorld.grid.isBlocked(getTileX(), getTileY() - 1))
					retValue = false;
				break;
			case DOWN:
				if (!GameWorld.grid.isBlocked(getTileX(), getTileY() + 1))
					retValue = false;

				break;
			case LEFT:
				if (!GameWorld.grid.isBlocked(getTileX() - 1, getTileY()))
					retValue = false;

				break;
			case RIGHT:
				if (!GameWorld.grid.isBlocked(getTileX() + 1, getTileY()))
					retValue = false;
				break;
		}
		return retValue;

	}

	public boolean isBlockedByEntity(Direction direction)
	{
		boolean retValue = false;
		// The scan is skipped when GameWorld.bombs.Z() is 0; for NONE the offsets stay 0 and the
		// creature's own centre is tested.
		if (GameWorld.bombs.Z() != 0) {
			int x = 0, y = 0;
			switch (direction) {
				case UP:
					y = -1;
					break;
				case DOWN:
					y = 1;
					break;
				case LEFT:
					x = -1;
					break;
				case RIGHT:
					x = 1;
					break;
			}
			for (int i = 0; i < GameWorld.bombs.Z(); i++) {
				Bonus bomb = (Bonus) GameWorld.bombs.f(i);
				// Tests the centre of the neighbouring cell, one 50-unit tile away: P() = 100,
				// am() = 40 and RIGHT give x = 170. The first bomb whose b_ accepts that point
				// ends the loop.
				if (bomb.b_(P()  + am()*0.5f + x * 50, Q()  + an()*0.5f + y * 50)) {
					retValue = true;
					break;
				}
			}
		}

		return retValue;
	}

	/**
	 * All three place at the creature's current centre tile via GameWorld; they differ only in
	 * which GameWorld method is used.
	 */
	public void placeBomb(){
		GameWorld.placeBomb(getTileX(), getTileY());
	}

	public void placeRedBomb(){
		GameWorld.placeRedBomb(getTileX(), getTileY());

	}
	public void placePoisonBomb(){
		GameWorld.placePoisonBomb(getTileX(), getTileY());

	}

	/**
	 * Like isTileBlocked, but reads grid.solid directly instead of calling isBlocked, and also
	 * defaults to true for NONE.
	 */
	protected boolean isSolidAhead(Direction direction) {
		boolean retValue = true;
		switch (direction) {
			case UP:
				if (!GameWorld.grid.solid[getTileX() + 0][getTileY() - 1] ) {

					retValue = false;
				}

				break;
			case DOWN:
				if (!GameWorld.grid.solid[getTileX() + 0][getTileY() + 1] ) {

					retValue = false;
				}

				break;
			case LEFT:
				if (!GameWorld.grid.solid[getTileX() -1][getTileY()] ) {

					retValue = false;
				}
				break;
			case RIGHT:

				if (!GameWorld.grid.solid[getTileX() + 1][getTileY()] ) {

					retValue = false;
				}

				break;
		}
		return retValue;
	}
	/**
	 * Builds the subclass for a type with its speed and health: most get 40 and 1; CRAZYGUY and
	 * FLYER get 60.000004, with FLYER at health 2; BOMBER, BLOCKGUY and EATER get 50; both cannons
	 * get 100; KING has health 5. PLAYER constructs nothing here. The trailing {} makes most of
	 * these anonymous subclasses.
	 */
	public static Creature createCreature(float pX, float pY, CreatureType creatureType, String data)
	{
		Creature creature = null;


		switch(creatureType){
			case PLAYER:
				break;
			case SIMPLEGUY:
				creature = new SimpleGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case POISONERGUY:
				creature = new PoisonerEnemy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case CRAZYGUY:
				creature = new CrazyGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						60.000004f  ,
						1){};
				break;
			case SMOKERGUY:
				creature = new SmokerGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case PROPELLERGUY:
				creature = new PropellerGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case JELLYGUY:
				// data must name a ColorBall.Color constant exactly; Enum.valueOf throws
				// IllegalArgumentException for an unknown name and NullPointerException for null.
				creature = new ColorBall(ColorBall.Color.valueOf(data), pX, pY,
						GameResources.getInstance().creatureRegion27,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1);
				break;
			case ANGRYGUY:
				creature = new AngryGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case FLYER:
				creature = new Flyer(pX, pY,
						GameResources.getInstance().creatureRegion0,
						GameResources.getInstance().vertexBufferManager,
						60.000004f  ,
						2){};
				break;
			case BOMBER:
				creature = new BomberEnemy(pX, pY,
						GameResources.getInstance().bombRegion1,
						GameResources.getInstance().vertexBufferManager,
						50f  ,
						1);
				break;
			case BLOCKGUY:
				creature = new BlockGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						50f  ,
						1){};
				break;
			case BUBBLEGUY:
				creature = new BubbleGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case SNOWGUY:
				creature = new SnowGuy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case CANNON:

				// null, "" and a single space all mean no shot type, and the Cannon gets null; any
				// other value must match a Cannon.ShotType name. Both branches call e(-5)
				// afterwards, and UCANNON below follows the same rules.
				if (data == null || data.equals("") || data.equals(" "))
				{
					creature = new Cannon(null, pX, pY,
							GameResources.getInstance().creatureRegion2,
							GameResources.getInstance().vertexBufferManager,
							100,
							1);
					creature.e(-5);
				}
				else
				{
					creature = new Cannon(Cannon.ShotType.valueOf(data), pX, pY,
							GameResources.getInstance().creatureRegion2,
							GameResources.getInstance().vertexBufferManager,
							100  ,
							1);
					creature.e(-5);
				}
				break;
			case UCANNON:
				if (data == null || data.equals("") || data.equals(" "))
				{
					creature = new UCannon(null, pX, pY,
							GameResources.getInstance().creatureRegion3,
							GameResources.getInstance().vertexBufferManager,
							100,
							1);
					creature.e(-5);
				}
				else
				{
					creature = new UCannon(Cannon.ShotType.valueOf(data), pX, pY,
							GameResources.getInstance().creatureRegion3,
							GameResources.getInstance().vertexBufferManager,
							100  ,
							1);
					creature.e(-5);
				}
				break;
			case KING:
				creature = new KingEnemy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						5){};
				break;
			case GUARD:
				creature = new GuardEnemy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						40f  ,
						1){};
				break;
			case EATER:
				creature = new EaterEnemy(pX, pY,
						GameResources.getInstance().creatureRegion6,
						GameResources.getInstance().vertexBufferManager,
						50f  ,
						1){};
				break;

		}


		// Applied to every created creature after the switch when scenes.soundOn is false.
		if (!GameResources.getInstance().scenes.soundOn)
			creature.hitFlash.a(0f);
		return creature;
	}

	/**
	 * Score shown by die through showBonus; defaults to 20, with KING 200, GUARD 100, and 0 for
	 * JELLYGUY, BOMBER and UCANNON.
	 */
	public static int getPointValue(Creature creature)
	{
		int retValue = 20;
		switch (creature.creatureType) {
			case PLAYER:
				retValue = 20;
				break;
			case SIMPLEGUY:
				retValue = 20;
				break;
			case POISONERGUY:
				retValue = 40;
				break;
			case CRAZYGUY:
				retValue = 30;
				break;
			case SMOKERGUY:
				retValue = 30;
				break;
			case PROPELLERGUY:
				retValue = 40;
				break;
			case JELLYGUY:
				retValue = 0;
				break;
			case ANGRYGUY:
				retValue = 50;
				break;
			case FLYER:
				retValue = 50;
				break;
			case BOMBER:
				retValue = 0;
				break;
			case BLOCKGUY:
				retValue = 40;
				break;
			case BUBBLEGUY:
				retValue = 40;
				break;
			case SNOWGUY:
				retValue = 40;
				break;
			case CANNON:
				retValue = 40;
				break;
			case UCANNON:
				retValue = 0;
				break;
			case KING:
				retValue = 200;
				break;
			case GUARD:
				retValue = 100;
				break;
			case EATER:
				retValue = 30;
				break;
		}

		return retValue;
	}

	/**
	 * Looks up the type's "0"-suffixed string resource; PLAYER has no lookup and keeps the initial
	 * value.
	 */
	public static String getCreatureName(CreatureType creatureType)
	{
		String retValue = "";
		switch (creatureType) {
			case PLAYER:
				break;
			case SIMPLEGUY:
				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_SIMPLEGUY0);
				break;
			case POISONERGUY:
				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_POISONERGUY0);
				break;
			case CRAZYGUY:
				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_CRAZYGUY0);
				break;
			case SMOKERGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_SMOKERGUY0);
				break;
			case PROPELLERGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_PROPELLERGUY0);
				break;
			case JELLYGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_JELLYGUY0);
				break;
			case ANGRYGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_ANGRYGUY0);
				break;
			case FLYER:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_FLYER0);
				break;
			case BOMBER:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_BOMBER0);
				break;
			case BLOCKGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_BLOCKGUY0);
				break;
			case BUBBLEGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_BUBBLEGUY0);
				break;
			case SNOWGUY:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_SNOWGUY0);
				break;
			case CANNON:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_CANNON0);
				break;
			case UCANNON:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_UCANNON0);
				break;
			case KING:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_KING0);
				break;
			case GUARD:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_GUARD0);
				break;
			case EATER:

				retValue = GameResources.getInstance().activity.getResources().getString(R.string.creature_EATER0);
				break;
		}

		return retValue;
	}

	/**
	 * Runs only while hat is null, so repeat calls do nothing. The hat is placed at (1, 19), then
	 * e(5) and p(am() + 4) are called on it; on a random half of calls it is also moved 15 units
	 * left with g(true). It is then attached with b and followed by ac().
	 */
	public void addHat() {

		if (hat == null)
		{
			hat = new org.andengine.c.f.d(1f, 19f, GameResources.getInstance().passiveRegion2, GameResources.getInstance().vertexBufferManager);
			hat.e(5);
			hat.p(hat.am() + 4);

			if (GameResources.getInstance().random.nextBoolean()){
				hat.d(hat.P() - 15);
				hat.g(true);
			}

			b(hat);
			ac();
		}

	}

	/**
	 * Returns the type's "1" and "2" hint strings in that order. PLAYER, JELLYGUY, KING and GUARD
	 * have no hints and get a zero-length array, never null.
	 */
	public static String[] getCreatureHints(CreatureType creatureType)
	{
		List<String> hints = new ArrayList<String>();
		switch (creatureType) {
			case PLAYER:
				break;
			case SIMPLEGUY:
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_SIMPLEGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_SIMPLEGUY2));
				break;
			case POISONERGUY:
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_POISONERGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_POISONERGUY2));
				break;
			case CRAZYGUY:
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_CRAZYGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_CRAZYGUY2));
				break;
			case SMOKERGUY:
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_SMOKERGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_SMOKERGUY2));
				break;
			case PROPELLERGUY:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_PROPELLERGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_PROPELLERGUY2));
				break;
			case JELLYGUY:
				break;
			case ANGRYGUY:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_ANGRYGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_ANGRYGUY2));
				break;
			case FLYER:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_FLYER1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_FLYER2));
				break;
			case BOMBER:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_BOMBER1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_BOMBER2));
				break;
			case BLOCKGUY:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_BLOCKGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_BLOCKGUY2));
				break;
			case BUBBLEGUY:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_BUBBLEGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_BUBBLEGUY2));
				break;
			case SNOWGUY:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_SNOWGUY1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_SNOWGUY2));
				break;
			case CANNON:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_CANNON1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_CANNON2));
				break;
			case UCANNON:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_UCANNON1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_UCANNON2));
				break;

			case EATER:

				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_EATER1));
				hints.add(GameResources.getInstance().activity.getResources().getString(R.string.creature_EATER2));
				break;
		}

		// The array is sized from the list first, so toArray fills it in place.
		String[] retValue = new String[hints.size()];
		hints.toArray(retValue);
		return retValue;
	}



}
