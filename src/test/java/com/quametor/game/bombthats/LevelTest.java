package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

/** A level entered and played as a player does: the joystick, the bomb slots; and the level's state arranged through the game's own objects. */
abstract class LevelTest extends PlayerTest {
    protected static GameWorld world() {
        return (GameWorld) SceneManager.getInstance().gameScene;
    }

    /** Pushes the joystick's knob towards (dx, dy) for a moment: the player takes one step. */
    protected void steer(int dx, int dy) {
        org.andengine.c.f.d base = GameWorld.joystick.c();
        float[] c = screenPoint(base);
        // dx and dy are -1, 0 or 1, so the touch lands in one of the four directions from the
        // knob's centre.
        float r = base.am() * base.U() * 0.4f;
        touch(MotionEvent.ACTION_DOWN, c[0] + dx * r, c[1] + dy * r);
        advance(0.03f);
        touch(MotionEvent.ACTION_UP, c[0] + dx * r, c[1] + dy * r);
        // A full second after release lets the step finish before the next steer or check.
        advance(1f);
    }

    /** Holds the creatures still (as the game's pages do) while a situation is arranged. */
    protected static void freezeCreatures() {
        for (int i = 0; i < GameWorld.creatures.Z(); i++) ((Creature) GameWorld.creatures.f(i)).freeze();
    }

    protected static BombPlayer player() {
        return GameWorld.player;
    }

    protected static void assertTile(int x, int y) {
        assertEquals(x + "," + y, player().getTileX() + "," + player().getTileY());
    }

    /** Arranges the level: no box on these tiles (x, y pairs), nothing revealed. */
    protected static void clearBoxes(int... tiles) {
        // Tiles come in x, y pairs; an odd count throws on the missing y.
        for (int t = 0; t < tiles.length; t += 2)
            for (int i = GameWorld.boxes.Z() - 1; i >= 0; i--) {
                BombEntity box = (BombEntity) GameWorld.boxes.f(i);
                // The value is cut to int, then divided by 50 px per tile: 175 gives tile 3.
                if ((int) box.P() / 50 == tiles[t] && (int) box.Q() / 50 == tiles[t + 1]) {
                    box.owner = null;
                    box.target = null;
                    box.h_();
                }
            }
    }

    protected static BombEntity boxAt(int x, int y) {
        for (int i = 0; i < GameWorld.boxes.Z(); i++) {
            BombEntity box = (BombEntity) GameWorld.boxes.f(i);
            if ((int) box.P() / 50 == x && (int) box.Q() / 50 == y) return box;
        }
        return null;
    }

    protected static int slotCount(org.andengine.c.c.b slot) {
        // An empty slot has no counter sprite and counts as 0.
        return slot.Z() == 0 ? 0 : ((CounterSprite) slot.f(0)).count;
    }

    protected static int score() {
        // The score is read back from the HUD text; text that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(GameWorld.hudScene.moveCountText.g().toString());
    }
}
