/*
 * Builds a loading scene with a tiled background, a row of ground sprites, a bomb and two flames
 * driven by modifiers, and the same shadow overlay as the level chooser. A "TAP" prompt and a
 * full-screen tap area start hidden and inactive. showTapPrompt reveals the text and hands the tap
 * area to a(...); hideTapPrompt reverses both. A touch on the tap area calls showGameScene and
 * then loadExtraFonts. initScene must run before either prompt method, since both read fields it
 * creates.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.c.b;

public class LoadingScene extends BaseScene {

	/**
	 * The tap area is not attached as a child anywhere. It takes part only through the a(...) and
	 * b(...) calls in the prompt methods.
	 */
	public b tapArea;
	
	org.andengine.c.g.b_2 tapText;
	
	org.andengine.c.a_2 backgroundLayer;
	
	org.andengine.c.a_2 overlayLayer;
	
	org.andengine.c.f.d bombSprite;
	
	org.andengine.c.a_2 groundLayer;

	org.andengine.c.a_2 effectLayer;
	
	org.andengine.c.f.d flameLeft;
	org.andengine.c.f.d flameRight;
	
	@Override
	public void initScene(){
		backgroundLayer = new org.andengine.c.a_2();
		overlayLayer = new org.andengine.c.a_2();
		groundLayer = new org.andengine.c.a_2();
		effectLayer = new org.andengine.c.a_2();
		
		createBackground();
		
		createShadows();
		
		groundLayer.b_(1);
		
		// TAP ME!
		tapArea = new b(0.0f, 0.0f, engine.g(), engine.h(), context.vertexBufferManager) {
			
			@Override
	        public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// showGameScene runs before loadExtraFonts, and the event is still passed to super
				// afterward.
				SceneManager.getInstance().showGameScene();
				GameResources.getInstance().loadExtraFonts();
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		// Both the tap area and the text start with b(false). showTapPrompt turns the text on with
		// b(true).
		tapArea.b(false);
		
		tapText = new org.andengine.c.g.b_2(0, 150, context.tapFont, "TAP", "TAP".length(), new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER), context.vertexBufferManager);
		tapText.b(false);
		    
		// END tap me
		
	    for(int i = 0; i < engine.g() / 200.0f; i++){
		    org.andengine.c.f.d groundSprite = new org.andengine.c.f.d(i * 200, engine.h() - 80.0f, context.groundRegion, vertexBufferManager);
		    groundLayer.b(groundSprite);
	    }
		
	    // The -400 x here matches the start value of the j modifier added below.
	    bombSprite = new org.andengine.c.f.d(-400.0f, engine.h() - 180.0f, context.bombRegion0, vertexBufferManager);
	    bombSprite.g(true);
	    bombSprite.d(45, 60);
	    
	    // Both flames read bombSprite.P(). Their offsets of +200 and +240 match the -200 and -160
	    // starts of their j modifiers.
	    flameLeft = new org.andengine.c.f.d(bombSprite.P() + 200.0f, engine.h() - 80.0f - 47.0f, context.flameRegion, vertexBufferManager);
	    flameRight = new org.andengine.c.f.d(bombSprite.P() + 240.0f, engine.h() - 80.0f - 47.0f, context.flameRegion, vertexBufferManager);
	    
	    
	    // The two flames take mirrored o arguments, so they run in opposite phase.
	    flameLeft.a(new org.andengine.c.a.h(
    			 new org.andengine.c.a.p(
    					 new org.andengine.c.a.o(0.25f, 0.8f, 1.1f, 1.1f, 0.8f),
    					 new org.andengine.c.a.o(0.25f, 1.1f, 0.8f, 0.8f, 1.1f)
    			)));
    	 
    	 
    	flameRight.a(new org.andengine.c.a.h(
    			 new org.andengine.c.a.p(
    					 new org.andengine.c.a.o(0.25f, 1.1f, 0.8f, 0.8f, 1.1f),
    					 new org.andengine.c.a.o(0.25f, 0.8f, 1.1f, 1.1f, 0.8f)
    			)));
    	
    	 
	    // Three wrapped modifiers run on the bomb: j from -400 to g()+400 over 8.0, m from 0 to
	    // 360 over 1.5, and a two-step k pair.
	    bombSprite.a(new org.andengine.c.a.h(new org.andengine.c.a.j(8.0f, -400.0f, engine.g() + 400)));
	    
	    bombSprite.a(new org.andengine.c.a.h(new org.andengine.c.a.m(1.5f, 0.0f, 360.0f)));
	    
	    // The k pair goes from h()-180 to h()-255 in 0.5, then back to h()-180 in 0.3. It starts
	    // and ends at the bomb's own y argument.
	    bombSprite.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
	    		new org.andengine.c.a.k( 0.5f, engine.h() - 180.0f, engine.h() - 180.0f - 75.0f ,org.andengine.g.i.a.k.a()), 
	    		new org.andengine.c.a.k( 0.3f, engine.h() - 180.0f - 75.0f, engine.h() - 180.0f))));
	    
	    // Both flames end at g()+470 over the same 8.0 as the bomb, even though they start 40
	    // apart.
	    flameLeft.a(new org.andengine.c.a.h(new org.andengine.c.a.j(8.0f, -200.0f, engine.g() + 470)));
	    flameRight.a(new org.andengine.c.a.h(new org.andengine.c.a.j(8.0f, -160.0f, engine.g() + 470)));
	    
	    flameLeft.f(25, 50);
	    flameRight.f(25, 50);
	    
	    
	    effectLayer.b(flameLeft);
	    effectLayer.b(flameRight);
		
		// Attach order is background, bomb, flames, ground, text and then the overlay.
		b(backgroundLayer);
		b((org.andengine.c.b_2) bombSprite);
		b(effectLayer);
		b(groundLayer);
		b((org.andengine.c.b_2) tapText);
		b(overlayLayer);
	}
	
	/**
	 * Empty; nothing in this scene calls it.
	 */
	public void prepare(){
		
	}
	
	/**
	 * Same grid as LevelSelectScene.createBackground, but it fills backgroundLayer.
	 */
	void createBackground(){
		float leftX = (engine.g() + 6) / (float)5;
		float leftY = engine.h() / (float)3;
		
		for(int ix = 0; ix < 5; ix++){
			for(int iy = 0; iy < 3; iy++){
				org.andengine.c.f.d tile = new org.andengine.c.f.d(ix * leftX - ((float)ix * 1), iy * leftY, context.gameDecals2Region0, vertexBufferManager);
				
				tile.a(0.53333333333f, 0.4f, 0.2745098039f);
				
				tile.c(leftX, leftY);
				
				if(ix % 2 == 1){
					tile.g(true);
				}
				
				backgroundLayer.b(tile);
			}
		}
	}
	
	/**
	 * Same two-sprite overlay as LevelSelectScene.createShadows.
	 */
	void createShadows(){
		org.andengine.c.f.d leftShadow = new org.andengine.c.f.d(-1.0f, -1.0f, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
			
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
	 	
	 	leftShadow.c(GameResources.getInstance().sceneManager.g() / 2.0f, GameResources.getInstance().sceneManager.h() + 4);
	 	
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
	
	public void showTapPrompt(){
		tapText.b(true);
		tapText.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Each call adds a new wrapped pair of a(...) modifiers to tapText, running 1.0 to 0.0 and
		// back over 0.75 each.
		tapText.a(new org.andengine.c.a.h(
				 new org.andengine.c.a.p(
						 new org.andengine.c.a.a(0.75f, 1.0f, 0.0f),
						 new org.andengine.c.a.a(0.75f, 0.0f, 1.0f)
						 )));
		
		a((org.andengine.c.d.d) tapArea);
	}
	
	public void hideTapPrompt(){
		tapText.b(false);
		// Hands tapArea to b(...), the counterpart of the a(...) call in showTapPrompt.
		b((org.andengine.c.d.d) tapArea);
	}

	@Override
	protected void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);
	}
	
	/**
	 * The back key is ignored while this scene is shown.
	 */
	@Override
	public void onBackKeyPressed(){
		
	}
	
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_LOADING;
	}
	

	/**
	 * Nothing is released here, unlike LevelSelectScene.disposeScene.
	 */
	@Override
	public void disposeScene(){
		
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

	
}
