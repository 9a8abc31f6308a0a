/*
 * Activity that sizes the display, prepares shared game resources, handles sign-in through
 * GameHelper and shows interstitial ads from several providers. Setup flows through overridden
 * callbacks: c() measures the screen and creates gameScene from an adjusted design size, a(camera)
 * builds the object returned to the framework, a(callback) prepares GameResources once, and a
 * scene callback hands over to SceneManager.showSplash. Most state is static so that other classes
 * and showInterstitial can reach it without an instance; showInterstitial relies on onCreate
 * having created interstitialAd, adRequest, chartboost and startAppAd. onPause and e() call f() or
 * g() on the music that belongs to the current scene type.
 */
package com.quametor.game.bombthats;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends org.andengine.f.a.c implements GameHelper.GameHelperListener
{

    /**
     * Static and reassigned in c(): the size may switch to 854x480, and designWidth is then
     * divided by getScaleFactor. Read it only after c() has run.
     */
    public static float designWidth = 960f;
    public static float designHeight = 540f;
    /**
     * Filled from display metrics in c(). getScaleFactor divides by them, so with both still at 0
     * the ratio is NaN.
     */
    public static float screenWidth = 0f;
    public static float screenHeight = 0f;
    public static org.andengine.b.a.b gameScene = null;
    public static InterstitialAd interstitialAd = null;
    public static AdRequest adRequest = null;
    public static Chartboost chartboost = null;
    static StartAppAd startAppAd = null;
    static GameHelper gameHelper = null;
    static boolean adsLoaded = false;
    static boolean signInPending = false;
    public static boolean resumeAfterSignIn = false;
    public static boolean soundMuted = false;
    public static boolean fullscreenMode = false;
    public static boolean gameFinished = false;
    public static boolean resourcesPrepared = false;
    /**
     * Codes used by showInterstitial: 0 for interstitialAd, 1 for startAppAd, 2 for chartboost and
     * 3 for Heyzap.
     */
    static int lastAdProvider = 0;
    static List<Integer> adProviderChoices = new ArrayList<Integer>();
    private GameResources gameContext;
    public boolean signedIn = false;

    protected int clientMode = GameHelper.CLIENT_GAMES;
    protected boolean debugLog = false;


    /**
     * Can be called from any thread, because all the work is posted to the UI thread. forced skips
     * the call-count gate and tries Heyzap first.
     */
    public static void showInterstitial(final boolean forced)
    {
        GameResources.getInstance().activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Each provider's cache is topped up on every call, before any decision, so a
                // later call is more likely to find an ad ready.
                if (!interstitialAd.a())
                {
                    // Initiate a new behind the scenes request to get an ad unit ready for display,
                    // by loading the ad with a default ad request object.
                    interstitialAd.a(adRequest);
                }

                if (!chartboost.hasCachedInterstitial())
                {
                    chartboost.cacheInterstitial();
                }
                // Heyzap caching
                if (!com.heyzap.sdk.ads.InterstitialAd.isAvailable())
                {
                    com.heyzap.sdk.ads.InterstitialAd.fetch();
                }

                // random chance for ads from the providers
                GameResources.getInstance().scenes.extraCounter++;
                boolean displayAd = false;

                // Unless forced, ads start only from the third call after a reset and only while
                // levelUnlocked is above −1. For example, counter values 1 and 2 do nothing, and
                // at 3 an ad is tried. The counter resets to 0 only when an ad is displayed, so
                // failed attempts keep later calls eligible.
                if (forced || (GameResources.getInstance().scenes.levelUnlocked > -1 && GameResources.getInstance().scenes.extraCounter > 2))
                {
                    // The list always holds 0, gains 3 when Heyzap has an ad and gains 2 when not
                    // forced and Chartboost has a cached ad. One entry is drawn uniformly, so with
                    // all three present each has a 1 in 3 chance.
                    adProviderChoices.clear();
                    adProviderChoices.add(0);

                    if (com.heyzap.sdk.ads.InterstitialAd.isAvailable())
                    {
                        adProviderChoices.add(3);
                    }
                    if (!forced && chartboost.hasCachedInterstitial())
                    {
                        adProviderChoices.add(2);
                    }
                    lastAdProvider = adProviderChoices.get(GameResources.getInstance().random.nextInt(adProviderChoices.size()));

                    // When forced, the else-if chain below is skipped entirely. If Heyzap has
                    // nothing, code 2 was never added, so only the final fallback can still show
                    // an ad.
                    if (forced || lastAdProvider == 3)
                    {
                    	if (com.heyzap.sdk.ads.InterstitialAd.isAvailable())
                    	{
                        com.heyzap.sdk.ads.InterstitialAd.display(GameResources.getInstance().activity);
                        GameResources.getInstance().scenes.extraCounter = 0;
                        displayAd = true;
                    	}
                    }
                    else if (lastAdProvider == 1 && startAppAd.isReady())
                    {
                        startAppAd.showAd();
                        startAppAd.loadAd();
                        GameResources.getInstance().scenes.extraCounter = 0;
                        displayAd = true;
                    }
                    else if (lastAdProvider == 0 && interstitialAd.a())
                    {
                        interstitialAd.b();
                        GameResources.getInstance().scenes.extraCounter = 0;
                        displayAd = true;
                    }
                    // Chartboost is shown only when it was the pick and nothing was displayed
                    // above.
                    if (!displayAd && lastAdProvider == 2 && chartboost.hasCachedInterstitial())
                    {
                        chartboost.showInterstitial();
                        GameResources.getInstance().scenes.extraCounter = 0;
                        displayAd = true;
                    }
                    // Last resort for every path: if interstitialAd.a() is true,
                    // interstitialAd.b() is called.
                    if (!displayAd && interstitialAd.a())
                    {
                        interstitialAd.b();
                        GameResources.getInstance().scenes.extraCounter = 0;
                        displayAd = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // GameHelper.onStart runs only when a sign-in is pending and auto-login is stored.
        // Otherwise, the static helper, which may outlive earlier activity instances, is simply
        // pointed at this activity and its application context.
        if (signInPending && GameResources.getInstance().scenes.gpAutoLogin)
        {
            gameHelper.onStart(this);
        }
        else
        {
            gameHelper.activity = this;
            gameHelper.appContext = getApplicationContext();
        }

        chartboost.onStart(this);
        HeyzapAds.start(this, 1);
    }

    @Override
    protected void onStop()
    {
        // Both calls run unconditionally, even when onStart skipped gameHelper.onStart.
        gameHelper.onStop();
        chartboost.onStop(this);

        super.onStop();
    }

    @Override
    public org.andengine.b.c.b c()
    {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        org.andengine.g.e.a.b("DEVICE: " + screenWidth + "||" + screenHeight);

        // smaller design size when the longer screen side is below 960 pixels
        if (Math.max(screenWidth, screenHeight) < 960f)
        {
            designWidth = 854f;
            designHeight = 480f;
        }

        // This makes designWidth equal to designHeight times the screen's long-to-short ratio. For
        // example, an 800x480 screen drops the design size to 854x480, then the factor is
        // (854/480)/(800/480) ≈ 1.0675, and designWidth becomes 800. A 1280x720 screen gives a
        // factor of 1, so it keeps 960x540.
        designWidth = designWidth / getScaleFactor();

        org.andengine.g.e.a.b("DEVICE: (" + screenWidth + "x" + screenHeight + ")");
        org.andengine.g.e.a.b("Metrics: " + metrics.densityDpi);

        // Built from the adjusted size and kept static; a(callback) passes it to
        // GameResources.prepareManager.
        gameScene = new org.andengine.b.a.c(0f, 0f, designWidth, designHeight, 40f, 50f, 0.5f);

        org.andengine.b.c.b camera = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_SENSOR, new org.andengine.b.c.a.c(getScreenRatio()), gameScene);
        camera.c().a(true);
        camera.d().b(true);
        camera.d().a(true);
        camera.d().a().a(15);
        return camera;
    }

    /**
     * Returns the long side over the short side, whatever the orientation, so the result is at
     * least 1; for example, 1280x720 gives about 1.78.
     */
    private float getScreenRatio()
    {
        float screenRatio = 0f;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if ((metrics.widthPixels * 1f) > (metrics.heightPixels * 1f))
        {
            screenRatio = (metrics.widthPixels * 1f) / (metrics.heightPixels * 1f);
        }
        else
        {
            org.andengine.g.e.a.b("DEVICE: wrong switch");
            screenRatio = (metrics.heightPixels * 1f) / (metrics.widthPixels * 1f);
        }
        return screenRatio;
    }

    @Override
    public org.andengine.b.a_2 a(org.andengine.b.c.b pCamera)
    {
        final org.andengine.b.a_2 scene = new org.andengine.b.b_2(c(), 70);
        scene.e().d().a(true);
        scene.a(this);
        return scene;
    }

    @Override
    public void a(org.andengine.f.a_2.b callback) throws Exception
    {
        // Scene creation is left to SceneManager.showSplash, which receives the callback and must
        // complete it.
        SceneManager.getInstance().showSplash(callback);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {

        // The back key is handled on key up and forwarded to the current scene, if any. Returning
        // false reports the event as not consumed.
        if (SceneManager.getInstance() != null)
        {
            if (SceneManager.getInstance().getCurrentScene() != null)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
                }
            }
        }
        return false;
    }

    @Override
    protected void d()
    {
        // When org.andengine.a_2.a() is false, a message is shown, the activity finishes and a
        // background thread kills the process after 3500 ms. super.d() still runs in that case.
        if (!org.andengine.a_2.a())
        {
            final Thread killThread = new Thread()
            {
                @Override
                public void run()
                {
                    try
                    {
                        sleep(3500);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                    catch (final InterruptedException e)
                    {
                    }
                }
            };
            a("This device does not support this game, so this game will not work. Sorry.", Toast.LENGTH_LONG);
            finish();
            killThread.start();
        }

        super.d();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// The StartApp ad is initialised and loaded before super.onCreate, using identifiers read
    	// from string resources.
    	StartAppAd.init(this, getResources().getString(R.string.bombex4), getResources().getString(R.string.bombex5));

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();

        super.onCreate(savedInstanceState);

        // The helper is static, so it is created and set up only on the first onCreate in the
        // process; later instances reuse it.
        if (gameHelper == null)
        {
            getGameHelper();
            gameHelper.setup(this);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getResources().getString(R.string.bombex0));
        // adRequest is built once and reused by showInterstitial for every later load.
        adRequest = new AdRequest.Builder().b("E091BB069847B7033178F1DB7438E658").a();
        interstitialAd.a(adRequest);

        chartboost = Chartboost.sharedChartboost();
        String appId = getResources().getString(R.string.bombex1);
        String appSignature = getResources().getString(R.string.bombex2);
        chartboost.onCreate(this, appId, appSignature, null);
        chartboost.startSession();
    }

    @Override
    public void a(final org.andengine.f.a_2.a callback) throws Exception
    {
        // Preparation runs only while GameResources has no engine, so a recreated activity reuses
        // the existing instance. callback.a() is called in both cases.
        if (GameResources.getInstance().engine == null)
        {
            GameResources.prepareManager(v, this, gameScene, r());
        }
        gameContext = GameResources.getInstance();

        callback.a();
    }

    @Override
    public void a(org.andengine.c.d.e pScene, org.andengine.f.a_2.c callback) throws Exception
    {
        v.a(new org.andengine.b.b.c.b(60f, new org.andengine.b.b.c.a()
        {
            @Override
            public void a(final org.andengine.b.b.c.b pTimerHandler)
            {
                v.b(pTimerHandler);
            }
        }));

        // callback.a() runs right after the handler is registered, without waiting for it to fire.
        callback.a();
    }

    @Override
    protected void onPause()
    {
        // Music is touched only when v.b() is true. In a game scene, the pause menu is shown only
        // if gameScene.w() is null; other scene types get no music call here.
        if (v.b())
        {
            if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_GAME)
            {
                GameWorld.backgroundMusic.f();
                if (SceneManager.getInstance().gameScene.w() == null)
                {
                    GameWorld.pauseMenuScene.show();
                }
            }
            if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_MENU || SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_LEVELCHOOSE)
            {
                GameResources.getInstance().menuThemeMusic.f();
            }
        }

        super.onPause();
    }

    @Override
    protected synchronized void onResume()
    {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public synchronized void e()
    {
        if (v != null)
        {
            // gameFinished makes e() finish the activity and kill the process. Otherwise, game,
            // menu and level-choose scenes get g() called on their music.
            if (gameFinished)
            {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            else
            {
                if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_GAME)
                {
                    GameWorld.backgroundMusic.g();
                }
                else if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_MENU || SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_LEVELCHOOSE)
                {
                    GameResources.getInstance().menuThemeMusic.g();
                }
            }
        }
        super.e();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public synchronized void f()
    {
        super.f();
    }

    /**
     * Design aspect divided by screen aspect, where the screen aspect is long side over short
     * side. For example, 960x540 on a 1280x720 screen gives 1.0. It reads the static screen and
     * design fields, so c() must have set them first.
     */
    public static float getScaleFactor()
    {
        float screenRatio = 0f;
        float designRatio = 0f;
        float actualRatio = 0f;

        if (screenWidth > screenHeight)
        {
            screenRatio = screenWidth / screenHeight;
        }
        else
        {
            org.andengine.g.e.a.b("DEVICE: wrong switch");
            screenRatio = screenHeight / screenWidth;
        }
        designRatio = designWidth / designHeight;
        actualRatio = designRatio / screenRatio;
        return actualRatio;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        chartboost.onDestroy(this);
    }

    public static Intent getFacebookIntent()
    {
        Intent facebookIntent = null;

        try
        {
            // getPackageInfo throws when the package is not installed. The catch then builds a web
            // intent instead of the app-scheme intent.
            GameResources.getInstance().activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
        }
        catch (Exception e)
        {
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegamepage"));
        }
        return facebookIntent;
    }

    public GameHelper getGameHelper()
    {
        // Created lazily and only once per process, with the debug-log flag applied at creation.
        if (gameHelper == null)
        {
            gameHelper = new GameHelper(this, clientMode);
            gameHelper.enableDebugLog(debugLog);
        }
        return gameHelper;
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data)
    {
        super.onActivityResult(request, response, data);
        // Every result is forwarded to gameHelper after super, whatever its request code.
        gameHelper.onActivityResult(request, response, data);
    }

    protected com.google.android.gms.b.a.c getGamesClient()
    {
        return gameHelper.getGamesClient();
    }
    
    
    @Override
	protected int k()
	{
		return R.layout.activity_main;
	}

	@Override
	protected int l()
	{
		return R.id.xmllayoutexample_rendersurfaceview;
	}
	
    @Override
    public void onSignInFailed()
    {
        // A failed sign-in turns auto-login off and clears isReady, which drops any request that
        // was waiting for sign-in.
        if(GameResources.getInstance()!=null)
        {
            GameResources.getInstance().scenes.gpAutoLogin = false;
            GameResources.getInstance().isReady = false;
        }
    }
    
    @Override
    public void onSignInSucceeded()
    {
        if(GameResources.getInstance()!=null)
        {
            GameResources.getInstance().scenes.gpAutoLogin = true;
        }
        
        // isReady marks a request made before sign-in finished. After success, the intent from
        // com.google.android.gms.d.a_2.g.a(getGamesClient()) is started with request code 0, and
        // isReady is cleared so it opens only once.
        if (GameResources.getInstance() != null && GameResources.getInstance().isReady)
        {
            startActivityForResult(com.google.android.gms.d.a_2.g.a(getGamesClient()), 0);
            GameResources.getInstance().isReady = false;
        }   
    }
}
