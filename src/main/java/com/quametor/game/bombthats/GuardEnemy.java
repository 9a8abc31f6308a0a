/*
 * A Creature that tries to walk toward the player's tile and otherwise wanders. On each call of
 * a(seconds), update runs first. Once no move is in progress, update calls tryPathMove, which
 * passes this object, the grid and the guard and player tiles to pathFinder.a and moves by the
 * direction in path.c(0). When no path comes back, it falls back to moveRandomly. Left and right
 * moves in both methods also call g on body and shieldSprite, reposition the shield and set
 * spriteOffset.x, so the two copies of that code must stay in step.
 */
package com.quametor.game.bombthats;

public class GuardEnemy extends Creature implements org.andengine.g.b.b.d<CollisionGrid>
{
    org.andengine.c.f.d hatSprite;
    org.andengine.c.f.d shieldSprite;
    org.andengine.c.f.d topSprite;

    int lastGoodX = 0;
    int lastGoodY = 0;
    org.andengine.g.b.b.e path;
    org.andengine.g.b.b.a.a<CollisionGrid> pathFinder;

    public GuardEnemy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pTextureRegionBufferObject,
        final float aiLevel, final int score)
    {
        super(pX, pY, pTextureRegion, pTextureRegionBufferObject, aiLevel, score);
        creatureType = CreatureType.GUARD;
        a(CORAL);

        // The offset (4, 11) matches the position given to visual. Left moves set x back to 4 and
        // right moves set it to 9.
        spriteOffset.set(4, 11);
        // body and visual take the shared vertexBufferManager, while the hat, shield and top
        // sprites take the buffer object passed in.
        body = new org.andengine.c.f.d(9f, 7f, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4f, 11f, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);

        hatSprite = new org.andengine.c.f.d(0f, 0f, GameResources.getInstance().creatureRegion36, pTextureRegionBufferObject);
        // x is this creature's am()/2 minus hatSprite.am()/2, so the two midpoints line up; for
        // example, 32 and 20 give 6. topSprite uses the same formula at y 32.
        hatSprite.a_(-hatSprite.am() / 2f + am() / 2f, 1f);
        shieldSprite = new org.andengine.c.f.d(9f, 5f, GameResources.getInstance().creatureRegion33, pTextureRegionBufferObject);
        topSprite = new org.andengine.c.f.d(0f, 0f, GameResources.getInstance().creatureRegion35, pTextureRegionBufferObject);
        topSprite.a_(-topSprite.am() / 2f + am() / 2f, 32f);

        this.b(body);
        body.b(visual);
        this.b(hatSprite);
        this.b(shieldSprite);
        this.b(topSprite);
        this.c(true);
        this.b(770, 771);

        startIdleAnimation();

        // A single pathFinder is created here and reused by every tryPathMove call.
        pathFinder = new org.andengine.g.b.b.a.a<CollisionGrid>();
    }

    @Override
    protected void a(final float pSecondsElapsed)
    {
        // update runs before the superclass a with the same elapsed seconds, so a direction chosen
        // here is already set when super.a runs.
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
        // While moveDirection is not NONE, the current move continues and only super.update runs;
        // a new direction is chosen only once the creature is idle.
        if (moveDirection == Direction.NONE)
        {
            // chase the player, move randomly when no path is found
            if (tryPathMove() == false)
            {
                moveRandomly();
                // setFacing is called here only for the random fallback, because tryPathMove calls
                // it itself on success.
                setFacing(moveDirection);
            }
        }
        super.update(deltaTime);
    }

    private void moveRandomly()
    {
        if (moveDirection == Direction.NONE)
        {
            // While boostTimer is positive, the last direction is kept whenever checkDirection
            // returns false for it. Otherwise the 80% preference below applies.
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
                // Each direction has a 1 in 4 chance. If checkDirection returns true for the one
                // picked, move is not called, moveDirection stays NONE and the next update draws
                // again.
                switch (GameWorld.random.nextInt(4))
                {
                    case 0:
                        if (checkDirection(Direction.RIGHT) == false)
                        {
                            move(Direction.RIGHT);
                            body.g(true);
                            shieldSprite.g(true);
                            // When facing right, the shield's x is am() minus shield am() minus 9,
                            // mirroring the fixed 9 used on the left; for example, 32 and 10 give
                            // 13.
                            shieldSprite.d(am() - shieldSprite.am() - 9f);
                            spriteOffset.x = 9;
                        }
                    break;
                    case 1:
                        if (checkDirection(Direction.LEFT) == false)
                        {
                            move(Direction.LEFT);
                            body.g(false);
                            shieldSprite.g(false);
                            shieldSprite.d(9f);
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

    public boolean tryPathMove()
    {
        boolean result = true;

        try
        {
            // path is cleared first so that an exception from pathFinder.a, which is swallowed
            // below, leaves it null. The method then returns false instead of acting on a path
            // from an earlier call.
            path = null;
            // The bounds passed are 1,1 and width−1,height−1, the start is the guard's tile and
            // the end is the player's tile. GameWorld.grid fills three argument positions.
            path =
                pathFinder.a(this, 1, 1, GameWorld.grid.width - 1,
                    GameWorld.grid.height - 1, GameWorld.grid, getTileX(), getTileY(),
                    GameWorld.player.getTileX(), GameWorld.player.getTileY(), false, GameWorld.grid,
                    GameWorld.grid);
        }
        catch (Exception ex)
        {
        }
        if (path == null)
        {
            result = false;
        }
        else
        {
            // Only the value of path.c(0) decides the move. A new path is requested on every idle
            // update, so the target follows the player's current tile.
            switch (path.c(0))
            {
                case UP:
                    move(Direction.UP);
                break;
                case DOWN:
                    move(Direction.DOWN);
                break;
                case LEFT:
                    move(Direction.LEFT);
                    body.g(false);
                    shieldSprite.g(false);
                    shieldSprite.d(9f);
                    spriteOffset.x = 4;
                break;
                case RIGHT:
                    move(Direction.RIGHT);
                    body.g(true);
                    shieldSprite.g(true);
                    shieldSprite.d(am() - shieldSprite.am() - 9f);
                    spriteOffset.x = 9;
                break;
                // For any other value, no move is made, yet setFacing still runs and the method
                // returns true, so moveRandomly is not tried this update.
                default:
                break;
            }
            setFacing(moveDirection);
        }

        return result;
    }

    // a tile is blocked when it is solid, reserved or holds a bomb
    @Override
    public boolean a(int pX, int pY, CollisionGrid pEntity)
    {
        boolean result = false;
        if (pEntity.solid[pX][pY] || pEntity.reserved[pX][pY])
        {
            result = true;
            org.andengine.g.e.a.b("LAST GOOD POINT: " + lastGoodX + "|" + lastGoodY);
            org.andengine.g.e.a.b("LAST BAAD POINT: " + pX + "|" + pY);
        }
        else
        // collision with a bomb?
        {
            // Loops i from 0 up to bombs.Z(), casts bombs.f(i) to Bonus and compares its tile with
            // (pX, pY). The first match blocks the tile and stops the loop.
            for (int i = 0; i < GameWorld.bombs.Z(); i++)
            {
                if (((Bonus) GameWorld.bombs.f(i)).getTileX() == pX
                    && ((Bonus) GameWorld.bombs.f(i)).getTileY() == pY)
                {
                    result = true;
                    org.andengine.g.e.a.b("LAST GOOD POINT: " + lastGoodX + "|" + lastGoodY);
                    org.andengine.g.e.a.b("LAST BAAD POINT: " + pX + "|" + pY);
                    break;
                }
            }
            if (result == false)
            {
                // Updated only for free tiles, so the pair holds the last free tile checked.
                // Within this class it is read only by the log lines.
                lastGoodX = pX;
                lastGoodY = pY;
            }
        }
        return result;
    }
}
