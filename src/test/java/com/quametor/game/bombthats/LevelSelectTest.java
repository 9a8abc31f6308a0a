/*
 * Drives the level select from the main menu as a player would. An unlocked level passes through
 * the loading scene into play, a locked one leaves the select showing, and the arrows slide the
 * pages into place.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LevelSelectTest extends PlayerTest {
    @Test
    public void unlockedLevelLoadsThenStartsOnTap() {
        // progress up to level 30: level 15's button lies nearest the page arrow
        savedData("levelunlocked", 29);
        launchToMenu();
        // Index 14 is level 15 counted from zero. Through levelButton it is page 14 / 15 = 0,
        // column 14 % 5 = 4, row 14 % 15 / 5 = 2.
        GameWorld world = startLevel(14);
        assertSame(world, engine().getScene());
        assertSame(world, GameWorld.player.M());
        assertSame(GameWorld.hudScene, engine().f().getHUD());
        assertSame(GameWorld.joystick, GameWorld.hudScene.w());
        assertEquals(14, GameWorld.levelIndex);
    }

    @Test
    public void lockedLevelDoesNotStart() {
        launchToMenu();
        // With no saved progress, index 1 is locked and shows levelIcon2.
        org.andengine.c.f.d locked = levelButton(levelSelect(), 1);
        assertSame(res().levelIcon2, locked.au());
        tap(locked);
        advance(1.2f);
        assertEquals(SceneManager.SceneType.SCENE_LEVELCHOOSE, scene());
    }

    @Test
    public void arrowsTurnThePages() {
        launchToMenu();
        LevelSelectScene select = levelSelect();
        float shown = select.pageOne.P();
        // Each 0.6 s advance lets a slide finish before the page is compared with the first page's
        // resting P().
        tap(select.leftArrow);
        advance(0.6f);
        assertEquals(shown, select.pageTwo.P(), 0.01f);
        tap(select.rightArrow);
        advance(0.6f);
        assertEquals(shown, select.pageOne.P(), 0.01f);
        tap(select.rightArrow);
        advance(0.6f);
        assertEquals("no page before the first", shown, select.pageOne.P(), 0.01f);
    }
}
