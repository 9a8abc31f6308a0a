/*
 * Launches the app and checks that the splash scene is replaced by the main menu within 8 s of
 * engine time, and that the menu theme's k() then holds.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void launchShowsSplashThenMainMenuWithMusic() {
        launch();
        assertEquals(SceneManager.SceneType.SCENE_SPLASH, scene());
        advance(8);
        System.out.println("Reached scene: " + scene());
        assertEquals(SceneManager.SceneType.SCENE_MENU, scene());
        assertTrue(res().menuThemeMusic.k());
    }
}
