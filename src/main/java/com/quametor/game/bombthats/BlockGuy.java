/*
 * A creature that wanders the grid and, on a random countdown, switches between a normal form and
 * a block form. Each frame, a() lowers panicTimer and then calls update(). When the creature is
 * between moves and the timer has run out, update() either starts panicModifier on blockOverlay or
 * starts restoreModifier, depending on blockOverlay.X(). The two anonymous modifiers set or clear
 * GameWorld.grid.solid for the current tile and toggle the hat, so the tile flag follows the form.
 * Damage has no effect unless blockOverlay.X() is below 0.5.
 */
package com.quametor.game.bombthats;

import javax.microedition.khronos.opengles.GL11;


public class BlockGuy extends Creature {

    float panicTimer =0; //counts down to the next switch between block and normal form
    /**
     * Scratch flag for the overlap scan in update(). It is reset to false before each scan and
     * only read right after it.
     */
    boolean blockedNearby=false;
    org.andengine.c.f.d blockOverlay;
    org.andengine.c.a.a restoreModifier;
    org.andengine.c.a.a  panicModifier ;
    public BlockGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float spd, int hp) {

        super(pX, pY, pTextureRegion, pVertexBufferObjectManager,spd,hp);



        creatureType = CreatureType.BLOCKGUY;

        a(Creature.TAN);
        // The starting countdown is 2 to 21, because nextInt(20) gives 0 to 19, so each instance
        // starts at its own random point.
        panicTimer = GameResources.getInstance().random.nextInt(20)+2;


        spriteOffset.set(4, 11);

        body = new org.andengine.c.f.d(9, 7, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
        visual = new org.andengine.c.f.d(4, 11, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
        overlay = new org.andengine.c.f.d(14, 32, GameResources.getInstance().creatureRegion15, GameResources.getInstance().vertexBufferManager);
        overlay.l(0.5f);
        blockOverlay = new org.andengine.c.f.d(0,0,GameResources.getInstance().mapRegion1,pVertexBufferObjectManager);
        blockOverlay.b_(0.0f);

        b(body);
        body.b(visual);
        b(overlay);

        c(true);
        b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);


        startIdleAnimation();
        b(blockOverlay);


        // When this modifier's a() hook runs, it sets mood back to NORMAL, clears the solid flag
        // of whatever tile the creature is on at that moment, and calls hat.b(true) if there is a
        // hat. Only then does the creature start choosing directions again.
        restoreModifier = new org.andengine.c.a.a(0.5f, 1, 0){
            @Override
            protected void a(org.andengine.c.b_2 pItem) {
                mood = Mood.NORMAL;
                GameWorld.grid.solid[getTileX()][getTileY()]=false;
                if(hat!=null){
                    hat.b(true);
                }


                super.a(pItem);
            }

        };
        // The a() hook marks the creature's current tile solid. The b() hook calls hat.b(false)
        // when a hat exists. Both hooks then call the base version.
        panicModifier = new org.andengine.c.a.a(0.5f, 0, 1){
            @Override
            protected void a(org.andengine.c.b_2 pItem) {
                GameWorld.grid.solid[getTileX()][getTileY()]=true;
                super.a(pItem);
            }

            @Override
            protected void b(Object pItem) {
                if(hat!=null){

                    hat.b(false);
                }


                super.b(pItem);
            }
        };
    }

    @Override
    protected void a(float deltaTime) {
        // The timer is lowered before update() runs, so the expiry test in update() already counts
        // this frame's deltaTime.
        panicTimer-=deltaTime;
        update(deltaTime);
        super.a(deltaTime);
    }

    @Override
    public void die(boolean won) {
        af();



        super.die(won);
    }

    /**
     * Both modifiers are removed with b() and have c() called before panicModifier is added again,
     * so only one of them is attached afterwards. Mood becomes PANIC right away, which stops
     * update() from choosing new moves.
     */
    void startPanic(){
        panicTimer =  GameResources.getInstance().random.nextInt(20)+2;
        blockOverlay.b(panicModifier);
        blockOverlay.b(restoreModifier);
        panicModifier.c();
        restoreModifier.c();
        mood = Mood.PANIC;
        blockOverlay.a(panicModifier);
    }

    /**
     * Same detach-and-c() sequence as startPanic(), but mood is left unchanged. It returns to
     * NORMAL only when restoreModifier's a() hook runs, so the creature stays put until then.
     */
    void returnToNormal(){


        panicTimer =  GameResources.getInstance().random.nextInt(20)+2;
        blockOverlay.b(panicModifier);
        blockOverlay.b(restoreModifier);
        panicModifier.c();
        restoreModifier.c();
        blockOverlay.a(restoreModifier);
    }
    @Override
    public void update(float deltaTime) {
        // Form switching and direction choice both happen only while no move is in progress.
        if (moveDirection == Direction.NONE) {
            if(panicTimer <=0) {

                if(blockOverlay.X()==0) { //not in block form
                    blockedNearby = false;
// check for another creature overlapping this one

                    for (int i = 0; i < GameWorld.creatures.Z(); i++) {
                        Creature testMonster = (Creature) GameWorld.creatures.f(i);
                        if(testMonster != this) { //we don't check ourself
                            if (testMonster.a(this)) {
                                blockedNearby = true;
                                break;
                            }
                        }

                    }
                    if (!blockedNearby) { //only turn into a block when no other creature overlaps
                        startPanic();
                    }
                }
                else{
                    // The timer ran out while X() was nonzero, so the creature goes back toward
                    // normal and gets a fresh 2 to 21 countdown.
                    returnToNormal();
                }

            }
            // While PANIC, or while restoreModifier has not yet finished, no direction is chosen,
            // so the creature stays on its tile.
            if (mood == Mood.NORMAL) {
                chooseDirection();
                setFacing(moveDirection);
            }

        }
        super.update(deltaTime);
    }

    /** Picks the next move, most often repeating the last direction. */
    private void chooseDirection() {
        if (moveDirection == Direction.NONE) {

             // The 80% branch applies when nextInt(10) gives 0 to 7 and
             // checkDirection(lastDirection) is false. Otherwise one random direction out of four
             // is tried once, and if checkDirection is true for it, no move starts this frame.
             if (GameWorld.random.nextInt(10) < 8 && !checkDirection(lastDirection)) { // try previous direction most often

                move(lastDirection);

            } else {

                switch (GameWorld.random.nextInt(4)) {
                    case 0: // right
                        if (!checkDirection(Direction.RIGHT)) {

                            move(Direction.RIGHT);

                            // Going right calls body.g(true) and sets spriteOffset.x to 9. Going
                            // left undoes both with false and 4. Up and down leave them unchanged.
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
    @Override
    public void takeDamage(Bonus.DamageType dmgType, int damage){
        // A hit is dropped entirely when the creature is already dead or when blockOverlay.X() is
        // 0.5 or more.
        if(!dead&&(blockOverlay.X()<0.5f)) {
            health -= damage;
            if (health <= 0) {
                // On a lethal hit, b(panicModifier) is called on the creature itself and the
                // current tile's solid flag is cleared before die(false), so death does not leave
                // a solid tile behind.
                b(panicModifier);
                GameWorld.grid.solid[getTileX()][getTileY()]=false;
                die(false);

            }
            else{
                // A hit that is not lethal only sets hurtTimer to 2 and keeps the remaining
                // health.
                hurtTimer = 2f;
            }
        }
    }


    @Override
    public void al(){
        // The solid flag is cleared first, so removal through al() also releases a tile that
        // panicModifier may have marked.
        GameWorld.grid.solid[getTileX()][getTileY()]=false;
        super.al();
    }
}
