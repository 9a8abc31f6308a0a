/*
 * Plays levels until they are lost and checks the game-over scene. The player's own bomb at one
 * health, a creature's touch, a poison bomb and a running-out time mission each leave the player
 * dead with the matching message. Replay builds a new player on the same level. The game-over
 * parts are read by field name through reflection.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoseTest extends LevelTest {
    @Test
    public void ownBombAtLastHealthShowsGameOverAndReplayRestartsLevel() {
        savedData("player_health", 1);
        playLevel(0);
        freezeCreatures();
        tap(GameWorld.hudScene.bombSlotOne);
        // With the player frozen on the bomb's own tile, 4.5 s outlasts the fuse, so the blast
        // takes the last health.
        advance(4.5f);
        assertGameOver(R.string.game_youfailed);

        BombPlayer lost = player();
        tap(gameOver("replayButton"));
        advance(1.5f);
        assertEquals(SceneManager.SceneType.SCENE_GAME, scene());
        assertEquals(0, GameWorld.levelIndex);
        // Replay must give a new, living player back on the start tile (1,1).
        assertNotSame(lost, player());
        assertFalse(player().dead);
        assertTile(1, 1);
    }

    /** Level 1 with one health and a saved poison bomb: a creature's touch, then (replayed) the player's own poison. */
    @Test
    public void creatureTouchAndPoisonAlsoEndTheLevel() {
        savedData("player_health", 1);
        savedData("player_bombspoison", 1);
        playLevel(0);
        freezeCreatures();
        Creature creature = (Creature) GameWorld.creatures.f(0);
        // The creature is moved onto the player's position, and even frozen it ends the level on
        // contact.
        creature.a_(player().P(), player().Q());
        advance(0.5f);
        assertGameOver(R.string.game_youfailed);

        tap(gameOver("replayButton"));
        advance(1.5f);
        closeTutorial(world());
        freezeCreatures();
        tap(GameWorld.hudScene.bombSlotThree);
        // The single saved poison bomb is used up by this tap.
        assertEquals(0, slotCount(GameWorld.hudScene.bombSlotThree));
        advance(6f);
        assertGameOver(R.string.game_youfailed);
    }

    /** Level 3 has a time mission (240 s); its last seconds run out. */
    @Test
    public void timeMissionRunningOutShowsOutOfTime() {
        savedData("levelunlocked", 2);
        playLevel(2);
        assertTrue(GameWorld.hasTimeMission);
        freezeCreatures();
        // Leaves 1.5 s on the mission clock, so 2.5 s of play runs it out.
        GameWorld.missionTime = 1.5f;
        advance(2.5f);
        assertGameOver(R.string.game_outoftime);
    }

    private void assertGameOver(int message) {
        assertTrue(player().dead);
        assertEquals(gameOver("background").M(), SceneManager.getInstance().gameScene.w());
        assertEquals(activity.getString(message), ((org.andengine.c.g.b_2) gameOver("messageText")).g().toString());
    }

    /** The game-over scene is a private class of GameWorld: its parts by name. */
    private static org.andengine.c.a_2 gameOver(String part) {
        try {
            // gameOverScene is a public static field, read with get(null). Its parts are private
            // fields of its own class, hence setAccessible.
            Object scene = GameWorld.class.getField("gameOverScene").get(null);
            java.lang.reflect.Field f = scene.getClass().getDeclaredField(part);
            f.setAccessible(true);
            return (org.andengine.c.a_2) f.get(scene);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
