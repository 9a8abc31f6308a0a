/*
 * A Creature that only wanders and never path-finds. On each call of a(seconds), update runs
 * before the superclass a; when no move is in progress, update picks a direction with moveRandomly
 * and calls setFacing before delegating to Creature.update. The random walk matches GuardEnemy's,
 * except that left and right moves touch only body and spriteOffset.x, since there is no shield.
 * The constructor layers overlay, base, tail and hat sprites around body and visual.
 */
package com.quametor.game.bombthats;

public class KingEnemy extends Creature
{
    org.andengine.c.f.d hatSprite;
    org.andengine.c.f.d baseSprite;
    org.andengine.c.f.d tailSprite;

    public KingEnemy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pTextureRegionBufferObject, final float enemyLevel, final int delta)
    {
        super(pX, pY, pTextureRegion, pTextureRegionBufferObject, enemyLevel, delta);
        creatureType = CreatureType.KING;
        a(LIGHT_ORANGE);

        spriteOffset.set(4, 11);
        body = new org.andengine.c.f.d( 9f, 7f, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4f, 11f, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
        hatSprite = new org.andengine.c.f.d(8f, 29f, GameResources.getInstance().creatureRegion35, pTextureRegionBufferObject);
        // a_ receives x = am()/2 − hatSprite.am()/2 and y 29, replacing the 8, 29 given to the
        // constructor.
        hatSprite.a_(-hatSprite.am() / 2f + am() / 2f, 29f);
        // overlay is not declared in this class, so it is an inherited field. It is positioned
        // with the same midpoint formula at y 32, and its a_ call replaces the 14, 31 given to the
        // constructor.
        overlay = new org.andengine.c.f.d(14f, 31f, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
        overlay.a_(-overlay.am() / 2f + am() / 2f, 32f);
        overlay.l(0.5f);
        baseSprite = new org.andengine.c.f.d(0f, 0f, GameResources.getInstance().creatureRegion34, pTextureRegionBufferObject);
        baseSprite.a_(-baseSprite.am() / 2f + am() / 2f, 0f);
        tailSprite = new org.andengine.c.f.d(-12f, -16f, GameResources.getInstance().creatureRegion32, pTextureRegionBufferObject);

        this.b(body);
        body.b(visual);
        this.b(overlay);
        this.b(baseSprite);
        this.b(tailSprite);
        this.b(hatSprite);
        this.c(true);
        this.b(770, 771);

        startIdleAnimation();
    }

    @Override
    protected void a(final float pSecondsElapsed)
    {
        update(pSecondsElapsed);
        super.a(pSecondsElapsed);
    }

    @Override
    public void die(boolean forced)
    {
        af();
        super.die(forced);
    }

    @Override
    public void update(float deltaTime)
    {
        // Only an idle creature picks a direction; during a move, update goes straight to
        // super.update.
        if (moveDirection == Direction.NONE)
        {
            moveRandomly();
            setFacing(moveDirection);
        }
        super.update(deltaTime);
    }

    private void moveRandomly()
    {
        if (moveDirection == Direction.NONE)
        {
            // While boostTimer is positive, the last direction is kept as long as checkDirection
            // returns false for it.
            if (boostTimer > 0f && checkDirection(lastDirection) == false)
            {
                move(lastDirection);
            }
            else if (GameWorld.random.nextInt(10) < 8 && checkDirection(lastDirection) == false) // 8 out of 10 - prefer last move direction
            {
                move(lastDirection);
            }
            else
            {
                // Each direction has a 1 in 4 chance. A blocked pick means move is not called,
                // moveDirection stays NONE and the draw is repeated on the next update.
                switch (GameWorld.random.nextInt(4))
                {
                    case 0:
                        if (checkDirection(Direction.RIGHT) == false)
                        {
                            move(Direction.RIGHT);
                            // Right moves pass true to body.g and set spriteOffset.x to 9, and
                            // left moves pass false and set it to 4, matching the 4 used at
                            // construction.
                            body.g(true);
                            spriteOffset.x = 9;
                        }
                    break;
                    case 1:
                        if (checkDirection(Direction.LEFT) == false)
                        {
                            move(Direction.LEFT);
                            body.g(false);
                            spriteOffset.x = 4;
                        }
                    break;
                    case 2:
                        if (checkDirection(Direction.UP) == false)
                        {
                            move(Direction.UP);
                        }
                    break;
                    case 3:
                        if (checkDirection(Direction.DOWN) == false)
                        {
                            move(Direction.DOWN);
                        }
                    break;
                }
            }
        }
    }
}
