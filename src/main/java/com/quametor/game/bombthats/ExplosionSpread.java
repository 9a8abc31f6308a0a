/*
 * An Explosion piece that holds the blast centre, the range left and the direction it travelled.
 * When its animation reports loop count 4, it asks GameWorld.spreadBlast to start one piece on
 * each open neighbouring tile, one range lower, except back the way it came. It also lists the
 * explode sound in GameWorld.pendingRemovals at most once. Its single-argument a() callback posts
 * removal of the entity from GameWorld.effects through activity.a().
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.entities.Explosion;

import org.andengine.c.f.a_2;
import org.andengine.opengl.c.d.c;
import org.andengine.opengl.e.e;

class ExplosionSpread extends Explosion {
    private final float centerX;
    private final Creature.Direction direction;
    private final int range;
    private final float centerY;

    ExplosionSpread(float pX, float pY, c pTextureRegion, e vertexBufferManager,
                    float centerX, float centerY, int range, Creature.Direction direction) {
        super(pX, pY, pTextureRegion, vertexBufferManager);
        this.centerX = centerX;
        this.centerY = centerY;
        this.range = range;
        this.direction = direction;
    }

    @Override
    public void a(a_2 paramIEntity, int pAnimationGroupIndex) {
        // The contains check keeps the sound from being listed twice when several pieces reach
        // this callback.
        if (!GameWorld.pendingRemovals.contains(GameResources.getInstance().bombExplodeSound)) {
            GameWorld.pendingRemovals.add(GameResources.getInstance().bombExplodeSound);
        }
        super.a(paramIEntity, pAnimationGroupIndex);
    }

    @Override
    public void a(a_2 pEntity) {
        GameResources.getInstance().activity.a(new Runnable() {
            @Override
            public void run() {
                GameWorld.effects.c(pEntity);
            }
        });
    }

    @Override
    public void a(a_2 pEntity, int pAnimationID, int pLoopCount) {
        // On the fourth loop, carry the blast on to the neighbouring tiles
        if (pLoopCount == 4) {
            // The centre divided by 50 gives the tile, so (260, 110) becomes (5, 2).
            int currentX = (int)(centerX / 50);
            int currentY = (int)(centerY / 50);
            
            // A range of 0 ends the chain, and so does a reserved centre tile.
            if (range > 0 && !GameWorld.grid.reserved[currentX][currentY]) {
                for (Creature.Direction dir : Creature.Direction.values()) {
                    int offX = 0;
                    int offY = 0;
                    switch (dir) {
                    case UP:
                        offY = -1;
                        break;
                    case DOWN:
                        offY = 1;
                        break;
                    case LEFT:
                        offX = -1;
                        break;
                    case RIGHT:
                        offX = 1;
                        break;
                    }
                    
                    // Leaves out NONE, which has no offset, and the opposite of the travel
                    // direction. A piece travelling RIGHT with range 3 spawns UP, DOWN and RIGHT
                    // neighbours at range 2, each only if that tile is not solid.
                    if (dir != Creature.Direction.NONE && dir != GameWorld.oppositeDirection(direction) && !GameWorld.grid.solid[currentX + offX][currentY + offY]) {
                        GameWorld.spreadBlast(currentX + offX, currentY + offY, range - 1, false, dir);
                    }
                }
            }

            
        }
    }
}
