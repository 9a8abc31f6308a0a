/*
 * Walks the options menu. Turning off sound, music and vibration clears the GameSettings flags and
 * mutes the engine's master volume. On the joystick screen the preview is adjusted, reset,
 * adjusted again and confirmed with OK. The menu's back key then writes everything to the settings
 * preferences, and the next level's joystick base takes the saved position, scale and alpha.
 * adjust is the gesture shared by both rounds.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OptionsTest extends PlayerTest {
    @Test
    public void togglesAndJoystickSettingsAreSavedAndUsedByTheNextLevel() {
        launchToMenu();
        GameSettings s = res().scenes;
        MenuScene menu = (MenuScene) SceneManager.getInstance().getCurrentScene();
        tap(menu.optionsButton);
        advance(1.2f);
        OptionsMenuScene options = SceneManager.getInstance().menuController;
        assertSame(options, menu.w());
        assertTrue(s.soundOn && s.musicOn && s.vibrateOn);
        tap(options.soundToggle);
        tap(options.musicToggle);
        tap(options.vibrationToggle);
        assertFalse(s.soundOn || s.musicOn || s.vibrateOn);
        assertEquals(0f, engine().l().getMasterVolume(), 0f);

        tap(options.joystickButton);
        OptionsScene joy = (OptionsScene) options.w();
        float homeX = joy.panel.P(), homeY = joy.panel.Q();
        adjust(joy);
        // The drag must move the preview by more than one pixel, or the reset below would prove
        // nothing.
        assertNotEquals(homeX, joy.panel.P(), 1f);
        tap(joy.resetButton);
        assertEquals(homeX, joy.panel.P(), 0.01f);
        assertEquals(homeY, joy.panel.Q(), 0.01f);
        // Reset restores both the position and the default scale.
        assertEquals(s.defaultJoystickScale, joy.panel.U(), 0.01f);

        adjust(joy);
        float x = joy.panel.P(), y = joy.panel.Q(), scale = joy.panel.U(), alpha = joy.panel.X();
        // Sliders set to three quarters give a scale of 1.5 and an alpha of 0.75.
        assertEquals(1.5f, scale, 0.05f);
        assertEquals(0.75f, alpha, 0.05f);
        tap(joy.okButton);
        // OK closes the joystick screen and copies the preview's four values into GameSettings.
        assertNull(options.w());
        assertEquals(x, s.joystickX, 0f);
        assertEquals(y, s.joystickY, 0f);
        assertEquals(scale, s.joystickScale, 0f);
        assertEquals(alpha, s.joystickAlpha, 0f);

        back();
        advance(1f);
        assertNull(menu.w());
        back(); // the menu's save point: exit asks "Are you sure", No stays
        // The first back closed options and the second, on the menu, has already saved, so the
        // values are read while the exit dialog is still up.
        SharedPreferences p = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        assertFalse(p.getBoolean("sound", true) || p.getBoolean("music", true) || p.getBoolean("vibrate", true));
        assertEquals(x, p.getFloat("joystick_X", -1), 0f);
        assertEquals(scale, p.getFloat("joystick_scale", -1), 0f);
        assertEquals(alpha, p.getFloat("joystick_alpha", -1), 0f);
        // No dismisses the exit dialog so the test can go on into a level.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        startLevel(0);
        // The in-level joystick base must match what OK saved.
        org.andengine.c.a_2 base = GameWorld.joystick.c();
        assertEquals(x, base.P(), 0.01f);
        assertEquals(y, base.Q(), 0.01f);
        assertEquals(scale, base.U(), 0.01f);
        assertEquals(alpha, base.X(), 0.01f);
    }

    /** Drag the preview to the middle left, the scale and alpha sliders to three quarters. */
    private void adjust(OptionsScene joy) {
        float[] p = screenPoint(joy.panel);
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        // Four moves go from the preview's screen point to (200, 250), a quarter of the way each
        // time. For example, i = 2 lands halfway.
        for (int i = 1; i <= 4; i++) touch(MotionEvent.ACTION_MOVE, p[0] + (200 - p[0]) * i / 4, p[1] + (250 - p[1]) * i / 4);
        touch(MotionEvent.ACTION_UP, 200, 250);
        for (org.andengine.c.f.d bar : new org.andengine.c.f.d[] {joy.scaleBar, joy.alphaBar}) {
            float[] b = screenPoint(bar);
            touch(MotionEvent.ACTION_DOWN, b[0] + 45, b[1]); // the slider's left edge follows the finger: 195 of 300 is three quarters
            touch(MotionEvent.ACTION_UP, b[0] + 45, b[1]);
        }
        advance(0.6f);
    }
}
