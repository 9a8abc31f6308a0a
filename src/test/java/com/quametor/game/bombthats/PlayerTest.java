package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;

import android.content.Context;

/** GameTest, with the ways a player gets into a level. */
public abstract class PlayerTest extends GameTest {
    /** A setting a previous run saved. */
    protected static void savedSetting(String key, boolean value) {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /** Progress a previous run saved, read at the next launch. */
    protected static void savedData(String key, int value) {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    protected MenuScene menu() {
        return (MenuScene) SceneManager.getInstance().getCurrentScene();
    }

    /** Menu Play: the level select. */
    protected LevelSelectScene levelSelect() {
        tap(menu().startButton);
        assertEquals(SceneManager.SceneType.SCENE_LEVELCHOOSE, scene());
        return (LevelSelectScene) SceneManager.getInstance().getCurrentScene();
    }

    /** The button of level index on the level select: pages of five columns; each column's rows hang below (z -1) its first. */
    protected static org.andengine.c.f.d levelButton(LevelSelectScene select, int index) {
        // Fifteen buttons a page, five columns of three rows. Index 23 gives pageTwo (23 / 15 =
        // 1), column 3 (23 % 5) and row 1 (23 % 15 / 5). The loop then takes the column's z -1
        // child once, then that child's z 0 child.
        org.andengine.c.b_2 row = new org.andengine.c.a_2[] {select.pageOne, select.pageTwo, select.pageThree, select.pageFour, select.pageFive}[index / 15].f(index % 5);
        for (int r = index % 15 / 5; r >= 0; r--) row = child(row, r > 0 ? -1 : 0);
        return (org.andengine.c.f.d) row;
    }

    private static org.andengine.c.b_2 child(org.andengine.c.b_2 parent, int z) {
        // Gives null when no child has that z index.
        for (int i = 0; i < parent.Z(); i++) if (parent.f(i).getZIndex() == z) return parent.f(i);
        return null;
    }

    /** From the main menu: level select → level index → loading scene → tap: the game scene. */
    protected GameWorld startLevel(int index) {
        tap(levelButton(levelSelect(), index));
        assertEquals(SceneManager.SceneType.SCENE_LOADING, scene());
        // With 1.2 s of play and no tap, the loading scene must still be in place.
        advance(1.2f);
        assertEquals("the loading scene waits for a tap", SceneManager.SceneType.SCENE_LOADING, scene());
        tap(((LoadingScene) SceneManager.getInstance().getCurrentScene()).tapArea);
        assertEquals(SceneManager.SceneType.SCENE_GAME, scene());
        return (GameWorld) SceneManager.getInstance().gameScene;
    }

    /** Launch, start level index, wait for its pages and close them with OK. */
    protected GameWorld playLevel(int index) {
        launchToMenu();
        return closeTutorial(startLevel(index));
    }

    protected GameWorld closeTutorial(GameWorld world) {
        // After this one-second wait the tutorial is up, as TutorialTest checks. The loop taps
        // next until the tutorial closes, and the half second after passes before w() is checked.
        advance(1);
        while (world.w() == GameWorld.tutorialScene && GameWorld.tutorialScene.background.ae() == 0) tap(GameWorld.tutorialScene.nextButton);
        advance(0.5f);
        assertEquals(null, world.w());
        return world;
    }
}
