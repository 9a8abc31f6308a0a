/*
 * The basic wandering creature. It attaches its body, visual and overlay sprites. Each frame, a()
 * calls update(), which chooses a new direction only once the previous move is finished. Unlike
 * the other wanderers, while boostTimer is positive it always keeps going in lastDirection when
 * that way is open.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL11;


public class SimpleGuy extends Creature {

    public SimpleGuy(float pX, float pY,org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager,float spd,int hp) {

        super(pX, pY,pTextureRegion, pVertexBufferObjectManager,spd,hp);

        creatureType = CreatureType.SIMPLEGUY;

        a(Creature.BLUE);
        spriteOffset.set(4, 11);

        body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
        overlay = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);

        overlay.l(0.5f);

        b(body);
        body.b(visual);
        b(overlay);

        c(true);
        b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);


        startIdleAnimation();
    }

    @Override
    protected void a(float deltaTime) {

        // There is no per-frame timer here. Movement choice is the only extra work before the base
        // a().
        update(deltaTime);
        super.a(deltaTime);
    }

    @Override
    public void die(boolean won) {
        af();
        super.die(won);
    }

    @Override
    public void update(float deltaTime) {
        // A new direction is picked only once moveDirection is back to NONE, so a move in progress
        // is never changed.
        if (moveDirection == Direction.NONE) {
            chooseDirection();
            setFacing(moveDirection);
        }
        super.update(deltaTime);
    }

    /** Picks the next move, most often repeating the last direction. */
    private void chooseDirection() {
        if (moveDirection == Direction.NONE) {
            // A positive boostTimer skips the 80% roll whenever lastDirection is open. If it is
            // blocked, the roll's own lastDirection check fails too, so the code goes on to a
            // single random direction.
            if((boostTimer>0) && !checkDirection(lastDirection)){
                move(lastDirection);
            }
            else if (GameWorld.random.nextInt(10) < 8 && !checkDirection(lastDirection)) { // try previous direction most often

                move(lastDirection);

            } else {

                // One random direction is tried once. If checkDirection is true for it,
                // moveDirection stays NONE and update() tries again on the next frame.
                switch (GameWorld.random.nextInt(4)) {
                    case 0: // right
                        if (!checkDirection(Direction.RIGHT)) {

                            move(Direction.RIGHT);

                            // Going right flips body with g(true) and sets spriteOffset.x to 9.
                            // Going left reverses this with false and 4. Vertical moves change
                            // neither.
                            body.g(true);
                            spriteOffset.x = 9;
                        }
                        break;
                    case 1: // left

                        if (!checkDirection(Direction.LEFT)) {

                            move(Direction.LEFT);

                            body.g(false);
                            spriteOffset.x = 4;
                        }
                        break;
                    case 2: // up
                        if (!checkDirection(Direction.UP)) {

                            move(Direction.UP);

                        }
                        break;
                    case 3: // down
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
