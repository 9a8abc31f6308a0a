/*
 * A wandering creature that also fires projectiles. Each frame, a() lowers shootCooldown and calls
 * update(). When the creature is between moves, update() picks a direction and, if the cooldown is
 * below zero and a move actually started, takes a Projectile from GameWorld.itemPool and launches
 * it. It aims first at a direction where isBlockedByEntity is true, otherwise at the player if a
 * clear straight line within 8 tiles finds them, and then sets the cooldown to 5. Three animation
 * objects are attached to body and overlay in the constructor.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL11;


public class BubbleGuy extends Creature {
    /**
     * Each field wraps a pair of steps with 0.4f as the first argument and values that go one way
     * and then back: 8, 5 then 5, 8; 31, 27 then 27, 31; and 0.5, 0.25 then 0.25, 0.5.
     */
    org.andengine.c.a.h squashAnimation = new org.andengine.c.a.h(new org.andengine.c.a.p( new org.andengine.c.a.k(0.4f,8, 5), new org.andengine.c.a.k(0.4f, 5,8)));
    org.andengine.c.a.h bounceAnimation = new org.andengine.c.a.h(new org.andengine.c.a.p( new org.andengine.c.a.k(0.4f,31, 27), new org.andengine.c.a.k(0.4f, 27,31)));
    org.andengine.c.a.h bobAnimation = new org.andengine.c.a.h(new org.andengine.c.a.p( new org.andengine.c.a.o(0.4f,0.5f,0.25f, 0.5f,0.5f), new org.andengine.c.a.o(0.4f, 0.25f,0.5f, 0.5f,0.5f)));


    float shootCooldown=0f;
    public BubbleGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float spd, int hp) {

        super(pX, pY,pTextureRegion, pVertexBufferObjectManager,spd,hp);
        // The first cooldown is 0 to 13, so creatures spawned together do not all fire at the same
        // moment.
        shootCooldown= (GameResources.getInstance().random.nextInt(14));

        creatureType = CreatureType.BUBBLEGUY;

        a(Creature.LIGHT_RED);
        spriteOffset.set(4, 11);

        body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
        overlay = new org.andengine.c.f.d(14, 31, GameResources.getInstance().creatureRegion16, GameResources.getInstance().vertexBufferManager);
        overlay.l(0.5f);

        b(body);
        body.b(visual);
        b(overlay);

        c(true);
        b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        startIdleAnimation();

        body.a(squashAnimation);
        overlay.a(bounceAnimation);
        overlay.a(bobAnimation);
    }

    @Override
    protected void a(float deltaTime) {
        shootCooldown-=deltaTime;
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
        if (moveDirection == Direction.NONE) {
            chooseDirection();
            setFacing(moveDirection);
            // A shot needs the cooldown below zero, a target direction and a move that has just
            // started (moveDirection not NONE). Blocking entities take priority over the player.
            // findBombDirection() runs its scan again each time it is called here.
            if((shootCooldown<0)&&(findBombDirection()!=Direction.NONE)&&(moveDirection!=Direction.NONE)){
                Projectile bullet = (Projectile) GameWorld.itemPool.d();
                bullet.launch(P()+ overlay.V()+overlay.P()-bullet.am()/2f,Q()+ overlay.W()+overlay.Q()-bullet.an()/2f,findBombDirection(),this);
                // Facing is turned toward the shot, which replaces the facing just set from
                // moveDirection.
                setFacing(findBombDirection());

                shootCooldown = 5;
            }
            else  if((shootCooldown<0)&&(findTargetDirection()!=Direction.NONE)&&(moveDirection!=Direction.NONE)){
                Projectile bullet = (Projectile) GameWorld.itemPool.d();
                bullet.launch(P()+ overlay.V()+overlay.P()-bullet.am()/2f,Q()+ overlay.W()+overlay.Q()-bullet.an()/2f,findTargetDirection(),this);

                setFacing(findTargetDirection());

                // Each shot resets the cooldown to 5, and a() counts it down by deltaTime, so it
                // is next below zero after a little over 5 units of deltaTime.
                shootCooldown = 5;
            }
        }
        super.update(deltaTime);
    }

    /**
     * Uses the same choice rule as BlockGuy: an 80% chance to keep lastDirection if it is open,
     * otherwise a single try of one random direction.
     */
    private void chooseDirection() {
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
    /**
     * Tries the four directions in Direction.values() order, skipping NONE, and steps 1 to 8 tiles
     * outward. A blocked tile ends that direction. The first step where player.b_ accepts the
     * point P()+25+50·i·xIncrement, Q()+25+50·i·yIncrement returns that direction. For example,
     * RIGHT at i=3 tests P()+175, Q()+25. The method returns NONE if the player is dead or nothing
     * matches.
     */
    private Direction findTargetDirection() {

        if(!GameWorld.player.dead) {
            for (Direction testDirection : Direction.values()) {

                if (testDirection != Direction.NONE) {
                    int xIncrement = 0;
                    int yIncrement = 0;
                    switch (testDirection) {
                        case UP:
                            yIncrement = -1;
                            break;
                        case DOWN:
                            yIncrement = 1;
                            break;
                        case LEFT:
                            xIncrement = -1;
                            break;
                        case RIGHT:
                            xIncrement = 1;
                            break;
                    }
//check line of sight

                    for (int i = 1; i <= 8; i++) {
                        if (GameWorld.grid.isBlocked(getTileX() + (i * xIncrement), getTileY() + (i * yIncrement))) {
                            break; //early exit this direction
                        }
                        if (GameWorld.player.b_(P() + 25 + (xIncrement * 50 * i), Q() + 25 + (yIncrement * 50 * i))) {
                            return testDirection;

                        }
                    }
                }

            }

        }
        else{

            return Direction.NONE;
        }
        return Direction.NONE;
    }

    /**
     * Returns the first value in Direction.values() order, with NONE included, for which
     * isBlockedByEntity is true. It returns NONE if none matches.
     */
    Direction findBombDirection() {
        for (Direction testDirection: Direction.values()) {

            if(isBlockedByEntity(testDirection)){
                return testDirection;
            }

        }
        return Direction.NONE;
    }
}
