/*
 * Presents the options overlay: a full-camera background rectangle plus a panel carrying sound,
 * music and vibration toggles and a joystick button. Each toggle flips its flag in
 * GameResources.scenes, updates the current scene for sound and music, swaps the b flags of its
 * two decal children and plays the button sound. show fades the background in and slides the panel
 * down. exitScene runs both backward and then, through the activity, calls x() on the menu scene
 * or on the game scene's w().
 */
package com.quametor.game.bombthats;

import org.andengine.c.c.b;

public class OptionsMenuScene extends org.andengine.c.d.a_2 implements GameWorld.BackPressListener{

	public b background;
	public org.andengine.c.f.d soundToggle;
	public org.andengine.c.f.d musicToggle;
	public org.andengine.c.f.d vibrationToggle;
	public org.andengine.c.f.d joystickButton;

	private OptionsScene menuController;
	
	public OptionsMenuScene(org.andengine.b.a.b camera){
		super(camera);
		
		// menuController is an OptionsScene on the same camera; only the joystick button uses it,
		// passing this scene to restorePositions.
		menuController = new OptionsScene(camera);
		a(false);
		
		background = new b(0,0,camera.g(),camera.h(),GameResources.getInstance().vertexBufferManager);
		
		background.a(org.andengine.g.d.a.b_3);
		background.b(770,771);
		background.b_(0.0f);
		
		// The panel starts at -gameDecal14.g()-5, the same start value the show slide uses, and
		// carries a second gameDecal14 copy at its own an()-3.
		panel = new org.andengine.c.f.d((camera.g()/2)-5,-GameResources.getInstance().gameDecal14.g()-5,GameResources.getInstance().gameDecal14,GameResources.getInstance().vertexBufferManager);
		panel.b(new org.andengine.c.f.d(0,panel.an()-3,GameResources.getInstance().gameDecal14,GameResources.getInstance().vertexBufferManager));
		
		
		soundToggle = new org.andengine.c.f.d(5+(-GameResources.getInstance().soundLabelRegion.f()/2), 40, GameResources.getInstance().soundLabelRegion, GameResources.getInstance().vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only an event whose e() is 0 toggles; any other value goes straight to super.a.
				if(pSceneTouchEvent.e() == 0){
					if(GameResources.getInstance().scenes.soundOn){
						GameResources.getInstance().scenes.soundOn = false;
						SceneManager.getInstance().getCurrentScene().disableSound();

						soundToggle.f(0).b(false);
						soundToggle.f(1).b(true);
					}else{
						GameResources.getInstance().scenes.soundOn = true;
						SceneManager.getInstance().getCurrentScene().enableSound();
						
						soundToggle.f(0).b(true);
						soundToggle.f(1).b(false);
					}
					GameResources.getInstance().buttonSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		soundToggle.j(2f);
		soundToggle.l(0.8f);
		
		// By attach order, child 0 is the gameDecal20 sprite and child 1 the gameDecal21 sprite.
		// The handler always sets one b flag true and the other false, so the pair mirrors
		// soundOn.
		soundToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal20,GameResources.getInstance().vertexBufferManager));
		soundToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal21,GameResources.getInstance().vertexBufferManager));
		
		// The initial state copies soundOn: when on, child 1 is set false, when off child 0,
		// matching what a tap would leave.
		if(GameResources.getInstance().scenes.soundOn){
			soundToggle.f(1).b(false);
		}else{
			soundToggle.f(0).b(false);
		}
		
		// Each row's y is 60 plus the previous control's Q(), so the order sound, music,
		// vibration, joystick holds and a change to an upper row shifts the rows below.
		musicToggle = new org.andengine.c.f.d(5+(-GameResources.getInstance().musicLabelRegion.f()/2), 60+soundToggle.Q(), GameResources.getInstance().musicLabelRegion, GameResources.getInstance().vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0){
					if(GameResources.getInstance().scenes.musicOn){
						GameResources.getInstance().scenes.musicOn = false;
						SceneManager.getInstance().getCurrentScene().disableMusic();
						
						musicToggle.f(0).b(false);
						musicToggle.f(1).b(true);
					}else{
						GameResources.getInstance().scenes.musicOn = true;
						SceneManager.getInstance().getCurrentScene().enableMusic();
						
						musicToggle.f(0).b(true);
						musicToggle.f(1).b(false);
					}
					GameResources.getInstance().buttonSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		musicToggle.j(-2f);
		musicToggle.l(0.8f);
		
		musicToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal20,GameResources.getInstance().vertexBufferManager));
		musicToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal21,GameResources.getInstance().vertexBufferManager));
		
		if(GameResources.getInstance().scenes.musicOn){
			musicToggle.f(1).b(false);
		}else{
			musicToggle.f(0).b(false);
		}
		
		vibrationToggle = new org.andengine.c.f.d(10+(-GameResources.getInstance().vibrationLabelRegion.f()/2), 60+musicToggle.Q(), GameResources.getInstance().vibrationLabelRegion, GameResources.getInstance().vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0){
					if(GameResources.getInstance().scenes.vibrateOn){
						GameResources.getInstance().scenes.vibrateOn = false;
						
						vibrationToggle.f(0).b(false);
						vibrationToggle.f(1).b(true);
					}else{
						GameResources.getInstance().scenes.vibrateOn = true;
						
						// Only switching vibration on calls engine.a, with the six-entry timing
						// array and -1; vibration has no scene enable or disable call.
						GameResources.getInstance().engine.a(new long[] {0, 200, 100, 100, 50, 50}, -1); 

						
						vibrationToggle.f(0).b(true);
						vibrationToggle.f(1).b(false);
					}
					GameResources.getInstance().buttonSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		vibrationToggle.j(4f);
		vibrationToggle.l(0.8f);
		
		vibrationToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal20,GameResources.getInstance().vertexBufferManager));
		vibrationToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal21,GameResources.getInstance().vertexBufferManager));
		
		if(GameResources.getInstance().scenes.vibrateOn){
			vibrationToggle.f(1).b(false);
		}else{
			vibrationToggle.f(0).b(false);
		}
		
		//&&&&&&  JOYSTICK BUTTON &&&&&&
		
		joystickButton = new org.andengine.c.f.d(10+(-GameResources.getInstance().backButtonRegion.f()/2), 60+vibrationToggle.Q(), GameResources.getInstance().backButtonRegion, GameResources.getInstance().vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0){
					
					menuController.restorePositions(OptionsMenuScene.this);
					GameResources.getInstance().buttonSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		joystickButton.l(0.8f);
		
		panel.b(musicToggle);
		panel.b(soundToggle);
		panel.b(vibrationToggle);
		panel.b(joystickButton);
		
		b((org.andengine.c.b_2)background);
		b((org.andengine.c.b_2)panel);

		
		// Only these four controls are passed to a(...), the same objects whose touch handlers are
		// overridden above; the background and panel are not.
		a((org.andengine.c.d.d)musicToggle);
		a((org.andengine.c.d.d)soundToggle);
		a((org.andengine.c.d.d)vibrationToggle);
		a((org.andengine.c.d.d)joystickButton);
		
	}
	
	
	public void show(org.andengine.c.d.e transitionHandler){
		
		// The background goes from 0.0 to 0.9 over 1 while the panel moves from its constructor
		// start value to -5 over the same duration.
		background.a(new org.andengine.c.a.a(1f, 0.0f, 0.9f));
		
		panel.a(new org.andengine.c.a.k(1f, -GameResources.getInstance().gameDecal14.g()-5, -5,org.andengine.g.i.a.k.a()));
				
		transitionHandler.a(this, false, false, true);

	}
	org.andengine.c.f.d panel;

	public void exitScene(){
		panel.af();
		background.af();
		// The background runs from its current X() to 0 in 0.3 and the panel from its current Q()
		// to -500 in 0.5; the x() call is posted only when the panel's move ends.
		background.a(new org.andengine.c.a.a(0.3f, background.X(),0));
		panel.a(new org.andengine.c.a.k(0.5f, panel.Q(), -500,org.andengine.g.i.a.j.a()){
			@Override
			protected void a(org.andengine.c.b_2 item) {



				GameResources.getInstance().activity.a(new Runnable() {
					@Override
					public void run() {
						// Only menu and game scene types are handled; from any other scene type
						// the runnable does nothing.
						if(SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_MENU){
							SceneManager.getInstance().getCurrentScene().x();
						}else if(SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_GAME){
							SceneManager.getInstance().getCurrentScene().w().x();
						}
					}
				});
				
				super.a(item);
			}
		});
		
	}

	@Override
	public void onBackPressed() {
		// A child returned by w() must implement GameWorld.BackPressListener or the cast fails;
		// with no child, back closes this overlay.
		if(w() == null){
			exitScene();
		}
		else{
			((GameWorld.BackPressListener)w()).onBackPressed();
		}
	}
}
