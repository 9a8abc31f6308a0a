package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Launches the game as a player does and drives it: the main Looper's clock, touches through the engine, the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public abstract class GameTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** A launch is a new process: no GameResources, scenes or GameHelper yet, the scene manager at the splash.
     *  Without this a second launch in the JVM would drive the first activity's stopped engine. */
    @Before
    public void freshProcess() throws Exception {
        // instance is static, so set takes null as its target; the next getInstance then starts
        // from nothing.
        Field instance = GameResources.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Static fields are left alone; every instance field is reset, enum fields to SCENE_SPLASH
        // and all others to null.
        for (Field field : SceneManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(SceneManager.getInstance(), field.getType().isEnum() ? SceneManager.SceneType.SCENE_SPLASH : null);
        }
        MainActivity.gameHelper = null;
        MainActivity.adsLoaded = false;
    }

    protected void launch() {
        // setup runs the activity through create, start, resume and visible, as a real launch
        // does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Launch, and wait through the splash to the main menu. */
    protected void launchToMenu() {
        launch();
        // 8 s on the looper clock covers the whole splash.
        advance(8);
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene());
    }

    protected void advance(float seconds) {
        // Only the main looper's clock moves. Seconds are cut to whole milliseconds, so 0.0505 s
        // runs 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected static GameResources res() {
        return GameResources.getInstance();
    }

    protected static SceneManager.SceneType scene() {
        return SceneManager.getInstance().getSceneType();
    }

    protected org.andengine.b.a_2 engine() {
        return res().engine;
    }

    /** A touch at camera (screen) coordinates, as the render view hands it to the engine. */
    protected void touch(int action, float x, float y) {
        engine().onEngineTouch(action, x, y, 0);
    }

    /** Where an entity's centre is on the screen: menus and the HUD are camera scenes, the world scrolls with the camera. */
    protected float[] screenPoint(org.andengine.c.a_2 entity) {
        float[] p = entity.engineSceneCenter();
        org.andengine.c.b_2 root = entity;
        while (root.M() != null) root = root.M();
        if (!(root instanceof org.andengine.c.d.a_2)) {
            p[0] -= engine().f().getXMin();
            p[1] -= engine().f().getYMin();
        }
        return p;
    }

    protected void tap(org.andengine.c.a_2 entity) {
        float[] p = screenPoint(entity);
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
        // The short wait lets the tap's effects run before the caller checks them.
        advance(0.05f);
    }

    protected void back() {
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(0.05f);
    }
}
