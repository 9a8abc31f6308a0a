/*
 * A wandering creature that leaves SnowPatch entries on the tiles where it starts moves. Whenever
 * it is alive and between moves, update() picks a direction and then looks through
 * GameWorld.timers for an entry on its current tile. If one exists, it refreshes that entry to
 * 6.0. If not, it adds a new one with 6.0, so this path never adds a second entry for a tile
 * already listed. snowSprite is mirrored and moved together with body on left and right turns, and
 * die() resets hitFlash before the base death.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL11;


public class SnowGuy extends Creature {

    int snowTimer = 0;
    int snowCount = 0;
    /**
     * Scratch flag for the tile search in update(). It is reset to false before every search.
     */
    boolean markerExists=false;
    org.andengine.c.f.d snowSprite;

    public SnowGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float spd, int hp) {

        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, spd, hp);

        creatureType = CreatureType.SNOWGUY;


        spriteOffset.set(4, 11);

        body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
        overlay = new org.andengine.c.f.d(14, 31, GameResources.getInstance().creatureRegion16, GameResources.getInstance().vertexBufferManager);
        overlay.l(0.5f);
        snowSprite = new org.andengine.c.f.d(9, 26, GameResources.getInstance().creatureRegion9, GameResources.getInstance().vertexBufferManager);
        snowSprite.e(10);

        b(body);
        body.b(visual);
        b(overlay);
        b(snowSprite);
        c(true);
        b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);


        startIdleAnimation();
    }

    @Override
    protected void a(float deltaTime) {

        update(deltaTime);
        super.a(deltaTime);
    }

    @Override
    public void die(boolean won) {
        af();
        hitFlash.b();
        hitFlash.a(0.0f);

        super.die(won);
    }

    @Override
    public void update(float deltaTime) {
        // The dead check stops a dying creature from choosing moves or leaving new snow patches.
        if ((moveDirection == Direction.NONE) && (!dead)) {
            chooseDirection();

            setFacing(moveDirection); //start moving towards our new target location

            markerExists = false;
            // A linear scan in which the first entry that matches both tileX and tileY is
            // refreshed to 6.0, and then the scan stops.
            for (SnowPatch timedMark : GameWorld.timers) {
                if (timedMark.tileX == (getTileX()) && timedMark.tileY == (getTileY())) {

                    timedMark.refresh(6.0f);
                    markerExists = true;
                    break;
                }
            }
            if (!markerExists) {

                // No entry exists for this tile yet, so a new patch is added with the same 6.0
                // value that a refresh would give.
                GameWorld.timers.add(new SnowPatch(getTileX(), getTileY(), 6.0f));
            }
        }


        super.update(deltaTime);
    }

    /**
     * Picks the next move, most often repeating the last direction.
     */
    private void chooseDirection() {
        // Uses the same choice rule as the other wanderers: an 80% chance to keep lastDirection if
        // it is open, otherwise a single try of one random direction.
        if (moveDirection == Direction.NONE) {

            if (GameWorld.random.nextInt(10) < 8 && !checkDirection(lastDirection)) { // try previous direction most often

                move(lastDirection);

            } else {

                switch (GameWorld.random.nextInt(4)) {
                    case 0: // right
                        if (!checkDirection(Direction.RIGHT)) {

                            move(Direction.RIGHT);

                            body.g(true);
                            spriteOffset.x = 9;
                            // snowSprite follows the turn along with body: going right gives
                            // g(true) and d(24), and going left gives g(false) and d(9).
                            snowSprite.g(true);
                            snowSprite.d(24);
                        }
                        break;
                    case 1: // left

                        if (!checkDirection(Direction.LEFT)) {

                            move(Direction.LEFT);

                            body.g(false);
                            spriteOffset.x = 4;
                            snowSprite.g(false);
                            snowSprite.d(9);
                        }
                        break;
                    case 2: // up
                        if (!checkDirection(Direction.UP)) {

                            move(Direction.UP);

                        }
                        break;
                    case 3: // down
                        // Moving up or down leaves body, snowSprite and spriteOffset as they were
                        // from the last horizontal turn.
                        if (!checkDirection(Direction.DOWN)) {

                            move(Direction.DOWN);

                            break;
                        }
                    default:
                        break;
                }
            }
        }
    }
}
