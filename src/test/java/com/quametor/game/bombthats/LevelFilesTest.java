/*
 * Builds every level, from index 0 through finalLevel inclusive, on the launched game and checks
 * that each has a player, at least one creature, a solid outer ring of grid tiles and no creature
 * on that ring.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelFilesTest extends GameTest {
    /** Each level file builds a level, as SceneManager.startGame does; the grid's border ring is solid, no creature stands on it. */
    @Test
    public void everyLevelLoadsWithPlayerCreaturesAndASolidBorder() {
        launchToMenu();
        for (int index = 0; index <= res().scenes.finalLevel; index++) {
            String level = "level " + (index + 1);
            // Cleared before each build so that the not-null check proves this level placed a
            // player, not an earlier one.
            GameWorld.player = null;
            res().scenes.currentLevel = index;
            new GameWorld(index);
            CollisionGrid g = GameWorld.grid;
            assertNotNull(level, GameWorld.player);
            assertTrue(level, GameWorld.creatures.Z() > 0);
            for (int x = 0; x < g.width; x++)
                for (int y = 0; y < g.height; y++)
                    if (x == 0 || y == 0 || x == g.width - 1 || y == g.height - 1)
                        assertTrue(level + " border " + x + "," + y, g.solid[x][y]);
            for (int i = 0; i < GameWorld.creatures.Z(); i++) {
                Creature c = (Creature) GameWorld.creatures.f(i);
                // The strict bounds leave out row and column 0 and the last row and column.
                assertTrue(level + " " + c.creatureType + " on the border",
                        c.getTileX() > 0 && c.getTileY() > 0 && c.getTileX() < g.width - 1 && c.getTileY() < g.height - 1);
            }
        }
    }
}
