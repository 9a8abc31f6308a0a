/*
 * A creature that wanders on the grid with flapping wings, a particle trail and a wing sound tied
 * to how near the player is. The constructor builds a body2 tree holding body, overlay and both
 * wings, starts both wing loops after one shared random delay, and sets up a particle system whose
 * first argument, shadow, is moved on every update. updateBehavior maps the distance to the player
 * into hitFlash, which the flap sound is loaded with and which is checked before each up swing.
 * takeDamage leaves fading copies of the wings and slows the creature; die hands the particle
 * teardown to the engine.
 */
package com.quametor.game.bombthats;

import java.io.IOException;

import org.andengine.c.b.c_2;

import android.opengl.GLES20;

public class Flyer extends Creature {
	
	org.andengine.a.c.a_2 flapSound;
	org.andengine.c.a.h leftWingFlapLoop = new org.andengine.c.a.h(
			new org.andengine.c.a.p(
					new org.andengine.c.a.m(0.25f, 30f, -75f),
					new org.andengine.c.a.m(0.25f, -75f, 30f)
			)
	);
	org.andengine.c.f.d body2;
	/**
	 * One modifier object shared by both wing swings and by takeDamage; each use reconfigures it
	 * with new values before passing it to body2 again.
	 */
	org.andengine.c.a.k bodyTint;
	org.andengine.c.a.m rightWingSwingUp;
	org.andengine.c.a.m rightWingSwingDown;
	org.andengine.c.a.h rightWingFlapLoop;
	org.andengine.c.f.d rightWing;
	org.andengine.c.f.d leftWing;
	
	org.andengine.c.b.a.d shadow;
	org.andengine.c.b.b.f<org.andengine.c.f.d> particleBlendInitializer;
	org.andengine.c.b.b.k<org.andengine.c.f.d> particleVelocityInitializer;
	org.andengine.c.b.b.a<org.andengine.c.f.d> particleSpreadInitializer;
	org.andengine.c.b.b.i<org.andengine.c.f.d> particleRotationInitializer;
	org.andengine.c.b.b.j<org.andengine.c.f.d> particleScaleInitializer;
	org.andengine.c.b.c.d<org.andengine.c.f.d> particleScaleModifier;
	org.andengine.c.b.b.g<org.andengine.c.f.d> particleColorInitializer; 
	org.andengine.c.b.c.f<org.andengine.c.f.d> particleAlphaModifier;
	org.andengine.c.b.c.a<org.andengine.c.f.d> particleFadeModifier;
	c_2 particleEmitter;

	public Flyer(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float speed, int health) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, speed, health);
		
		creatureType = CreatureType.FLYER;
		
		a(PINK);
		
		body2 = new org.andengine.c.f.d(0, 5, GameResources.getInstance().creatureRegion6, pVertexBufferObjectManager);
		body2.a(PINK);
		
		bodyTint = new org.andengine.c.a.k(1f, 1f, 1f);
		
		rightWingSwingUp = new org.andengine.c.a.m(0.25f, -30f, 75f) {
			@Override
			protected void b(Object pTarget) {
				// Runs onSwingStarted, which reconfigures bodyTint for this half of the flap
				// before calling the superclass method.
				onSwingStarted((org.andengine.c.b_2)pTarget);
			}
			void onSwingStarted(org.andengine.c.b_2 pEntity) {
				bodyTint.a(0.25f, 0, -10f);
				body2.a(bodyTint);		
				// flapSound is null when loading failed; the sound plays only on the up swing and
				// only while hitFlash.a() is above zero, and updateBehavior passes hitFlash 0 once
				// the player is 400 or more units away.
				if (flapSound != null && hitFlash.a() > 0) {
					flapSound.e();
				}
				super.b(pEntity);
			}
		};
		rightWingSwingDown = new org.andengine.c.a.m(0.25f, 75f, -30f) {
			@Override
			protected void b(Object pTarget) {
				onSwingStarted((org.andengine.c.b_2)pTarget);	
			}
			void onSwingStarted(org.andengine.c.b_2 pEntity) {
				bodyTint.a(0.25f, -10f, 0);
				body2.a(bodyTint);				
				super.b(pEntity);
			}
		};
		rightWingFlapLoop = new org.andengine.c.a.h(
			new org.andengine.c.a.p(
				rightWingSwingUp,
				rightWingSwingDown
			)
		);
		
		spriteOffset.set(4, 11);
		
		body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		overlay = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		overlay.l(0.5f);
		
		rightWing = new org.andengine.c.f.d(40, 5, GameResources.getInstance().creatureRegion18, GameResources.getInstance().vertexBufferManager);		
		rightWing.a(Y());
		rightWing.g(true);
		rightWing.e(-1);
		rightWing.d(6, 15);
		
		leftWing = new org.andengine.c.f.d(-22, 5, GameResources.getInstance().creatureRegion18, GameResources.getInstance().vertexBufferManager);
		leftWing.a(Y());
		leftWing.e(-1);
		leftWing.d(27, 15);
		
		// nextInt(10) * 0.1 gives a delay from 0 to 0.9 in steps of 0.1; both wings share it so
		// they stay in step with each other while separate flyers differ.
		float time = GameResources.getInstance().random.nextInt(10) * 0.1f;
		rightWing.a(new org.andengine.c.a.p(new org.andengine.c.a.c(time), rightWingFlapLoop));
		leftWing.a(new org.andengine.c.a.p(new org.andengine.c.a.c(time), leftWingFlapLoop));
		
		body2.b(body);
		body.b(visual);
		body2.b(overlay);
		body2.b(leftWing);
		body2.b(rightWing);
		
		body2.ac();
		b(body2);
		
		b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		shadow = new org.andengine.c.b.a.d(25, 25, 1f, 1f);  
		particleBlendInitializer = new org.andengine.c.b.b.f<org.andengine.c.f.d>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		particleVelocityInitializer = new org.andengine.c.b.b.k<org.andengine.c.f.d>(0, 0, 0, 0);
		particleSpreadInitializer = new org.andengine.c.b.b.a<org.andengine.c.f.d>(-120.0f, 120.0f, 70.0f, 90.0f);	
		particleRotationInitializer = new org.andengine.c.b.b.i<org.andengine.c.f.d>(0, 360); 
		particleScaleInitializer = new org.andengine.c.b.b.j<org.andengine.c.f.d>(1f, 1f);
		particleScaleModifier = new org.andengine.c.b.c.d<org.andengine.c.f.d>(1.5f);
		particleColorInitializer = new org.andengine.c.b.b.g<org.andengine.c.f.d>(PINK);
		particleAlphaModifier = new org.andengine.c.b.c.f<org.andengine.c.f.d>(1.0f, 1.5f, 1f, 0f);
		particleFadeModifier = new org.andengine.c.b.c.a<org.andengine.c.f.d>(1.0f, 1.5f, 1f, 0f);
		
		particleEmitter = new c_2(shadow, 5, 5, 30, 
		    GameResources.getInstance().creatureRegion17, 
			GameResources.getInstance().vertexBufferManager	
		);
		particleEmitter.a(particleBlendInitializer);
		particleEmitter.a(particleVelocityInitializer);
		particleEmitter.a(particleRotationInitializer);
		particleEmitter.a(particleSpreadInitializer); 
		particleEmitter.a(particleScaleInitializer);
		particleEmitter.a(particleScaleModifier);
		particleEmitter.a(particleColorInitializer);
		particleEmitter.a(particleFadeModifier);
		particleEmitter.a(particleAlphaModifier);
		particleEmitter.a(false); 
		particleEmitter.c(true);
		
		particleEmitter.e(-100);
		
		loadSound();
		
		startIdleAnimation();
	}

	@Override
	public void addHat() {
		// Only the first call builds a hat; nextBoolean gives even odds of shifting it 15 left and
		// setting its flag, and it is attached to body2 before the superclass step.
		if (hat == null) {
			hat = new org.andengine.c.f.d(1, 19, GameResources.getInstance().passiveRegion2, GameResources.getInstance().vertexBufferManager);
			hat.e(5);
			hat.p(hat.am() + 4);
			
			if (GameResources.getInstance().random.nextBoolean()) {
				hat.d(hat.P() - 15f);
				hat.g(true);
			}
			body2.b(hat);
			body2.ac();
			
			super.addHat();
		}
	}
	
	@Override
	protected void a(float dt) {
		update(dt);
		super.a(dt);
	}
	
	@Override
	public void die(final boolean explode) {
		
		// the particle system is torn down through the engine
		GameResources.getInstance().engine.a(new Runnable() {
			@Override
			public void run() {
				particleEmitter.d(true);	
				particleEmitter.af();	
				particleEmitter.ad();
				particleEmitter.h_();
			}
		});
				
		af();
		
		if (flapSound != null) {
			flapSound.a(0f);
		}

		hitFlash.a(0);
		hitFlash.b();
		
		super.die(explode);
	}
	
	@Override
	public void takeDamage(Bonus.DamageType bombType, int amount) {
		// Damage after death has no effect. A hit that leaves health at or below zero, for example
		// 2 damage on 2 health, goes straight to die(false).
		if (!dead) {
			health -= amount;
							
			if (health <= 0) {			
				die(false);
			} else {
		    	leftWing.af();
		    	rightWing.af();
		    	      	
		    	// Each wing leaves a FadeSprite in GameWorld.fixtures, placed at the wing's offset
		    	// plus the creature's position and copying the wing's values, so the copies stay
		    	// where the hit happened.
		    	FadeSprite sprite = new FadeSprite(leftWing.P() + P(), leftWing.Q() + Q(), 0.8f, 0.5f, leftWing.au(), GameResources.getInstance().vertexBufferManager);
		    	sprite.d(leftWing.S(), leftWing.T());
		    	sprite.j(leftWing.R());
		    	sprite.g(leftWing.av());
		    	sprite.a(PINK);
		    	GameWorld.fixtures.b(sprite);
		    	
		    	sprite = new FadeSprite(rightWing.P() + P(), rightWing.Q() + Q(), 0.8f, 0.5f, rightWing.au(), GameResources.getInstance().vertexBufferManager);
		    	sprite.d(rightWing.S(), rightWing.T());
		    	sprite.j(rightWing.R());
		    	sprite.a(PINK);
		    	sprite.g(rightWing.av());
		    	GameWorld.fixtures.b(sprite);
		    		    	
				// Hurt state: hurtTimer 2 and speed at 0.66 of base, so baseSpeed 60 gives 39.6;
				// bodyTint is passed to body2.b, reconfigured to run from body2.Q() to 0, and
				// passed to body2.a again.
				hurtTimer = 2f;				
				speed = baseSpeed * 0.66f;
				body2.b(bodyTint);
				bodyTint.a(0.25f, body2.Q(), 0);
				body2.a(bodyTint);
				
				leftWing.h_();
				rightWing.h_();
				particleEmitter.a(false);				
			}
		}
	}
	
	@Override
	public void update(float dt) {
		
		// The particle origin, shadow, is placed 20 past this creature's position on each update,
		// before any new direction is picked.
		shadow.a(P() + 20, Q() + 20);
		
		if (moveDirection == Direction.NONE) {					
			pickDirection();
			setFacing(moveDirection);
		}
		
		super.update(dt);
	}

	@Override
	public void updateBehavior() {
		// The value falls off linearly with straight-line distance: 1 at distance 0, 0.5 at 200
		// and 0 at 400 or more once negatives are clamped.
		float dist = (float) Math.sqrt(Math.pow(P() - GameWorld.player.P(), 2) + Math.pow(Q() - GameWorld.player.Q(), 2));
		float amount = 1f - dist * 0.0025f;
		amount = amount < 0 ? 0 : amount;
		hitFlash.a(amount);
	}
	
	private void loadSound() {
		try {
			// If the file fails to load, the exception is printed and flapSound stays null, which
			// is why its uses check for null.
			flapSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/wing.ogg");
			flapSound.a(0.5f);
		} catch (IOException e) {
			e.printStackTrace();
		}			
	}
	
	private void pickDirection() {
		if (moveDirection == Direction.NONE) {				
			// nextInt(10) < 6 keeps lastDirection six times in ten when open. Only the random LEFT
			// and RIGHT picks set the body flag and spriteOffset.x, so a kept direction keeps the
			// previous setup; a refused pick leaves moveDirection NONE for the next update.
			if (GameWorld.random.nextInt(10) < 6 && !checkDirection(lastDirection)) {
				move(lastDirection);
			} else {
				switch (GameWorld.random.nextInt(4)) {
					case 0: if (!checkDirection(Direction.RIGHT)) { move(Direction.RIGHT); body.g(true); spriteOffset.x = 9;};break;
					case 1: if (!checkDirection(Direction.LEFT)) { move(Direction.LEFT); body.g(false); spriteOffset.x = 4;} break;
					case 2: if (!checkDirection(Direction.UP)) move(Direction.UP); break;
					case 3: if (!checkDirection(Direction.DOWN)) move(Direction.DOWN); break;
				}
			}
		}
	}

	@Override
	public boolean checkDirection(Direction direction) {	
		// True means the move is refused. leftWing.L() picks which tile test applies, isSolidAhead
		// or isTileBlocked, and other entities block in both cases.
		if (leftWing.L()) {
			if (isSolidAhead(direction) || isBlockedByEntity(direction)) {
				return true;
			}
			
			return false;
		} else if (isTileBlocked(direction) || isBlockedByEntity(direction)) {
			return true;
		}
		
		return false;
	}
}
