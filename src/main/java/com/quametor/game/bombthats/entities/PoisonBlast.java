/*
 * Grid sprite for a poison cloud that is its own listener. The three-argument callback hurts the
 * player when the blast is poisonous, or hurts touching creatures when chainReaction is set. If a
 * spread is pending, it takes a blast from GameWorld.smokePool for each unblocked neighbouring
 * tile, passing the range down by one. The one-argument callback posts a runnable that detaches
 * the blast and returns it to smokePool.
 */
package com.quametor.game.bombthats.entities;

import com.quametor.game.bombthats.Bonus;
import com.quametor.game.bombthats.Creature;
import com.quametor.game.bombthats.GameResources;
import com.quametor.game.bombthats.GameWorld;

import org.andengine.c.f.a_2;

public class PoisonBlast extends GridSprite implements a_2.a {
    boolean poisonous = false;
    boolean chainReaction = false;
    /**
     * pendingSpread is cleared after one spread, so each blast spreads at most once. spreadRange
     * counts the steps still allowed.
     */
    public boolean pendingSpread = false;
    public int spreadRange = 0;

    public PoisonBlast(float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.e.e pVertexBufferObject) {
        super(pX, pY, pTextureRegion, pVertexBufferObject);
        this.a(Creature.GREEN);
        this.b_(0.8f);
    }

    public void setFlags(boolean aPoisonous, boolean aChainReaction) {
        poisonous = aPoisonous;
        chainReaction = aChainReaction;
    }

    public void startSpread(int aRange) {
        pendingSpread = true;
        spreadRange = aRange;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
    }

    public void a(a_2 aSprite, int aButton) {
        //swallow
    }

    public void a(a_2 aSprite, int action, int aButton) {
        // Because of the else, creatures are checked only on calls where this condition fails,
        // including when a poisonous blast does not reach the player.
        if (poisonous && GameWorld.player.hurtTimer <= 0 && GameWorld.player.collisionBody.a(this)) {
            GameWorld.player.damage(Bonus.DamageType.POISON, 1);
            GameWorld.player.vibrate(1.0f);
        } else if (chainReaction) {
            for (int i = 0; i < GameWorld.creatures.Z(); i++) {
                Creature creature = (Creature) GameWorld.creatures.f(i);
                if (creature.hurtTimer <= 0 && creature.collisionBody.a(this)) {
                    creature.takeDamage(Bonus.DamageType.POISON, 1);
                }
            }
        }

        // A spread needs a third argument of 10 and range left. With startSpread(2), neighbours
        // get range 1 and their neighbours range 0, so growth stops two tiles out.
        if (pendingSpread && aButton == 10 && spreadRange > 0) {
            // This is the tile of the blast centre on the 50 pixel grid, using the same formula as
            // getGridX and getGridY.
            int x = (int) ((super.P() + super.am() / 2) / 50);
            int y = (int) ((super.Q() + super.an() / 2) / 50);

            int dx, dy;

            // spread to the free neighbouring tiles
            for (Creature.Direction direction : Creature.Direction.values()) {

                switch (direction) {
                    case LEFT:
                        dx = -1;
                        dy = 0;
                        break;
                    case RIGHT:
                        dx = 1;
                        dy = 0;
                        break;
                    case UP:
                        dx = 0;
                        dy = -1;
                        break;
                    case DOWN:
                        dx = 0;
                        dy = 1;
                        break;
                    default: // NONE
                        dx = 0;
                        dy = 0;
                        break;
                }
                // NONE yields zero offsets and is skipped, so a blast never spawns a copy on its
                // own tile.
                if (direction == Creature.Direction.NONE)
                    continue;
                if (!GameWorld.grid.isBlocked(x+dx, y+dy)) {
                    PoisonBlast blast = (PoisonBlast) GameWorld.smokePool.d();
                    blast.startSpread(spreadRange - 1);
                    blast.setFlags(poisonous, chainReaction);
                    // The new blast is placed 7 pixels up and left of the tile corner; for
                    // example, tile (3,2) gives (143, 93).
                    blast.a_((x+dx)*50-7, (y+dy)*50-7);
                    blast.a((org.andengine.c.b_2) null);
                    GameWorld.explosions.b(blast);

                    // Each child is started with itself as its listener, so it repeats this spread
                    // from its own tile.
                    blast.a(80);
                }
            }
            pendingSpread = false;
        }
    }

    @Override
    public void b(a_2 aSprite, int aButton, int aDirection) {
        //swallow
    }

    @Override
    public void a(final a_2 sprite) {
        GameResources.getInstance().activity.a(new Runnable() {
            @Override
            public void run() {
                h_();
                GameWorld.smokePool.c(PoisonBlast.this);
            }
        });
    }

    public void a(long aDelay) {
        super.a(aDelay, false, this);
    }
}
