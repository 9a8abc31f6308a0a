package com.quametor.game.bombthats;

import java.util.function.BooleanSupplier;

/** Enters a level as a player does, then arranges the board through the game's own objects and placing code. */
public abstract class ArenaTest extends PlayerTest {
    /**
     * Level 1 emptied: its 11x9 board keeps the border and the pillars (walls where x and y are both even),
     * the player stays at tile (1,1); the boxes, the safe box, the pickups and the creatures are gone.
     */
    protected void emptyLevelOne() {
        playLevel(0);
        GameWorld.pickups.ab();
        GameWorld.boxes.ab();
        GameWorld.ambientSprites.ab();
        for (int i = 0; i < GameWorld.creatures.Z(); i++) ((Creature) GameWorld.creatures.f(i)).die(true);
        advance(1);
    }

    /** A box as placeBoxes makes it: OLD (one blast breaks it), its tile reserved. */
    protected static BombEntity box(int x, int y, Cell.Kind kind) {
        // A tile is 50 units, so tile (4,5) sits at 200,250.
        BombEntity box = new BombEntity(new Cell(Cell.State.OLD, kind, x * 50, y * 50),
                kind == Cell.Kind.EMPTY ? res().mapTiledRegion1 : res().mapTiledRegion2, res().vertexBufferManager);
        GameWorld.boxes.b(box);
        GameWorld.grid.reserved[x][y] = true;
        return box;
    }

    /** Empty boxes at the tiles x0,y0, x1,y1, ... */
    protected static void boxes(int... tiles) {
        // Takes coordinates in pairs; an odd-length argument list throws on the last index.
        for (int i = 0; i < tiles.length; i += 2) box(tiles[i], tiles[i + 1], Cell.Kind.EMPTY);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Creature> T spawn(Creature.CreatureType type, int x, int y, String data) {
        // The unchecked cast fails at the caller's assignment if T does not match the type's
        // class.
        Creature creature = Creature.createCreature(x * 50, y * 50, type, data);
        GameWorld.creatures.b(creature);
        return (T) creature;
    }

    protected static boolean at(Creature c, int x, int y) {
        return c.getTileX() == x && c.getTileY() == y;
    }

    /** Advances the clock in small steps until the condition holds or the time is up; answers the condition. */
    protected boolean within(float seconds, BooleanSupplier condition) {
        // The condition is checked before each 0.05 s step, so at most about seconds/0.05 steps
        // run.
        for (float t = 0; t < seconds && !condition.getAsBoolean(); t += 0.05f) advance(0.05f);
        return condition.getAsBoolean();
    }

    protected static boolean holds(org.andengine.c.a_2 layer, Object child) {
        // Compares by identity, not equals.
        for (int i = 0; i < layer.Z(); i++) if (layer.f(i) == child) return true;
        return false;
    }
}
