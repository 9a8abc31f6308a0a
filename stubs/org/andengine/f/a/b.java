/* Stand-in of AndEngine's BaseGameActivity (org.andengine.ui.activity.BaseGameActivity), unnamed in the game.
   onCreate: options c() → engine v = a(options) → window options → content view d(). After the first onResume
   (where AndEngine gets its GL surface) it posts, on the main Looper: resources a(cb) → scene a(cb) → engine.a(scene)
   → populate a(scene, cb) → e() on the UI thread. e()/f() start/stop the engine; onPause pauses the game, a later
   onResume (surface re-created) or window focus resumes it. */
package org.andengine.f.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

/**
 * Runs AndEngine's start, pause and resume order without a render surface. In AndEngine's
 * BaseGameActivity, onResume and onPause also resume and pause the RenderSurfaceView, and
 * onDestroy calls the game's resource-destroy and game-destroyed hooks. Here none of these calls
 * are made.
 */
public abstract class b extends a implements org.andengine.f.a_2 {
    protected org.andengine.b.a_2 v;
    private boolean gamePaused = true, gameCreated, createGameCalled;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gamePaused = true;
        v = a(c());
        applyEngineOptions(v.e());
        d();
    }

    private void applyEngineOptions(org.andengine.b.c.b options) {
        if (options.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
        switch (options.getScreenOrientation()) {
            case LANDSCAPE_FIXED: setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); break;
            case LANDSCAPE_SENSOR: setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); break;
            case PORTRAIT_FIXED: setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); break;
            case PORTRAIT_SENSOR: setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); break;
        }
    }

    /** onSetContentView */
    protected abstract void d();

    /** onCreateEngine (default) */
    public org.andengine.b.a_2 a(org.andengine.b.c.b options) {
        return new org.andengine.b.a_2(options);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!createGameCalled) {
            createGameCalled = true;
            mainHandler.post(this::onCreateGame);
        } else if (gameCreated) {
            mainHandler.post(() -> {
                if (gameCreated && gamePaused) e();
            });
        }
    }

    private void onCreateGame() {
        step(() -> a((org.andengine.f.a_2.a) () -> step(() -> a(scene -> {
            v.a(scene);
            step(() -> a(scene, () -> {
                gameCreated = true;
                runOnUiThread(this::e);
            }));
        }))));
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void step(Step step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            org.andengine.g.e.a.a(e);
            throw new RuntimeException(e);
        }
    }

    /** onResumeGame */
    public synchronized void e() {
        v.engineStart();
        gamePaused = false;
    }

    /** onPauseGame */
    public synchronized void f() {
        gamePaused = true;
        v.engineStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!gamePaused) f();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && gamePaused && gameCreated) e();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        v.engineStop();
        if (v.e().d().needsSound()) v.k().b();
        gameCreated = false;
    }

    /** getVertexBufferObjectManager */
    public org.andengine.opengl.e.e r() { return v.getVertexBufferObjectManager(); }

    /** getTextureManager */
    public org.andengine.opengl.c.e s() { return v.getTextureManager(); }

    /** getFontManager */
    public org.andengine.opengl.a.c t() { return v.getFontManager(); }

    /** getSoundManager */
    public org.andengine.a.c.c u() { return v.k(); }

    /** runOnUpdateThread */
    public void a(Runnable runnable) { v.a(runnable); }
}
