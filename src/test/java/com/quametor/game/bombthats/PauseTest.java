/*
 * Checks the pause menu that the back key opens over a level. While paused, creatures keep their
 * places and their hurt timers. Play resumes both, Replay builds a new game scene on level 0, and
 * Menu returns to the level select.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class PauseTest extends PlayerTest {
    @Test
    public void backKeyPausesPlayResumesReplayRestartsMenuLeaves() {
        GameWorld world = playLevel(0);
        Creature first = (Creature) GameWorld.creatures.f(0);
        first.hurtTimer = 10; // counts down while the creature updates, even where boxes wall it in
        back();
        assertSame(GameWorld.pauseMenuScene, world.w());
        String at = creaturePlaces();
        advance(3);
        assertEquals("creatures stop", at, creaturePlaces());
        // A timer held at 10 shows that creature updates stop, not only their movement.
        assertEquals(10, first.hurtTimer, 0.001f);

        tap(GameWorld.pauseMenuScene.playButton);
        advance(0.6f);
        assertNull(world.w());
        assertSame(GameWorld.hudScene, engine().f().getHUD());
        advance(3);
        // After 3 s of play the timer must have dropped by more than 2.
        assertTrue("creatures go on", first.hurtTimer < 8);

        back();
        tap(GameWorld.pauseMenuScene.replayButton);
        advance(1.2f);
        assertEquals(SceneManager.SceneType.SCENE_GAME, scene());
        GameWorld replayed = (GameWorld) SceneManager.getInstance().gameScene;
        assertNotSame(world, replayed);
        assertEquals(0, GameWorld.levelIndex);

        // The replayed level's pages are closed before pausing again.
        closeTutorial(replayed);
        back();
        tap(GameWorld.pauseMenuScene.menuButton);
        advance(1.2f);
        assertEquals(SceneManager.SceneType.SCENE_LEVELCHOOSE, scene());
    }

    private static String creaturePlaces() {
        // Two floats per creature in creature order. For example, indices 4 and 5 hold creature 2.
        float[] p = new float[GameWorld.creatures.Z() * 2];
        for (int i = 0; i < p.length; i += 2) {
            p[i] = GameWorld.creatures.f(i / 2).P();
            p[i + 1] = GameWorld.creatures.f(i / 2).Q();
        }
        return Arrays.toString(p);
    }
}
