package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends LevelTest {
    /** Level 1: the player starts at (1,1) beside the border; the level file puts a NEW box at (2,3). */
    @Test
    public void joystickWalksBombSlotPlacesBombThatBlastsBoxCreatureAndPlayer() {
        playLevel(0);
        // Opening column 1 from (1,2) to (1,5) lets the player walk down and lets the down ray
        // reach (1,4).
        clearBoxes(1, 2, 1, 3, 1, 4, 1, 5);
        Creature victim = (Creature) GameWorld.creatures.f(0);
        freezeCreatures();

        // Steering left into the border leaves the player on (1,1).
        steer(-1, 0);
        assertTile(1, 1);
        steer(0, 1);
        assertTile(1, 2);
        steer(0, 1);
        assertTile(1, 3);

        tap(GameWorld.hudScene.bombSlotOne);
        assertEquals(1, GameWorld.bombs.Z());
        assertEquals(1, ((Bonus) GameWorld.bombs.f(0)).getTileX());
        assertEquals(3, ((Bonus) GameWorld.bombs.f(0)).getTileY());
        // The slot's only bomb is out; it comes back once the blast is over.
        assertEquals(0, slotCount(GameWorld.hudScene.bombSlotOne));

        steer(0, -1);
        steer(0, -1);
        assertTile(1, 1);
        // the creature is set on (1,4), in the bomb's down ray, and let go just before the fuse ends
        victim.a_(50, 200);
        victim.move(Creature.Direction.NONE);
        advance(1.6f);
        victim.unfreeze();
        advance(2f);

        assertEquals(0, GameWorld.bombs.Z());
        assertEquals(1, boxAt(2, 3).n());
        assertTrue(victim.dead);
        assertEquals(20, score());
        assertEquals(3, player().health);
        assertEquals(1, slotCount(GameWorld.hudScene.bombSlotOne));

        steer(0, 1);
        tap(GameWorld.hudScene.bombSlotOne);
        steer(0, -1); // (1,1): in the up ray of the bomb at (1,2)
        advance(3.5f);
        // The player's own bomb costs one health, not the life.
        assertEquals(2, player().health);
        assertFalse(player().dead);
    }

    /** Level 1, range 3: column 3 runs from the border between the pillars (2,2) and (4,2) down to the file's OLD boxes (3,3) and (3,5). */
    @Test
    public void boxesAndBombsBlockWalkingOneBombAtATimeRaysStopAtWallsAndFirstBox() {
        // Range 3 lets the down ray reach past (3,3) if nothing stopped it.
        savedData("player_bombrange", 3);
        playLevel(0);
        freezeCreatures();
        clearBoxes(2, 1, 3, 1, 3, 2, 3, 4);
        steer(1, 0);
        steer(1, 0);
        steer(0, 1);
        steer(0, 1);
        assertTile(3, 2);

        tap(GameWorld.hudScene.bombSlotOne);
        // Stepping back down is blocked by the bomb on (3,2), so the player stays on (3,1).
        steer(0, -1);
        steer(0, 1);
        assertTile(3, 1);
        tap(GameWorld.hudScene.bombSlotOne);
        // With one bomb already out, the second tap places none.
        assertEquals(1, GameWorld.bombs.Z());

        steer(-1, 0);
        // (150,50) is tile (3,1), in the bomb's up ray; (50,100) is tile (1,2), behind the pillar
        // (2,2) on the left ray.
        PowerUp inRay = PowerUp.create(150, 50, PowerUp.ItemType.RANGE), behindPillar = PowerUp.create(50, 100, PowerUp.ItemType.RANGE);
        GameWorld.ambientSprites.b(inRay);
        GameWorld.ambientSprites.b(behindPillar);
        // Two steps left bring the player to (1,1), outside every ray.
        steer(-1, 0);
        advance(3f);
        // The down ray breaks the first box, (3,3), and stops, so (3,5) stands.
        assertEquals(null, boxAt(3, 3));
        assertTrue(boxAt(3, 5) != null);
        assertEquals(null, inRay.M());
        assertEquals(GameWorld.ambientSprites, behindPillar.M());
        assertEquals(3, player().health);
    }
}
