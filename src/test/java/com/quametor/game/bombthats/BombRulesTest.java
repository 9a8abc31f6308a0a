package com.quametor.game.bombthats;

import static com.quametor.game.bombthats.Creature.CreatureType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quametor.game.bombthats.entities.Explosion;
import com.quametor.game.bombthats.entities.GridSprite;
import com.quametor.game.bombthats.entities.PoisonBlast;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Bombs, blasts, clouds, box contents and snow, on level 1 emptied (pillars at even x and y, player at 1,1). */
public class BombRulesTest extends ArenaTest {
    @Test
    public void redBombBlastTurnsCornersUpToThreeTiles() {
        emptyLevelOne();
        // Three tiles of path from (3,3), within reach; fourAway needs four and must survive.
        BombEntity roundTheCorner = box(4, 5, Cell.Kind.EMPTY); // from (3,3): down two, right one
        BombEntity fourAway = box(1, 5, Cell.Kind.EMPTY);       // down two, left two
        GameWorld.placeRedBomb(3, 3);
        // Long enough for the fuse and the blast to finish.
        advance(6);
        assertFalse(holds(GameWorld.boxes, roundTheCorner));
        assertFalse(GameWorld.grid.reserved[4][5]);
        assertTrue(holds(GameWorld.boxes, fourAway));
        assertEquals(0, GameWorld.bombs.Z());
    }

    @Test
    public void poisonCloudSpreadsTwoTilesAndHurtsAllButTheHatted() {
        emptyLevelOne();
        boxes(4, 5, 6, 5, 5, 6, 2, 3, 3, 2, 3, 4); // pockets at (5,5)-(5,4) and (3,3)-(4,3), two steps from the bomb
        Creature bare = spawn(SIMPLEGUY, 5, 5, ""), hatted = spawn(SIMPLEGUY, 3, 3, "");
        hatted.addHat();
        GameWorld.placePoisonBomb(5, 3);
        advance(7);
        assertTrue(bare.dead);
        assertFalse(hatted.dead);
        assertEquals(6, GameWorld.boxes.Z());
        assertEquals(3, GameWorld.player.health);
    }

    @Test
    public void boxContentsGoOffWhenTheBoxBreaks() {
        emptyLevelOne();
        box(4, 3, Cell.Kind.BOMB);
        BombEntity red = box(6, 3, Cell.Kind.BOMBRED), bubbles = box(5, 2, Cell.Kind.BUBBLES);
        box(5, 4, Cell.Kind.BOMBPOISON);
        box(2, 3, Cell.Kind.SNOW); // out of the player's bomb's reach, in the BOMB box's (and out of the red blast's, which melts snow)
        boxes(4, 1, 6, 1);
        Creature target = spawn(SIMPLEGUY, 5, 1, ""); // boxed in above the bubbles
        GameWorld.placeBomb(5, 3); // the player's range is 1
        // The loop below samples every 0.05 s for 2.5 s more, from 3.95 s to 6.4 s.
        advance(3.9f);
        Set<String> spreads = new HashSet<>(), rays = new HashSet<>(), clouds = new HashSet<>();
        Set<Projectile> shots = new HashSet<>();
        boolean stuck = false;
        for (int i = 0; i < 50; i++) {
            advance(0.05f);
            for (int j = 0; j < GameWorld.effects.Z(); j++)
                if (GameWorld.effects.f(j) instanceof Explosion e) (e instanceof ExplosionSpread ? spreads : rays).add(tile(e));
            for (int j = 0; j < GameWorld.explosions.Z(); j++)
                if (GameWorld.explosions.f(j) instanceof PoisonBlast p) clouds.add(tile(p));
            for (int j = 0; j < GameWorld.decorations.Z(); j++)
                if (GameWorld.decorations.f(j) instanceof Projectile p && p.source == bubbles) shots.add(p);
            // Checks every child of the creature, so any stuck projectile counts while
            // invulnerableTimer is above 0.
            for (int j = 0; j < target.Z(); j++) stuck |= target.f(j) instanceof Projectile && target.invulnerableTimer > 0;
        }
        assertTrue(spreads.contains("6,3"));  // BOMBRED: a corner-turning blast from its tile
        assertTrue(rays.contains("3,3"));     // BOMB: rays of 3, past the player's range
        assertTrue(clouds.contains("5,4"));   // BOMBPOISON
        assertEquals(4, shots.size());        // BUBBLES: one bubble each way
        assertTrue(stuck);                    // the one going up sticks to the creature and freezes it
        assertTrue(GameWorld.timers.stream().anyMatch(s -> s.tileX == 2 && s.tileY == 3 && s.getTimer() > 25)); // SNOW, broken by the BOMB box's ray: a chain
        // Seven boxes placed; the two beside the target at (4,1) and (6,1) remain.
        assertEquals(2, GameWorld.boxes.Z());
        assertFalse(holds(GameWorld.boxes, red));
    }

    @Test
    public void aBlastSetsOffBombsAndBombersAndAPooledBombStartsAFreshFuse() {
        emptyLevelOne();
        GameWorld.placeBomb(3, 3);
        Bonus first = (Bonus) GameWorld.bombs.f(0);
        advance(2);
        // Placed at t=2; the first bomb's blast at about t=4 sets it off before its own fuse runs
        // out.
        GameWorld.placeBomb(4, 3); // in the first bomb's blast, two seconds of fuse left then
        Bonus second = (Bonus) GameWorld.bombs.f(1);
        Creature bomber = spawn(BOMBER, 5, 3, ""); // in the second bomb's blast
        // At t=4.3 both bombs are gone, well before the second bomb's own fuse would end at t=6.
        advance(2.3f);
        assertFalse(holds(GameWorld.bombs, first));
        assertFalse(holds(GameWorld.bombs, second));
        assertTrue(holds(GameWorld.creatures, bomber));
        advance(1);
        assertFalse(holds(GameWorld.creatures, bomber)); // its fuse was lit by the blast: it went off too
        // the pool hands a spent bomb out again: it waits its own four seconds
        GameWorld.placeBomb(7, 7);
        Bonus reused = (Bonus) GameWorld.bombs.f(0);
        assertTrue(reused == first || reused == second);
        // 3.5 s after placing it the reused bomb is still there and by 4.5 s it is gone, so its
        // fuse started fresh.
        advance(3.5f);
        assertTrue(holds(GameWorld.bombs, reused));
        advance(1);
        assertFalse(holds(GameWorld.bombs, reused));
    }

    @Test
    public void aBombMissionTakesOneForEachBombAndPlacesNoneWhenUsedUp() {
        savedData("levelunlocked", 5);
        savedData("player_maxbombs", 3);
        // Index 5 is level 6 and needs levelunlocked set to 5.
        playLevel(5); // level 6: with 30 bombs
        GameWorld.placeBomb(3, 3);
        GameWorld.placeRedBomb(5, 3);
        // 30 bombs less the normal one and the red one leaves 28.
        assertEquals("x28", GameWorld.hudScene.statusText.g().toString());
        GameWorld.missionBombs = 0;
        tap(GameWorld.hudScene.bombSlotOne);
        // The tap after the mission runs out adds no bomb and leaves the slot's count unchanged.
        assertEquals(2, GameWorld.bombs.Z());
        assertEquals(2, ((CounterSprite) GameWorld.hudScene.bombSlotOne.f(0)).count);
    }

    @Test
    public void snowPatchesSpeedCreaturesUp() {
        emptyLevelOne();
        // The corridor keeps the walker moving along x, which is the only movement topSpeed
        // measures.
        boxes(2, 1, 8, 1, 3, 2, 5, 2, 7, 2); // a corridor (3..7, 1) under the top wall
        Creature walker = spawn(SIMPLEGUY, 5, 1, "");
        float plain = topSpeed(walker);
        for (int x = 3; x <= 7; x++) GameWorld.timers.add(new SnowPatch(x, 1, 30));
        float snowy = topSpeed(walker);
        assertTrue(plain > 35 && plain < 45);
        assertTrue(snowy > 55);
    }

    /** The fastest the creature covered ground over 0.25 s stretches in 5 s. */
    private float topSpeed(Creature c) {
        float top = 0;
        for (int i = 0; i < 20; i++) {
            float x = c.P();
            advance(0.25f);
            // Twenty 0.25 s samples cover 5 s; a move of 10 units in one sample is a speed of 40.
            top = Math.max(top, Math.abs(c.P() - x) / 0.25f);
        }
        return top;
    }

    private static String tile(GridSprite s) {
        return s.getGridX() + "," + s.getGridY();
    }
}
