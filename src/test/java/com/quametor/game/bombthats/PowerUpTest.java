package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PowerUpTest extends LevelTest {
    /** Level 1: the level file puts an OLD box at (3,3), below the gap between the pillars (2,2) and (4,2). */
    @Test
    public void brokenBoxRevealsItsPowerUpAndWalkingOntoItAppliesIt() {
        playLevel(0);
        freezeCreatures();
        // Opens the path from the start tile (1,1): right to (3,1), then down to (3,2), beside the
        // box.
        clearBoxes(2, 1, 3, 1, 3, 2);
        BombEntity box = boxAt(3, 3);
        PowerUp bombs = PowerUp.create(box.P(), box.Q(), PowerUp.ItemType.MAXBOMBS);
        // Giving the box this owner is what its breaking reveals, checked further down.
        box.setOwner(bombs);

        // Drops the bomb at (3,2), then backs off to (2,1), off the bomb's row and column. The 3 s
        // covers the fuse.
        steer(1, 0);
        steer(1, 0);
        steer(0, 1);
        tap(GameWorld.hudScene.bombSlotOne);
        steer(0, -1);
        steer(-1, 0);
        advance(3f);
        assertNull(boxAt(3, 3));
        assertSame(GameWorld.ambientSprites, bombs.M());

        // Back down through (3,2) onto the broken box's tile (3,3), where the power-up lies.
        steer(1, 0);
        steer(0, 1);
        steer(0, 1);
        assertTile(3, 3);
        assertTrue(bombs.taken);
        assertEquals(2, player().bombCount);
        assertEquals(2, slotCount(GameWorld.hudScene.bombSlotOne));
    }

    /** Each kind laid on the player's way along row 1 of level 1, as a broken box reveals it. */
    @Test
    public void eachPowerUpKindHasItsEffect() {
        playLevel(0);
        freezeCreatures();
        clearBoxes(2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 7, 1, 8, 1);
        PowerUp.ItemType[] kinds = {PowerUp.ItemType.MAXBOMBS, PowerUp.ItemType.SPEED, PowerUp.ItemType.RANGE, PowerUp.ItemType.HEALTH,
                PowerUp.ItemType.BOMBRED, PowerUp.ItemType.BOMBPOISON, PowerUp.ItemType.BAT};
        // Kind i lies at pixel ((i + 2) * 50, 50), which is tile (i + 2, 1): MAXBOMBS on (2,1)
        // through BAT on (8,1). Each step of the loop below picks up one.
        for (int i = 0; i < kinds.length; i++) GameWorld.ambientSprites.b(PowerUp.create((i + 2) * 50, 50, kinds[i]));
        assertEquals(0, slotCount(GameWorld.hudScene.bombSlotTwo));
        assertNull(player().mouth);

        for (int i = 0; i < kinds.length; i++) steer(1, 0);
        assertTile(8, 1);
        assertEquals(2, player().bombCount);
        assertEquals(2, slotCount(GameWorld.hudScene.bombSlotOne));
        assertEquals(85, (int) player().speed);
        assertEquals(2, player().bombRange);
        assertEquals(4, player().health);
        assertEquals(1, slotCount(GameWorld.hudScene.bombSlotTwo));
        assertEquals(1, slotCount(GameWorld.hudScene.bombSlotThree));
        assertEquals(1, GameWorld.hudScene.itemSlots.Z());
        TimedItem bat = (TimedItem) GameWorld.hudScene.itemSlots.f(0);
        assertEquals(TimedItem.ItemKind.BAT, bat.kind);
        assertNotNull(player().mouth);

        // Together with the next advance, this pins the BAT's duration to between 178 and 181
        // seconds.
        advance(178);
        assertNotNull(player().mouth);
        advance(3);
        assertEquals(0, GameWorld.hudScene.itemSlots.Z());
        assertNull(player().mouth);
    }

    /** However few empty boxes are left, placing power-ups keeps one for the level's key. */
    @Test
    public void powerUpsLeaveABoxForTheKey() {
        playLevel(0);
        player().health = 1; // so at least one HEALTH is to be placed
        GameWorld.boxes.ab();
        BombEntity last = new BombEntity(new Cell(Cell.State.OLD, Cell.Kind.EMPTY, 150, 150), res().mapTiledRegion1, res().vertexBufferManager);
        GameWorld.boxes.b(last);
        world().placePowerUps();
        // The only empty box stays free for the key, even with a HEALTH still owed.
        assertNull(last.owner);
    }

    /** BANDAGE: its hat keeps poison off; standing on one's own poison bomb costs no health. */
    @Test
    public void bandageHatKeepsPoisonOff() {
        // Saved before the launch, so the run starts with a poison bomb in slot three.
        savedData("player_bombspoison", 1);
        playLevel(0);
        freezeCreatures();
        clearBoxes(2, 1);
        GameWorld.ambientSprites.b(PowerUp.create(100, 50, PowerUp.ItemType.BANDAGE));
        steer(1, 0);
        assertNotNull(player().hat);
        // The player drops the bomb and stays on its tile. The 6 s lets it go off, and health
        // stays at 3.
        tap(GameWorld.hudScene.bombSlotThree);
        advance(6f);
        assertEquals(3, player().health);
    }
}
