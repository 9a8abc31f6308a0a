/*
 * A grid-walking creature that wanders until it finds the player in an unblocked straight line of
 * up to four tiles, then moves that way and changes mood. Each update with no current move either
 * picks a wander direction or, once findPlayerDirection reports the player, calls becomeWorried,
 * whose colour modifier later leads to becomeAngry. angryTimer is shared by these paths: it resets
 * when the player is seen or anger begins, grows by one on each idle pick without a sighting, and
 * at five returns any non-NORMAL mood to NORMAL. move turns a direction into a target snapped to
 * multiples of 50.
 */
package com.quametor.game.bombthats;

public class AngryGuy extends Creature {
	
	org.andengine.c.a.h colorCycle = new org.andengine.c.a.h(
			new org.andengine.c.a.p(
					new org.andengine.c.a.o(0.7f, 0.9f, 1f),
					new org.andengine.c.a.o(0.7f, 1f, 0.9f)
			)
	);
	
	float leftRestOffset = -50f;
	float rightRestOffset = 50f;
	/**
	 * Counts idle direction picks, not seconds: update adds 1 per pick, so the test against 5
	 * means five picks in a row without seeing the player.
	 */
	float angryTimer = 0f;
	org.andengine.c.f.d leftFoot, rightFoot;
	float leftBrowRestY;
	org.andengine.c.f.d leftBrow;
	float leftBrowInitialY;
	float rightBrowRestY;
	org.andengine.c.f.d rightBrow;

	public AngryGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float speed, int health) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, speed, health);
		
		creatureType = CreatureType.ANGRYGUY;
		
		a(new org.andengine.g.d.a(1f, 0.4509804f, 0.4509804f)); // pink
		
		spriteOffset.set(4, 11);
		
		body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		overlay = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		overlay.l(0.5f);
		
		leftFoot = new org.andengine.c.f.d(13, 5, GameResources.getInstance().creatureRegion22, pVertexBufferObjectManager);
		rightFoot = new org.andengine.c.f.d(26, 5, GameResources.getInstance().creatureRegion23, pVertexBufferObjectManager);
		
		leftBrowRestY = -20f;
		leftBrow = new org.andengine.c.f.d(-1, leftBrowRestY, GameResources.getInstance().creatureRegion24, pVertexBufferObjectManager);
		leftBrow.e(-2);
		leftBrowInitialY = leftBrowRestY;
		
		rightBrowRestY = -8f;
		rightBrow = new org.andengine.c.f.d(-10, rightBrowRestY, GameResources.getInstance().creatureRegion25, pVertexBufferObjectManager);
		rightBrow.a(new org.andengine.g.d.a(1f, 0.4509804f, 0.4509804f)); // pink
		
		rightBrow.e(-2);
		
		body.b(visual);
		b(body);
		b(overlay);
		b(leftFoot);
		b(rightFoot);
		b(leftBrow);
		b(rightBrow);
		
		ac();
		
		// Runs here so mood, speed, feet and brows start from the NORMAL state; it reads leftFoot,
		// rightFoot and both brows, so it must come after they are built.
		becomeNormal();
		
		startIdleAnimation();		
	}
	
	@Override
	protected void a(float dt) {
		update(dt);
		super.a(dt);
	}
	
	@Override
	public void die(boolean explode) {	
		super.die(explode);
	}
	
	@Override
	public void update(float dt) {
		// The timer is checked before this update's search, so a creature that saw the player last
		// update (timer 0) does not revert now.
		if (mood != Mood.NORMAL && angryTimer >= 5f) {
			becomeNormal();
		}
		
		if (moveDirection == Direction.NONE) {
			Direction playerDirection = findPlayerDirection();
			if (playerDirection == Direction.NONE) {
				// Only updates with no current move and no player in sight advance the timer, so
				// the count holds while a move is under way.
				angryTimer += 1f;
				pickDirection();
			} else {
				angryTimer = 0f;
				// WORRY is only entered from NORMAL; once WORRY or ANGRY, further sightings just
				// keep the timer at zero.
				if (mood == Mood.NORMAL) {
					becomeWorried();
				}
				// A false result from checkDirection lets the move toward the player go ahead;
				// otherwise the creature wanders instead.
				if (!checkDirection(playerDirection)) {
					move(playerDirection);
					overlay.a(new org.andengine.c.a.p(
							new org.andengine.c.a.m(0.1f, 0, 20f),
							new org.andengine.c.a.m(0.2f, 20f, -20f),
							new org.andengine.c.a.m(0.1f, -20f, 0)
					));
				} else {				
					pickDirection();				
				}
			}
			
			setFacing(moveDirection);
		}
		super.update(dt);
	}
	
	private void pickDirection() {
		if (moveDirection == Direction.NONE) {				
			// nextInt(10) < 8 holds for 0 to 7, so eight times in ten lastDirection is kept if
			// open; otherwise one of four directions is drawn, and if that one is refused
			// moveDirection stays NONE and the next update tries again.
			if (GameWorld.random.nextInt(10) < 8 && !checkDirection(lastDirection)) {
				move(lastDirection);
			} else {
				switch (GameWorld.random.nextInt(4)) {
					case 0: if (!checkDirection(Direction.RIGHT)) move(Direction.RIGHT); break;
					case 1: if (!checkDirection(Direction.LEFT)) move(Direction.LEFT); break;
					case 2: if (!checkDirection(Direction.UP)) move(Direction.UP); break;
					case 3: if (!checkDirection(Direction.DOWN)) move(Direction.DOWN); break;
				}
			}
		}
	}
	
	@Override
	public void move(Direction direction) {
		switch (direction) {
			case NONE:
				moveDirection = direction;
				break;
			case UP: {
				targetX = 0;
				// Integer division snaps the target to a multiple of 50: with Q() + an() at 120,
				// 120 - 2 - 50 = 68, 68 / 50 = 1, target 50. The axis not in use is set to 0.
				targetY = ((int) Q() + (int) an() - 2 - 50) / 50 * 50;
				moveDirection = direction;
				break;
			}
			case DOWN: {
				targetX = 0;
				// Example: Q() at 100 gives 152 / 50 * 50 = 150; Q() at 98 gives 150 as well.
				targetY = ((int) Q() + 2 + 50) / 50 * 50;
				moveDirection = direction;
				break;
			}
			case LEFT: {
				targetX = ((int) P() + (int) am() - 2 - 50) / 50 * 50;;
				targetY = 0;
				moveDirection = direction;
				
				// The horizontal cases also set the body flag, spriteOffset.x and both feet with
				// per-side values; UP and DOWN leave the last horizontal setup in place.
				body.g(false);
				spriteOffset.x = 4;
								
				leftFoot.e(6f);
				rightFoot.e(0f);
				leftFoot.d(9f);
				rightFoot.d(26f);
				
				break;
			}
			case RIGHT: {
				targetX = ((int) P() + 2 + 50) / 50 * 50;;
				targetY = 0;
				moveDirection = direction;
				
				body.g(true);
				spriteOffset.x = 9;
				
				leftFoot.e(0f);
				rightFoot.e(6f);
				leftFoot.d(14f);
				rightFoot.d(30f);
				
				break;
			}
		}		
	}
	
	void becomeNormal() {
		// NORMAL restores baseSpeed, while becomeWorried sets speed to 10 under the player's.
		speed = baseSpeed;
		mood = Mood.NORMAL;
		leftFoot.a(new org.andengine.c.a.m(0.2f, leftFoot.R(), leftRestOffset)); 
		rightFoot.a(new org.andengine.c.a.m(0.2f, rightFoot.R(), rightRestOffset)); 
		overlay.a(new org.andengine.c.a.o(0.2f, overlay.U(), 0.5f));		
		a(new org.andengine.c.a.b(0.2f, Y(), PALE_CYAN));		
		leftBrow.af();
		leftBrow.a(new org.andengine.c.a.o(0.4f, 0.5f, 1f));
		leftBrow.a(new org.andengine.c.a.k(0.4f, leftBrow.Q(), leftBrowRestY));

		rightBrow.af();
		rightBrow.a(new org.andengine.c.a.o(0.4f, 1f, 0.2f));
		// The brows take opposite targets in the two moods: here the right brow goes to 30 past
		// its rest Y and the left back to rest, and becomeWorried swaps this.
		rightBrow.a(new org.andengine.c.a.k(0.4f, rightBrow.Q(), rightBrowRestY + 30f));
	}
	
	void becomeWorried() {
		speed = GameWorld.player.speed - 10f;
		mood = Mood.WORRY;
		leftFoot.a(new org.andengine.c.a.m(0.6f, leftFoot.R(), 0)); 
		rightFoot.a(new org.andengine.c.a.m(0.6f, rightFoot.R(), 0)); 
		// becomeAngry is called from the override on this 0.6-second modifier, not directly, so
		// mood stays WORRY until that override runs.
		a(new org.andengine.c.a.b(0.6f, Y(), new org.andengine.g.d.a(1f, 0.4509804f, 0.4509804f)) { // pink
			@Override
			protected void a(org.andengine.c.b_2 pEntity) {
				super.a(pEntity);
				becomeAngry();
			}
		});
		overlay.a(new org.andengine.c.a.p(
				new org.andengine.c.a.m(0.15f, 0, 20f),
				new org.andengine.c.a.m(0.3f, 20f, -20f),
				new org.andengine.c.a.m(0.15f, -20f, 0)
		));
		overlay.a(new org.andengine.c.a.o(0.2f, 0.5f, 1f));		
		
		leftBrow.af();
		leftBrow.a(new org.andengine.c.a.o(0.4f, 1f, 0.5f));
		leftBrow.a(new org.andengine.c.a.k(0.4f, leftBrow.Q(), leftBrowRestY + 30f));

		rightBrow.af();
		rightBrow.a(new org.andengine.c.a.o(0.4f, 0.2f, 0.9f));
		rightBrow.a(new org.andengine.c.a.k(0.4f, rightBrow.Q(), rightBrowRestY));
		
		GameResources.getInstance().angrySound.e();
	}
	
	void becomeAngry() {
		mood = Mood.ANGRY;
		// Resetting here starts the five-pick count again from the moment anger begins.
		angryTimer = 0;
	}

	private Direction findPlayerDirection() {
		// A dead player is never reported, so the creature goes back to wandering and its timer
		// can run out.
		if (GameWorld.player.dead) {
			return Direction.NONE;
		}
		
		for (Direction direction: Direction.values()) {
			
			int yAmount = 0, xAmount = 0;
	        
	        if (direction == Direction.NONE) {
	        	continue;
	        }
	        
			switch (direction) {
				case UP: 
					yAmount = -1;
					xAmount = 0;
					break;
				case DOWN: 
					yAmount = 1; 
					xAmount = 0;
					break;
				case LEFT: 
					xAmount = -1; 
					yAmount = 0;
					break;
				case RIGHT: 
					xAmount = 1; 
					yAmount = 0;
					break;
			}
			
			// Each direction is probed one tile at a time out to four; the first blocked tile ends
			// that direction, so the player is not seen past it. The point tested on the player is
			// 25 past this creature's position plus 50 per step.
			for (int distance = 1; distance <= 4; distance++) {
				if (!GameWorld.grid.isBlocked(getTileX() + xAmount * distance, getTileY() + yAmount * distance)) {
					if (GameWorld.player.b_(P() + 25 + xAmount * 50 * distance, Q() + 25 + yAmount * 50 * distance)) {
						// Directions are tried in enum order, so if the player is found in two
						// directions, the one declared first wins.
						return direction;
					}
				} else {
					break;
				}
			}
		}
		
		return Direction.NONE;
	}
}
