/*
 * Keeps one shared set of scene references and the current scene type, switching scenes through
 * setCurrentScene. That method applies the stored music and sound flags, passes the scene to the
 * engine and records its type. The expected order is showSplash, then initGame, then startGame and
 * showGameScene, with restartGame and fadeToMainMenu leaving a running game. startGame disposes
 * the menu and level-select scenes, so they must exist. restartGame and fadeToMainMenu dispose
 * gameScene and rebuild scenes inside a timer of 1.
 */
package com.quametor.game.bombthats;

import org.andengine.b.b.c.b;

public class SceneManager {

	// ===========================================================
	// Constants
	// ===========================================================
	
	private static final SceneManager INSTANCE = new SceneManager();
	private SceneType sceneType = SceneType.SCENE_SPLASH;
	/**
	 * Read once when SceneManager initializes, so a later change to GameResources' engine is not
	 * seen by this field.
	 */
	private org.andengine.b.a_2 engine = GameResources.getInstance().engine;

	
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------
	
	private BaseScene currentScene;
	private BaseScene splashScene;
	public BaseScene gameScene;
	private BaseScene mainMenuScene;
	private BaseScene loadingScene;
	public OptionsMenuScene menuController;
	public BaseScene aboutScene;
	
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public void setCurrentScene(BaseScene scene){


		if(GameResources.getInstance().scenes.musicOn){
			scene.enableMusic();
		}else{
			scene.disableMusic();
		}

		if(GameResources.getInstance().scenes.soundOn){
			scene.enableSound();
		}else{
			scene.disableSound();
		}

		GameResources.getInstance().engine.a(scene);
		currentScene = scene;
		sceneType = scene.getSceneType();
	
		// The support dialog opens only when ads are loaded, isFinished is false, the scene is
		// SCENE_MENU, launchCount exceeds 1, app_lang is 0, 1 or 2 and facebookLiked is false.
		// Such a scene must be a MenuScene for the cast, and setting isFinished keeps the dialog
		// from opening again.
		if(MainActivity.adsLoaded){
			if(!GameResources.getInstance().isFinished){
				if(scene.getSceneType() == SceneType.SCENE_MENU){

					if(GameResources.getInstance().scenes.launchCount > 1){

						if(GameResources.getInstance().activity.getResources().getInteger(R.integer.app_lang) == 0){
							if(!GameResources.getInstance().scenes.facebookLiked){
								MenuScene dd = ((MenuScene)scene);
								dd.supportDialog.show();
								GameResources.getInstance().isFinished = true;
							}
						}else if(GameResources.getInstance().activity.getResources().getInteger(R.integer.app_lang) == 1){
							if(!GameResources.getInstance().scenes.facebookLiked){
								MenuScene dd = ((MenuScene)scene);
								dd.supportDialog.show();
								GameResources.getInstance().isFinished = true;
							}
						}else if(GameResources.getInstance().activity.getResources().getInteger(R.integer.app_lang) == 2){
							if(!GameResources.getInstance().scenes.facebookLiked){
								MenuScene dd = ((MenuScene)scene);
								dd.supportDialog.show();
								GameResources.getInstance().isFinished = true;
							}
						}
					}
				}
			}
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================
	public static SceneManager getInstance() {
		return INSTANCE;
	}
	
	public SceneType getSceneType() {
		return sceneType;
	}
	
	public BaseScene getCurrentScene() {
		return currentScene;
	}
	
	public void showSplash(org.andengine.f.a_2.b pOnCreateSceneCallback) {
		GameResources.getInstance().loadCommonGraphics();
		splashScene = new SplashScene();
		// currentScene is set directly, so no music or sound flags are applied and sceneType keeps
		// its SCENE_SPLASH starting value if nothing ran before.
		currentScene = splashScene;
		pOnCreateSceneCallback.a(splashScene);
	}
	
	private void disposeSplash() {
		GameResources.getInstance().unloadCommonGraphics();
		splashScene.disposeScene();
		splashScene = null;
	}


	
	public void initGame() { 
		// First load all resources
		// Second update current scene and music
		GameResources.getInstance().loadMenuResources();
		GameResources.getInstance().loadGameResources();
		GameResources.getInstance().loadMiscResources();

		mainMenuScene = new MenuScene();
		loadingScene = new LoadingScene();
		aboutScene = new LevelSelectScene();
		
		setCurrentScene(mainMenuScene);
		
		if(GameResources.getInstance().scenes.launchCount > 0){
			GameResources.getInstance().activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

				}
			});

		}
		
		// The splash is disposed only after the menu is current, and this needs showSplash to have
		// created it.
		disposeSplash();

		GameResources.getInstance().menuThemeMusic.e();
	}

	public void resumeMainMenu(org.andengine.b.a_2 engine){
		setCurrentScene(mainMenuScene);
	}

	public void resumeAboutScene(org.andengine.b.a_2 engine){
		setCurrentScene(aboutScene);
	}

	public void fadeToMainMenu(final org.andengine.b.a_2 engine){
		GameResources.getInstance().unloadExtraTextures();
		// The loading scene becomes current before gameScene is disposed, so the disposed game
		// scene is no longer the current one.
		setCurrentScene(loadingScene);
		((LoadingScene)loadingScene).prepare();

		gameScene.disposeScene();
		gameScene = null;


		GameResources.getInstance().unloadGameTextures();
		engine.a(new b(1, new org.andengine.b.b.c.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);

				GameResources.getInstance().loadMenuResources();
				GameResources.getInstance().loadMiscResources();
				mainMenuScene = new MenuScene();
				aboutScene = new LevelSelectScene();
				// After the reload the level-select scene, not mainMenuScene, becomes current, and
				// menuThemeMusic.a(0) runs before e().
				setCurrentScene(aboutScene);

				GameResources.getInstance().menuThemeMusic.a(0);
				GameResources.getInstance().menuThemeMusic.e();

				GameResources.getInstance().loadExtraResources();
				
				if(GameResources.getInstance().scenes.launchCount > 0){
					GameResources.getInstance().activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
						}
					});

				}

			}
		}));
	}

	public void startGame(final org.andengine.b.a_2 engine,final int level){



		GameResources.getInstance().menuThemeMusic.f();
		GameResources.getInstance().unloadExtraTextures();
		// The loading scene goes up before the menu scenes are disposed; GameWorld is built right
		// away and the timer only shows the tap prompt, leaving showGameScene to a later call.
		setCurrentScene(loadingScene);
		((LoadingScene)loadingScene).prepare();
		GameResources.getInstance().unloadMenuTextures();
		GameResources.getInstance().unloadMiscTextures();
		GameResources.getInstance().loadGameResources();
		mainMenuScene.disposeScene();
		mainMenuScene = null;
		aboutScene.disposeScene();
		aboutScene = null;

		gameScene = new GameWorld(level);

		engine.a(new b(1, new org.andengine.b.b.c.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				
				((LoadingScene)loadingScene).showTapPrompt();
			}
		}));

	}
	
	public void showGameScene(){
		((LoadingScene)loadingScene).hideTapPrompt();
		
		// setupCamera runs only after the game scene has been made current.
		setCurrentScene(gameScene);
		((GameWorld)gameScene).setupCamera();
	}
	
	public void restartGame(final org.andengine.b.a_2 engine,final int level){
		GameResources.getInstance().unloadExtraTextures();
		setCurrentScene(loadingScene);
		((LoadingScene)loadingScene).prepare();
		
		gameScene.disposeScene();
		gameScene = null;
		
		// Unlike startGame, the new GameWorld is built inside the timer and shown directly with no
		// tap prompt, and game textures are neither unloaded nor reloaded.
		engine.a(new b(1, new org.andengine.b.b.c.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				
				gameScene = new GameWorld(level);

				showGameScene();
				
				GameResources.getInstance().loadExtraResources();
			}
		}));
	}
	
	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_LEVELCHOOSE
	}
}
