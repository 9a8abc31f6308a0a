package com.quametor.game.bombthats;

public class PropellerGuy extends Creature {

    /** The propeller on the creature's head; spins when a bubble hits the creature. */
    public class Propeller extends org.andengine.c.f.d {
        org.andengine.c.a.m spinModifier = new org.andengine.c.a.m(0.6f, 0f, 720f);

        Propeller(float pX, float pY) {
            super(pX, pY, GameResources.getInstance().propellerRegion, GameResources.getInstance().vertexBufferManager);
        }

        public void spin() {
            b(spinModifier);
            spinModifier.c();
            a(spinModifier);
        }
    }

    public Propeller propeller;

    public PropellerGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float spd, int hp) {

        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, spd, hp);

        creatureType = CreatureType.PROPELLERGUY;

        a(Creature.YELLOW);
        spriteOffset.set(4, 11);

        body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
        overlay = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
        overlay.l(0.5f);
        propeller = new Propeller(10, -4);
        propeller.e(5);

        b(body);
        body.b(visual);
        b(overlay);
        b(propeller);
        ac();

        c(true);
        b(770, 771);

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
        super.die(won);
    }

    @Override
    public void update(float deltaTime) {
        if (moveDirection == Direction.NONE) {
            chooseDirection();
            setFacing(moveDirection);
        }
        super.update(deltaTime);
    }

    /** Picks the next move, most often repeating the last direction. */
    private void chooseDirection() {
        if ((boostTimer > 0) && !checkDirection(lastDirection)) {
            move(lastDirection);
        } else if (GameWorld.random.nextInt(10) < 8 && !checkDirection(lastDirection)) {
            move(lastDirection);
        } else {
            switch (GameWorld.random.nextInt(4)) {
                case 0:
                    if (!checkDirection(Direction.RIGHT)) {
                        move(Direction.RIGHT);
                        body.g(true);
                        spriteOffset.x = 9;
                    }
                    break;
                case 1:
                    if (!checkDirection(Direction.LEFT)) {
                        move(Direction.LEFT);
                        body.g(false);
                        spriteOffset.x = 4;
                    }
                    break;
                case 2:
                    if (!checkDirection(Direction.UP))
                        move(Direction.UP);
                    break;
                case 3:
                    if (!checkDirection(Direction.DOWN))
                        move(Direction.DOWN);
                    break;
            }
        }
    }
}
