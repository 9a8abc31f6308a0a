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
        setPointValue(LIGHT_ORANGE);

        spriteOffset.set(4, 11);
        body = new org.andengine.c.f.d( 9f, 7f, GameContext.getInstance().creatureRegion10, GameContext.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4f, 11f, GameContext.getInstance().creatureRegion11, GameContext.getInstance().vertexBufferManager);
        hatSprite = new org.andengine.c.f.d(8f, 29f, GameContext.getInstance().creatureRegion35, pTextureRegionBufferObject);
        hatSprite.a_(-hatSprite.am() / 2f + am() / 2f, 29f);
        overlay = new org.andengine.c.f.d(14f, 31f, GameContext.getInstance().creatureRegion15, GameContext.getInstance().vertexBufferManager);
        overlay.a_(-overlay.am() / 2f + am() / 2f, 32f);
        overlay.l(0.5f);
        baseSprite = new org.andengine.c.f.d(0f, 0f, GameContext.getInstance().creatureRegion34, pTextureRegionBufferObject);
        baseSprite.a_(-baseSprite.am() / 2f + am() / 2f, 0f);
        tailSprite = new org.andengine.c.f.d(-12f, -16f, GameContext.getInstance().creatureRegion32, pTextureRegionBufferObject);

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
        if (moveDirection == Direction.NONE)
        {
            moveRandomly();
            slide(moveDirection);
        }
        super.update(deltaTime);
    }

    private void moveRandomly()
    {
        if (moveDirection == Direction.NONE)
        {
            if (directionLockTime > 0f && canMoveTo(lastDirection) == false)
            {
                startMove(lastDirection);
            }
            else if (GameWorld.random.nextInt(10) < 8 && canMoveTo(lastDirection) == false) // 8 out of 10 - prefer last move direction
            {
                startMove(lastDirection);
            }
            else
            {
                switch (GameWorld.random.nextInt(4))
                {
                    case 0:
                        if (canMoveTo(Direction.RIGHT) == false)
                        {
                            startMove(Direction.RIGHT);
                            body.g(true);
                            spriteOffset.x = 9;
                        }
                    break;
                    case 1:
                        if (canMoveTo(Direction.LEFT) == false)
                        {
                            startMove(Direction.LEFT);
                            body.g(false);
                            spriteOffset.x = 4;
                        }
                    break;
                    case 2:
                        if (canMoveTo(Direction.UP) == false)
                        {
                            startMove(Direction.UP);
                        }
                    break;
                    case 3:
                        if (canMoveTo(Direction.DOWN) == false)
                        {
                            startMove(Direction.DOWN);
                        }
                    break;
                }
            }
        }
    }
}
