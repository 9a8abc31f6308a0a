/*
 * Builds and runs the in-game overlay: a strip of four count panels, three stacked corner slots
 * that hold bomb counters, a row of timed items, a step counter, optional timer and mission
 * panels, and a drag area that turns finger movement into steerUp, steerDown, steerLeft or
 * steerRight calls on GameWorld.player. The constructor creates the slots, dial and aim area, then
 * calls createSlotBar, createPanels, createTexts, attachHud and registerBackground in that order,
 * with initBombFlashes last because it reads the panels' sizes. Each frame a(float) ticks item
 * timers through updateItems and updateItem and switches the four particle emitters on while their
 * flashTimer fields are positive. touchX and touchY are written by both touch handlers and read by
 * the aim area's per-frame update.
 */
package com.quametor.game.bombthats;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import android.graphics.PointF;

import org.andengine.c.b.c_2;
import org.andengine.c.c.b;

public class HudScene extends org.andengine.b.a.a.a_2 {
	/**
	 * Four region and emitter pairs are built in initBombFlashes: One hangs on rightPanel, Two on
	 * topPanel, Three on midPanel and Four on bottomPanel, and a(float) turns each on only while
	 * its matching flashTimer is above zero.
	 */
	public org.andengine.c.b.a.d bombFlashOneRegion;
	public c_2 bombFlashOne;
	public org.andengine.c.b.a.d bombFlashTwoRegion;
	public c_2 bombFlashTwo;
	public org.andengine.c.b.a.d bombFlashThreeRegion;
	public c_2 bombFlashThree;
	public org.andengine.c.b.a.d bombFlashFourRegion;
	public c_2 bombFlashFour;
	/**
	 * Holds the four count panels; layoutSlotBar spaces them using slotBar.am() and
	 * rightPanel.am().
	 */
	public b slotBar;
	org.andengine.c.f.d topPanel;
	org.andengine.c.g.b_2 topText;
	org.andengine.c.f.d midPanel;
	org.andengine.c.g.b_2 midText;
	org.andengine.c.f.d bottomPanel;
	org.andengine.c.g.b_2 bottomText;
	org.andengine.c.f.d rightPanel;
	org.andengine.c.g.b_2 rightText;
	org.andengine.c.g.b_2 moveCountText;
	org.andengine.c.f.d timerPanel;
	org.andengine.c.g.b_2 timerText;
	org.andengine.c.f.d statusPanel;
	org.andengine.c.g.b_2 statusText;
	public org.andengine.c.g.b_2 fpsText;
	/**
	 * Latest coordinates taken from a touch event's b() and c(), written by the scene-level
	 * handler and by the aim area on e() == 2, and compared each frame against the aim area's
	 * touchPoint.
	 */
	float touchX = 0;
	float touchY = 0;

	/**
	 * Static, yet assigned through this in the constructor, so each new HudScene replaces the
	 * value every other instance sees.
	 */
	public static b aimArea;
	/**
	 * updateItems, updateItem and addItem cast each f(i) of this holder to TimedItem, so only
	 * TimedItem objects may be attached to it.
	 */
	public b itemSlots;
	/**
	 * A single modifier reused by layoutItems, which detaches, re-arms and re-attaches it on each
	 * relayout.
	 */
	org.andengine.c.a.j itemRowOffset;
	public b backgroundLayer;
	/**
	 * Each slot keeps at most one CounterSprite: addBomb creates one only when Z() is zero and
	 * otherwise calls add(1) on f(0).
	 */
	public b bombSlotOne;
	public b bombSlotTwo;
	public b bombSlotThree;
	org.andengine.c.f.d scorePanel;
	org.andengine.c.f.d fuseDial;
	org.andengine.c.f.d fuseKnob;


	public HudScene() {

		y();
		// Width 64 * 4 = 256, the same 64-unit step per item that addItem and layoutItems use.
		this.itemSlots = new b(
				GameResources.getInstance().sceneManager.g() / 2, 10, 64 * 4,
				64, GameResources.getInstance().vertexBufferManager);
		this.itemSlots.b_(0);
		this.itemRowOffset = new org.andengine.c.a.j(1, 1, 1);

		this.backgroundLayer = new b(0, 0, GameResources.getInstance().engine.f().g(), GameResources.getInstance().engine.f().h(), GameResources.getInstance().vertexBufferManager);
		// A 160 by 160 slot at g() - 160 and h() - 160; the next two slots take their vertical
		// value from the slot below's Q() minus their own height, so they stack, e.g. a Q() of 320
		// puts slot two at 220 and slot three at 220 - 130 = 90.
		this.bombSlotOne = new b(
			GameResources.getInstance().engine.f().g() - 160, GameResources.getInstance().engine.f().h() - 160, 
				160, 160, GameResources.getInstance().vertexBufferManager) {

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(this.Z() > 0) {
				switch(pSceneTouchEvent.e()) {
				case 0: // down
					animateSlotOne(1.0F, 1.0f);
					break;
				case 1: // up
					animateSlotOne(0.8F, 0.85f);
					break;
				case 2: // move
					animateSlotOne(1.0F, 1.0f);
					break;
				default:
					break;
				}
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.bombSlotTwo = new b(
			GameResources.getInstance().engine.f().g() - 160, this.bombSlotOne.Q() - 100, 
				160, 100, GameResources.getInstance().vertexBufferManager) {

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(this.Z() > 0) {
				switch(pSceneTouchEvent.e()) {
				case 0: // down
					animateSlotTwo(1.0F, 1.0f);
					break;
				case 1: // up
					animateSlotTwo(0.8F, 0.65f);
					break;
				case 2: // move
					animateSlotTwo(1.0F, 1.0f);
					break;
				default:
					break;
				}
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.bombSlotTwo.a(org.andengine.g.d.a.c);
		this.bombSlotThree = new b(
			GameResources.getInstance().engine.f().g() - 160, this.bombSlotTwo.Q() - 130, 
				160, 130, GameResources.getInstance().vertexBufferManager) {

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(this.Z() > 0) {
				switch(pSceneTouchEvent.e()) {
				case 0: // down
					animateSlotThree(1.0F, 1.0f);
					break;
				case 1: // up
					animateSlotThree(0.8F, 0.65f);
					break;
				case 2: // move
					animateSlotThree(1.0F, 1.0f);
					break;
				default:
					break;
				}
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.bombSlotThree.a(org.andengine.g.d.a.e);
		// scoreBackground is attached before attachHud adds moveCountText; addToStepCount later
		// runs its fade on scorePanel.f(0).
		scorePanel = new org.andengine.c.f.d(15, 15, GameResources.getInstance().scorePanelRegion, GameResources.getInstance().vertexBufferManager);

		org.andengine.c.f.d scoreBackground = new org.andengine.c.f.d(0, 0, GameResources.getInstance().scoreGlowRegion, GameResources.getInstance().vertexBufferManager);
		scoreBackground.b_(0);
		scorePanel.b(scoreBackground);
		this.createSlotBar();

		// createTexts reads the sizes of topPanel, midPanel, bottomPanel, rightPanel and
		// scorePanel, and attachHud attaches texts into those panels, so createPanels must run
		// before both.
		this.createPanels();
		this.createTexts();
		this.attachHud();
		this.registerBackground();
		this.f(true);

		bombSlotOne.b(GL_SRC_ALPHA,
				GL_ONE_MINUS_SRC_ALPHA);
		bombSlotOne.b_(0);
		bombSlotTwo.b(GL_SRC_ALPHA,
				GL_ONE_MINUS_SRC_ALPHA);
		bombSlotTwo.b_(0);
		bombSlotThree.b(GL_SRC_ALPHA,
				GL_ONE_MINUS_SRC_ALPHA);
		bombSlotThree.b_(0);
		this.b((org.andengine.c.b_2)bombSlotOne);
		this.b((org.andengine.c.b_2)bombSlotTwo);
		this.b((org.andengine.c.b_2)bombSlotThree);
		this.a((org.andengine.c.d.d)bombSlotOne);
		this.a((org.andengine.c.d.d)bombSlotTwo);
		this.a((org.andengine.c.d.d)bombSlotThree);
		// This override first hands the same value to f(0), then to the dial itself; fuseKnob is
		// attached just below, before the b_(0) call on the dial.
		this.fuseDial = new org.andengine.c.f.d(0, 0, 125, 125, GameResources.getInstance().onscreenControlBase, GameResources.getInstance().vertexBufferManager) {
			@Override
			public void b_(float Alpha) {
				f(0).b_(Alpha);
				super.b_(Alpha);
			}
		};
		this.fuseKnob = new org.andengine.c.f.d(0, 0, 44, 44, GameResources.getInstance().onscreenControlKnob, GameResources.getInstance().vertexBufferManager);
		// Offset is half of the dial's am() and an() minus half of the knob's, the same position
		// the aim area's update restores when the touch stays within 5 units of its start.
		this.fuseKnob.a_(this.fuseDial.am()/2 - this.fuseKnob.am()/2, this.fuseDial.an()/2 - this.fuseKnob.an()/2);
		this.fuseDial.b(this.fuseKnob);
		this.fuseDial.b_(0);

		// Its third argument, g() - 160, equals the x value of the three bomb slots.
		this.aimArea = new b(0, 0, GameResources.getInstance().engine.f().g()-160, GameResources.getInstance().engine.f().h(), 
				GameResources.getInstance().vertexBufferManager) {
					// touchPoint keeps the local coordinates of the last e() == 0 event; dragging
					// stays true from that event until an e() == 1 event.
					boolean dragging = false;
					double angle = 0d;
					PointF touchPoint = new PointF();

					@Override
					protected void a(float pSecondsElapsed) {
						if(dragging)
							if(touchX + 5 < touchPoint.x || touchX - 5 > touchPoint.x)
							{
								angle = Math.toDegrees(Math.atan2(touchPoint.x - touchX, touchPoint.y - touchY))+45;
								if(angle < 0){
									angle += 360;
								}
								if(angle >= 270) {
									GameWorld.player.steerRight();
								}
								else if(angle >= 90 && angle < 180) {
									GameWorld.player.steerLeft();
								}
							}
							else if(touchY - 5 > touchPoint.y || touchY + 5 < touchPoint.y)
							{
								angle = Math.toDegrees(Math.atan2(touchPoint.x - touchX, touchPoint.y - touchY))+45;
								if(angle < 0){
									angle += 360;
								}
								if(angle >= 180 && angle < 270) {
									GameWorld.player.steerDown();
								}
								else if(angle >= 0 && angle < 90) {
									GameWorld.player.steerUp();
								}
							}
							else
							fuseKnob.a_(fuseDial.am()/2 - fuseKnob.am()/2, fuseDial.an()/2 - fuseKnob.an()/2);

						super.a(pSecondsElapsed);
					}
					@Override
					public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// 0 = down, 1 = up, 2 = move, 3 = cancel, 4 = outside
						if(pSceneTouchEvent.e() == 0) {
							// dragColor is only assigned after this object is built, later in the
							// constructor, so this branch depends on the constructor finishing
							// before any touch arrives.
							touchPoint.set(pTouchAreaLocalX, pTouchAreaLocalY);
							HudScene.this.fuseDial.af();

							HudScene.this.dragColor.c();

							// Moves the dial so its middle, half its am() and an(), lands on the
							// press point.
							HudScene.this.fuseDial.a_(pTouchAreaLocalX - HudScene.this.fuseDial.am()/2, pTouchAreaLocalY - HudScene.this.fuseDial.an()/2);

							HudScene.this.fuseDial.a(dragColor);

							dragging = true;
						}
						else if(pSceneTouchEvent.e() == 1) {
							HudScene.this.fuseDial.af();
							// dimColor is one shared instance re-armed here from the dial's
							// current X() down to 0 over 0.3 before being applied.
							dimColor.a(0.3f, HudScene.this.fuseDial.X(), 0);
							HudScene.this.fuseDial.a(dimColor);
							dragging = false;
						}
						else if(pSceneTouchEvent.e() == 2) {
							// Only e() == 2 updates touchX and touchY here; the press itself sets
							// touchPoint, so a press with no later move leaves the older
							// coordinates in place.
							touchX = pSceneTouchEvent.b();
							touchY = pSceneTouchEvent.c();
						}
						else if(pSceneTouchEvent.e() == 3) {
							org.andengine.g.e.a.b("CANCEL");
						}
						else if(pSceneTouchEvent.e() == 4) {
							org.andengine.g.e.a.b("OUTSIDE");
						}

						return 
							super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};

				aimArea.b(true);
				aimArea.b_(0.2f);
				this.dragColor = new org.andengine.c.a.a(0.2f, 0, 0.2f) {
					@Override
					protected void a(org.andengine.c.b_2 pEntity) {
						super.a(pEntity);
					}
				};

		// Must come after createPanels, because every emitter is sized from a panel's am() and
		// an().
		this.initBombFlashes();

	}

	/**
	 * Four emitters are built with identical settings except the c.d argument, 0.8 for the
	 * rightPanel emitter and 2.5 for the other three. Each starts with a(false), is attached to
	 * its panel, gets e(-100), and the panel then has ac() called.
	 */
	public void initBombFlashes() {
		 this.bombFlashOneRegion = new org.andengine.c.b.a.d(rightPanel.am()/4, rightPanel.an()/4, rightPanel.am()/4, rightPanel.an()/4);
		 this.bombFlashOne = new c_2(this.bombFlashOneRegion,
				4*2, 4*2,
				80, GameResources.getInstance().rightParticleRegion, GameResources.getInstance().vertexBufferManager);
			 	bombFlashOne.a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA));
			 	bombFlashOne.a(new org.andengine.c.b.b.k(-90,90, -70,-90));
				bombFlashOne.a(new org.andengine.c.b.b.i(-30,30));
				bombFlashOne.a(new org.andengine.c.b.b.j(0,0));
				 bombFlashOne.a(new org.andengine.c.b.c.d(0.8f));
				bombFlashOne.a(new org.andengine.c.b.b.b(0.8f));
				 bombFlashOne.a(new org.andengine.c.b.c.f(0,0.2f, 0,0.6f));
				 bombFlashOne.a(new org.andengine.c.b.c.f(0.5f,0.8f, 0.6f,0.2f));
				 bombFlashOne.a(new org.andengine.c.b.c.a(0.5f,0.8f, 0.8f,0));
				 bombFlashOne.a(false);
			rightPanel.b(bombFlashOne);
				bombFlashOne.e(-100);
				rightPanel.ac();

		 this.bombFlashTwoRegion = new org.andengine.c.b.a.d(topPanel.am()/4, topPanel.an()/4, topPanel.am()/4, topPanel.an()/4);
		 this.bombFlashTwo = new c_2(this.bombFlashTwoRegion,
				4*2, 4*2,
				80, GameResources.getInstance().topParticleRegion, GameResources.getInstance().vertexBufferManager);
			 	bombFlashTwo.a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA));
			 	bombFlashTwo.a(new org.andengine.c.b.b.k(-90,90, -70,-90));
				bombFlashTwo.a(new org.andengine.c.b.b.i(-30,30));
				bombFlashTwo.a(new org.andengine.c.b.b.j(0,0));
				 bombFlashTwo.a(new org.andengine.c.b.c.d(2.5f));
				bombFlashTwo.a(new org.andengine.c.b.b.b(0.8f));
				 bombFlashTwo.a(new org.andengine.c.b.c.f(0,0.2f, 0,0.6f));
				 bombFlashTwo.a(new org.andengine.c.b.c.f(0.5f,0.8f, 0.6f,0.2f));
				 bombFlashTwo.a(new org.andengine.c.b.c.a(0.5f,0.8f, 0.8f,0));
				 bombFlashTwo.a(false);
			topPanel.b(bombFlashTwo);
				bombFlashTwo.e(-100);
				topPanel.ac();

		 this.bombFlashThreeRegion = new org.andengine.c.b.a.d(midPanel.am()/4, midPanel.an()/4, midPanel.am()/4, midPanel.an()/4);
		 this.bombFlashThree = new c_2(this.bombFlashThreeRegion,
				4*2, 4*2,
				80, GameResources.getInstance().midParticleRegion, GameResources.getInstance().vertexBufferManager);
			 	bombFlashThree.a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA));
			 	bombFlashThree.a(new org.andengine.c.b.b.k(-90,90, -70,-90));
				bombFlashThree.a(new org.andengine.c.b.b.i(-30,30));
				bombFlashThree.a(new org.andengine.c.b.b.j(0,0));
				 bombFlashThree.a(new org.andengine.c.b.c.d(2.5f));
				bombFlashThree.a(new org.andengine.c.b.b.b(0.8f));
				 bombFlashThree.a(new org.andengine.c.b.c.f(0,0.2f, 0,0.6f));
				 bombFlashThree.a(new org.andengine.c.b.c.f(0.5f,0.8f, 0.6f,0.2f));
				 bombFlashThree.a(new org.andengine.c.b.c.a(0.5f,0.8f, 0.8f,0));
				 bombFlashThree.a(false);
			midPanel.b(bombFlashThree);
				bombFlashThree.e(-100);
				midPanel.ac();

		 this.bombFlashFourRegion = new org.andengine.c.b.a.d(bottomPanel.am()/4, bottomPanel.an()/4, bottomPanel.am()/4, bottomPanel.an()/4);
		 this.bombFlashFour = new c_2(this.bombFlashFourRegion,
				4*2, 4*2,
				80, GameResources.getInstance().bottomParticleRegion, GameResources.getInstance().vertexBufferManager);
			 	bombFlashFour.a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA));
			 	bombFlashFour.a(new org.andengine.c.b.b.k(-90,90, -70,-90));
				bombFlashFour.a(new org.andengine.c.b.b.i(-30,30));
				bombFlashFour.a(new org.andengine.c.b.b.j(0,0));
				 bombFlashFour.a(new org.andengine.c.b.c.d(2.5f));
				bombFlashFour.a(new org.andengine.c.b.b.b(0.8f));
				 bombFlashFour.a(new org.andengine.c.b.c.f(0,0.2f, 0,0.6f));
				 bombFlashFour.a(new org.andengine.c.b.c.f(0.5f,0.8f, 0.6f,0.2f));
				 bombFlashFour.a(new org.andengine.c.b.c.a(0.5f,0.8f, 0.8f,0));
				 bombFlashFour.a(false);
			bottomPanel.b(bombFlashFour);
				bombFlashFour.e(-100);
				bottomPanel.ac();
		 	}

	/**
	 * Seconds each emitter stays on; a(float) subtracts frame time while the value is positive, so
	 * 0.5 keeps an emitter on for roughly 0.5 s, and a slightly negative leftover just counts as
	 * off.
	 */
	float flashTimerOne = 0;
	float flashTimerThree = 0;
	float flashTimerFour = 0;
	float flashTimerTwo = 0;

	/*

	Per-frame update: runs item timers and the bomb flash particles

	*/
	@Override
	protected void a(final float pSecondsElapsed) {
		// Timed items stop counting down once player.dead is true.
		if(!GameWorld.player.dead)
			updateItems(pSecondsElapsed);

		// a(true) comes before the decrement, so a timer at 0.01 with a 0.016 s frame still turns
		// the emitter on for that frame and off on the next.
		if(flashTimerOne > 0) {
				bombFlashOne.a(true);
			flashTimerOne -= pSecondsElapsed;
		}
		else {
			bombFlashOne.a(false);
		}
		if(flashTimerThree > 0) {
				bombFlashThree.a(true);
			flashTimerThree -= pSecondsElapsed;
		}
		else {
			bombFlashThree.a(false);
		}
		if(flashTimerFour > 0) {
				bombFlashFour.a(true);
			flashTimerFour -= pSecondsElapsed;
		}
		else {
			bombFlashFour.a(false);
		}
		if(flashTimerTwo > 0) {
				bombFlashTwo.a(true);
			flashTimerTwo -= pSecondsElapsed;
		}
		else {
			bombFlashTwo.a(false);
		}
		super.a(pSecondsElapsed);
	}

	/**
	 * Calls updateItem once for each child's kind, and updateItem scans every child again for that
	 * kind; addItem never attaches two items of one kind, so each item is reduced once per frame.
	 */
	void updateItems(float pSecondsElapsed) {
		for (int i = 0; i < this.itemSlots.Z(); i++) {
			this.updateItem(((TimedItem)this.itemSlots.f(i)).kind, pSecondsElapsed);
		}
	}

	public void createSlotBar() {
		// Horizontally centred: with g() at 800 the x is (800 - 400) / 2 = 200.
		this.slotBar = new b((GameResources.getInstance().engine.f().g() - 400)/2, 
				GameResources.getInstance().sceneManager.h() - 70, 400, 100,  GameResources.getInstance().activity.r());
		this.slotBar.p(400);
		this.slotBar.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		this.slotBar.b_(0);
	}

	/*

	Add bomb symbol to slot

	*/
	public void addBomb(final Bonus.BonusKind kind) {
		switch(kind) {
		case BOMB:
		{
		if(this.bombSlotOne.Z() > 0) {
			((CounterSprite)this.bombSlotOne.f(0)).add(1);
		}
		else {
			final CounterSprite cb = new CounterSprite(Bonus.BonusKind.BOMB, 150f, 0, GameResources.getInstance().bombRegion0, GameResources.getInstance().activity.r()) {

				@Override
				public void onTick() {
					GameWorld.player.placeBomb();
				}
			};
			cb.b_(0.8f);
			cb.b(false);
			this.bombSlotOne.b(cb);
			cb.l(0.8f);
			cb.a(new org.andengine.c.a.m(1, 180, 0, org.andengine.g.i.a.f.a()));
			cb.a(new org.andengine.c.a.j(1, cb.P(), 0, org.andengine.g.i.a.f.a()));
			cb.b(true);
		}
		}
		break;
		case BOMBRED:
		{
			GameWorld.player.bombsRed ++;

		if(this.bombSlotTwo.Z() > 0) {
			((CounterSprite)this.bombSlotTwo.f(0)).add(1);
		}
		else {
			final CounterSprite cb = new CounterSprite(Bonus.BonusKind.BOMBRED, 150f, -25f, GameResources.getInstance().bombRegion2, GameResources.getInstance().activity.r()) {

				@Override
				public void onTick() {
					GameWorld.player.placeRedBomb();
				}
			};
			cb.b_(0.8f);
			cb.b(false);
			this.bombSlotTwo.b(cb);

			cb.f(cb.am(), cb.an()/2);
			cb.l(0.65f);
			cb.a(new org.andengine.c.a.m(1, 180, 0, org.andengine.g.i.a.f.a()));
			cb.a(new org.andengine.c.a.j(1, cb.P(), 0, org.andengine.g.i.a.f.a()));
			cb.b(true);
		}
		}
		break;
		case BOMBPOISON:
		{
			GameWorld.player.bombsPoison ++;

		if(this.bombSlotThree.Z() > 0) {
			((CounterSprite)this.bombSlotThree.f(0)).add(1);
		}
		else {
			final CounterSprite cb = new CounterSprite(Bonus.BonusKind.BOMBPOISON, 150f, -40f, GameResources.getInstance().bombRegion3, GameResources.getInstance().activity.r()) {
				@Override
				public void onTick() {
					GameWorld.player.placePoisonBomb();
				}
			};
			cb.b_(0.8f);
			cb.b(false);
			this.bombSlotThree.b(cb);

			cb.f(cb.am(), cb.an()/2);
			cb.l(0.65f);
			cb.a(new org.andengine.c.a.m(1, 180, 0, org.andengine.g.i.a.f.a()));
			cb.a(new org.andengine.c.a.j(1, cb.P(), 0 + 11, org.andengine.g.i.a.f.a()));
			cb.b(true);
		}
		}
			break;
		default:
			break;
		}


	}


	/**
	 * Does nothing when the slot's Z() is zero. The red and poison player counters go down only
	 * while above zero, so they never drop below 0, and BOMB changes only the sprite via
	 * consume(1).
	 */
	public void removeBomb(final Bonus.BonusKind kind) {
		switch(kind) {
		case BOMB: {
			if(this.bombSlotOne.Z() > 0) {
				((CounterSprite)this.bombSlotOne.f(0)).consume(1);
			}
			break;
		}
		case BOMBRED:
		{
			if(this.bombSlotTwo.Z() > 0) {
				if(GameWorld.player.bombsRed > 0)
					GameWorld.player.bombsRed --;
				((CounterSprite)this.bombSlotTwo.f(0)).consume(1);
			}
		}
		break;
		case BOMBPOISON: {
			if(this.bombSlotThree.Z() > 0) {
				if(GameWorld.player.bombsPoison > 0)
					GameWorld.player.bombsPoison --;
				((CounterSprite)this.bombSlotThree.f(0)).consume(1);
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * slotOneRaised starts true. A call with opacity below 1 while raised re-arms the shared
	 * modifiers to go over 0.3 from the current X() and U() to the given values, clears the flag
	 * and attaches them. Further such calls are ignored until one with opacity exactly 1 detaches
	 * both and sets the values at once, so the same modifier objects are not attached twice; an
	 * opacity above 1 does nothing.
	 */
	boolean slotOneRaised = true;
	org.andengine.c.a.o slotScaleModifierA = new org.andengine.c.a.o(1, 1, 1, org.andengine.g.i.a.d.a());
	org.andengine.c.a.a slotAlphaModifierA = new org.andengine.c.a.a(1, 1, 1, org.andengine.g.i.a.d.a());
	public void animateSlotOne(float opacity, float scale) {
		if(opacity < 1 && this.slotOneRaised) {
			slotAlphaModifierA.a(0.3f, (this.bombSlotOne.aa().X()), opacity);
			slotScaleModifierA.a(0.3f, this.bombSlotOne.aa().U(), scale, 
					this.bombSlotOne.aa().U(), scale);
			this.slotOneRaised = false;
			this.bombSlotOne.aa().a(slotScaleModifierA);
			this.bombSlotOne.aa().a(slotAlphaModifierA);

		} else if (opacity == 1){
			this.bombSlotOne.aa().b(slotAlphaModifierA);
			this.bombSlotOne.aa().b(slotScaleModifierA);
			this.slotOneRaised = true;
			this.bombSlotOne.aa().b_(opacity);
			this.bombSlotOne.aa().l(scale);
		}
	}


	boolean slotTwoRaised = true;
	org.andengine.c.a.o slotScaleModifierB = new org.andengine.c.a.o(1, 1, 1, org.andengine.g.i.a.d.a());
	org.andengine.c.a.a slotAlphaModifierB = new org.andengine.c.a.a(1, 1, 1, org.andengine.g.i.a.d.a());
	/**
	 * Same two-state logic as animateSlotOne, using slotTwoRaised and the B modifiers.
	 */
	public void animateSlotTwo(float opacity, float scale) {
		if(opacity < 1 && this.slotTwoRaised) {
			slotAlphaModifierB.a(0.3f, (this.bombSlotTwo.aa().X()), opacity);
			slotScaleModifierB.a(0.3f, this.bombSlotTwo.aa().U(), scale, 
					this.bombSlotTwo.aa().U(), scale);
			this.slotTwoRaised = false;
			this.bombSlotTwo.aa().a(slotScaleModifierB);
			this.bombSlotTwo.aa().a(slotAlphaModifierB);

		} else if (opacity == 1){
			this.bombSlotTwo.aa().b(slotAlphaModifierB);
			this.bombSlotTwo.aa().b(slotScaleModifierB);
			this.slotTwoRaised = true;
			this.bombSlotTwo.aa().b_(opacity);
			this.bombSlotTwo.aa().l(scale);
		}
	}

	boolean slotThreeRaised = true;
	org.andengine.c.a.o slotScaleModifierC = new org.andengine.c.a.o(1, 1, 1, org.andengine.g.i.a.d.a());
	org.andengine.c.a.a slotAlphaModifierC = new org.andengine.c.a.a(1, 1, 1, org.andengine.g.i.a.d.a());
	/**
	 * Same two-state logic as animateSlotOne, using slotThreeRaised and the C modifiers.
	 */
	public void animateSlotThree(float opacity, float scale) {
		if(opacity < 1 && this.slotThreeRaised) {
			slotAlphaModifierC.a(0.3f, (this.bombSlotThree.aa().X()), opacity);
			slotScaleModifierC.a(0.3f, this.bombSlotThree.aa().U(), scale, 
					this.bombSlotThree.aa().U(), scale);
			this.slotThreeRaised = false;
			this.bombSlotThree.aa().a(slotScaleModifierC);
			this.bombSlotThree.aa().a(slotAlphaModifierC);

		} else if (opacity == 1){
			this.bombSlotThree.aa().b(slotAlphaModifierC);
			this.bombSlotThree.aa().b(slotScaleModifierC);
			this.slotThreeRaised = true;
			this.bombSlotThree.aa().b_(opacity);
			this.bombSlotThree.aa().l(scale);
		}
	}

    public void createPanels() {
    	// The four count panels are all created at 0,0; layoutSlotBar later sets their positions
    	// inside slotBar, and only topPanel gets the 0.9 l value.
    	this.topPanel = new org.andengine.c.f.d(0, 0, GameResources.getInstance().topPanelRegion, GameResources.getInstance().activity.r());
    	this.topPanel.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		this.topPanel.l(0.9f);
    	this.midPanel = new org.andengine.c.f.d(0, 0, GameResources.getInstance().midPanelRegion, GameResources.getInstance().activity.r());
		this.midPanel.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    	this.bottomPanel = new org.andengine.c.f.d(0, 0, GameResources.getInstance().bottomPanelRegion, GameResources.getInstance().activity.r());
		this.bottomPanel.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    	this.rightPanel = new org.andengine.c.f.d(0, 0, GameResources.getInstance().rightPanelRegion, GameResources.getInstance().activity.r());
    	this.rightPanel.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    	// x = g() - the region's f() - 24, e.g. 800 - 200 - 24 = 576, with y fixed at 24.
    	this.timerPanel = new org.andengine.c.f.d(GameResources.getInstance().sceneManager.g() - GameResources.getInstance().timerPanelRegion.f() - 24, 24, GameResources.getInstance().timerPanelRegion, GameResources.getInstance().activity.r()) {

    	};
    	this.timerPanel.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    	this.timerPanel.b_(0.75f);
		this.statusPanel = new org.andengine.c.f.d(0, 0, GameResources.getInstance().topPanelRegion, GameResources.getInstance().vertexBufferManager);
    	this.statusPanel.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		this.statusPanel.b_(0.75f);
		// With a time mission, statusPanel sits to the left of timerPanel by its own am() plus
		// 100; otherwise it takes timerPanel's position, since attachHud attaches timerPanel only
		// for time missions.
		if(GameWorld.hasTimeMission == true)
		this.statusPanel.a_(this.timerPanel.P() - this.statusPanel.am() - 100, this.timerPanel.Q());
		else
		this.statusPanel.a_(this.timerPanel.P(), this.timerPanel.Q());

    }

	public void createTexts() {

		this.fpsText = new org.andengine.c.g.b_2(100, 100,
				GameResources.getInstance().hudFont, "AAA", 100,
				GameResources.getInstance().vertexBufferManager);

		// width comes from topPanel alone and sets the x of all four panel texts: width - 4 for
		// top, width - 10 for mid and bottom, width for right.
		float width = this.topPanel.am();
		this.topText = new org.andengine.c.g.b_2(width - 4, 16,
				GameResources.getInstance().panelFont, String.valueOf("0123456789"), 
				10, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, this.topPanel.ao(), org.andengine.g.b_2.CENTER),
				GameResources.getInstance().activity.r());
		topText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		this.midText = new org.andengine.c.g.b_2(width - 10, 16,
				GameResources.getInstance().panelFont, String.valueOf("0123456789"), 
				10, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, this.midPanel.ao(), org.andengine.g.b_2.CENTER),
				GameResources.getInstance().activity.r());
		midText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		this.bottomText = new org.andengine.c.g.b_2(
				 width - 10, 16,
				GameResources.getInstance().panelFont, String.valueOf("0123456789"), 
				10, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, this.bottomPanel.ao(), org.andengine.g.b_2.CENTER),
				GameResources.getInstance().activity.r());
		 bottomText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		this.rightText = new org.andengine.c.g.b_2(width, 16,
				GameResources.getInstance().panelFont, String.valueOf("0123456789"), 
				10, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, this.rightPanel.ao(), org.andengine.g.b_2.CENTER),
				GameResources.getInstance().activity.r());
		 rightText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

		this.moveCountText = new org.andengine.c.g.b_2(7 + this.scorePanel.am(), 0, 
				GameResources.getInstance().hudFont, "0123456789", 10,
				GameResources.getInstance().activity.r());
		// addToStepCount reads this text back with Integer.parseInt, so it must only ever hold a
		// decimal number or that call throws NumberFormatException.
		this.moveCountText.a("0");

		  this.timerText = new org.andengine.c.g.b_2(-103, -8, 
				GameResources.getInstance().hudFont, "0123456789:", 11,
				GameResources.getInstance().activity.r()) {
					float elapsed = 0;
					String minutesText;
					String secondsText;
					int minutes;
					int seconds;
					@Override
					protected void a(float pSecondsElapsed) {
						if(GameWorld.hasKillMission == false)
							GameWorld.missionTime -= pSecondsElapsed;
						elapsed += pSecondsElapsed;
						if(elapsed >= 1 && GameWorld.missionTime >= 0) {
							elapsed = 0;
							  minutes = (int) (GameWorld.missionTime / 60);
							  minutesText = (minutes < 10) ? "0" + minutes
							    : String.valueOf(minutes);
							  seconds = (int) (GameWorld.missionTime) % 60;
							  secondsText = (seconds < 10) ? "0" + seconds
							    : String.valueOf(seconds);
							  // hurry warning in the last 15 seconds
							  if(minutes == 0 && seconds <= 15)	{
								  GameResources.getInstance().timerTickSound.e();
								  if(this.ae() == 0) 	{
									  org.andengine.c.a.h mod = new org.andengine.c.a.h(new org.andengine.c.a.p(
											  new org.andengine.c.a.b(0.5f, org.andengine.g.d.a.a, org.andengine.g.d.a.c),
											  new org.andengine.c.a.b(0.5f, org.andengine.g.d.a.c, org.andengine.g.d.a.a))
											 );
									  this.a(mod);
								  }
							  }

							  timerText.a(minutesText + ":" + secondsText);


						}


						// The dead check stops this from setting failMessage and calling
						// die(false) again once player.dead is true.
						if(GameWorld.missionTime <= 0 && !GameWorld.player.dead) {

						GameWorld.player.failMessage = GameResources.getInstance().activity.getResources().getString(R.string.game_outoftime);
						GameWorld.player.die(false);
						}


						super.a(pSecondsElapsed);
					}
				};

				timerText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
				timerText.b_(0.75f);

						timerText.a("00:00");
						timerText.l(0.85f);

		this.statusText = new org.andengine.c.g.b_2(-100, -8, 
				GameResources.getInstance().hudFont, "0123456789/", 11, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, 100, org.andengine.g.b_2.RIGHT),
				GameResources.getInstance().activity.r());

		 statusText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
			statusText.b_(0.75f);
			// refreshStatus rewrites this same "x" + missionBombs text after the count changes.
			statusText.a("x" + GameWorld.missionBombs);
			statusText.l(0.85f);

	}

void setupWave(final BombPlayer player){
	// The cast applies to speed before the subtraction, so speed 99.9 gives (99 - 75) / 5 = 4 with
	// integer division.
	rightText.a("x" + player.health);

	topText.a("x" + player.bombCount);
	bottomText.a("x" + player.bombRange);

	midText.a("x" + ((int) player.speed - 75) / 5);

	// Each addBomb(BOMBRED) or addBomb(BOMBPOISON) call also increments the player's counter, so
	// these loops raise player.bombsRed and player.bombsPoison by the counts held in
	// GameResources.getInstance().scenes.
	for(int i=0;i<player.bombCount;i++) {
		this.addBomb(Bonus.BonusKind.BOMB);
	}
for(int i=0;i<GameResources.getInstance().scenes.bombsRed;i++) {
		this.addBomb(Bonus.BonusKind.BOMBRED);
	}
for(int i=0;i<GameResources.getInstance().scenes.bombsPoison;i++) {
		this.addBomb(Bonus.BonusKind.BOMBPOISON);
	}
}

	void layoutSlotBar() {
		// Gap = (slotBar.am() - count * rightPanel.am()) / count; am() values 400 and 80 with four
		// children give (400 - 320) / 4 = 20, so the first child gets d(10) and each later one
		// d(previous P() + previous am() + 20). With no children the loop never runs.
		float boxSeparation = (slotBar.am() - slotBar.Z() * rightPanel.am()) / slotBar.Z();
		for(int i=0;i<slotBar.Z();++i) {
			if(i==0) {
				((org.andengine.c.f.d)slotBar.f(i)).d(boxSeparation * 0.5f);
			}
			else
				((org.andengine.c.f.d)slotBar.f(i)).d((((org.andengine.c.f.d)slotBar.f(i - 1)).P() + ((org.andengine.c.f.d)slotBar.f(i - 1)).am() + boxSeparation));
		}
	}

	public void registerBackground() {
		this.a((org.andengine.c.d.d)this.backgroundLayer);
	}

	/**
	 * The timer and status panels are attached only for their mission types. The panels go into
	 * slotBar in the order top, mid, bottom, right, which is the index order layoutSlotBar walks.
	 * Each slotBar child then gets its own shadow at midPanel.am() / 2, 13 with e(-1), followed by
	 * ac() on that child.
	 */
	public void attachHud() {
		this.topPanel.b(this.topText);
		this.midPanel.b(this.midText);
		this.bottomPanel.b(this.bottomText);
		this.rightPanel.b(this.rightText);

		this.scorePanel.b(this.moveCountText);


		this.b((org.andengine.c.b_2)this.itemSlots);
		this.b((org.andengine.c.b_2)this.scorePanel);
		if(GameWorld.hasTimeMission == true) {

		this.timerPanel.b(this.timerText);
		this.b((org.andengine.c.b_2)this.timerPanel);
		}
		if(GameWorld.hasBombMission == true) {

		this.statusPanel.b(this.statusText);
		this.b((org.andengine.c.b_2)this.statusPanel);
		}

		this.slotBar.b(this.topPanel);
		this.slotBar.b(this.midPanel);
		this.slotBar.b(this.bottomPanel);
		this.slotBar.b(this.rightPanel);
		this.layoutSlotBar();

		this.b((org.andengine.c.b_2)this.slotBar);
		for(int i = 0; i < slotBar.Z(); i++) {

			org.andengine.c.f.d shadow = new org.andengine.c.f.d(this.midPanel.am()/2, 13, 
														GameResources.getInstance().shadowRegion, GameResources.getInstance().vertexBufferManager);
			shadow.e(-1);
			shadow.b_(0.5f);
			shadow.q(30);
			this.slotBar.f(i).b(shadow);
			this.slotBar.f(i).ac();
		}

	}

	/**
	 * The four setters share one format: "x" plus the value, matching setupWave, and a fresh
	 * l(o(0.2, 4, 1)) modifier is attached on every call.
	 */
	public void setTopText(final String value) {
		this.topText.a("x" + value);
		this.topText.a(new org.andengine.c.a.l(new org.andengine.c.a.o(0.2f,4,1)));
	}

	public void setMidText(final String value) {
		this.midText.a("x" + value);
		this.midText.a(new org.andengine.c.a.l(new org.andengine.c.a.o(0.2f,4,1)));
	}

	public void setBottomText(final String value) {
		this.bottomText.a("x" + value);
		this.bottomText.a(new org.andengine.c.a.l(new org.andengine.c.a.o(0.2f,4,1)));
	}

	public void setRightText(final String value) {
		this.rightText.a("x" + value);
		this.rightText.a(new org.andengine.c.a.l(new org.andengine.c.a.o(0.2f,4,1)));
	}

	/**
	 * An existing item of the same kind only gets addSeconds; otherwise a new one is placed at
	 * count * 64 and layoutItems runs. The player part is added afterwards in both cases, but only
	 * if it is still null, so repeated pickups add it once.
	 */
	public void addItem(final TimedItem.ItemKind itemKind, final int seconds) {
		boolean added = false;
		for (int i = 0; i < this.itemSlots.Z(); i++) {
			TimedItem existing = (TimedItem) this.itemSlots.f(i);
			if (existing.kind == itemKind) {
				added = true;
				existing.addSeconds(seconds);
			}
		}
		if (!added) {
			TimedItem newItem = TimedItem.create(itemKind,
					seconds);
			newItem.a_((this.itemSlots.Z()) * 4 * 16, 0f);
			newItem.l(0);
			newItem.a(new org.andengine.c.a.o(0.2f,
					0.0F, 1.0F));
			this.itemSlots.b(newItem);
			this.layoutItems();
		}
		switch (itemKind) {
		case BAT:
			if (GameWorld.player.mouth == null) {
				GameWorld.player.addMouth();
			}
			break;
		case BANDAGE:
			if (GameWorld.player.hat == null) {
				GameWorld.player.addHat();
			}
			break;
		case GLASSES3D:
			if (GameWorld.player.spark == null) {
				GameWorld.player.addSpark();
			}
			break;
			case WINGS:
				if(GameWorld.player.arms == null) {
					GameWorld.player.initArms();
				}
			break;
			case LATERN:
				if (GameWorld.player.tail == null){
					GameWorld.player.addTail();
				}
				break;
		default:
			break;
		}
	}

/**
 * An item whose remaining seconds are at most the frame time is handed to an ItemUseTask through
 * engine.a; otherwise reduceSeconds is called. From the expiring item onward, every later item
 * gets a j modifier from P() to P() - 64, e.g. items at 0, 64, 128 with index 1 expiring send
 * index 1 to 0 and index 2 to 64.
 */
public void updateItem(final TimedItem.ItemKind itemKind, final float seconds) {
		boolean remove = false;
		for (int i = 0; i < this.itemSlots.Z(); i++) {
			TimedItem existing = (TimedItem) this.itemSlots.f(i);
			if (existing.kind == itemKind) {
				if(existing.seconds <= seconds) {
					remove = true;

					GameResources.getInstance().engine.a(new ItemUseTask(this, existing));

				}
				else
					existing.reduceSeconds(seconds);
			}
			// items after a removed one slide one slot to the left
			if(remove) {
				existing.a(new org.andengine.c.a.j(0.5f, 
				existing.P(), existing.P() - 64));
			}
		}
	}

/**
 * The row starts at g()/2 - 64 * count / 2, e.g. 400 - 96 = 304 for three items on an 800 g(). The
 * shared modifier is detached before being re-armed from the current P() and attached again.
 */
final void layoutItems() {
		this.itemSlots.b(this.itemRowOffset);
		float startPos = GameResources.getInstance().sceneManager.g() / 2 - 64
				* this.itemSlots.Z() / 2;
		this.itemRowOffset.a(0.5F, this.itemSlots.P(),
				startPos);
		this.itemSlots.a(this.itemRowOffset);
	}

	/**
	 * Assigned in the constructor after aimArea is built; the aim area's press handler calls c()
	 * on it before each reuse.
	 */
	org.andengine.c.a.a dragColor;
	org.andengine.c.a.a dimColor = new org.andengine.c.a.a(0.2f, 0, 0);
	/**
	 * The result is clamped at 0, so "3" plus -5 gives "0". Only a positive value restarts the
	 * shared countColorFade: af() on scorePanel.f(0), then c() to reset the sequence, then
	 * re-attach.
	 */
	public void addToStepCount(final int value) {
		String step = this.moveCountText.g().toString();
		int finalPostition = Integer
				.parseInt(step) + value;
		if(finalPostition < 0)
			finalPostition = 0;
		this.moveCountText.a(String.valueOf(finalPostition));
		if(value > 0) {

			HudScene.this.scorePanel.f(0).af();
			HudScene.this.countColorFade.c();

			HudScene.this.scorePanel.f(0).a(countColorFade);
		}

	}

	/**
	 * One sequence shared by every addToStepCount call, reset with c() before each reuse.
	 */
	org.andengine.c.a.p countColorFade = new org.andengine.c.a.p(new org.andengine.c.a.a(0.2f, 0, 1),
			new org.andengine.c.a.a(0.2f, 1, 0));

	/*

	Shows a rising "+n" text and adds n to the step count

	*/
	public void showBonus(final int stepCount, final float x, final float y) {
		// Values of zero or less do nothing. The count goes through GameWorld.hudScene, which need
		// not be this instance, while the rising text is attached to GameWorld.bombSprites.
		if (stepCount > 0) {
			GameWorld.hudScene.addToStepCount(stepCount);


			final org.andengine.c.g.b_2 bonusText = new org.andengine.c.g.b_2(x, y,
					GameResources.getInstance().bonusFont, "0123456789", 10,
					GameResources.getInstance().activity.r());
			bonusText.a("+" + String.valueOf(stepCount));

				 bonusText.b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
			 bonusText.a(new org.andengine.c.a.l(new org.andengine.c.a.k( 1, y, y - 40), new org.andengine.c.a.a(1, 1, 0)){

				@Override
				protected void a(org.andengine.c.b_2 pEntity) {
					// When this callback fires, h_() on the text is not called inline but passed
					// as a Runnable to activity.a(...).
					GameResources.getInstance().activity.a(
						new Runnable() {
							@Override
							public void run() {
								bonusText.h_();
							}
						});
						super.a(pEntity);
				}
			});
			GameWorld.bombSprites.b(bonusText);
			 	GameResources.getInstance().bonusSound.e();
		}

	}

	/**
	 * Call after GameWorld.missionBombs changes; the status text never re-reads it by itself.
	 */
	public void refreshStatus() {

		this.statusText.a("x" + GameWorld.missionBombs);

	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent) {
		// Stores every scene touch before super handles it, so the aim area's update also sees
		// coordinates from touches outside its own area.
		touchX = pSceneTouchEvent.b();
		touchY = pSceneTouchEvent.c();
		return super.a(pSceneTouchEvent);
	}
}
