/*
 * A stationary creature that turns its body in 90-degree steps and, after each turn, fires one of
 * four shot types (snow, bubbles, smoke or poison) along the side it now faces. The constructor
 * builds the sprites and starts a chain of two handlers. A random one-off delay starts
 * spinModifier. When spinModifier ends it fires and re-arms spinTimer, and spinTimer re-arms
 * spinModifier after fireInterval, so the two alternate for the cannon's life. The value from
 * body.R() is shared state that decides the firing side, and hitFlash's level, set by
 * updateBehavior from the distance to the player, decides whether sounds play.
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.entities.ParticleEffect;
import com.quametor.game.bombthats.entities.PoisonBlast;
import java.io.IOException;

public class UCannon extends Creature {
	org.andengine.c.f.d body;

	org.andengine.c.f.d overlay2;

	org.andengine.c.f.a_2 barrel;

	Creature.Direction direction = Direction.RIGHT;

	/**
	 * Null here means a random type is chosen in the constructor.
	 */
	Cannon.ShotType shotType = null;

	org.andengine.c.a.m spinModifier;

	org.andengine.c.a.c spinTimer;

	/**
	 * Either -1 or 1, the sign of the next 90-step turn; the first turn uses this -1, and each
	 * spinTimer callback rerolls it.
	 */
	int spinDirection = -1;

	/**
	 * Length given to spinTimer, which is the pause between firing and the next turn; the
	 * constructor makes it 10.5 for SMOKE and 2.0 for POISON.
	 */
	float fireInterval = 2.5f;

	/**
	 * Eight entries of 60, paired index by index with frameIndices, and passed with animListener
	 * to barrel.a each time a turn ends.
	 */
	long[] frameDurations = {60l, 60l, 60l, 60l, 60l, 60l, 60l, 60l};

	int[] frameIndices = {6, 7, 8, 9, 10, 11, 12, 13};

	/**
	 * Makes update reserve the cannon's grid tile only on the first call.
	 */
	boolean blockMarked = false;

	// Shows the barrel only while its firing animation runs
	org.andengine.c.f.a_2.a animListener = new org.andengine.c.f.a_2.a() {
		@Override
		public void a(final org.andengine.c.f.a_2 pAnimatedSprite, final int pInitialLoopCount) {
			UCannon.this.barrel.b(true);
		}

		@Override
		public void b(final org.andengine.c.f.a_2 pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {

		}

		@Override
		public void a(final org.andengine.c.f.a_2 pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {

		}

		@Override
		public void a(final org.andengine.c.f.a_2 pAnimatedSprite) {
			UCannon.this.barrel.b(false);
		}
	};

	org.andengine.a.c.a_2 moveSound;

	org.andengine.a.c.a_2 popSound;

	/**
	 * pShotType may be null, and pX, pY, pTextureRegion, vbo, pLife and pIndex pass straight to
	 * Creature.
	 */
	public UCannon(final Cannon.ShotType pShotType, final float pX, final float pY, final org.andengine.opengl.c.d.b pTextureRegion,
	        final org.andengine.opengl.e.e vbo, final float pLife, final int pIndex) {
	    super(pX, pY, pTextureRegion, vbo, pLife, pIndex);

		shotType = pShotType;

		if (shotType == null) {
			// nextInt over the enum length picks each ShotType with equal chance.
			shotType = Cannon.ShotType.values()[GameResources.getInstance().random.nextInt(Cannon.ShotType.values().length)];
		}

		active = false;
		creatureType = Creature.CreatureType.UCANNON;

		{
			org.andengine.opengl.c.d.b newRegion = GameResources.getInstance().creatureRegion4;
			org.andengine.opengl.e.e newVbo = GameResources.getInstance().vertexBufferManager;
			body = new org.andengine.c.f.d(0.0f, 0.0f, newRegion, newVbo);
			body.d(23.0f, 23.0f);
			// One of 0, 90, 180 or 270, so the first side fired at is random.
			body.j(GameResources.getInstance().random.nextInt(4) * 90);
			body.e(-1);
			b(body);
		}

		{
			org.andengine.opengl.c.d.b newRegion = GameResources.getInstance().uCannonTopRegion;
			org.andengine.opengl.e.e newVbo = GameResources.getInstance().vertexBufferManager;
			overlay2 = new org.andengine.c.f.d(0.0f, 0.0f, newRegion, newVbo);
			overlay2.e(-2);
			b(overlay2);
		}

		barrel = new org.andengine.c.f.a_2(16, -7, GameResources.getInstance().explosionAnimation, vbo);
		barrel.j(90.0f);
		barrel.b(false);
		body.b(barrel);

		if (this.shotType == Cannon.ShotType.SMOKE) {
			fireInterval = 10.5f;
		}

		if (this.shotType == Cannon.ShotType.POISON) {
			fireInterval = 2.0f;

			// Nothing in this class sets this flag back to false.
			GameWorld.poisonerPresent = true;
		}
		spinTimer = new org.andengine.c.a.c(fireInterval) {

			@Override
			protected void a(final org.andengine.c.b_2 pTimerHandler) {
				// The old spinModifier is taken off body and reconfigured before it is handed
				// back, so only one copy runs. Example: R()=270 and spinDirection=1 give a turn
				// from 270 to 360 over 0.75.
				body.b(spinModifier);
				spinDirection = GameResources.getInstance().random.nextBoolean() ? 1 : -1;
				spinModifier.a(0.75f, body.R(), body.R() + (spinDirection * 90));
				body.a(spinModifier);
				updateBehavior();

				try {
					// The level is above zero only within 400 units of the player, since 1 -
					// d*0.0025 > 0 needs d < 400. The catch absorbs any failure, including a sound
					// left null when loadSounds failed, so the turn cycle still goes on.
					if (hitFlash.a() > 0.0f) {
						moveSound.e();
					}
				} catch (final Exception e) {
				}

				super.a(pTimerHandler);
			}
		};

		{
			final float fromAngle = body.R();
			final float toAngle = body.R() + (spinDirection * 90);

			final org.andengine.g.i.a.g easeType = org.andengine.g.i.a.g.a();
			spinModifier = new org.andengine.c.a.m(0.75f, fromAngle, toAngle, easeType) {

				@Override
				protected void a(final org.andengine.c.b_2 pTimerHandler) {
					// A turn of -90 from 0 gives -90, which becomes 270. This keeps R()
					// non-negative, so the /90 % 4 direction index in each fire method stays
					// within 0 to 3.
					if (body.R() < 0.0f) {
						body.j(body.R() + 360.0f);
					}

					// The animation starts before fire(), so animListener shows the barrel as the
					// shot appears.
					barrel.a(frameDurations, frameIndices, false, animListener);
					fire();

					try {
						if (hitFlash.a() > 0.0f) {
							popSound.e();
						}
					} catch (final Exception e) {
					}

					// Re-arming spinTimer here, rather than letting it repeat on its own, makes
					// the wait start only after each turn and shot are done.
					body.b(spinTimer);
					spinTimer.c();
					body.a(spinTimer);
					super.a(pTimerHandler);
				}
			};
		}

		// 0.0 to 2.4 in steps of 0.1, so cannons created together do not all turn at once.
		float delay = 0.1f * GameResources.getInstance().random.nextInt(25);
		a(new org.andengine.c.a.c(delay) {
			@Override
			protected void a(final org.andengine.c.b_2 pTimerHandler) {
				body.a(spinModifier);
				super.a(pTimerHandler);
			}
		});

		c(true);
		b(770, 771);

		ac();

		loadSounds();
	}

	@Override
	public void a_(final float x, final float y) {
		super.a_(x, y);
	}

	@Override
	public void d(final float value) {
		super.d(value);
	}

	@Override
	public void e(final float f) {
		super.e(f);

	}

	@Override
	public void addHat() {
	}

	@Override
	public void updateBehavior() {
		// Straight-line distance from the player, using P() and Q() as coordinates.
		float dist = (float) Math.sqrt(Math.pow(P() - GameWorld.player.P(), 2) + Math.pow(Q() - GameWorld.player.Q(), 2));
		// Example: a distance of 200 gives 0.5, and 400 or more is clamped to 0, which mutes both
		// sounds.
		float newAlpha = 1.0f - (dist * 0.0025f);
		if (newAlpha < 0.0f) {
			newAlpha = 0.0f;
		}
		hitFlash.a(newAlpha);
	}

	/**
	 * Both sounds are tied to hitFlash. An IOException is only printed and leaves the failing
	 * sound unset.
	 */
	private void loadSounds() {
		try {
			moveSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/cannon_move.ogg");
			moveSound.a(0.75f);

			// Each cannon picks one of the two pop sounds for its whole life.
			if (GameResources.getInstance().random.nextBoolean()) {
				popSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/comedy_pop_finger_in_mouth_001.ogg");
				popSound.a(1.0f);
			} else {
				popSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/comedy_pop_finger_in_mouth_002.ogg");
				popSound.a(1.0f);
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any ShotType without a case here fires nothing.
	 */
	void fire() {
		switch (shotType) {
		case SNOW:
			fireSnow();
			break;
		case BUBBLES:
			fireBubbles();
			break;
		case SMOKE:
			fireSmoke();
			break;
		case POISON:
			firePoison();
			break;
		default:
			break;
		}
	}

	void firePoison() {
		// Example: R()=450 gives 450/90=5, and 5%4=1, which is DOWN. Growing values wrap through
		// the four cases.
		int direction = ((int) body.R()) / 90 % 4;
		PoisonBlast smoke;

		switch (direction) {
		/* RIGHT */
		case 0:
			// Three blasts at 50, 100 and 150 units along the facing side, each taken from
			// smokePool, moved 7 units left and up, and added to explosions.
			for (int i = 1; i < 4; i++) {
				smoke = (PoisonBlast) GameWorld.smokePool.d();
				smoke.setFlags(true, false);
				smoke.a_(P() - 7 + (i * 50), Q() - 7);
				GameWorld.explosions.b(smoke);
				smoke.a(70l);
			}
			break;
		/* DOWN */
		case 1:
			for (int i = 1; i < 4; i++) {
				smoke = (PoisonBlast) GameWorld.smokePool.d();
				smoke.setFlags(true, false);
				smoke.a_(P() - 7, Q() - 7 + (i * 50));
				GameWorld.explosions.b(smoke);
				smoke.a(70l);
			}
			break;
		/* LEFT */
		case 2:
			for (int i = 1; i < 4; i++) {
				smoke = (PoisonBlast) GameWorld.smokePool.d();
				smoke.setFlags(true, false);
				smoke.a_(P() - 7 - (i * 50), Q() - 7);
				GameWorld.explosions.b(smoke);
				smoke.a(70l);
			}
			break;
		/* UP */
		case 3:
			for (int i = 1; i < 4; i++) {
				smoke = (PoisonBlast) GameWorld.smokePool.d();
				smoke.setFlags(true, false);
				smoke.a_(P() - 7, Q() - 7 - (i * 50));
				GameWorld.explosions.b(smoke);
				smoke.a(70l);
			}
			break;
		}
	}

	void fireSmoke() {
		// Six pooled effects in three rows. The first argument grows 0.15, 0.30, 0.45 with
		// distance 50, 100, 150 (40, 80, 120 for up and down). Sideways offsets are 0, ±20 and ±40
		// for left and right, and 0, ±25 and ±50 for up and down.
		int direction = ((int) body.R()) / 90 % 4;
		switch (direction) {
		/* RIGHT */
		case 0:
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.15f, (P() - 7), (P() - 7) + 50.0f, Q() - 7, (Q() - 7));
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) + 100.0f, Q() - 7, (Q() - 7) + 20.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) + 100.0f, Q() - 7, (Q() - 7) - 20.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) + 150.0f, Q() - 7, (Q() - 7) + 40.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) + 150.0f, Q() - 7, (Q() - 7));
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) + 150.0f, Q() - 7, (Q() - 7) - 40.0f);
			break;
		/* DOWN */
		case 1:
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.15f, (P() - 7), (P() - 7), Q() - 7, (Q() - 7) + 40.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) + 25.0f, Q() - 7, (Q() - 7) + 80.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) - 25.0f, Q() - 7, (Q() - 7) + 80.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) + 50.0f, Q() - 7, (Q() - 7) + 120.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7), Q() - 7, (Q() - 7) + 120.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) - 50.0f, Q() - 7, (Q() - 7) + 120.0f);
			break;
		/* LEFT */
		case 2:
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.15f, (P() - 7), (P() - 7) - 50.0f, Q() - 7, (Q() - 7));
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) - 100.0f, Q() - 7, (Q() - 7) + 20.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) - 100.0f, Q() - 7, (Q() - 7) - 20.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) - 150.0f, Q() - 7, (Q() - 7) + 40.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) - 150.0f, Q() - 7, (Q() - 7));
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) - 150.0f, Q() - 7, (Q() - 7) - 40.0f);
			break;
		/* UP */
		case 3:
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.15f, (P() - 7), (P() - 7), Q() - 7, (Q() - 7) - 40.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) + 25.0f, Q() - 7, (Q() - 7) - 80.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.30f, (P() - 7), (P() - 7) - 25.0f, Q() - 7, (Q() - 7) - 80.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) + 50.0f, Q() - 7, (Q() - 7) - 120.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7), Q() - 7, (Q() - 7) - 120.0f);
			((ParticleEffect) GameWorld.bombSpritePool.d()).configure(0.45000002f, (P() - 7), (P() - 7) - 50.0f, Q() - 7, (Q() - 7) - 120.0f);
			break;

		}

	}

	void fireSnow() {
		// Maps the side index to a Direction, and markPath does the grid work.
		int direction = ((int) body.R()) / 90 % 4;

		switch (direction) {
		/* RIGHT */
		case 0:
			markPath(Creature.Direction.RIGHT);
			break;
		/* DOWN */
		case 1:
			markPath(Creature.Direction.DOWN);
			break;
		/* LEFT */
		case 2:
			markPath(Creature.Direction.LEFT);
			break;
		/* UP */
		case 3:
			markPath(Creature.Direction.UP);
			break;
		}
	}

	// Walks up to 20 tiles in the given direction until a blocked tile, adding or refreshing a timer on each tile
	void markPath(Creature.Direction dir) {
		// Example: facing RIGHT from tile (5,3) with (8,3) blocked, patches land on (6,3) and
		// (7,3), and the loop stops at i=3.
		int offsetX = 0;
		int offsetY = 0;
		int startX = getTileX();
		int startY = getTileY();
		boolean writeNext = false;
		boolean foundTimer = false;
		// The loop ends after the first reserved or blocked tile or after 20 steps, whichever
		// comes first.
		for (int i = 1; (i <= 20) && !writeNext; i++) {

			switch (dir) {
			// NONE handles only the cannon's own tile and ends the loop after this pass.
			case NONE:
				offsetX = 0;
				offsetY = 0;
				writeNext = true;
				for (SnowPatch f : GameWorld.timers) {
					if ((f.tileX == startX + offsetX) && (f.tileY == startY + offsetY)) {
						f.refresh(30.0f);
						foundTimer = true;

						break;
					}
				}

				if (!foundTimer) {
					GameWorld.timers.add(new SnowPatch(startX + offsetX, startY + offsetY, 30.0f));
				}
				break;
			case DOWN:
				offsetY = i;
				break;
			case LEFT:
				offsetX = -1 * i;
				break;
			case RIGHT:
				offsetX = i;
				break;
			case UP:
				offsetY = -1 * i;
				break;
			default:
				break;
			}

			// Tiles reserved by update count as blocked, so the cannon's own tile never gets a
			// patch from the four moving directions.
			if (GameWorld.grid.reserved[startX + offsetX][startY + offsetY]
			        || GameWorld.grid.isBlocked(startX + offsetX, startY + offsetY)) {
				writeNext = true;
			} else {
				// Searching before adding means no tile gets two SnowPatch entries. A repeat shot
				// only restores an existing patch to 30.0.
				foundTimer = false;
				for (SnowPatch f : GameWorld.timers) {
					if ((f.tileX == startX + offsetX) && (f.tileY == startY + offsetY)) {
						f.refresh(30.0f);
						foundTimer = true;
						break;
					}
				}
				if (!foundTimer) {
					GameWorld.timers.add(new SnowPatch(startX + offsetX, startY + offsetY, 30.0f));
				}
			}

		}
	}

	void fireBubbles() {
		// One pooled Projectile with speed 100 and this as owner. Its start point is moved off the
		// cannon's position differently for each side.
		int direction = ((int) body.R()) / 90 % 4;
		switch (direction) {
		/* RIGHT */
		case 0:
			((Projectile) GameWorld.itemPool.d()).launchWithSpeed(P() + 30.0f, Q() + 11.0f,
			        Creature.Direction.RIGHT, 100.0f, this);
			break;
		/* DOWN */
		case 1:
			((Projectile) GameWorld.itemPool.d()).launchWithSpeed(P() + 7.0f, Q() + 30.0f,
			        Creature.Direction.DOWN, 100.0f, this);
			break;
		/* LEFT */
		case 2:
			((Projectile) GameWorld.itemPool.d()).launchWithSpeed(P() - 5.0f, Q() + 11.0f,
			        Creature.Direction.LEFT, 100.0f, this);
			break;
		/* UP */
		case 3:
			((Projectile) GameWorld.itemPool.d()).launchWithSpeed(P() + 11.0f, Q() - 5.0f,
			        Creature.Direction.UP, 100.0f, this);
			break;
		}
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		update(pSecondsElapsed);
		super.a(pSecondsElapsed);
	}

	@Override
	public void die(boolean forceClear) {
		af();
		hitFlash.a(0.0f);
		hitFlash.b();
		dead = true;
		dying = true;
		// The bonus shows 18 units below the cannon's Q() position.
		GameWorld.hudScene.showBonus(Creature.getPointValue(this), P(), Q() + 18.0f);
		GameResources.getInstance().engine.a(new Runnable() {
			@Override
			public void run() {
				UCannon.this.d(true);
				UCannon.this.af();
				UCannon.this.ad();
				UCannon.this.h_();

			}
		});
	}

	@Override
	public void takeDamage(Bonus.DamageType damage, int pDamage) {

	}

	@Override
	public void update(final float pSecondsElapsed) {
		// The tile is taken from getTileX and getTileY at the first update only.
		if (!blockMarked) {
			GameWorld.grid.reserved[getTileX()][getTileY()] = true;
			blockMarked = true;
		}

		if (moveDirection == Direction.NONE) {

		}

		super.update(pSecondsElapsed);
	}
}
