/*
 * A splash scene built once in initScene. It creates background tiles, a logo sprite with three
 * child icons, the localized splash sprite, two bars and a full-screen fadeRect, and attaches them
 * to the scene in that order. A modifier built with 5.75 has a hook that starts a (0.75, 0, 1.0)
 * modifier on fadeRect, and that modifier's own hook calls SceneManager.initGame(). The back-key,
 * sound and music hooks do nothing.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.c.b;

import com.quametor.game.bombthats.SceneManager.SceneType;

public class SplashScene extends BaseScene {
	
	b fadeRect;
	org.andengine.c.f.d splashSprite;
	org.andengine.c.f.d logoGroup;
	
	org.andengine.c.f.d iconEight;
	org.andengine.c.f.d iconNine;
	org.andengine.c.f.d iconTen;
	
    org.andengine.c.a_2 barsLayer;
    org.andengine.c.a_2 tileLayer;
   	org.andengine.c.a_2 middleLayer;
	org.andengine.c.a_2 upperLayer;
	
	@Override
	public void initScene() {
		// fadeRect spans the engine's g() by h() and starts with b_(0).
		fadeRect = new b(0, 0, engine.g(), engine.h(), vertexBufferManager);
        fadeRect.a(org.andengine.g.d.a.a);
        fadeRect.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        fadeRect.b_(0);
		
        barsLayer = new org.andengine.c.a_2();
        tileLayer = new org.andengine.c.a_2();
        middleLayer = new org.andengine.c.a_2();
        upperLayer = new org.andengine.c.a_2();
 
        createBars();
        createTiles();
        
        
		// Centred on the engine size and shifted 40 left; when app_lang is 1 it moves 38 back. For
		// example, a width of 800 and a region of 400 give 160, or 198.
		splashSprite = new org.andengine.c.f.d(engine.g()/2f - GameResources.getInstance().localizedSplashRegion.f()/2f - 40f, engine.h()/2f - GameResources.getInstance().localizedSplashRegion.g()/2f, GameResources.getInstance().localizedSplashRegion, vertexBufferManager);
		if (activity.getResources().getInteger(R.integer.app_lang) == 1) {
			splashSprite.d(splashSprite.P()+38f);
		}	
		
		splashSprite.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		splashSprite.b_(0);
        splashSprite.l(2f);
        // The start value is read from U() right after l(2f), and the end value is 1, with 1 as
        // the first argument.
        splashSprite.a(new org.andengine.c.a.o(1f, splashSprite.U(), 1f));
        splashSprite.a(new org.andengine.c.a.a(1f, 0f, 1f));
        
        // Centred horizontally, with its lower edge 25 above sceneManager's h().
        logoGroup = new org.andengine.c.f.d(engine.g()/2f - GameResources.getInstance().levelIcon11.f()/2f,GameResources.getInstance().sceneManager.h() - 25f - GameResources.getInstance().levelIcon11.g(), 
        		GameResources.getInstance().levelIcon11,  GameResources.getInstance().vertexBufferManager);
        logoGroup.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        iconTen = new org.andengine.c.f.d(75, 36, GameResources.getInstance().levelIcon10, GameResources.getInstance().vertexBufferManager);
        iconEight = new org.andengine.c.f.d(90, 84, GameResources.getInstance().levelIcon8, GameResources.getInstance().vertexBufferManager);
        iconNine = new org.andengine.c.f.d(166, 81, GameResources.getInstance().levelIcon9, GameResources.getInstance().vertexBufferManager);
        
        // The k steps start at each icon's second constructor argument, 84 for iconEight and 81
        // for iconNine, and swing 4 units and back, every 1.7 and 2.3 seconds respectively.
        // iconTen gets no modifier.
        iconEight.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
		new org.andengine.c.a.k(1.7f, 84, 88),
		new org.andengine.c.a.k(1.7f, 88, 84))));
        
        iconNine.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
		new org.andengine.c.a.k(2.3f, 81, 77),
		new org.andengine.c.a.k(2.3f, 77, 81))));
        
        logoGroup.b(iconEight);
        logoGroup.b(iconNine);
        logoGroup.b(iconTen);
	
        logoGroup.l(0.75f);
        
		// fadeRect is attached last, after the bars.
		b(tileLayer); 
		b((org.andengine.c.b_2)logoGroup);
		b((org.andengine.c.b_2)splashSprite); 
		b(upperLayer); 
		b(middleLayer); 
		b(barsLayer); 
		b((org.andengine.c.b_2)fadeRect); 
		
		a(new org.andengine.c.a.c(5.75f) {
	        @Override
	        protected void a(org.andengine.c.b_2 d) {
	       	 fadeRect.a(new org.andengine.c.a.a(0.75f, 0, 1.0f) {
	                 @Override
	                 protected void a(org.andengine.c.b_2 d) {
	                	 // initGame runs from the inner hook before the base handling of that
	                	 // modifier.
	                	 SceneManager.getInstance().initGame(); 
	                     super.a(d);
	                 }

	             });
	             
	             super.a(d);
	        }

	    });
	}

	
	void createBars() {
	        // two dimmed halves covering the screen
	        final org.andengine.c.f.d barTop = new org.andengine.c.f.d(-1, -1, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
	      		  @Override
	      			protected void a_(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pShaderProgram) {
	      				super.a_(pGL, pShaderProgram);
	      				pGL.d();
	      			}

	      			@Override
	      			protected void b(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pShaderProgram) {
	      				pGL.e();
	      				super.b(pGL, pShaderProgram);
	      			}
	      	};
	        		
			barTop.c(GameResources.getInstance().sceneManager.g()/2f, GameResources.getInstance().sceneManager.h()+4f);
	
			final org.andengine.c.f.d barBottom = new org.andengine.c.f.d(barTop.P() + barTop.am() - 1, -1 , GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
	  		  @Override
	  			protected void a_(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pShaderProgram) {
	  				super.a_(pGL, pShaderProgram);
	  				pGL.d();
	  			}
	
	  			@Override
	  			protected void b(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pShaderProgram) {
	  				pGL.e();
	  				super.b(pGL, pShaderProgram);
	  			}
	  		};
			
			// barBottom starts at barTop.P() plus am() minus 1, is 4 wider than barTop, and gets
			// g(true).
			barBottom.c(GameResources.getInstance().sceneManager.g()/2f +4f, GameResources.getInstance().sceneManager.h()+4f);		
			barBottom.g(true);
	        barBottom.a(new org.andengine.g.d.a(0, 0, 0));
	        barTop.a(new org.andengine.g.d.a(0, 0, 0));
	        barBottom.b_(0.85f);         
	        barTop.b_(0.85f);
	
	        barsLayer.b(barBottom);
			barsLayer.b(barTop);
	}	
	
	void createTiles() {
		
		// The loop runs while i*200 is below the width, so a partial tile fills the rest, e.g. a
		// width of 850 gives i from 0 to 4. Odd columns get g(true).
		for (int i=0; i<engine.g()/200f; i++) {
			for (int j=0; j<engine.h()/200f; j++) {
				
				org.andengine.c.f.d tile = new org.andengine.c.f.d(i*200 + 0, j*200, GameResources.getInstance().gameDecals2Region0, vertexBufferManager);
				tile.a(0.29411766f, 0.29411766f, 0.29411766f);
				if (i%2==1) tile.g(true);
				tileLayer.b(tile);
				
			}	
		}
       
	}	
	
	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// h_() is called before al().
		h_();
		al();
	}

	@Override
	public void enableSound() {
		
	}

	@Override
	public void disableSound() {
		
	}

	@Override
	public void enableMusic() {
		
	}

	@Override
	public void disableMusic() {
		
	}

}
