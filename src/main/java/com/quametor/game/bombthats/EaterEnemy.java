/*
 * Drives a wandering enemy that uses an arm and hand to grab creatures in its row or column, or
 * unclaimed bomb boxes on the tile beside it. Grabbed creatures stay in carried until it dies.
 * Each frame a() counts down grabCooldown and runs update(), which starts one of four grab
 * sequences or picks a walking direction through chooseDirection(). A grab sets busy and chains
 * nested completion callbacks: arm reach, a takeover Runnable handed to the activity, a push and
 * hand swing, then a release that clears busy and replays pulseEffect on the overlay. die() plays
 * a fade-and-spin, puts carried creatures back into GameWorld.creatures halfway through, then
 * queues the enemy's final cleanup.
 */
package com.quametor.game.bombthats;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class EaterEnemy extends Creature{
	/**
	 * Both statics are passed as arm coordinate endpoints in the grab moves, alongside values such
	 * as arm.P(), 8, 22 and -5.
	 */
	static float slideSpeed=-1;
	static float pushSpeed=30;
	/**
	 * True from the start of a grab until its final hand callback. While it is set, update()
	 * neither looks for targets nor calls updateMovement.
	 */
	boolean busy=false;
	boolean active2=true;
	/**
	 * Seconds until the first box grab, and every grab resets it to 20. Only box grabs in update()
	 * wait for it to drop below zero; creature grabs ignore it.
	 */
	float grabCooldown=5;
	/**
	 * Box found by the neighbour-tile scan in update(). It is consumed and reset to null in the
	 * same frame it is found.
	 */
	BombEntity pendingTarget=null;

	/**
	 * pushRotation, releaseRotation, armPushMove and armReturnMove are single instances reused by
	 * every grab. Each is reinitialised with a(...) right before it is attached again.
	 */
	org.andengine.c.a.m pushRotation=new org.andengine.c.a.m(0.3f, 0, 0);
	
	org.andengine.c.a.m releaseRotation=new org.andengine.c.a.m(0.3f, 0, 0);
	org.andengine.c.a.j armPushMove=new org.andengine.c.a.j(0, 0, 0);
	org.andengine.c.a.j armReturnMove=new org.andengine.c.a.j(0, 0, 0);
	org.andengine.c.a.h pulseEffect=new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.o(0.2f, 0.75f, 0.4f, 0.75f, 0.2f),
            new org.andengine.c.a.o(0.2f, 0.4f, 0.75f, 0.2f, 0.75f)), 5);
	
	org.andengine.c.f.d arm;
	org.andengine.c.f.d hand;
	/**
	 * Creatures taken by a grab. die() puts them back into the world at the enemy's position.
	 */
	List<Creature> carried=new ArrayList<Creature>();
	
	public EaterEnemy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.e.e pVertexBufferObjectManager,
			float creatureSpeed, int creatureHealth) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, creatureSpeed,
				creatureHealth);
		creatureType=CreatureType.EATER;
		a(Creature.LIGHT_PINK);
		spriteOffset.set(4, 11);
		body=new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		visual=new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		this.overlay=new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		overlay.l(0.75f);
		overlay.j(5);
		arm=new org.andengine.c.f.d(-1, 30, GameResources.getInstance().creatureRegion13, pVertexBufferObjectManager);
		arm.e(10);
		arm.a(LIGHT_PINK);
		hand=new org.andengine.c.f.d(0, 0, GameResources.getInstance().creatureRegion12, pVertexBufferObjectManager);
		// Centres the hand across the arm's width (arm.am()/2 - hand.am()/2) and 20 above it. The
		// hand is then passed to arm.b, the same call used to nest visual under body.
		hand.a_(arm.am()/2-hand.am()/2, -20);
		hand.d(hand.am()/2, 20+arm.an()/2);
		hand.e(-1);
		arm.b(hand);
		arm.ac();
		
		this.ac();
		b(body);
		body.b(visual);
		b(overlay);
		b(arm);
		c(true);
	    b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		addHat();
	}
	
	//per-frame entity update
		@Override
		protected void a(final float pSecondsElapsed) {
			// Counts down only while positive, so the value can end slightly below zero, which the
			// box check in update() requires.
			if(grabCooldown>0) grabCooldown-=pSecondsElapsed;
			update(pSecondsElapsed);
			super.a(pSecondsElapsed);
		}
		
		/**
		 * Returns the first creature in GameWorld.creatures whose P() or Q() equals this enemy's,
		 * skipping CANNON, UCANNON and EATER types and any creature failing the K() and a(this)
		 * checks. Returns null when none qualifies.
		 */
		Creature findTarget(){
			for(int i=0;i<GameWorld.creatures.Z();i++){
				Creature c=(Creature) GameWorld.creatures.f(i);
				//check if same row/column
				if(c.P()==this.P() || c.Q()==this.Q()){
					if(!c.K() && c.creatureType!=CreatureType.CANNON && c.creatureType!=CreatureType.UCANNON
							&& c.creatureType!=CreatureType.EATER && c.a((org.andengine.c.e.b) this)){
						return c;
					}
				}
			}
			return null;
		}
		
		/**
		 * Left grab runs two arm stages, then the takeover inside a Runnable handed to the
		 * activity. The hand swing to 90 ends in the release, which clears busy, swings the hand
		 * back to 0, returns the arm to slideSpeed and restarts pulseEffect on the overlay.
		 */
		void grabFromLeft(final Object s){
			final org.andengine.c.f.d grabbedSprite=(org.andengine.c.f.d) s;
			setFacing(Direction.LEFT);
			// Set before any move starts, so update() cannot begin a second grab while this one
			// runs.
			grabCooldown=20;
			busy=true;
			grabbedSprite.d(true);
			arm.a(new org.andengine.c.a.j(0.3f, arm.P(), 8){
				@Override
				protected void a(org.andengine.c.b_2 pItem) {
					arm.a(new org.andengine.c.a.j(0.3f, 8, slideSpeed){
						@Override
						protected void a(org.andengine.c.b_2 pItem) {
							GameResources.getInstance().activity.a(new Runnable(){
								@Override
								public void run() {
									// The grabbed sprite is taken off its current parent and given
									// to hand.b at offset (-19, -19). Only Creature instances are
									// recorded in carried, so a grabbed box is never restored by
									// die().
									grabbedSprite.h_();
									grabbedSprite.a((org.andengine.c.b_2) null);
									grabbedSprite.d(true);
									if(Creature.class.isInstance(s)) carried.add((Creature)s);
									grabbedSprite.a_(-19, -19);
									grabbedSprite.l(0.5f);
									hand.b(grabbedSprite);
									armPushMove.a(0.5f, slideSpeed,-5);
									arm.a(armPushMove);
									hand.a(new org.andengine.c.a.m(0.5f, hand.R(), 90){
										@Override
										protected void a(org.andengine.c.b_2 pItem) {
											// busy drops here, before the release and return moves
											// finish, so the next frame's update() may already
											// choose a new target.
											grabbedSprite.h_();
											grabbedSprite.a((org.andengine.c.b_2) null);
											busy=false;
											releaseRotation.a(0.5f, hand.R(), 0);
											hand.a(releaseRotation);

											armReturnMove.a(0.5f, -5,slideSpeed);
											arm.a(armReturnMove);
											overlay.af();
											pulseEffect.c();
											overlay.a(pulseEffect);
											super.a(pItem);
										}
									});
								}
							});
							super.a(pItem);
						}
					});
					// Each callback calls super.a(pItem) after chaining the next stage, keeping
					// the base completion behaviour.
					super.a(pItem);
				}
			});
			// pushRotation is attached right after the first arm move, so the hand turns toward
			// -90 during the reach rather than after it.
			pushRotation.a(0.3f, hand.R(), -90);
			hand.a(pushRotation);
		}    		
		
		/**
		 * Mirror of grabFromLeft for the right side. The second arm stage ends at 22 and the push
		 * runs from 22 to -5. The hand swing is fixed at 90 to 90, and pushRotation turns the hand
		 * toward 90.
		 */
		void grabFromRight(final Object s){
			final org.andengine.c.f.d grabbedSprite=(org.andengine.c.f.d) s;
			setFacing(Direction.RIGHT);
			grabCooldown=20;
			busy=true;
			grabbedSprite.d(true);
			arm.a(new org.andengine.c.a.j(0.3f, arm.P(), arm.P()){
				@Override
				protected void a(org.andengine.c.b_2 pItem) {
					arm.a(new org.andengine.c.a.j(0.3f, arm.P(), 22){
						@Override
						protected void a(org.andengine.c.b_2 pItem) {
							GameResources.getInstance().activity.a(new Runnable(){
								@Override
								public void run() {
									grabbedSprite.h_();
									grabbedSprite.a((org.andengine.c.b_2) null);
									grabbedSprite.d(true);
									if(Creature.class.isInstance(s)) carried.add((Creature)s);
									grabbedSprite.a_(-19, -19);
									grabbedSprite.l(0.5f);
									hand.b(grabbedSprite);
									armPushMove.a(0.5f, 22,-5);
									arm.a(armPushMove);
									hand.a(new org.andengine.c.a.m(0.5f, 90, 90){
										@Override
										protected void a(org.andengine.c.b_2 pItem) {
											grabbedSprite.h_();
											grabbedSprite.a((org.andengine.c.b_2) null);
											busy=false;
											releaseRotation.a(0.5f, hand.R(), 0);
											hand.a(releaseRotation);

											armReturnMove.a(0.5f, -5,slideSpeed);
											arm.a(armReturnMove);
											overlay.af();
											pulseEffect.c();
											overlay.a(pulseEffect);
											super.a(pItem);
										}
									});
								}
							});
							super.a(pItem);
						}
					});
					super.a(pItem);
				}
			});
			pushRotation.a(0.3f, hand.R(), 90);
			hand.a(pushRotation);
		}    		
		
		/**
		 * Upward grab has a single reach stage (Q() toward 15) and never starts pushRotation. The
		 * push and the return each add an extra Q() move toward pushSpeed beside armPushMove and
		 * armReturnMove.
		 */
		void grabFromUp(final Object s){
			final org.andengine.c.f.d grabbedSprite=(org.andengine.c.f.d) s;
			setFacing(Direction.UP);
			grabCooldown=20;
			busy=true;
			grabbedSprite.d(true);
			arm.a(new org.andengine.c.a.k(0.3f, arm.Q(), 15){
				@Override
				protected void a(org.andengine.c.b_2 pItem) {
					GameResources.getInstance().activity.a(new Runnable(){
						@Override
						public void run() {
							grabbedSprite.h_();
							grabbedSprite.a((org.andengine.c.b_2) null);
							grabbedSprite.d(true);
							if(Creature.class.isInstance(s)) carried.add((Creature)s);
							grabbedSprite.a_(-19, -19);
							grabbedSprite.l(0.5f);
							hand.b(grabbedSprite);
							arm.a(new org.andengine.c.a.k(0.5f, arm.Q(), pushSpeed));
							armPushMove.a(0.5f, arm.P(),-5);
							arm.a(armPushMove);
							hand.a(new org.andengine.c.a.m(0.5f, hand.R(), 90){
								@Override
								protected void a(org.andengine.c.b_2 pItem) {
									grabbedSprite.h_();
									grabbedSprite.a((org.andengine.c.b_2) null);
									busy=false;
									releaseRotation.a(0.5f, hand.R(), 0);
									hand.a(releaseRotation);

									arm.a(new org.andengine.c.a.k(0.5f, arm.Q(), pushSpeed));
									armReturnMove.a(0.5f, -5,slideSpeed);
									arm.a(armReturnMove);
									overlay.af();
									pulseEffect.c();
									overlay.a(pulseEffect);
									super.a(pItem);
								}
							});
						}
					});
					super.a(pItem);
				}
			});	
		}	
		
		/**
		 * Downward grab moves Q() toward 20, then from 20 to pushSpeed, before the takeover.
		 * pushRotation turns the hand toward 180 at the start.
		 */
		void grabFromDown(final Object s){
			final org.andengine.c.f.d grabbedSprite=(org.andengine.c.f.d) s;
			setFacing(Direction.DOWN);
			grabCooldown=20;
			busy=true;
			grabbedSprite.d(true);
			arm.a(new org.andengine.c.a.k(0.3f, arm.Q(), 20){
				@Override
				protected void a(org.andengine.c.b_2 pItem) {
					arm.a(new org.andengine.c.a.k(0.3f,20, pushSpeed){
						@Override
						protected void a(org.andengine.c.b_2 pItem) {
							GameResources.getInstance().activity.a(new Runnable(){
								@Override
								public void run() {
									grabbedSprite.h_();
									grabbedSprite.a((org.andengine.c.b_2) null);
									grabbedSprite.d(true);
									if(Creature.class.isInstance(s)) carried.add((Creature)s);
									grabbedSprite.a_(-19, -19);
									grabbedSprite.l(0.5f);
									hand.b(grabbedSprite);
									arm.a(new org.andengine.c.a.k(0.5f, arm.Q(), pushSpeed));
									armPushMove.a(0.5f, arm.P(),-5);
									arm.a(armPushMove);
									hand.a(new org.andengine.c.a.m(0.5f, hand.R(), 90){
										@Override
										protected void a(org.andengine.c.b_2 pItem) {
		    								grabbedSprite.h_();
		    								grabbedSprite.a((org.andengine.c.b_2) null);

											busy=false;
											releaseRotation.a(0.5f, hand.R(), 0);
											hand.a(releaseRotation);

											arm.a(new org.andengine.c.a.k(0.5f, arm.Q(), pushSpeed));
											armReturnMove.a(0.5f, -5,slideSpeed);
											arm.a(armReturnMove);
											overlay.af();
											pulseEffect.c();
											overlay.a(pulseEffect);
											super.a(pItem);
										}
									});
								}
							});
							super.a(pItem);
						}
					});	
					super.a(pItem);
				}
			});	
			pushRotation.a(0.3f, hand.R(), 180);
			hand.a(pushRotation);
		}	
		
		@Override
		public void die(boolean pushed){
			this.af();
			// Captured before moveDirection is cleared, so carried creatures later leave in the
			// direction the enemy was travelling.
			final Direction previousDirection=moveDirection;
			moveDirection=Direction.NONE;
			body.af();
			dead=true;
			body.b(false);
			visual.a(new org.andengine.c.a.a(0.15f, 1, 0));
			// Two particle sprites at x -3 and x 20 spin in opposite directions, -360 and 360 over
			// 3.
			org.andengine.c.f.d part=new org.andengine.c.f.d(-3, 5, GameResources.getInstance().particleRegion5, GameResources.getInstance().vertexBufferManager);
			part.l(0);
			part.a(new org.andengine.c.a.o(0.5f, 0, 0.7f));
			part.a(new org.andengine.c.a.h(new org.andengine.c.a.m(3, 0, -360)));
			b(part);
			org.andengine.c.f.d part2=new org.andengine.c.f.d(20, 5, GameResources.getInstance().particleRegion5, GameResources.getInstance().vertexBufferManager);
			part2.l(0);
			part2.a(new org.andengine.c.a.o(0.5f, 0, 0.7f));
			part2.a(new org.andengine.c.a.h(new org.andengine.c.a.m(3, 0, 360)));
			b(part2);
			EaterEnemy.this.ac();
			
			// Waits 0.5, then runs a 0.1 tween from U() to 0. Its progress callback releases
			// carried creatures. Its completion shows the point bonus 18 below the enemy's Q() and
			// queues the enemy's final cleanup calls through the engine.
			a(new org.andengine.c.a.p(new org.andengine.c.a.c(0.5f), new org.andengine.c.a.o(0.1f, U(), 0){
				@Override
				protected void a(org.andengine.c.b_2 pItem) {
					dying=true;
					GameWorld.hudScene.showBonus(getPointValue(EaterEnemy.this), EaterEnemy.this.P(), EaterEnemy.this.Q()+18);
					GameResources.getInstance().engine.a(new Runnable(){
						@Override
						public void run() {
							EaterEnemy.this.d(true);
							EaterEnemy.this.af();
							EaterEnemy.this.ad();
							EaterEnemy.this.h_();
						}});
					super.a(pItem);
				}
				@Override
				protected void a(org.andengine.c.b_2 pItem, float pPercentageDone, float pScaleA, float pScaleB) {
					// Fires on any progress update at or past the halfway point while carried is
					// non-empty. The list is cleared inside the Runnable, so a Runnable queued
					// before that clear just loops over an empty list.
					if(pPercentageDone>=0.5f && !carried.isEmpty()){
						GameResources.getInstance().activity.a(new Runnable(){
							@Override
							public void run() {
								//drop carried creatures back into the world
								for(int i=0;i<carried.size();i++){
									Creature c=carried.get(i);
									c.h_();
									c.a((org.andengine.c.b_2) null);
									// Each creature is placed at the enemy's own position, set
									// moving in previousDirection, and added back to
									// GameWorld.creatures.
									c.a_(EaterEnemy.this.P(), EaterEnemy.this.Q());
									c.a(new org.andengine.c.a.o(0.1f, 0.5f, 1f));
									c.move(previousDirection);
									c.d(false);
									GameWorld.creatures.b(c);
								}
								carried.clear();
							}
						});
					}
					super.a(pItem, pPercentageDone, pScaleA, pScaleB);
				}
			}));
		}    
		
		@Override
		public void update(float pSecondsElapsed){	
			// The row check (same Q) runs before the column check, so a creature matching both is
			// grabbed sideways. The <= comparisons count equal coordinates as left or up; with
			// equal P and Q, grabFromLeft is chosen.
			if(!dead && !busy){
				Creature c=findTarget();
				if(c!=null){
					if(c.Q()==this.Q()){
						if(c.P()<=this.P() && arm.ae()==0 && hand.ae()==0) grabFromLeft(c);
						if(c.P()>this.P() && arm.ae()==0 && hand.ae()==0) grabFromRight(c);
					}else if(c.P()==this.P()){
						if(c.Q()>this.Q() && arm.ae()==0 && hand.ae()==0) grabFromDown(c);
						if(c.Q()<=this.Q() && arm.ae()==0 && hand.ae()==0) grabFromUp(c);
					}
				}
					
			}
			// Box grabs run only while standing still, not busy, and with grabCooldown below zero.
			// The right neighbour is checked before the left, so a box on both sides is taken from
			// the right.
			if(moveDirection==Direction.NONE){
				//check if grab something
				if(!busy){
					if(grabCooldown<0){
						if(GameWorld.grid.reserved[getTileX()+1][getTileY()]){
							//grab from right
							for(int i=0;i<GameWorld.boxes.Z();i++){
								BombEntity b=(BombEntity) GameWorld.boxes.f(i);
								// Places a box on a tile by its centre. With P() 120 and width 40
								// the centre is 140, and 140/50 truncates to tile 2. Boxes with an
								// effect sprite, owner or target are skipped.
								if((int)(b.P()+b.am()/2.0f)/50==getTileX()+1 && (int)(b.Q()+b.an()/2.0f)/50==getTileY()){
									if(b.effectSprite==null && b.owner==null && b.target==null){
										pendingTarget=b;
										break;
									}
								}
							}
							
							if(pendingTarget!=null){
								grabFromRight(pendingTarget);
								pendingTarget=null;
							}
						}
						else if(GameWorld.grid.reserved[getTileX()-1][getTileY()]){
							//grab from left
							for(int i=0;i<GameWorld.boxes.Z();i++){
								BombEntity b=(BombEntity) GameWorld.boxes.f(i);
								if((int)(b.P()+b.am()/2.0f)/50==getTileX()-1 && (int)(b.Q()+b.an()/2.0f)/50==getTileY()){
									if(b.effectSprite==null && b.owner==null && b.target==null){
										pendingTarget=b;
										break;
									}
								}
							}
							if(pendingTarget!=null){
								grabFromLeft(pendingTarget);
								pendingTarget=null;
							}
						}
						else if(pendingTarget==null){
							chooseDirection();
							setFacing(this.moveDirection);
						}
					}
				}
				// Also runs after a grab or a direction choice above, but chooseDirection() does
				// nothing unless moveDirection is still NONE.
				if(pendingTarget==null){
					chooseDirection();
					setFacing(this.moveDirection);
				}
			}
			
			if(hurtTimer>0){
				hurtTimer-=pSecondsElapsed;
			}
			if(!dead){
				// Movement pauses while busy, so the enemy stands still for the whole grab.
				// updateBehavior() runs only when scenes.soundOn is set.
				if(!busy) updateMovement(pSecondsElapsed);
				if(GameResources.getInstance().scenes.soundOn){
					updateBehavior();
				}
			}
		}
		
		/**
		 * With moveDirection NONE it keeps lastDirection if boostTimer is positive, or on an
		 * 8-in-10 roll (nextInt(10) gives 0 to 7), provided checkDirection returns false for it.
		 * Otherwise it tries one random direction; if that direction is rejected, nothing moves
		 * until the next call.
		 */
		private void chooseDirection(){
			if(moveDirection==Direction.NONE){
				if(boostTimer>0 && !this.checkDirection(lastDirection)){
					move(lastDirection);
				}
				else if(GameWorld.random.nextInt(10)<8 && !this.checkDirection(lastDirection)) {
					move(lastDirection);
				}
				else{
					int chosenDir=GameWorld.random.nextInt(4);
					switch(chosenDir){
					case 0:
						//right
							if(!this.checkDirection(Direction.RIGHT)){
								move(Direction.RIGHT);
								// Only right and left flip the body and set spriteOffset.x (9
								// right, 4 left). Up and down keep the current flip.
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
