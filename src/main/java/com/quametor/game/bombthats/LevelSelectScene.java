/*
 * Builds a level chooser of five side-by-side pages, each holding a 5-by-3 grid of level buttons,
 * over a tiled background and under a two-piece shadow overlay. initScene must run first, because
 * it creates every layer, page, arrow and button that the touch handlers later read. Both arrows
 * and the scene-wide swipe handler move the pages the same way: all five pages get the same offset
 * of one engine.g() through five shared slide modifiers. Each level button picks one of three
 * forms from the unlock state held in context.scenes. A playable button starts the game through
 * SceneManager; a locked or out-of-range one only plays an animation.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL10;

public class LevelSelectScene extends BaseScene {

	/**
	 * Set in the constructor to the same g()/2 - 255 value that initScene later gives pageOne.
	 */
	float initialPageX;
	
	org.andengine.c.a_2 overlayLayer;
	
	org.andengine.c.a_2 tileLayer;
	
	org.andengine.c.a_2 pageOne;
	org.andengine.c.a_2 pageTwo;
	org.andengine.c.a_2 pageThree;
	org.andengine.c.a_2 pageFour;
	org.andengine.c.a_2 pageFive;
	
	org.andengine.c.f.d rightArrow;
	
	org.andengine.c.f.d leftArrow;
	
	org.andengine.c.f.d achievementsButton;
	
	/**
	 * There is one modifier per page, and each shift re-arms it in place rather than building a
	 * new one. A shift therefore reuses the same five objects each time.
	 */
	org.andengine.c.a.j slideModifierOne 	= new org.andengine.c.a.j(0.0f, 0.0f, 0.0f, org.andengine.g.i.a.j.a());
	org.andengine.c.a.j slideModifierTwo	= new org.andengine.c.a.j(0.0f, 0.0f, 0.0f, org.andengine.g.i.a.j.a());
	org.andengine.c.a.j slideModifierThree	= new org.andengine.c.a.j(0.0f, 0.0f, 0.0f, org.andengine.g.i.a.j.a());
	org.andengine.c.a.j slideModifierFour	= new org.andengine.c.a.j(0.0f, 0.0f, 0.0f, org.andengine.g.i.a.j.a());
	org.andengine.c.a.j slideModifierFive 	= new org.andengine.c.a.j(0.0f, 0.0f, 0.0f, org.andengine.g.i.a.j.a());
	
	/**
	 * Starting point of the current scene touch. It is written on event code 0 and compared on
	 * event code 1 in a(pSceneTouchEvent).
	 */
	float touchStartX = 0;
	float touchStartY = 0;
	boolean touchActive = false;
	
	public LevelSelectScene(){
		super();
		
		// With engine.g() = 800, this gives 800 / 2 - 250 - 5 = 145.
		initialPageX = (engine.g() / 2.0f) - 250.0f - 5.0f;
	}
	
	@Override
	public void initScene(){
		
		// This call runs before anything is built, so the saved state comes first in initScene.
		context.scenes.save(false, false);
		
		a(false);
		
		overlayLayer = new org.andengine.c.a_2();
		tileLayer = new org.andengine.c.a_2();
		
		// The pages sit exactly one engine.g() apart. With g() = 800, they start at 145, 945,
		// 1745, 2545 and 3345.
		pageOne = new org.andengine.c.a_2((engine.g() / 2.0f) - 250.0f - 5.0f, 0);
		
		pageTwo = new org.andengine.c.a_2((engine.g() / 2.0f) - 250.0f - 5.0f + engine.g(), 0);
		
		pageThree = new org.andengine.c.a_2((engine.g() / 2.0f) - 250.0f - 5.0f + engine.g() * 2.0f, 0);
		
		pageFour = new org.andengine.c.a_2((engine.g() / 2.0f) - 250.0f - 5.0f + engine.g() * 3.0f, 0);
		
		pageFive = new org.andengine.c.a_2((engine.g() / 2.0f) - 250.0f - 5.0f + engine.g() * 4.0f, 0);
		
		pageTwo.c(true);
		pageOne.c(true);
		pageThree.c(true);
		pageFour.c(true);
		pageFive.c(true);
		
		
		// This arrow sits at three quarters of g(), yet it moves the pages by -g(). That is the
		// same move a leftward swipe makes in a(pSceneTouchEvent).
		leftArrow = new org.andengine.c.f.d((engine.g() * 0.75f) - context.gameDecal1.f() / 2.0f, engine.h() - 50.0f - context.gameDecal1.g(), context.gameDecal1, vertexBufferManager) {
			@Override
	         public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
	                 float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0){
					
					// The move is allowed only while pageFive stays at or beyond g(). With g() =
					// 800, pageFive goes 3345, 2545, 1745, 945 and then 145, where the test fails.
					// So at most four moves are possible, leaving pageFive where pageOne began.
					if(pageOne.ae() == 0 && pageFive.P() - engine.g() >= 0.0f){
						pageOne.af();
						pageTwo.af();
						pageThree.af();
						pageFour.af();
						pageFive.af();
						
						// Every page gets the same 0.5 value and the same -g() offset from its
						// current P(), so the gap of g() between pages holds after each move.
						slideModifierOne.a(0.5f, pageOne.P(), pageOne.P() - engine.g());
						slideModifierTwo.a(0.5f, pageTwo.P(), pageTwo.P() - engine.g());
						slideModifierThree.a(0.5f, pageThree.P(), pageThree.P() - engine.g());
						slideModifierFour.a(0.5f, pageFour.P(), pageFour.P() - engine.g());
						slideModifierFive.a(0.5f, pageFive.P(), pageFive.P() - engine.g());
						
						pageOne.a(slideModifierOne);
						pageTwo.a(slideModifierTwo);
						pageThree.a(slideModifierThree);
						pageFour.a(slideModifierFour);
						pageFive.a(slideModifierFive);
					}
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		 };
		 leftArrow.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		 leftArrow.b_(0.4f);
		 // The two nested modifiers take mirrored arguments, 0.4 to 0.8 and then 0.8 to 0.4. The
		 // first begins at the 0.4 passed to b_ just above.
		 leftArrow.a(new org.andengine.c.a.h(
				 new org.andengine.c.a.p(
						 new org.andengine.c.a.a(0.5f, 0.4f, 0.8f),
						 new org.andengine.c.a.a(0.5f, 0.8f, 0.4f)
						 )));
		 leftArrow.g(true);
		
		 
		// This arrow sits at one quarter of g() and moves the pages by +g(), undoing one move of
		// leftArrow.
		rightArrow = new org.andengine.c.f.d((engine.g() * 0.25f) - context.gameDecal1.f() / 2.0f, engine.h() - 50.0f - context.gameDecal1.g(), context.gameDecal1, vertexBufferManager) {
			@Override
	         public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
	                 float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0){
					
					// pageOne.P() + g() < g() reduces to pageOne.P() < 0. With g() = 800, the test
					// holds at -655 after one leftward move but fails at the starting 145, so the
					// pages cannot move right past their first layout.
					if(pageOne.ae() == 0 && pageOne.P() + engine.g() < engine.g()){
						pageOne.af();
						pageTwo.af();
						pageThree.af();
						pageFour.af();
						pageFive.af();
						
						slideModifierOne.a(0.5f, pageOne.P(), pageOne.P() + engine.g());
						slideModifierTwo.a(0.5f, pageTwo.P(), pageTwo.P() + engine.g());
						slideModifierThree.a(0.5f, pageThree.P(), pageThree.P() + engine.g());
						slideModifierFour.a(0.5f, pageFour.P(), pageFour.P() + engine.g());
						slideModifierFive.a(0.5f, pageFive.P(), pageFive.P() + engine.g());
						
						pageOne.a(slideModifierOne);
						pageTwo.a(slideModifierTwo);
						pageThree.a(slideModifierThree);
						pageFour.a(slideModifierFour);
						pageFive.a(slideModifierFive);
					}
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		 };
		 rightArrow.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		 rightArrow.b_(0.4f);
		 rightArrow.a(new org.andengine.c.a.h(
				 new org.andengine.c.a.p(
						 new org.andengine.c.a.a(0.5f, 0.4f, 0.8f),
						 new org.andengine.c.a.a(0.5f, 0.8f, 0.4f)
						 )));
		 
		 
		// The button is placed 15 above rightArrow's Q() value and centered on g() using
		// levelIcon5's f() width value.
		achievementsButton = new org.andengine.c.f.d(engine.g() / 2.0f - context.levelIcon5.f() / 2.0f, rightArrow.Q() - 15.0f, context.levelIcon5, vertexBufferManager) {
			@Override
	         public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
	                 float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0){
					
					GameResources.getInstance().buttonSound.e();
					
					// runOnUiThread runs the Runnable on the Android main thread, where activity
					// calls such as startActivityForResult belong.
					GameResources.getInstance().activity.runOnUiThread(new Runnable() {
						@Override
		                public void run() {
		                	// sign in first, otherwise show the achievements screen
		                	if(!MainActivity.gameHelper.isSignedIn()) {
		                		MainActivity.gameHelper.signIn();
		                		// isReady is set right after the sign-in request, without waiting
		                		// for its outcome.
		                		GameResources.getInstance().isReady = true;
		                	} else {
		                		// The request code passed here is 0.
		                		GameResources.getInstance().activity.startActivityForResult(com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient()), 0 );
		                	}
		                }
		            });
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		
		// These three fill overlayLayer, tileLayer and the five pages before any of them is
		// attached below. createPages also hands every level button to a(...).
		createShadows();
		createBackground();
		
		createPages();
		
		// Attach order runs tileLayer first, then the achievements button, the pages and the
		// arrows, with overlayLayer last.
		b(tileLayer);
		
		b((org.andengine.c.b_2) achievementsButton);
		
		b(pageOne);
		b(pageTwo);
		b(pageThree);
		b(pageFour);
		b(pageFive);
		
		b((org.andengine.c.b_2) leftArrow);
		b((org.andengine.c.b_2) rightArrow);
		
		b(overlayLayer);
		
		// The arrows and the achievements button are handed to a(...) here. Level buttons went
		// through the same call inside fillPage.
		a((org.andengine.c.d.d) leftArrow);
		a((org.andengine.c.d.d) rightArrow);
		a((org.andengine.c.d.d) achievementsButton);
		
		onSceneCreated();
	}
	
	/**
	 * Empty hook called as the last step of initScene.
	 */
	void onSceneCreated(){
		
	}
	
	/**
	 * Each page takes 15 consecutive indices starting at its start level, so the five pages cover
	 * indices 0 to 74.
	 */
	void createPages(){
		fillPage(pageOne, 0);
		fillPage(pageTwo, 15);
		fillPage(pageThree, 30);
		fillPage(pageFour, 45);
		fillPage(pageFive, 60);
	}
	
	/**
	 * Builds five columns of three chained row sprites. Column c holds indices start+c, start+c+5
	 * and start+c+10.
	 */
	void fillPage(org.andengine.c.a_2 page, int startLevel){
		for(int i = startLevel; i < startLevel + 5; i++){
			// Columns are 120 apart. Column 3 on any page sits at x = 360.
			org.andengine.c.f.d rowOne = new org.andengine.c.f.d((i - startLevel) * 120, -10, context.levelIcon0, vertexBufferManager);
			
			// Each lower row is placed at the an() value of the row above. It is then attached as
			// that row's child, forming a chain.
			org.andengine.c.f.d rowTwo = new org.andengine.c.f.d(0, rowOne.an(), context.levelIcon0, vertexBufferManager);
			
			org.andengine.c.f.d rowThree = new org.andengine.c.f.d(0, rowTwo.an(), context.levelIcon0, vertexBufferManager);
			
			rowTwo.e(-1);
			rowThree.e(-1);
			
			rowOne.d(5, 0);
			rowTwo.d(5, 0);
			rowThree.d(5, 0);
			
			if(i % 2 == 0){
			}
			
			
			// For startLevel 15 and i = 17, this column gets indices 17, 22 and 27, which show as
			// labels 18, 23 and 28.
			org.andengine.c.f.d levelOne = createLevelButton(i);
			org.andengine.c.f.d levelTwo = createLevelButton(i + 5);
			org.andengine.c.f.d levelThree = createLevelButton(i + 10);
			
			levelOne.c(true);
			levelTwo.c(true);
			levelThree.c(true);
			
			
			
			// Every button, whether playable, locked or out of range, is handed to the scene's
			// a(...).
			a((org.andengine.c.d.d) levelOne);
			a((org.andengine.c.d.d) levelTwo);
			a((org.andengine.c.d.d) levelThree);
			
			
			
			rowOne.b(levelOne);
			rowTwo.b(levelTwo);
			rowThree.b(levelThree);
			
			// Only rowOne is added to the page. rowTwo and rowThree hang beneath it, so a page
			// move carries the whole column.
			rowOne.b(rowTwo);
			rowTwo.b(rowThree);
			
			page.b(rowOne);
			
			rowOne.ac();
			rowTwo.ac();
			rowThree.ac();
		}
	}
	
	/**
	 * Picks one of three forms. Take levelUnlocked = 3 and finalLevel = 40: index 2 is playable,
	 * index 10 is locked, and index 50 shows "out soon". Index 41 and above always takes the
	 * second form, whatever the unlock state.
	 */
	org.andengine.c.f.d createLevelButton(final int index){
		final org.andengine.c.f.d button;
		
		// index < finalLevel + 1 is the same test as index <= finalLevel.
		if(index <= context.scenes.levelUnlocked && index < context.scenes.finalLevel + 1){
			
		        button = new org.andengine.c.f.d(-33, context.levelIcon0.g() - 40, context.levelIcon1, vertexBufferManager) {
		        	
		        	boolean pressed = false;
					float holdTimer = 0;
		        	
		        	@Override
			         public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			                 float pTouchAreaLocalY) {
			        	
				        if(pSceneTouchEvent.e() == 0){
				        	pressed = true;
				        	// Event code 0 arms the button for 2.0 seconds. That countdown is what
				        	// the release check relies on.
				        	holdTimer = 2.0f;
				        }
			        	
			        	// a release only starts the level while the press is recent and no page is sliding
			        	if(pressed && pSceneTouchEvent.e() == 1 && pageOne.ae() == 0){
			        		
			        		// currentLevel is set before startGame, so it already holds the chosen
			        		// index when the game starts.
			        		context.scenes.currentLevel = index;
			        		
			        		SceneManager.getInstance().startGame(scene, index);
			        	} else {
			        		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			        	}
			        	
			        	// After starting a level the handler returns true without calling super.
			        	// Every other event goes to super.
			        	return true;
			        }
					
					@Override
					protected void a(float pSecondsElapsed) {
						// The countdown runs on each frame. After a press, frames of 0.5 seconds
						// take holdTimer to 1.5, 1.0, 0.5 and 0.0, and the next frame clears
						// pressed.
						if(holdTimer > 0){
							holdTimer -= pSecondsElapsed;
						} else {
							pressed = false;
						}
						
						super.a(pSecondsElapsed);
					}
		        };
		        // The label shows index + 1, so index 0 reads "1".
		        final org.andengine.c.g.b_2 levelText = new org.andengine.c.g.b_2(0, -11, GameResources.getInstance().levelFont, String.valueOf(index + 1), 2, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, button.ao(), org.andengine.g.b_2.CENTER), vertexBufferManager);
				
		        levelText.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		        levelText.b_(0.85f);
		        
		        org.andengine.c.f.d star = new org.andengine.c.f.d(7, 49.0f, context.levelIcon4, vertexBufferManager);
				
		        // levelStars must hold an entry for each playable index, because get(index) is
		        // called for every one of them.
		        button.b(
						new org.andengine.c.g.b_2(star.am() + 7, 46, GameResources.getInstance().starFont, String.valueOf(context.scenes.levelStars.get(index)), 5, vertexBufferManager)
						);
		        button.b(star);
		        
		        
		        button.b(levelText);
		        
		        
		} else if(index > context.scenes.finalLevel){
			final org.andengine.c.g.b_2 outText = new org.andengine.c.g.b_2(0, 10, GameResources.getInstance().comingSoonFont, "out", 3, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, context.levelIcon2.f(), org.andengine.g.b_2.CENTER), vertexBufferManager);
			final org.andengine.c.g.b_2 soonText = new org.andengine.c.g.b_2(0, 30, GameResources.getInstance().comingSoonFont, "soon", 4, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, context.levelIcon2.f(), org.andengine.g.b_2.CENTER), vertexBufferManager);
			button = new org.andengine.c.f.d(-33, context.levelIcon0.g() - 40, context.levelIcon2, vertexBufferManager) {
	        	
				@Override
		         public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
		                 float pTouchAreaLocalY) {
		        	
		        	// Each touch event restarts both text animations. The "soon" text runs for
		        	// 0.75 against 0.5 for "out".
		        	outText.af();
			        outText.a(new org.andengine.c.a.o(0.5f, 0.5f, 1.0f, org.andengine.g.i.a.d.a()));
		        	
		        	soonText.af();
			        soonText.a(new org.andengine.c.a.o(0.75f, 0.5f, 1.0f, org.andengine.g.i.a.d.a()));
			        
		        	return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		        }
				
	        };
	        
	        button.b(outText);
	        button.b(soonText);
		} else {
			// Reached when index <= finalLevel but index > levelUnlocked.
			final org.andengine.c.f.d lockSprite = new org.andengine.c.f.d(20.0f, 10.0f, context.levelIcon3, vertexBufferManager);
			
			button = new org.andengine.c.f.d(-33, context.levelIcon0.g() - 40, context.levelIcon2, vertexBufferManager) {
	        	
				@Override
		         public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
		                 float pTouchAreaLocalY) {
		        	
		        	lockSprite.af();
			        lockSprite.a(new org.andengine.c.a.o(0.5f, 0.5f, 1.0f, org.andengine.g.i.a.d.a()));
			        
			        	
		        	return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		        }
				
	        };
	        
	        button.b(lockSprite);
		}
		
		
        return button;
	}
	
	/**
	 * Places two overlayRegion sprites side by side, tints them 0,0,0 with b_(0.9) and adds both
	 * to overlayLayer. The same code appears in LoadingScene.
	 */
	void createShadows(){
		org.andengine.c.f.d leftShadow = new org.andengine.c.f.d(-1.0f, -1.0f, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
			
			 @Override
	         protected void a_(final org.andengine.opengl.d.d pGLState, final org.andengine.b.a.b pCamera) {
	                 super.a_(pGLState, pCamera);
	                 // d() after super.a_ and e() before super.b pair up, so each draw opens and
	                 // closes the same GL state change.
	                 pGLState.d();
	         }

			 @Override
	         protected void b(final org.andengine.opengl.d.d pGLState, final org.andengine.b.a.b pCamera) {
	                 pGLState.e();
	                 super.b(pGLState, pCamera);
	         }
	 	};
	 	
	 	leftShadow.c(GameResources.getInstance().sceneManager.g() / 2.0f, GameResources.getInstance().sceneManager.h() + 4);
	 	
	 	// rightShadow's x reads leftShadow's P() and am() after leftShadow.c(...) has run. Moving
	 	// that call lower would change where rightShadow lands.
	 	org.andengine.c.f.d rightShadow = new org.andengine.c.f.d(leftShadow.P() + leftShadow.am() - 1.0f, -1.0f, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
			
			 @Override
	         protected void a_(final org.andengine.opengl.d.d pGLState, final org.andengine.b.a.b pCamera) {
	                 super.a_(pGLState, pCamera);
	                 pGLState.d();
	         }

			 @Override
	         protected void b(final org.andengine.opengl.d.d pGLState, final org.andengine.b.a.b pCamera) {
	                 pGLState.e();
	                 super.b(pGLState, pCamera);
	         }
	 	};
	 	rightShadow.c(GameResources.getInstance().sceneManager.g() / 2.0f + 4, GameResources.getInstance().sceneManager.h() + 4);
	 	rightShadow.g(true);
	 	rightShadow.a(new org.andengine.g.d.a(0, 0, 0));
	 	leftShadow.a(new org.andengine.g.d.a(0, 0, 0));
	 	rightShadow.b_(0.9f);
	 	leftShadow.b_(0.9f);
	 	overlayLayer.b(rightShadow);
	 	overlayLayer.b(leftShadow);
	}
	
	/**
	 * Lays a 5-by-3 grid of tiles. With g() = 800, leftX = 161.2 and columns start at 0, 160.2,
	 * 320.4, 480.6 and 640.8, so each step is leftX - 1.
	 */
	void createBackground(){
		float leftX = (engine.g() + 6) / (float)5;
		float leftY = engine.h() / (float)3;
		
		for(int ix = 0; ix < 5; ix++){
			for(int iy = 0; iy < 3; iy++){
				org.andengine.c.f.d tile = new org.andengine.c.f.d(ix * leftX - ((float)ix * 1), iy * leftY, context.gameDecals2Region0, vertexBufferManager);
				
				tile.a(0.53333333333f, 0.4f, 0.2745098039f);
				
				tile.c(leftX, leftY);
				
				// Only columns 1 and 3 get g(true).
				if(ix % 2 == 1){
					tile.g(true);
				}
				
				tileLayer.b(tile);
			}
		}
	}
	
	
	@Override
	public void onBackKeyPressed(){
		// The back key returns to the main menu and passes this scene along.
		SceneManager.getInstance().resumeMainMenu(scene);
	}
	
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_LEVELCHOOSE;
	}
	

	@Override
	public void disposeScene(){
		// h_() runs before al().
		h_();
		al();
	}

	@Override
	public void enableMusic(){
		
	}

	@Override
	public void disableMusic(){
		
	}

	@Override
	public void disableSound(){
		
	}

	@Override
	public void enableSound(){
		
	}
	
	/**
	 * Scene-wide touch handling for swipes. It runs alongside the per-sprite handlers and always
	 * ends by passing the event to super.
	 */
	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent){
		
		if(pSceneTouchEvent.e() == 0){
			touchStartX = pSceneTouchEvent.b();
			touchStartY = pSceneTouchEvent.c();
			// touchActive makes sure an event code 1 with no earlier code 0 is ignored.
			touchActive = true;
		} else if(touchActive && pSceneTouchEvent.e() == 1){
			touchActive = false;
			// a horizontal swipe of more than 35 pixels turns the page
			if(pSceneTouchEvent.b() + 35 < touchStartX && pageOne.ae() == 0 && pageFive.P() - engine.g() >= 0.0f){
				
				pageOne.af();
				pageTwo.af();
				pageThree.af();
				pageFour.af();
				pageFive.af();
				
				slideModifierOne.a(0.5f, pageOne.P(), pageOne.P() - engine.g());
				slideModifierTwo.a(0.5f, pageTwo.P(), pageTwo.P() - engine.g());
				slideModifierThree.a(0.5f, pageThree.P(), pageThree.P() - engine.g());
				slideModifierFour.a(0.5f, pageFour.P(), pageFour.P() - engine.g());
				slideModifierFive.a(0.5f, pageFive.P(), pageFive.P() - engine.g());
				
				pageOne.a(slideModifierOne);
				pageTwo.a(slideModifierTwo);
				pageThree.a(slideModifierThree);
				pageFour.a(slideModifierFour);
				pageFive.a(slideModifierFive);
			} else if(pSceneTouchEvent.b() - 35 > touchStartX && pageOne.ae() == 0 && pageOne.P() + engine.g() < engine.g()){
				pageOne.af();
				pageTwo.af();
				pageThree.af();
				pageFour.af();
				pageFive.af();
				
				slideModifierOne.a(0.5f, pageOne.P(), pageOne.P() + engine.g());
				slideModifierTwo.a(0.5f, pageTwo.P(), pageTwo.P() + engine.g());
				slideModifierThree.a(0.5f, pageThree.P(), pageThree.P() + engine.g());
				slideModifierFour.a(0.5f, pageFour.P(), pageFour.P() + engine.g());
				slideModifierFive.a(0.5f, pageFive.P(), pageFive.P() + engine.g());
				
				pageOne.a(slideModifierOne);
				pageTwo.a(slideModifierTwo);
				pageThree.a(slideModifierThree);
				pageFour.a(slideModifierFour);
				pageFive.a(slideModifierFive);
			}
		}
		
		return super.a(pSceneTouchEvent);
	}

}
