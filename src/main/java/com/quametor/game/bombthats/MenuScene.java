/*
 * Builds the game's main menu scene and handles its touches. initScene creates six layers and
 * fills them with a 5 by 3 grid of background pieces, clouds, the title, animated creature icons,
 * a particle system and the menu buttons. It then passes the layers to the scene's b(...) in a
 * fixed order and registers seven touch areas. Button handlers change settings kept in playerData,
 * start activities through the Android activity, or route back navigation through
 * onBackKeyPressed. showCredits and hideCredits share the creditsShown flag and swap the buttons'
 * touch areas for the overlay's and back. The dialogs, rateButton and bounceModifier are static,
 * so every instance shares them.
 */
package com.quametor.game.bombthats;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.c.b.c_2;
import org.andengine.c.c.b;

public class MenuScene extends BaseScene{

	/**
	 * Root of the bomb group built by createBombSprite. fuseSpark, flameLeft, fuseTail and fuseTop
	 * are passed to its b(...), while bombBody is passed to fuseSpark's b(...) instead.
	 */
	org.andengine.c.f.d bombSprite;
	
	org.andengine.c.f.d fuseSpark;
	org.andengine.c.f.d flameLeft;
	
	org.andengine.c.f.d bombBody;
	org.andengine.c.f.d fuseTop;
	org.andengine.c.f.d fuseTail;

	/**
	 * Eight creature icons built in createIcons from creatureRegion6, each given a different
	 * Creature colour plus an eye, a pupil and extra pieces. Their first constructor arguments are
	 * chained from one another's P() in steps of 41.
	 */
	org.andengine.c.f.d playIcons;
	org.andengine.c.f.d soundIcons;
	org.andengine.c.f.d soundIconLabel;
	org.andengine.c.f.d achievementIcons;
	org.andengine.c.f.a_2 animatedFlame;
	org.andengine.c.f.d helpIcons;
	org.andengine.c.f.d shareIcons;
	org.andengine.c.f.d scoreIcons;
	org.andengine.c.f.d infoIcons;
	org.andengine.c.f.d settingsIcons;
	
	/**
	 * Pink creature built at the end of createIcons. Its a(float) override feeds its own P() and
	 * Q() plus 20 to emitter on every call, and panelLeftBar and panelRightBar are passed to its
	 * b(...).
	 */
	org.andengine.c.f.d menuPanel;
	org.andengine.c.f.d panelRightBar;
	org.andengine.c.f.d panelLeftBar;
	
	org.andengine.c.d.e hud;
	
	/**
	 * Built in initScene on emitter. Its a(boolean) starts false and is later switched by the
	 * scene-level c(5f) override and by the two m modifiers on panelRightBar.
	 */
	c_2 particleSystem;
	org.andengine.c.b.a.d emitter;

	/**
	 * Each of these initializers and modifiers is created in initScene and passed once to
	 * particleSystem.a(...) before the system is configured further.
	 */
	org.andengine.c.b.b.f<org.andengine.c.f.d> blendInitializer;
	org.andengine.c.b.b.k<org.andengine.c.f.d> velocityInitializer;
	org.andengine.c.b.b.a<org.andengine.c.f.d> rotationInitializer;
	org.andengine.c.b.b.i<org.andengine.c.f.d> angleInitializer;
	org.andengine.c.b.b.j<org.andengine.c.f.d> scaleInitializer;
	
    org.andengine.c.b.c.d<org.andengine.c.f.d> fadeModifier;
    org.andengine.c.b.b.g<org.andengine.c.f.d> colorModifier;
    org.andengine.c.b.c.f<org.andengine.c.f.d> expireModifier;
    org.andengine.c.b.c.a<org.andengine.c.f.d> alphaModifier;
	
	/**
	 * Touching it starts the credits. Its b(false) and b(true) calls in showCredits and in
	 * hideCredits' overlay callback bracket the time the credits are up.
	 */
	org.andengine.c.f.d creditsButton;
	
	/**
	 * Created in createCredits. It is registered with the scene's a(...) only while the credits
	 * are up and removed again in hideCredits' overlay callback.
	 */
	b overlay;

	/**
	 * The layers go to the scene's b(...) at the end of initScene in this order: background,
	 * clouds, then menu, credits and foreground, with logoSprite and overlay in between.
	 */
	org.andengine.c.a_2 backgroundLayer;
	org.andengine.c.a_2 cloudLayer;
	org.andengine.c.a_2 foregroundLayer;	
	org.andengine.c.a_2 creditsLayer;
	org.andengine.c.a_2 grassLayer;
	org.andengine.c.a_2 menuLayer;
	
	org.andengine.c.f.d titleSprite;
	org.andengine.c.f.d titleGlow;
	org.andengine.c.f.d logoSprite;

	org.andengine.c.f.d soundToggle;
	org.andengine.c.f.d musicToggle;
	org.andengine.c.f.d vibrationToggle;
	org.andengine.c.f.d optionsButton;
	org.andengine.c.f.d gamesButton;
	org.andengine.c.f.d exitButton;
	org.andengine.c.f.d startButton;
	org.andengine.c.f.d facebookButton;
	/**
	 * Static, so each run of createMenuButtons replaces it. The value seen through the class is
	 * the one from the MenuScene built most recently.
	 */
	public static org.andengine.c.f.d rateButton;

	org.andengine.c.f.d leftCloud;
	org.andengine.c.f.d rightCloud;
	
	/**
	 * A single static looping sequence: m(3.0f) from -10 to 10, then c(0.5f), then m(3.0f) back
	 * from 10 to -10. Because it is static, each MenuScene instance hands this same object to
	 * rateButton.a(...).
	 */
	public static org.andengine.c.a.h bounceModifier = new org.andengine.c.a.h(new org.andengine.c.a.p(
			new org.andengine.c.a.m(3.0f, -10, 10, org.andengine.g.i.a.d.a()),
			new org.andengine.c.a.c(0.5f),
			new org.andengine.c.a.m(3.0f, 10, -10, org.andengine.g.i.a.d.a())));
	
	org.andengine.c.a.m whiteTint = new org.andengine.c.a.m(1, 1, 1);
	
	/**
	 * Set true at the start of showCredits and false only inside hideCredits' overlay callback.
	 * While it is true, creditsButton ignores touches and the back key goes to hideCredits instead
	 * of the exit path.
	 */
	boolean creditsShown = false;
	boolean isPaused = false;
	
	/**
	 * Static builders assigned in initScene according to app_lang. exitDialog.show() in
	 * onBackKeyPressed depends on initScene having assigned it.
	 */
	public static AlertDialog.Builder exitDialog;
	public static AlertDialog.Builder supportDialog;

	/**
	 * Order matters throughout. createMenuButtons reads leftCloud and logoSprite, so both come
	 * first. emitter and particleSystem must exist before createIcons builds the menuPanel
	 * override and bar modifiers that use them. createCredits must assign overlay before it is
	 * passed to b(...). For app_lang 0 or 2 the English texts are used and for 1 the Russian ones.
	 * Any other value leaves both static builders as they were.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void initScene() {
		
		// All six layers are created first because the helpers called below
		// (createBackgroundTiles, createTopBar, createCredits) pass their children into them.
		backgroundLayer = new org.andengine.c.a_2();
		cloudLayer = new org.andengine.c.a_2();
		foregroundLayer = new org.andengine.c.a_2();
		grassLayer = new org.andengine.c.a_2();
		menuLayer = new org.andengine.c.a_2();
		creditsLayer = new org.andengine.c.a_2();
		
		// getInteger(R.integer.app_lang) is read again for each comparison. The values 0 and 2
		// both select this branch.
		if (GameResources.getInstance().activity.getResources().getInteger(R.integer.app_lang) == 0 || GameResources.getInstance().activity.getResources().getInteger(R.integer.app_lang) == 2)
		{
			//English
			
			exitDialog = new AlertDialog.Builder(GameResources.getInstance().activity)
				.setIcon(R.drawable.icon)
				.setTitle("EXIT!")
				.setMessage("Are You Sure You Want To Quit Bombthats?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// finish() is requested first, then killProcess on the current pid ends
						// the whole process, not only the activity.
						activity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}})
				.setNegativeButton("No", null);
			
			supportDialog = new AlertDialog.Builder(GameResources.getInstance().activity)
			.setIcon(R.drawable.fb)
			.setTitle("Support Bombthats!")
			.setMessage("Would you like to support us on facebook?")
			.setPositiveButton("Yeah!", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	// facebookLiked is set and saved only when startActivity returns normally. If
			    	// no activity handles the intent, the ActivityNotFoundException is caught and
			    	// the flag stays unchanged.
			    	try {
			    		activity.startActivity(MainActivity.getFacebookIntent());
	
			    		playerData.facebookLiked = true;
			    		playerData.saveSocialLikes();
			    	} catch (ActivityNotFoundException e) {
			    		
			    	}
			    }
			})
			.setNegativeButton("Later...", null)
			.setNeutralButton("Never :/", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	// Declining for good stores the same facebookLiked = true as accepting, so
			    	// saveSocialLikes records both answers identically.
			    	playerData.facebookLiked = true;
			    	playerData.saveSocialLikes();
			    }
			});

		}
		
		else if (GameResources.getInstance().activity.getResources().getInteger(R.integer.app_lang) == 1)
		{
			// Same pair of dialogs with Russian texts. The listeners match the English branch one
			// for one, including the finish-then-kill order and the facebookLiked handling.
			exitDialog = new AlertDialog.Builder(GameResources.getInstance().activity)
			.setIcon(R.drawable.icon)
			.setTitle("ВЫХОД!")
			.setMessage("Вы действительно хотите покинуть Бомбдатов ?")
			.setPositiveButton("Да", new DialogInterface.OnClickListener(){
	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}})
			.setNegativeButton("Нет", null);	
		
			supportDialog = new AlertDialog.Builder(GameResources.getInstance().activity)
			.setIcon(R.drawable.fb)
			.setTitle("Поддержите Бомбдатов!")
			.setMessage("Следить за новостями и обновлениями Бомбдатов на Facebook?")
			.setPositiveButton("Да!", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	try {
			    		activity.startActivity(MainActivity.getFacebookIntent());
	
			    		playerData.facebookLiked = true;
			    		playerData.saveSocialLikes();
			    	} catch (ActivityNotFoundException e) {
			    		
			    	}
			    }
			})
			.setNegativeButton("Позже...", null)
			.setNeutralButton("Ни за что! :/", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	playerData.facebookLiked = true;
			    	playerData.saveSocialLikes();
			    }
			});
		}
		
		hud = new org.andengine.c.d.e();		
		hud.a(false);
		
		cloudLayer.f(engine.g() / 2, 0);
		cloudLayer.l(0.5f);
		
		// The OptionsMenuScene is created only while SceneManager holds none. Later runs of
		// initScene reuse the existing one, and optionsButton calls show on whichever is stored
		// there.
		if (SceneManager.getInstance().menuController == null)
		{
			SceneManager.getInstance().menuController = new OptionsMenuScene(engine);
		}
		
		// createBackgroundTiles fills backgroundLayer and createTopBar fills foregroundLayer, so
		// both need the layers created above.
		createBackgroundTiles();		
		createTopBar();
		
		// One ground piece per 200 of engine.g(), each 200 further along, at engine.h() - 80. For
		// example, engine.g() = 800 gives four pieces with first arguments 0, 200, 400 and 600.
		for (int i = 0; i < engine.g() / 200; i++)
		{
			grassLayer.b(new org.andengine.c.f.d(i * 200, engine.h() - 80, GameResources.getInstance().groundRegion, vertexBufferManager));
		}
		
		//Add clouds
		leftCloud = new org.andengine.c.f.d(100, -10, GameResources.getInstance().gameDecal14, vertexBufferManager);
		// Each cloud gets a second gameDecal14 piece at 0 with leftCloud.an() as its second
		// argument. The right cloud's extra piece also uses leftCloud's an().
		leftCloud.b(new org.andengine.c.f.d(0, leftCloud.an(), GameResources.getInstance().gameDecal14, vertexBufferManager));

		rightCloud = new org.andengine.c.f.d(engine.g() - 120, -10, GameResources.getInstance().gameDecal14, vertexBufferManager);
		rightCloud.b(new org.andengine.c.f.d(0, leftCloud.an(), GameResources.getInstance().gameDecal14, vertexBufferManager));

		// leftCloud and logoSprite are built before createMenuButtons because that method reads
		// their an() to place optionsButton and gamesButton. The first argument here is half of
		// engine.g() minus half of gameDecal14.f(). For example, 800 and 120 give 400 - 60 = 340.
		logoSprite = new org.andengine.c.f.d((engine.g() / 2) - (GameResources.getInstance().gameDecal14.f() / 2), -125, (GameResources.getInstance().gameDecal14.f() / 2), GameResources.getInstance().gameDecal14.g(), GameResources.getInstance().gameDecal14, GameResources.getInstance().vertexBufferManager);

		//Create menu buttons
		createMenuButtons();

		// Buttons are passed to three different parents: rate and options to leftCloud, start and
		// exit to rightCloud, games to logoSprite. facebookButton joins leftCloud further down,
		// once its position is worked out from rateButton.
		leftCloud.b(rateButton);
		leftCloud.b(optionsButton);

		rightCloud.b(startButton);
		rightCloud.b(exitButton);
		
		logoSprite.b(gamesButton);
		
		//Title
		titleSprite = new org.andengine.c.f.d((engine.g() / 2) - (GameResources.getInstance().titleRegion.f() / 2) - 5, engine.h() - 175, GameResources.getInstance().titleRegion, vertexBufferManager);
		// titleSprite's first argument is half engine.g() minus half titleRegion.f() minus 5, and
		// its second is engine.h() - 175. Its loop runs o from 1.0f to 1.1f and back, taking 0.36f
		// each way.
		titleSprite.g(false);
		titleSprite.d(45, 60);
		titleSprite.f(50, 80);
		titleSprite.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
				new org.andengine.c.a.o(0.36f, 1.0f, 1.1f, org.andengine.g.i.a.j.a()),
				new org.andengine.c.a.o(0.36f, 1.1f, 1.0f, org.andengine.g.i.a.j.a())
				)));
		
		// The glow loops between 1.0f and 0.6f at 0.2f per half, quicker than the title's 0.36f.
		// It is passed to titleSprite.b(...), so it belongs to the title.
		titleGlow = new org.andengine.c.f.d(-18, 0, GameResources.getInstance().titleGlowRegion, vertexBufferManager);
		titleGlow.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
				new org.andengine.c.a.o(0.2f, 1.0f, 0.6f, org.andengine.g.i.a.j.a()),
				new org.andengine.c.a.o(0.2f, 0.6f, 1.0f, org.andengine.g.i.a.j.a())
				)));

		titleSprite.b(titleGlow);

		//Button that opens the credits
		creditsButton = new org.andengine.c.f.d((engine.g() / 2) - (GameResources.getInstance().playButtonRegion.f() / 2), engine.h() - 75, GameResources.getInstance().playButtonRegion, vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				// Acts only when touchEvent.e() is 0 and creditsShown is false, so touching again
				// while the credits run does not start a second scroll. super.a's result is
				// returned in every case.
				if (touchEvent.e() == 0)
				{
					if (!creditsShown)
					{
						showCredits();
					}
				}
				return super.a(touchEvent, touchX, touchY);
		}};

		// Loop: 0.2f from 1 up to 1.1f, 0.2f back to 1, then c(4) before repeating.
		creditsButton.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.2f, 1, 1.1f, org.andengine.g.i.a.d.a()),
						new org.andengine.c.a.o(0.2f, 1.1f, 1, org.andengine.g.i.a.d.a()),
						new org.andengine.c.a.c(4)
				)
		));

		//Spark for Title
		org.andengine.c.f.d shine = new org.andengine.c.f.d(titleSprite.P() - 35, titleSprite.Q() - 50, GameResources.getInstance().shineRegion, vertexBufferManager);
		// shine takes titleSprite's P() - 35 and Q() - 50, and passes half of its own am() and
		// an() to f(...). Its loop is the title's loop in reverse order, starting at 1.1f.
		shine.f(shine.am() / 2, shine.an() / 2);
		shine.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.36f, 1.1f, 1.0f, org.andengine.g.i.a.j.a()),
						new org.andengine.c.a.o(0.36f, 1.0f, 1.1f, org.andengine.g.i.a.j.a())
						)
				));
		shine.b(770,771);

		// sparkLeft's first argument is titleSprite.P() plus half of titleSprite.am(), and its
		// second is titleSprite.Q() - 85. f(...) receives 0 and its own an().
		org.andengine.c.f.d sparkLeft = new org.andengine.c.f.d(titleSprite.P() + (titleSprite.am() / 2), titleSprite.Q() - 85, GameResources.getInstance().sparkRegion, vertexBufferManager);
		sparkLeft.f(0, sparkLeft.an());

		// sparkRight is the counterpart of sparkLeft. It starts sparkLeft.am() before sparkLeft's
		// P(), passes sparkLeft.am() instead of 0 as f's first argument, and is the one given
		// g(true).
		org.andengine.c.f.d sparkRight = new org.andengine.c.f.d(sparkLeft.P() - sparkLeft.am(), sparkLeft.Q(), GameResources.getInstance().sparkRegion, vertexBufferManager);
		sparkRight.f(sparkLeft.am(), sparkLeft.an());
		sparkRight.g(true);

		sparkLeft.b(770,771);
		sparkRight.b(770,771);

		// Both sparks get b_(0.5f) and identical loops between 1.0f and 1.1f at 0.36f.
		sparkLeft.b_(0.5f);
		sparkRight.b_(0.5f);

		sparkLeft.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.36f, 1.0f, 1.1f, org.andengine.g.i.a.j.a()),
						new org.andengine.c.a.o(0.36f, 1.1f, 1.0f, org.andengine.g.i.a.j.a())
				))
				);

		sparkRight.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.36f, 1.0f, 1.1f, org.andengine.g.i.a.j.a()),
						new org.andengine.c.a.o(0.36f, 1.1f, 1.0f, org.andengine.g.i.a.j.a())
						)
				));


		//Particles Title
		emitter =  new org.andengine.c.b.a.d(25, 25, 1f, 1f);

		// blendInitializer takes the same 770, 771 pair used by the b(770, 771) calls on shine,
		// the sparks and overlay. velocityInitializer gets all zeros, rotationInitializer
		// -120..120 and 70..90, angleInitializer 0..360, and scaleInitializer a fixed 1.0f.
		blendInitializer = new org.andengine.c.b.b.f<org.andengine.c.f.d>(770,771);
		velocityInitializer = new org.andengine.c.b.b.k<org.andengine.c.f.d>(0, 0, 0, 0);
		rotationInitializer = new org.andengine.c.b.b.a<org.andengine.c.f.d>(-120, 120, 70, 90);
		angleInitializer = new org.andengine.c.b.b.i<org.andengine.c.f.d>(0, 360);
		scaleInitializer = new org.andengine.c.b.b.j<org.andengine.c.f.d>(1.0f, 1.0f);

	    fadeModifier = new org.andengine.c.b.c.d<org.andengine.c.f.d>(1.5f);
	    // Creature.PINK matches the colour given to menuPanel and both its bars.
	    colorModifier = new org.andengine.c.b.b.g<org.andengine.c.f.d>(Creature.PINK);
	     
	    // expireModifier and alphaModifier receive the same four values (1f, 1.5f, 1f, 0f). 1.5f
	    // also matches fadeModifier's single argument.
	    expireModifier = new org.andengine.c.b.c.f<org.andengine.c.f.d>(1f, 1.5f, 1f, 0f);
	    alphaModifier = new org.andengine.c.b.c.a<org.andengine.c.f.d>(1f, 1.5f, 1f, 0f);
	    
		// Built on emitter with 10, 10, 60 and creatureRegion17. Every initializer and modifier is
		// passed in before a(false) and c(true). a(true) comes only later, from the scene's c(5f)
		// override and the right bar's first m modifier.
		particleSystem = new c_2(emitter, 10, 10, 60, GameResources.getInstance().creatureRegion17, GameResources.getInstance().vertexBufferManager);
		particleSystem.a(blendInitializer);
	   	particleSystem.a(velocityInitializer);
        particleSystem.a(angleInitializer);
        particleSystem.a(rotationInitializer);
        particleSystem.a(scaleInitializer);
        particleSystem.a(fadeModifier);
        particleSystem.a(colorModifier);
        particleSystem.a(alphaModifier);
        particleSystem.a(expireModifier);
        particleSystem.a(false);
        particleSystem.c(true);
        
        //Bomb
		createBombSprite();
		
		createIcons();
		
		// bombSprite.g(25, 50) needs createBombSprite to have run already. Its loop is r(0.184f)
		// from -5 to 5 and back, the same 0.184f the icon loops use in createIcons.
		bombSprite.g(25, 50);
		bombSprite.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.r(0.184f, -5, 5),
						new org.andengine.c.a.r(0.184f, 5, -5)
				)));
		// Runs before the layers are passed to b(...) because it is the method that assigns
		// overlay.
		createCredits();		
		
		//Adding to layers
		menuLayer.b(leftCloud);
		// Items reach menuLayer in this order: clouds, sparks, shine, title, bomb, eight icons,
		// particles, menuPanel, grassLayer and creditsButton last.
		menuLayer.b(rightCloud);
		
		menuLayer.b(sparkLeft);
		menuLayer.b(sparkRight);

		menuLayer.b(shine);
		
		menuLayer.b(titleSprite);
		
		menuLayer.b(bombSprite);
		menuLayer.b(playIcons);
		menuLayer.b(achievementIcons);
		menuLayer.b(scoreIcons);
		menuLayer.b(soundIcons);
		menuLayer.b(helpIcons);
		menuLayer.b(settingsIcons);
		menuLayer.b(infoIcons);
		menuLayer.b(shareIcons);
		
		menuLayer.b(particleSystem);
		
		menuLayer.b(menuPanel);
		
		menuLayer.b(grassLayer);
		
		//creditsButton always top
		menuLayer.b(creditsButton);
		
		// The first value is minus half of facebookButton.am() plus 10, and the second is
		// rateButton's Q() + an() + 20. For am() = 100, Q() = 100 and an() = 60 that gives -40 and
		// 180. rateButton must therefore already exist from createMenuButtons.
		facebookButton.a_(-facebookButton.am() / 2 + 10, rateButton.Q() + rateButton.an() + 20);
		facebookButton.l(0.75f);
		leftCloud.b(facebookButton);		
		
		// Layer order: background, clouds, logo, menu, overlay, credits, foreground. overlay and
		// creditsLayer come after menuLayer and before foregroundLayer. logoSprite and overlay are
		// cast to org.andengine.c.b_2 for this call.
		b(backgroundLayer);
		b(cloudLayer);
		b((org.andengine.c.b_2) logoSprite);
		b(menuLayer);
		b((org.andengine.c.b_2) overlay);
		b(creditsLayer);
		b(foregroundLayer);
		
		// Registered only after all seven buttons it lists exist. hideCredits calls it again after
		// each credits run.
		registerTouchAreas();
		
		// Startup volumes come from GameResources.scenes.musicOn and soundOn, while the toggles
		// and enableSound or enableMusic read playerData. When a flag is false, nothing is set
		// here.
		if (GameResources.getInstance().scenes.musicOn == true)
		{
			GameResources.getInstance().engine.l().a(1f); 
		}		
		
		if (GameResources.getInstance().scenes.soundOn == true)
		{
			GameResources.getInstance().engine.k().a(1f); 
		}	
		
		// The scene's own c(5f) override calls particleSystem.a(true) from its a(pItem) before
		// super, reversing the a(false) set during setup.
		a(new org.andengine.c.a.c(5f) {
			@Override
			protected void a(org.andengine.c.b_2 pItem) {
				particleSystem.a(true);
				super.a(pItem);
			}});
		
		// Sign-in starts automatically only when gameHelper reports no signed-in user and
		// scenes.gpAutoLogin is true.
		if (!MainActivity.gameHelper.isSignedIn() && GameResources.getInstance().scenes.gpAutoLogin)
			MainActivity.gameHelper.signIn();
	}
	
	/**
	 * Passes the seven buttons to the scene's a(...) directly on the calling thread. The same
	 * seven buttons, in a different order, are removed by unregisterTouchAreas.
	 */
	void registerTouchAreas()
	{
		a((org.andengine.c.d.d) optionsButton);
		a((org.andengine.c.d.d) gamesButton);
		a((org.andengine.c.d.d) startButton);
		a((org.andengine.c.d.d) exitButton);
		a((org.andengine.c.d.d) creditsButton);
		a((org.andengine.c.d.d) rateButton);
		a((org.andengine.c.d.d) facebookButton);
	}
	
	/**
	 * Unlike registerTouchAreas, the seven b(...) calls run inside a Runnable handed to
	 * scene.a(...) rather than inline. showCredits registers overlay right after calling this.
	 */
	void unregisterTouchAreas()
	{
		scene.a(new Runnable() {

			@Override
			public void run() {
				b((org.andengine.c.d.d) startButton);
				b((org.andengine.c.d.d) optionsButton);
				b((org.andengine.c.d.d) gamesButton);
				b((org.andengine.c.d.d) exitButton);
				b((org.andengine.c.d.d) rateButton);
				b((org.andengine.c.d.d) creditsButton);
				b((org.andengine.c.d.d) facebookButton);
			}
			
		});
	}
	
	/**
	 * Builds overlay and the credit texts into creditsLayer, which starts with b(false) until
	 * showCredits. Each text's second argument is the Q() of the one above plus 50, or plus 90
	 * before the createdBy, music, art, createdWith and end texts. Each capacity argument is the
	 * string's length plus 1, so a 12-character string passes 13.
	 */
	void createCredits()
	{
		// overlay spans 0, 0, engine.g(), engine.h(). Its a(...) override only forwards to super,
		// so registering it passes touches to the base handling.
		overlay = new b(0, 0, engine.g(), engine.h(), vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {		
				return super.a(touchEvent, touchX, touchY);
			}
		};
		overlay.a(org.andengine.g.d.a.b_3);
		overlay.b(770,771);
		// overlay starts from b_(0). showCredits drives it to 0.9f and hideCredits back to 0.0f.
		overlay.b_(0);

		creditsLayer.b(false);
		
		// versionAnchor takes the same arguments as creditsButton: half of engine.g() minus half
		// of playButtonRegion.f(), and engine.h() - 75. The chain of text positions starts from
		// its Q().
		org.andengine.c.f.d versionAnchor = new org.andengine.c.f.d((engine.g() / 2) - (GameResources.getInstance().playButtonRegion.f() / 2), engine.h() - 75, GameResources.getInstance().playButtonRegion, vertexBufferManager);
		
		// If getPackageInfo throws NameNotFoundException, the stack trace is printed and
		// versionText shows "NaN" after the credits_version prefix.
		String versionName = "NaN"; 
		
		try {
			versionName = GameResources.getInstance().activity.getPackageManager().getPackageInfo(GameResources.getInstance().activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		//Scrolling Credits Scene
		org.andengine.c.g.b_2 versionText = new org.andengine.c.g.b_2(0,
				versionAnchor.Q() + 50,				
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_version) + versionName,
				(activity.getResources().getString(R.string.credits_version) + versionName).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 createdByText = new org.andengine.c.g.b_2(0,
				versionText.Q() + 90,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_gamecreatedby),
				activity.getResources().getString(R.string.credits_gamecreatedby).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);

		org.andengine.c.g.b_2 authorText = new org.andengine.c.g.b_2(0,
				createdByText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_author),
				activity.getResources().getString(R.string.credits_author).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);

		org.andengine.c.g.b_2 musicCreditText = new org.andengine.c.g.b_2(0,
				authorText.Q() + 90,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_musicandsoundby),
				activity.getResources().getString(R.string.credits_musicandsoundby).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);

		org.andengine.c.g.b_2 musicianText = new org.andengine.c.g.b_2(0,
				musicCreditText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_jasonshaw),
				activity.getResources().getString(R.string.credits_jasonshaw).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 soundJayText = new org.andengine.c.g.b_2(0,
				musicianText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_www_SoundJay_com),
				activity.getResources().getString(R.string.credits_www_SoundJay_com).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 freesfxText = new org.andengine.c.g.b_2(0,
				soundJayText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_www_freesfx_co_uk),
				activity.getResources().getString(R.string.credits_www_freesfx_co_uk).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 artText = new org.andengine.c.g.b_2(0,
				freesfxText.Q() + 90,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_artandgraphicsby),
				activity.getResources().getString(R.string.credits_artandgraphicsby).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		// credits_author appears a second time as a separate text object, with its own Q()-based
		// position in the chain.
		org.andengine.c.g.b_2 authorText2 = new org.andengine.c.g.b_2(0,
				artText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_author),
				activity.getResources().getString(R.string.credits_author).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 gettyText = new org.andengine.c.g.b_2(0,
				authorText2.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_www_gettyicons_com),
				activity.getResources().getString(R.string.credits_www_gettyicons_com).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 artistText = new org.andengine.c.g.b_2(0,
				gettyText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_Dirceuveiga),
				activity.getResources().getString(R.string.credits_Dirceuveiga).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager); 
		
		org.andengine.c.g.b_2 artistSiteText = new org.andengine.c.g.b_2(0,
				artistText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_dirceuveiga_com_br),
				activity.getResources().getString(R.string.credits_dirceuveiga_com_br).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);

		org.andengine.c.g.b_2 createdWithText = new org.andengine.c.g.b_2(0,
				artistSiteText.Q() + 90,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_createdwith),
				activity.getResources().getString(R.string.credits_createdwith).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 andengineText = new org.andengine.c.g.b_2(0,
				createdWithText.Q() + 50,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_ANDENGINE),
				activity.getResources().getString(R.string.credits_ANDENGINE).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		org.andengine.c.g.b_2 endText = new org.andengine.c.g.b_2(0,
				andengineText.Q() + 90,
				GameResources.getInstance().creditsFont,
				activity.getResources().getString(R.string.credits_end),
				activity.getResources().getString(R.string.credits_end).length() + 1,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		
		// versionAnchor goes in first and endText last, in the same order as the chained positions
		// above.
		creditsLayer.b(versionAnchor);
		creditsLayer.b(versionText);
		creditsLayer.b(createdByText);
		creditsLayer.b(authorText);
		creditsLayer.b(musicCreditText);
		creditsLayer.b(musicianText);
		creditsLayer.b(soundJayText);
		creditsLayer.b(freesfxText);
		creditsLayer.b(artText);
		creditsLayer.b(authorText2);
		creditsLayer.b(gettyText);
		creditsLayer.b(artistText);
		creditsLayer.b(artistSiteText);
		creditsLayer.b(createdWithText);
		creditsLayer.b(andengineText);
		creditsLayer.b(endText);		
	}
	
	/**
	 * Sets creditsShown before anything else so creditsButton and the back key see the new state
	 * at once. The menu buttons' removal is posted through unregisterTouchAreas, while overlay is
	 * registered directly.
	 */
	void showCredits()
	{
		creditsShown = true;
		
		unregisterTouchAreas();
		a((org.andengine.c.d.d) overlay);
		creditsLayer.b(true);
		creditsButton.b(false);
	
		overlay.af();	
		// Reads overlay.X() at the moment of the call and goes to 0.9f over 0.7f. af() first drops
		// whatever overlay had been given before.
		overlay.a(new org.andengine.c.a.a(0.7f, overlay.X(), 0.9f));
		
		// creditsLayer's k runs 45 from 0 to -1400. Its a(pItem) override calls super first and
		// then hideCredits, so the credits close this way as well as from onBackKeyPressed.
		creditsLayer.a(new org.andengine.c.a.k(45, 0, -1400) {
			@Override
			protected void a(org.andengine.c.b_2 pItem) {
				super.a(pItem);	
				hideCredits();
			}});
	}
	
	/**
	 * Reached from the back key or from the scroll's callback. Touch areas return only inside
	 * overlay's callback, which also removes overlay, clears creditsShown and calls
	 * creditsButton.b(true). Until that 0.3f modifier gets there, the buttons stay unregistered.
	 */
	void hideCredits()
	{		
		overlay.af();	
		overlay.a(new org.andengine.c.a.a(0.3f, overlay.X(), 0.0f) {
			@Override
			protected void a(org.andengine.c.b_2 pItem) {
				MenuScene.this.b((org.andengine.c.d.d) overlay);
				registerTouchAreas();
				creditsShown = false;
				creditsButton.b(true);
				super.a(pItem);
			}});
		
		creditsLayer.af();
		// creditsLayer goes from its current Q() back to 0 over 0.3f. Its callback resets
		// b(false), as createCredits left it.
		creditsLayer.a(new org.andengine.c.a.k(0.3f, creditsLayer.Q(), 0) {
			@Override
			protected void a(org.andengine.c.b_2 pItem) {
				creditsLayer.b(false);
				super.a(pItem);
			}});
	}
	
	/**
	 * Builds three toggles and six buttons with touch handlers, reading leftCloud.an() and
	 * logoSprite.an(). The start, exit and rate handlers return true straight away when
	 * touchEvent.e() is 0 and call super.a only otherwise. The others always return super.a's
	 * result.
	 */
	void createMenuButtons()
	{
		soundToggle = new org.andengine.c.f.d(10 + -GameResources.getInstance().soundLabelRegion.f() / 2, 50, GameResources.getInstance().soundLabelRegion, GameResources.getInstance().vertexBufferManager) {

			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				// The e() == 1 branch is empty. The toggle acts only on e() == 0.
				if (touchEvent.e() == 1)
				{
				}
				else if (touchEvent.e() == 0)
				{
					// buttonSound.e() plays before disableSound here, while the music and
					// vibration toggles call it after switching.
					GameResources.getInstance().buttonSound.e();

					if (playerData.soundOn)
					{
						// soundOn is changed before enableSound or disableSound because
						// enableSound only acts when playerData.soundOn is already true.
						playerData.soundOn = false;
						disableSound();
						
						// f(0) and f(1) are always switched as a pair with opposite values, so
						// only one of the two children gets b(true).
						soundToggle.f(0).b(false);
						soundToggle.f(1).b(true);	
					}
					else
					{
						playerData.soundOn = true;
						enableSound();
						
						soundToggle.f(0).b(true);
						soundToggle.f(1).b(false);
					}
				}
				return super.a(touchEvent, touchX, touchY);
			}
		};	
		soundToggle.j(2);
		soundToggle.l(0.8f);
		// Both children sit at 30, 15: gameDecal20 is passed first and gameDecal21 second.
		soundToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal20, GameResources.getInstance().vertexBufferManager));
		soundToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal21, GameResources.getInstance().vertexBufferManager));
		
		// Initial state follows the flag: with soundOn true, f(1) gets b(false), otherwise f(0)
		// does. This matches what the handler sets when it switches into that state.
		if (playerData.soundOn)
		{
			soundToggle.f(1).b(false);
		}
		else{
			soundToggle.f(0).b(false);
			
		}
		
		musicToggle = new org.andengine.c.f.d(10 + -GameResources.getInstance().musicLabelRegion.f() / 2, 115, GameResources.getInstance().musicLabelRegion, GameResources.getInstance().vertexBufferManager) {

			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					// Same pattern as soundToggle with playerData.musicOn. enableMusic also checks
					// musicOn, so the flag is set first.
					if (playerData.musicOn)
					{
						playerData.musicOn = false;
						disableMusic();
						
						musicToggle.f(0).b(false);
						musicToggle.f(1).b(true);	
					}
					else
					{
						playerData.musicOn = true;
						enableMusic();
						
						musicToggle.f(0).b(true);
						musicToggle.f(1).b(false);
					}
					GameResources.getInstance().buttonSound.e();

				}
				return super.a(touchEvent, touchX, touchY);
			}
		};	
		musicToggle.j(-2);
		musicToggle.l(0.8f);
		musicToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal20, GameResources.getInstance().vertexBufferManager));
		musicToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal21, GameResources.getInstance().vertexBufferManager));

		if (playerData.musicOn)
		{
			musicToggle.f(1).b(false);
		}
		else
		{
			musicToggle.f(0).b(false);
		}
		
		vibrationToggle = new org.andengine.c.f.d(10 + -GameResources.getInstance().vibrationLabelRegion.f() / 2, 175, GameResources.getInstance().vibrationLabelRegion, GameResources.getInstance().vertexBufferManager) {

			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					// Only switching vibration on also calls scene.a with a six-value long array
					// and -1. Switching it off makes no such call.
					if (playerData.vibrateOn)
					{
						playerData.vibrateOn = false;
						
						vibrationToggle.f(0).b(false);
						vibrationToggle.f(1).b(true);	
					}
					else
					{
						playerData.vibrateOn = true;
						
						scene.a(new long[] {0, 200, 100, 100, 50, 50} , -1);
												
						vibrationToggle.f(0).b(true);
						vibrationToggle.f(1).b(false);
					}
					GameResources.getInstance().buttonSound.e();

				}
				return super.a(touchEvent, touchX, touchY);
			}
		};	
		vibrationToggle.j(4);
		vibrationToggle.l(0.8f);
		vibrationToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal20, GameResources.getInstance().vertexBufferManager));
		vibrationToggle.b(new org.andengine.c.f.d(30, 15, GameResources.getInstance().gameDecal21, GameResources.getInstance().vertexBufferManager));

		if (playerData.vibrateOn)
		{
			vibrationToggle.f(1).b(false);
		}
		else{
			vibrationToggle.f(0).b(false);
		}

		// The second argument is 75 + leftCloud.an() - 15. With an() = 60 that is 120.
		optionsButton = new org.andengine.c.f.d(10 + -GameResources.getInstance().optionsButtonRegion.f() / 2, 75 +  (leftCloud.an() - 15), GameResources.getInstance().optionsButtonRegion, vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					// initScene creates menuController when it is missing, so by this point it
					// holds a value to call show(MenuScene.this) on.
					SceneManager.getInstance().menuController.show(MenuScene.this);
					GameResources.getInstance().buttonSound.e();
				}
				return super.a(touchEvent, touchX, touchY);
			}
	
		};	
		optionsButton.j(4);
		optionsButton.l(0.8f);

		// The second argument is logoSprite.an() - 15, which is why logoSprite is created first.
		gamesButton = new org.andengine.c.f.d(-GameResources.getInstance().gamesButtonRegion.f() / 2, logoSprite.an() - 15, GameResources.getInstance().gamesButtonRegion, vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					GameResources.getInstance().buttonSound.e();
					
					// Runs through runOnUiThread. With no signed-in user it starts signIn and sets
					// isReady to true. Otherwise it starts the activity built from the games
					// client with request code 0.
					GameResources.getInstance().activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (!MainActivity.gameHelper.isSignedIn()) {
								// Not signed in yet: start the sign-in
								MainActivity.gameHelper.signIn();
								GameResources.getInstance().isReady = true;
							} else {
								GameResources.getInstance().activity.startActivityForResult(com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient()), 0);
							}
						}
					
					});
				}
			return super.a(touchEvent, touchX, touchY);
		}};	

		// Returns true for e() == 0 without calling super.a, posting resumeAboutScene(scene)
		// through runOnUiThread.
		startButton = new org.andengine.c.f.d(10 + -GameResources.getInstance().buttonRegion8.f() / 2, 75, GameResources.getInstance().buttonRegion8, GameResources.getInstance().vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					GameResources.getInstance().buttonSound.e();
					GameResources.getInstance().activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							SceneManager.getInstance().resumeAboutScene(scene);
						}});

				}
				else
				{
					return super.a(touchEvent, touchX, touchY);
				}
				return true;
			}
			
		};
		
		//Fit text to button
		org.andengine.c.g.b_2 playText = new org.andengine.c.g.b_2(0, 3,
				GameResources.getInstance().font46Neucha,
				activity.getResources().getString(R.string.button_play),
				15,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, startButton.ao(), org.andengine.g.b_2.CENTER),
				GameResources.getInstance().activity.r());	
		// playText gets capacity 15. When the string has more than 4 characters it is given
		// l(0.9f) and d(P() + 3), so a 6-character translation takes this path and a 4-character
		// one does not.
		if (playText.g().length() > 4)
		{
			playText.l(0.9f);
			playText.d(playText.P() + 3);
		}
		startButton.b(playText);
		startButton.j(-8);

		// onBackKeyPressed runs on the UI thread, so the exitDialog.show() it may reach is also
		// made there.
		exitButton = new org.andengine.c.f.d(10 + -GameResources.getInstance().exitButtonRegion.f() / 2, 175, GameResources.getInstance().exitButtonRegion, GameResources.getInstance().vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					GameResources.getInstance().buttonSound.e();
					GameResources.getInstance().activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							onBackKeyPressed();
						}
						
					});
				}
				else
				{
					return super.a(touchEvent, touchX, touchY);
				}
				return true;
			}
			
		};
	
		org.andengine.c.g.b_2 exitText = new org.andengine.c.g.b_2(0, 3,
				GameResources.getInstance().font46Neucha,
				activity.getResources().getString(R.string.button_exit),
				15,
				new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, exitButton.ao(), org.andengine.g.b_2.CENTER),
				vertexBufferManager);
		exitButton.b(exitText);
		
		exitButton.j(7);
		exitButton.l(0.8f);
		
		rateButton = new org.andengine.c.f.d(10 + -GameResources.getInstance().rateButtonRegion.f() / 2, 100, GameResources.getInstance().rateButtonRegion, vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					GameResources.getInstance().buttonSound.e();
					// Builds an ACTION_VIEW intent for a market details URI naming this package.
					// If no activity handles it, the ActivityNotFoundException is caught and
					// nothing else happens.
					Uri uri = Uri.parse("market://details?id=com.quametor.game.bombthats");
					Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						activity.startActivity(shareIntent);
					} catch (ActivityNotFoundException e) {
						
					}
				}
				else
				{
					return super.a(touchEvent, touchX, touchY);
				}
				return true;
			}
		};	
		rateButton.l(0.8f);
		// rateButton receives the shared static bounceModifier rather than its own copy.
		rateButton.a(bounceModifier);			

		//Facebook
		facebookButton = new org.andengine.c.f.d(0, 0, GameResources.getInstance().facebookButtonRegion, vertexBufferManager){

			// Unlike the support dialog, this handler never sets facebookLiked. It only starts the
			// intent and returns super.a's result.
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent, float touchX, float touchY) {
				if (touchEvent.e() == 0)
				{
					GameResources.getInstance().buttonSound.e();
					try {
						activity.startActivity(MainActivity.getFacebookIntent());
			    	} catch (ActivityNotFoundException e) {
			    		
			    	}
				}
				return super.a(touchEvent, touchX, touchY);
			}};
			
		org.andengine.c.f.d fLogo = new org.andengine.c.f.d(0, 0, GameResources.getInstance().facebookLogoRegion, vertexBufferManager);
		// fLogo and fLike both take half of facebookButton.am() minus half their own am(), with
		// second values 12 and 6. For 100 and 40 that is 50 - 20 = 30.
		fLogo.a_(facebookButton.am() / 2 - fLogo.am() / 2, 12);
		// fLogo loops o(0.5f) from 1 to 0.25f, o(1f) from 0.25f back to 1, then c(2) before
		// repeating.
		fLogo.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
				new org.andengine.c.a.o(0.5f, 1, 0.25f, 1, 1),
				new org.andengine.c.a.o(1f, 0.25f, 1, 1, 1, org.andengine.g.i.a.b.a()),
				new org.andengine.c.a.c(2)
				)));	
		
		org.andengine.c.f.d fLike = new org.andengine.c.f.d(0, 0, GameResources.getInstance().facebookLikeRegion, vertexBufferManager);
		fLike.a_(facebookButton.am() / 2 - fLike.am() / 2, 6);		
	
		facebookButton.b(fLogo);
		facebookButton.b(fLike);
		
	}
	
	void createBombSprite()
	{
		// The first argument is half engine.g() minus half bombRegion0.f(). The second is
		// engine.h() - 80 - 47, 47 less than the ground pieces' engine.h() - 80, so for engine.h()
		// = 480 that is 353 against 400.
		bombSprite = new org.andengine.c.f.d((engine.g() / 2) - (GameResources.getInstance().bombRegion0.f() / 2), engine.h() - 80 - 47, GameResources.getInstance().bombRegion0, vertexBufferManager);
		
		bombBody = new org.andengine.c.f.d(5, 5, GameResources.getInstance().creatureRegion43, GameResources.getInstance().vertexBufferManager);
		flameLeft = new org.andengine.c.f.d(20, 36, GameResources.getInstance().creatureRegion45, GameResources.getInstance().vertexBufferManager);
		fuseSpark = new org.andengine.c.f.d(5, 11, GameResources.getInstance().creatureRegion40, GameResources.getInstance().vertexBufferManager);
		
		fuseTop = new org.andengine.c.f.d(9, 2, GameResources.getInstance().creatureRegion42, GameResources.getInstance().vertexBufferManager);
		fuseTop.g(true);
		// fuseTop and fuseTail share creatureRegion42. fuseTop gets g(true), p(am() * 0.75f) and
		// j(-47), while fuseTail gets p(am() * 0.85f) and j(43). For am() = 40 their p values are
		// 30 and 34.
		fuseTop.p(fuseTop.am() * 0.75f);
		
		fuseTail = new org.andengine.c.f.d(32, 6, GameResources.getInstance().creatureRegion42, GameResources.getInstance().vertexBufferManager);
		fuseTail.p(fuseTail.am() * 0.85f);
		
		fuseTop.j(-47);
		fuseTail.j(43);
		
		// b(...) order: fuseSpark first, then bombBody under fuseSpark, then flameLeft, fuseTail
		// and fuseTop under bombSprite.
		bombSprite.b(fuseSpark);
		
		fuseSpark.b(bombBody);
		
		bombSprite.b(flameLeft);

		bombSprite.b(fuseTail);
		bombSprite.b(fuseTop);
		
		// The outer p wraps one looping h: c(4), two 0.1f o steps that move the last value from 1
		// to 0 and back, c(0.5f), then the same pair again.
		fuseSpark.a(
			new org.andengine.c.a.p(
					new org.andengine.c.a.h(
						new org.andengine.c.a.p(
								new org.andengine.c.a.c(4),
								new org.andengine.c.a.o(0.1f, 1, 1, 1, 0),
								new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1),
								new org.andengine.c.a.c(0.5f),
								new org.andengine.c.a.o(0.1f, 1, 1, 1, 0),
								new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1))
					)
			)									
		);		
	}

	/**
	 * Builds eight icons, each from creatureRegion6 with a creatureRegion10 eye and a
	 * creatureRegion11 pupil, then menuPanel and the o loops. The icons share engine.h() - 80 -
	 * 47, except helpIcons (one less), settingsIcons (helpIcons.Q()) and shareIcons (two more).
	 * menuPanel's override reads emitter and the right bar uses particleSystem, so both must exist
	 * first.
	 */
	void createIcons()
	{
		// playIcons starts at half engine.g() plus 75. sound, achievement and score each take the
		// previous P() plus 41, so with engine.g() = 800 and P() matching the arguments they get
		// 475, 516, 557 and 598.
		playIcons = new org.andengine.c.f.d(engine.g() / 2 + 75, engine.h() - 80 - 47, GameResources.getInstance().creatureRegion6, vertexBufferManager);
		playIcons.a(Creature.GRAY);
		
		org.andengine.c.f.d playEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		playEye.g(true);
		
		org.andengine.c.f.d playPupil = new org.andengine.c.f.d(5, 12, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		playEye.b(playPupil);
		
		// Each eye runs a leading c once, then loops c(5f) and two 0.1f o steps. The leading
		// values are 4 here, then 3, 1, 1.3, 2, 0.5, 0 and 4 across the other eyes, and shareEye
		// loops c(4f) instead of c(5f).
		playEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(4f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));
		
		org.andengine.c.f.d glassRing = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		glassRing.l(0.85f);
		glassRing.g(true);
		
		// glassRing loops between 0.85f, its l value, and 0.6f at 0.5f each way. glassRing5
		// repeats this.
		glassRing.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.5f, 0.85f, 0.6f),
						new org.andengine.c.a.o(0.5f, 0.6f, 0.85f)
				)));
		
		org.andengine.c.f.d bombTop = new org.andengine.c.f.d(-4, -20, GameResources.getInstance().creatureRegion20, GameResources.getInstance().vertexBufferManager);
		bombTop.g(true);
		
		playIcons.b(playEye);
		playIcons.b(glassRing);
		playIcons.b(bombTop);
		
		soundIcons = new org.andengine.c.f.d(playIcons.P() + 41, engine.h() - 80 - 47, GameResources.getInstance().creatureRegion6, vertexBufferManager);
		soundIcons.a(Creature.PALE_CYAN);
			
		org.andengine.c.f.d soundEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		soundEye.g(true);
		
		org.andengine.c.f.d soundPupil = new org.andengine.c.f.d(5, 10, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		soundEye.b(soundPupil);
		
		soundEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(3f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));
		
		org.andengine.c.f.d glassRing2 = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		glassRing2.l(0.55f);
		glassRing2.g(true);
		
		soundIconLabel = new org.andengine.c.f.d(-1, -18, GameResources.getInstance().creatureRegion24, vertexBufferManager);
		soundIconLabel.e(-2);
		
		// soundIconLabel's k loop runs from -18, its own second argument, to -23 and back.
		soundIconLabel.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.k(0.5f, -18, -23),
						new org.andengine.c.a.k(0.5f, -23, -18)
				)));
		soundIcons.b(soundEye);
		soundIcons.b(glassRing2);
		soundIcons.b(soundIconLabel);

		achievementIcons = new org.andengine.c.f.d(soundIcons.P() + 41, engine.h() - 80 - 47, GameResources.getInstance().creatureRegion6, vertexBufferManager);
		achievementIcons.a(Creature.BLUE);
		
		org.andengine.c.f.d achievementEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, vertexBufferManager);
		achievementEye.g(true);
		
		org.andengine.c.f.d achievementPupil = new org.andengine.c.f.d(5, 10, GameResources.getInstance().creatureRegion11, vertexBufferManager);
		achievementEye.b(achievementPupil);
		
		achievementEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(1f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));
				
		org.andengine.c.f.d glassRing3 = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, vertexBufferManager);
		glassRing3.l(0.85f);
		glassRing3.g(true);

		animatedFlame = new org.andengine.c.f.a_2(-4, -26, GameResources.getInstance().creatureAnimation, vertexBufferManager);
		animatedFlame.a(30L);		
		
		achievementIcons.b(achievementEye);
		achievementIcons.b(glassRing3);
		achievementIcons.b(new org.andengine.c.f.d(0, -12, GameResources.getInstance().creatureRegion50, vertexBufferManager));
		achievementIcons.b(animatedFlame);
		
		// scoreIcons copies achievementIcons.Q() instead of repeating the engine.h() expression.
		scoreIcons = new org.andengine.c.f.d(achievementIcons.P() + 41, achievementIcons.Q(), GameResources.getInstance().creatureRegion6, vertexBufferManager);
		scoreIcons.a(Creature.TAN);
			
		org.andengine.c.f.d scoreEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		scoreEye.g(true);
		
		org.andengine.c.f.d scorePupil = new org.andengine.c.f.d(5, 10, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		org.andengine.c.f.d glassRing4 = new org.andengine.c.f.d(14, 31, GameResources.getInstance().creatureRegion16, GameResources.getInstance().vertexBufferManager);
		glassRing4.l(0.5f);

		scoreEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(1.3f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));

		scoreIcons.b(scoreEye);
		scoreEye.b(scorePupil);
		scoreIcons.b(glassRing4);
		
		// helpIcons sits at half engine.g() - 220. settingsIcons goes 41 before it, shareIcons 41
		// after it, and infoIcons 41 after shareIcons. For 800 that gives 180, 139, 221 and 262.
		helpIcons = new org.andengine.c.f.d(engine.g() / 2 - 240 + 20, engine.h() - 80 - 47 - 1, GameResources.getInstance().creatureRegion6, vertexBufferManager);
		helpIcons.a(Creature.CORAL);
		
		org.andengine.c.f.d helpEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, vertexBufferManager);
		org.andengine.c.f.d helpPupil = new org.andengine.c.f.d(7, 10, GameResources.getInstance().creatureRegion11, vertexBufferManager);
		helpEye.b(helpPupil);
		
		helpEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(2f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));
		org.andengine.c.f.d questionMark = new org.andengine.c.f.d(1, 19, GameResources.getInstance().creatureRegion37, vertexBufferManager);	
		// questionMark's p is its own am() plus 4.
		questionMark.p(questionMark.am() + 4);
			
		helpIcons.b(helpEye);
		helpIcons.b(questionMark);
		
		settingsIcons = new org.andengine.c.f.d(helpIcons.P() - 41, helpIcons.Q(), GameResources.getInstance().creatureRegion6, vertexBufferManager);
		settingsIcons.a(Creature.YELLOW);
		
		org.andengine.c.f.d settingsEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		org.andengine.c.f.d settingsPupil = new org.andengine.c.f.d(7, 10, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		org.andengine.c.f.d glassRing6 = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
		glassRing6.l(0.5f);
		
		settingsEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(0.5f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));

		settingsIcons.b(settingsEye);
		settingsEye.b(settingsPupil);
		settingsIcons.b(glassRing6);		

		shareIcons = new org.andengine.c.f.d(helpIcons.P() + 41, 2 + engine.h() - 80 - 47, GameResources.getInstance().creatureRegion6, vertexBufferManager);
		shareIcons.a(Creature.LIGHT_RED);
			
		org.andengine.c.f.d shareEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, vertexBufferManager);
		org.andengine.c.f.d sharePupil = new org.andengine.c.f.d(7, 10, GameResources.getInstance().creatureRegion11, vertexBufferManager);
		shareEye.b(sharePupil);
		org.andengine.c.f.d glassRing7 = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, vertexBufferManager);
		glassRing7.l(0.85f);
		
		shareEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(0f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(4f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));

		shareIcons.b(shareEye);
		shareIcons.b(glassRing7);
		
		infoIcons = new org.andengine.c.f.d(shareIcons.P() + 41, engine.h() - 80 - 47, GameResources.getInstance().creatureRegion6, vertexBufferManager);
		infoIcons.a(Creature.ORANGE);
		
		org.andengine.c.f.d infoEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		org.andengine.c.f.d infoPupil = new org.andengine.c.f.d(7, 12, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		infoEye.b(infoPupil);

		infoEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.c(4f),
						new org.andengine.c.a.h(
								new org.andengine.c.a.p(
									new org.andengine.c.a.c(5f),
									new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
									new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
								)
						)
				));
		
		org.andengine.c.f.d glassRing5 = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, vertexBufferManager);
		glassRing5.l(0.85f);
		
		glassRing5.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.5f, 0.85f, 0.6f),
						new org.andengine.c.a.o(0.5f, 0.6f, 0.85f)
				)));
	
		org.andengine.c.f.d infoMark = new org.andengine.c.f.d(-1, -22, GameResources.getInstance().creatureRegion19, vertexBufferManager);
		infoMark.a(Creature.ORANGE);

		infoIcons.b(infoEye); 
		infoIcons.b(glassRing5);
		infoIcons.b(infoMark);
		
		// First value is half engine.g() - 100 and second is engine.h() - 127 - 125, so 800 by 480
		// gives 300 and 228. The override passes P() + 20 and Q() + 20 to emitter before super, so
		// the emitter values follow menuPanel on each call.
		menuPanel = new org.andengine.c.f.d((engine.g() / 2) - 100, (engine.h() - 80 - 47) - 125, GameResources.getInstance().creatureRegion6, vertexBufferManager) {

			@Override
			protected void a(float pSecondsElapsed) {
				emitter.a(menuPanel.P() + 20, menuPanel.Q() + 20);
				super.a(pSecondsElapsed);
			}};
				
		menuPanel.a(Creature.PINK);
		
		org.andengine.c.f.d panelEye = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
		org.andengine.c.f.d panelDeadEye = new org.andengine.c.f.d(5, 14, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
		panelEye.b(panelDeadEye);
			
		// Unlike the icon eyes, panelEye has no leading c: its loop starts straight away with
		// c(3f).
		panelEye.a(new org.andengine.c.a.p(
						new org.andengine.c.a.h(
							new org.andengine.c.a.p(
								new org.andengine.c.a.c(3f),
								new org.andengine.c.a.o(0.1f, 1, 1 , 1, 0),
								new org.andengine.c.a.o(0.1f, 1, 1 , 0, 1)
							)
						)
				));
			
		org.andengine.c.f.d ring = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, vertexBufferManager);
		ring.l(0.85f);
	
		panelRightBar = new org.andengine.c.f.d(40, 5, GameResources.getInstance().creatureRegion18, GameResources.getInstance().vertexBufferManager);
		// Both bars take the scene's Y(), e(-1) and Creature.PINK. The right one adds g(true) and
		// d(6, 15); the left one uses d(27, 15).
		panelRightBar.a(Y());
		panelRightBar.g(true);
		panelRightBar.e(-1);
		panelRightBar.d(6, 15);
			
		// The 0.2f m from -30 to 75 calls particleSystem.a(true) in its a(pItem), and the return m
		// calls a(false). Each pass through this sequence therefore switches the particles true
		// and then false.
		panelRightBar.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.m(0.2f, -30, 75) {
							@Override
							protected void a(org.andengine.c.b_2 pItem) {
								particleSystem.a(true);
								super.a(pItem);
							}},
						new org.andengine.c.a.m(0.2f, 75, -30) {
							@Override
							protected void a(org.andengine.c.b_2 pItem) {
								particleSystem.a(false);
								super.a(pItem);
							}}
						)
		));
		panelRightBar.a(Creature.PINK);
		
		panelLeftBar = new org.andengine.c.f.d(-22, 5, GameResources.getInstance().creatureRegion18, GameResources.getInstance().vertexBufferManager);	
		panelLeftBar.a(Y());
		panelLeftBar.e(-1);
		panelLeftBar.d(27, 15);
		
		// The left bar's m values, 30 to -75 and back, are the right bar's values with the signs
		// flipped and carry no overrides.
		panelLeftBar.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.m(0.2f, 30, -75),
						new org.andengine.c.a.m(0.2f, -75, 30)
						)
		));
			
		panelLeftBar.a(Creature.PINK);

		menuPanel.b(panelEye);
		menuPanel.b(ring);
		menuPanel.b(panelLeftBar);
		menuPanel.b(panelRightBar);
		
		// Two separate loops follow ac() and j(15). One alternates j between half engine.g() - 150
		// and + 100, with m from 15 to -15 and back in between, giving 250 and 500 for 800. The
		// other moves k 10 below the base, giving 228 to 218 for 480.
		menuPanel.ac();
		menuPanel.j(15);
		menuPanel.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.j(2, engine.g() / 2 - 150, engine.g() / 2 + 100),										
						new org.andengine.c.a.m(0.25f, 15, -15),
						new org.andengine.c.a.j(2, engine.g() / 2 + 100, engine.g() / 2 - 150),	
						new org.andengine.c.a.m(0.25f, -15, 15)
						)
				));
		
		menuPanel.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.k(0.2f, (engine.h() - 80 - 47) - 125, (engine.h() - 80 - 47) - 125 - 10),
						new org.andengine.c.a.k(0.2f, (engine.h() - 80 - 47) - 125 - 10, (engine.h() - 80 - 47) - 125)
						)
				));
		
		// Neighbouring icons in each group alternate between the 0.8f-first and 1-first order of
		// the same o values. help, info, play and achievement start with 0.8f; settings, share,
		// sound and score start with 1.
		helpIcons.f(25, 50);
		helpIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f),
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1)
						)			
		));	
		
		settingsIcons.f(25, 50);
		settingsIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1),
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f)
						)			
		));			

		shareIcons.f(25, 50);
		shareIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1),
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f)
						)			
		));
		
		infoIcons.f(25, 50);
		infoIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f),
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1)
						)			
		));		
		
		playIcons.f(25, 50);
		playIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f),
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1)
						)			
		));

		soundIcons.f(25, 50);
		soundIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1),
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f)
						)			
		));

		achievementIcons.f(25, 50);
		achievementIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f),
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1)
						)			
		));

		scoreIcons.f(25, 50);
		scoreIcons.a(new org.andengine.c.a.h(
				new org.andengine.c.a.p(
						new org.andengine.c.a.o(0.184f, 1, 0.8f, 0.8f, 1),
						new org.andengine.c.a.o(0.184f, 0.8f, 1, 1, 0.8f)
						)			
		));
	}	
	
	/**
	 * Builds a 5 by 3 grid of gameDecals2Region0 pieces sized spriteWidth by spriteHeight. Each
	 * column starts one less than x * spriteWidth. For engine.g() = 794 and engine.h() = 480,
	 * width is 800 / 5 = 160 and height is 160. Columns start at 0, 159, 318, 477 and 636, and the
	 * last ends at 796, beyond 794.
	 */
	void createBackgroundTiles()
	{
		float spriteWidth = (engine.g() + 6) / 5;
		float spriteHeight = engine.h() / 3;
		
		for (int x = 0; x < 5; x++)
		{
			for (int y = 0; y < 3; y++)
			{
				org.andengine.c.f.d t = new org.andengine.c.f.d(x * spriteWidth - (x * 1), y * spriteHeight, GameResources.getInstance().gameDecals2Region0, vertexBufferManager);
				t.a(0.27450980392f, 0.4f, 0.66666666f);
	
				t.c((spriteWidth), spriteHeight);
		
				// Only columns 1 and 3 get g(true), alternating with the even columns.
				if (x % 2 == 1)
				{
					t.g(true);
				}
				backgroundLayer.b(t);
			}
		}
	}
	
	/**
	 * Two overlayRegion pieces sized from GameResources.sceneManager, not engine. Each gets half
	 * of sceneManager.g() (the right one plus 4) and sceneManager.h() + 4 as c(...), then colour
	 * 0, 0, 0 and b_(0.9f). Both go into foregroundLayer, which is added to the scene last.
	 */
	void createTopBar()
	{
		org.andengine.c.f.d borderLeft = new org.andengine.c.f.d(-1, -1, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
			// a_ calls super and then pGLState.d(), while b calls pGLState.e() before super. The
			// d() and e() calls thus sit inside the super calls on both sides, and borderRight
			// uses the same pair.
			@Override
			protected void a_(org.andengine.opengl.d.d pGLState, org.andengine.b.a.b pContext) {
				super.a_(pGLState, pContext);
				pGLState.d();
			}
	
			@Override
			protected void b(org.andengine.opengl.d.d pGLState, org.andengine.b.a.b pContext) {
				pGLState.e();
				super.b(pGLState, pContext);
			}
		};
		borderLeft.c(GameResources.getInstance().sceneManager.g() / 2, GameResources.getInstance().sceneManager.h() + 4);
	
		// borderRight starts one less than borderLeft's P() + am() and is the one given g(true).
		org.andengine.c.f.d borderRight = new org.andengine.c.f.d(borderLeft.P() + borderLeft.am() - 1, -1, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
			@Override
			protected void a_(org.andengine.opengl.d.d pGLState, org.andengine.b.a.b pContext) {
				super.a_(pGLState, pContext);
				pGLState.d();
			}

			@Override
			protected void b(org.andengine.opengl.d.d pGLState, org.andengine.b.a.b pContext) {
				pGLState.e();
				super.b(pGLState, pContext);
			}
		};
		borderRight.c(GameResources.getInstance().sceneManager.g() / 2 + 4, GameResources.getInstance().sceneManager.h() + 4);
		borderRight.g(true);	
		borderRight.a(new org.andengine.g.d.a( 0, 0, 0));
		borderLeft.a(new org.andengine.g.d.a( 0, 0, 0));
		borderRight.b_(0.9f);
		borderLeft.b_(0.9f);
		
		foregroundLayer.b(borderRight);
		foregroundLayer.b(borderLeft);
	}
	
	/**
	 * With credits up, only hideCredits runs. Otherwise, when w() is null, progress is saved with
	 * scenes.save(false, false) before the exit dialog and showInterstitial(true). When w() is
	 * set, it must implement GameWorld.BackPressListener or the cast throws ClassCastException.
	 */
	@Override
	public void onBackKeyPressed() {
		if (creditsShown)
		{
			hideCredits();
		}
		else{
			
			if (w() == null)
			{
				GameResources.getInstance().scenes.save(false, false);	
				exitDialog.show();
				MainActivity.showInterstitial(true);
			}
			else
			{
				((GameWorld.BackPressListener)w()).onBackPressed();
			}
		}
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		h_();	
		al();	
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
	}

	/**
	 * Sets engine.k() to 1f only when playerData.soundOn is true, so callers set the flag first.
	 * disableSound sets 0 without checking.
	 */
	@Override
	public void enableSound() {
		if (playerData.soundOn)
			GameResources.getInstance().engine.k().a(1f); 
	}

	@Override
	public void disableSound() {
		GameResources.getInstance().engine.k().a(0); 	
	}

	/**
	 * Sets engine.l() to 1f only when playerData.musicOn is true. disableMusic sets 0
	 * unconditionally.
	 */
	@Override
	public void enableMusic() {
		if (playerData.musicOn)
			GameResources.getInstance().engine.l().a(1f); 
	}
	
	@Override
	public void disableMusic() {
		GameResources.getInstance().engine.l().a(0); 
	}
}
