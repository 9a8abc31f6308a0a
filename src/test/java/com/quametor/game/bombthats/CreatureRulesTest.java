package com.quametor.game.bombthats;

import static com.quametor.game.bombthats.Creature.CreatureType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quametor.game.bombthats.entities.ParticleEffect;
import com.quametor.game.bombthats.entities.PoisonBlast;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Each creature family's distinguishing rule, on level 1 emptied (pillars at even x and y, player at 1,1). */
public class CreatureRulesTest extends ArenaTest {
    private static BombPlayer player() {
        return GameWorld.player;
    }

    @Test
    public void walkersKeepToFreeTilesWhileAFlyerCrossesBoxes() {
        emptyLevelOne();
        // pockets: the player's (1,1); a walker's (5,1)-(5,2); the king's (1,7); the flyer's (9,7)
        boxes(2, 1, 1, 2, 4, 1, 6, 1, 5, 3, 2, 7, 1, 6, 8, 7, 9, 6);
        Creature walker = spawn(SIMPLEGUY, 5, 1, ""), king = spawn(KING, 1, 7, ""), flyer = spawn(FLYER, 9, 7, "");
        boolean walkerWandered = false, flewOverBox = false;
        // Each step is 0.05 s, so 160 steps allow up to 8 s; the loop ends early once both events
        // have been seen.
        for (int i = 0; i < 160 && !(walkerWandered && flewOverBox); i++) {
            advance(0.05f);
            // The boxes and pillars close the walker's pocket to (5,1) and (5,2), so being on any
            // other tile means it left the free tiles.
            assertTrue(at(walker, 5, 1) || at(walker, 5, 2));
            assertTrue(at(king, 1, 7));
            walkerWandered |= at(walker, 5, 2);
            // A reserved tile under the flyer counts as the flyer having crossed a box; the flyer
            // starts inside a pocket ringed by boxes.
            flewOverBox |= GameWorld.grid.reserved[flyer.getTileX()][flyer.getTileY()];
        }
        assertTrue(walkerWandered);
        assertTrue(flewOverBox);
    }

    @Test
    public void chasersComeForThePlayer() {
        emptyLevelOne();
        AngryGuy angry = spawn(ANGRYGUY, 5, 1, "");
        box(1, 4, Cell.Kind.EMPTY);
        Creature guard = spawn(GUARD, 1, 5, "");
        GameWorld.placeBomb(7, 7); // a bomb lies on the map while the guard plans its path
        advance(1);
        // the angry guy saw the player down row 1 and charges at the player's speed less 10
        assertEquals(Creature.Mood.ANGRY, angry.mood);
        assertEquals(player().speed - 10, angry.speed, 0.01f);
        assertTrue(angry.P() < 200);
        // Removing the angry guy keeps it from reaching the player while the guard's path is
        // recorded.
        angry.die(true);
        // the guard walks the A* path round the box that shuts column 1
        List<String> steps = new ArrayList<>(List.of("1,5"));
        // 110 steps of 0.05 s give up to 5.5 s; the loop stops once five distinct tiles are
        // recorded.
        for (int i = 0; i < 110 && steps.size() < 5; i++) {
            advance(0.05f);
            String tile = guard.getTileX() + "," + guard.getTileY();
            // Only a change of tile adds an entry, so time spent on one tile is not counted.
            if (!tile.equals(steps.get(steps.size() - 1))) steps.add(tile);
        }
        // Column 1 is shut at (1,4) and column 2 has pillars at even y, so column 3 is the first
        // way up.
        assertEquals(Arrays.asList("1,5", "2,5", "3,5", "3,4", "3,3"), steps);
    }

    @Test
    public void fleersPanicAtABombOrThePlayer() {
        emptyLevelOne();
        CrazyGuy crazy = spawn(CRAZYGUY, 5, 3, "");
        GameWorld.placeBomb(5, 4);
        SmokerGuy smoker = spawn(SMOKERGUY, 3, 1, ""); // in the player's row, 100 px away
        advance(0.1f);
        assertEquals(Creature.Mood.PANIC, smoker.mood);
        int clouds = 0;
        for (int i = 0; i < GameWorld.bombSprites.Z(); i++) if (GameWorld.bombSprites.f(i) instanceof ParticleEffect) clouds++;
        assertEquals(9, clouds);
        // A bomb near the crazy guy first makes it worry; panic comes only after the later 0.9 s,
        // 1 s in all.
        assertEquals(Creature.Mood.WORRY, crazy.mood);
        advance(0.9f);
        assertEquals(Creature.Mood.PANIC, crazy.mood);
        assertEquals(2 * crazy.baseSpeed, crazy.speed, 0.01f);
    }

    @Test
    public void shootersFireBubblesAlongTheirLine() {
        emptyLevelOne();
        BubbleGuy shooter = spawn(BUBBLEGUY, 5, 1, "");
        // The boxes at (6,1) and (5,2) leave the shooter only row 1, which points left towards the
        // player at (1,1).
        boxes(6, 1, 5, 2);
        // With the cooldown at 0, the first shot comes without waiting.
        shooter.shootCooldown = 0;
        Cannon cannon = spawn(CANNON, 5, 5, "BUBBLES");
        // the bubble guy's shot sticks to the player and freezes him for 1.2 s
        assertTrue(within(5, () -> player().Z() > 0 && player().f(player().Z() - 1) instanceof Projectile));
        assertTrue(player().invulnerableTimer > 0);
        player().steerDown();
        // While the bubble holds the player, steering leaves the move direction at NONE.
        assertEquals(Creature.Direction.NONE, player().moveDirection);
        // 1.3 s outlasts the 1.2 s hold, so the next steer is accepted.
        advance(1.3f);
        player().steerDown();
        assertEquals(Creature.Direction.DOWN, player().moveDirection);
        // the cannon turns and fires a bubble the way its barrel faces, along its row or column (a fresh shot, not one near the border)
        Projectile[] shot = new Projectile[1];
        assertTrue(within(6, () -> {
            for (int i = 0; i < GameWorld.decorations.Z(); i++)
                if (GameWorld.decorations.f(i) instanceof Projectile p && p.source == cannon && p.direction != Creature.Direction.NONE && p.travelTime < 0.1f) shot[0] = p;
            return shot[0] != null;
        }));
        Creature.Direction[] facing = {Creature.Direction.RIGHT, Creature.Direction.DOWN, Creature.Direction.LEFT, Creature.Direction.UP};
        // body.R() divided by 90 and rounded gives a quarter-turn count; floorMod maps negatives
        // into 0..3. For example, -90 gives -1, then 3, which is UP.
        assertEquals(facing[Math.floorMod(Math.round(cannon.body.R() / 90), 4)], shot[0].direction);
        advance(0.3f);
        boolean alongRow = shot[0].direction == Creature.Direction.LEFT || shot[0].direction == Creature.Direction.RIGHT;
        // The cannon stands at (5,5), so a shot along a row stays in row 5 and a shot along a
        // column stays in column 5.
        assertEquals(5, alongRow ? shot[0].getTileY() : shot[0].getTileX());
        // 250 is 5 tiles at 50 px; a gap of more than 25 (half a tile) after 0.3 s shows the shot
        // has left the cannon's tile.
        assertTrue(Math.abs(alongRow ? shot[0].P() - 250 : shot[0].Q() - 250) > 25);
    }

    @Test
    public void aBubbleThatLandedStaysWhereItFell() {
        emptyLevelOne();
        box(7, 3, Cell.Kind.EMPTY);
        Projectile bubble = (Projectile) GameWorld.itemPool.d();
        // 450 and 150 at 50 px a tile are tile (9,3); moving left, the bubble lands on the box at
        // (7,3).
        bubble.launch(450, 150, Creature.Direction.LEFT, null);
        assertTrue(within(2, () -> bubble.landed));
        spawn(FLYER, 7, 3, ""); // a flyer hovering over the box where the bubble fell
        advance(0.2f);
        // The flyer on the same tile leaves the landed bubble where it was.
        assertSame(GameWorld.decorations, bubble.M());
    }

    @Test
    public void snowmanLeavesSnowAndPoisonerLeavesPoison() {
        emptyLevelOne();
        Creature snowman = spawn(SNOWGUY, 7, 1, "");
        Creature poisoner = spawn(POISONERGUY, 3, 1, "");
        boxes(4, 1, 3, 2);
        advance(0.1f);
        SnowPatch snow = GameWorld.timers.stream().filter(s -> s.tileX == 7 && s.tileY == 1).findFirst().orElse(null);
        // The snow timer starts at 6; 0.1 s later it must lie in (5.5, 6].
        assertTrue(snow != null && snow.getTimer() > 5.5f && snow.getTimer() <= 6);
        // near the player the poisoner drops a poison cloud; walking into it costs the player a life
        assertTrue(within(2, () -> {
            for (int i = 0; i < GameWorld.fixtures.Z(); i++) if (GameWorld.fixtures.f(i) instanceof PoisonBlast) return true;
            return false;
        }));
        // With the poisoner gone, only the cloud already dropped can cost the life.
        poisoner.die(true);
        assertTrue(within(2.5f, () -> {
            // Steering on every check keeps the player walking right, into the cloud.
            player().steerRight();
            return player().health < 3;
        }));
        // Exactly one of the three lives is lost.
        assertEquals(2, player().health);
        assertFalse(snowman.dead);
    }

    @Test
    public void blockGuyTurnsSolidAndJellyBallsMerge() {
        emptyLevelOne();
        BlockGuy block = spawn(BLOCKGUY, 5, 3, "");
        boxes(4, 3, 6, 3, 5, 2);
        block.panicTimer = 0;
        // Both balls start on tile (9,7), so they meet at once.
        ColorBall blue = spawn(JELLYGUY, 9, 7, "BLUE"), red = spawn(JELLYGUY, 9, 7, "RED");
        advance(0.7f);
        assertTrue(GameWorld.grid.solid[5][3]);
        // a red bomb set off beside the block: its blast cannot enter the solid tile
        GameWorld.placeRedBomb(5, 4);
        Bonus bomb = (Bonus) GameWorld.bombs.f(GameWorld.bombs.Z() - 1);
        tap(bomb);
        advance(1.5f);
        // The red bomb has gone off and left the bombs list.
        assertFalse(holds(GameWorld.bombs, bomb));
        assertFalse(block.dead);
        assertTrue(at(block, 5, 3));
        // the blue ball swallowed the red one and turned purple
        advance(1);
        assertTrue(red.dead);
        assertFalse(holds(GameWorld.creatures, red));
        assertEquals(ColorBall.Color.PURPLE, blue.color);
    }

    @Test
    public void eaterCarriesACreatureAndSpitsItOutWhenItDies() {
        emptyLevelOne();
        EaterEnemy eater = spawn(EATER, 7, 5, "");
        // The meal is spawned on the eater's own tile.
        Creature meal = spawn(SIMPLEGUY, 7, 5, "");
        advance(1.5f);
        assertFalse(holds(GameWorld.creatures, meal));
        assertEquals(List.of(meal), eater.carried);
        eater.die(false);
        advance(1);
        assertTrue(holds(GameWorld.creatures, meal));
        assertFalse(meal.K());
        assertFalse(holds(GameWorld.creatures, eater));
    }

    @Test
    public void bomberLightsItsFuseNearThePlayerAndExplodes() {
        emptyLevelOne();
        BomberEnemy bomber = spawn(BOMBER, 3, 1, ""); // the player is two free tiles to its left
        assertTrue(within(0.5f, () -> bomber.bombPlaced));
        int parts = bomber.Z();
        bomber.takeDamage(Bonus.DamageType.EXPLOSION, 1); // a blast on a lit bomber lights no second fuse
        assertEquals(parts, bomber.Z());
        assertTrue(within(1.5f, () -> player().health < 3));
        advance(0.1f);
        assertFalse(holds(GameWorld.creatures, bomber));
    }
}
