/*
 * Saves settings and progress in one run and reloads them in a fresh process. Music is turned off
 * in the options, a level-3 win's results are set on GameSettings, and the back key's Yes quits.
 * The next launch must build new GameSettings with the same values, a launch count of 2, and index
 * 3 open on the select.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProgressTest extends PlayerTest {
    @Test
    public void settingsAndProgressSavedByOneRunAreLoadedByTheNext() throws Exception {
        launchToMenu();
        GameSettings first = res().scenes;
        MenuScene menu = (MenuScene) SceneManager.getInstance().getCurrentScene();
        tap(menu.optionsButton);
        advance(1.2f);
        tap(SceneManager.getInstance().menuController.musicToggle);
        back();
        advance(1f);
        // what winning level 3 leaves in the settings (the win itself is another test's job)
        first.levelUnlocked = 3;
        first.levelStars.set(2, 640);
        first.maxBombs = 2;
        back();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0.1f);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // The second launch must read what was stored, so it builds a GameSettings of its own.
        freshProcess();
        launchToMenu();
        GameSettings next = res().scenes;
        assertNotSame(first, next);
        assertFalse(next.musicOn);
        assertTrue(next.soundOn);
        assertEquals(0f, engine().l().getMasterVolume(), 0f);
        assertEquals(3, next.levelUnlocked);
        assertEquals(640, (int) next.levelStars.get(2));
        assertEquals(2, next.maxBombs);
        assertEquals(2, next.launchCount);

        tap(levelButton(levelSelect(), 3));
        assertEquals(SceneManager.SceneType.SCENE_LOADING, scene());
    }
}
