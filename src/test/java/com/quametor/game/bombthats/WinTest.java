/*
 * Plays level 1 to a win, then checks the two buttons of the level-complete scene. Next must start
 * level index 1 with a player. Exit must return to level selection. After either button,
 * assertSaved expects the "data" preferences to hold levelunlocked 1 and 0_stars 40. Both tests
 * rely on the win helper, which moves the safe box and key, kills every creature and then steers
 * the player onto the key.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;

public class WinTest extends LevelTest {
    @Test
    public void keyWinsLevelSavesProgressAndNextStartsNextLevel() {
        win();
        tap(GameWorld.levelCompleteScene.nextButton);
        advance(1.5f);
        assertSaved();
        assertEquals(SceneManager.SceneType.SCENE_GAME, scene());
        assertEquals(1, GameWorld.levelIndex);
        assertNotNull(GameWorld.player);
    }

    @Test
    public void levelCompleteMenuGoesToLevelSelect() {
        win();
        tap(GameWorld.levelCompleteScene.exitButton);
        advance(1.5f);
        assertSaved();
        assertEquals(SceneManager.SceneType.SCENE_LEVELCHOOSE, scene());
    }

    /** Level 1 with the safe box moved onto the free tile (2,1); its two creatures die; the player walks onto the key. */
    private void win() {
        playLevel(0);
        clearBoxes(2, 1);
        BombSprite safe = (BombSprite) GameWorld.pickups.f(0);
        PowerUp key = safe.target;
        safe.a_(100, 50);
        key.a_(100, 50);
        advance(1.5f);
        assertSame(GameWorld.pickups, safe.M());

        // Kills the first creature still left, one at a time, advancing a second after each, until
        // the creatures list is empty.
        while (GameWorld.creatures.Z() > 0) {
            ((Creature) GameWorld.creatures.f(0)).die(false);
            advance(1f);
        }
        advance(1f);
        // Once no creature is left, the safe is gone and its key sits among the ambient sprites.
        // levelUnlocked still reads 0 until the key is taken.
        assertNull(safe.M());
        assertSame(GameWorld.ambientSprites, key.M());
        assertEquals(0, res().scenes.levelUnlocked);

        steer(1, 0);
        assertSame(GameWorld.levelCompleteScene, SceneManager.getInstance().gameScene.w());
        // This 40 is the same value that assertSaved expects under 0_stars.
        assertEquals(40, score());
        advance(5f);
    }

    private void assertSaved() {
        SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        assertEquals(1, data.getInt("levelunlocked", 0));
        assertEquals(40, data.getInt("0_stars", 0));
    }
}
