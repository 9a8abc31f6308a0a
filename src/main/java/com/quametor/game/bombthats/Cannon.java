/*
 * Runs a stationary enemy that loops through two scheduled steps. A timer waits for `delay`, then
 * starts a 0.75 modifier that moves `body.R()` by plus or minus 90. When the modifier completes,
 * the cannon fires one of four shot types and re-arms the timer. The shot direction comes from
 * which quarter `body.R()` falls in: 0, 1, 2 and 3 mean right, down, left and up. Sound volume is
 * derived from the distance to `GameWorld.player` and passed to `hitFlash`, which also gates every
 * sound played.
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.entities.ParticleEffect;
import com.quametor.game.bombthats.entities.PoisonBlast;
import java.io.IOException;
import java.util.Iterator;

public class Cannon extends Creature {
    /**
     * `null` passed to the constructor picks one of these at random. SMOKE gets no badge sprite in
     * `setupSprite` and a longer delay.
     */
    public enum ShotType {SNOW, BUBBLES, SMOKE, POISON}

    Direction direction = Direction.RIGHT;
    ShotType type = null;

    /**
     * Reduced by `dt` in `a(dt)` while it is above zero.
     */
    float cooldown = 0;

    /**
     * Sign of the next 90 step. `turnTimer` re-rolls it to 1 or -1 before every turn, so the -1
     * set here only feeds the first `endRotation`.
     */
    int spinDirection = -1;
    /**
     * Wait between one shot and the next turn: 2.5 by default, 10.5 for SMOKE and 2.0 for POISON.
     * It is read only once, when `turnTimer` is built.
     */
    float delay = 2.5f;

    org.andengine.c.f.d typeSprite;
    org.andengine.c.f.d body;
    org.andengine.c.f.a_2 animatedBarrel;
    /**
     * Paired by index with `frameIndices`. Eight frames, 6 through 13, are 60 each (480 in all)
     * and play once per shot because the loop flag passed is false.
     */
    long frameDurations[] = {60, 60, 60, 60, 60, 60, 60, 60};
    int frameIndices[] = {6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * The two-int `a` callback sets `animatedBarrel.b(true)` and the one-argument `a` callback
     * sets `b(false)`. The barrel's `b` value is therefore true only between those two callbacks,
     * and false otherwise, matching the constructor.
     */
    org.andengine.c.f.a_2.a animationListener = new org.andengine.c.f.a_2.a() {
        @Override
        public void a(org.andengine.c.f.a_2 spritePlayed, int intInitialLoopCount) {
            animatedBarrel.b(true);
        }

        @Override
        public void b(org.andengine.c.f.a_2 spritePlayed, int intOldFrame, int intCurrentFrame) {

        }

        @Override
        public void a(org.andengine.c.f.a_2 spritePlayed, int intRemainingLoopCount, int intInitialLoopCount) {

        }

        @Override
        public void a(org.andengine.c.f.a_2 spritePlayed) {
            animatedBarrel.b(false);
        }
    };

    /**
     * `turnTimer` and `turnModifier` re-arm each other from their completion callbacks, forming an
     * endless turn-then-fire loop on `body`.
     */
    org.andengine.c.a.c turnTimer;
    org.andengine.c.a.m turnModifier;

    org.andengine.a.c.a_2 moveSound;
    org.andengine.a.c.a_2 popSound;

    public Cannon(final ShotType shotType, final float X, final float Y,
      final org.andengine.opengl.c.d.b texRegion, final org.andengine.opengl.e.e vertexBufferObjectManager,
                  float speed, int level) {
        super(X, Y, texRegion, vertexBufferObjectManager, speed, level);
        type = shotType;
        // A `null` `shotType` picks uniformly among the four values; for example, `nextInt(4)`
        // returning 2 gives SMOKE.
        if (type == null) {
            type = ShotType.values()[GameResources.getInstance().random.nextInt(ShotType.values().length)];
        }

        active = false;

        creatureType = CreatureType.CANNON;

        // Set body here.
        org.andengine.opengl.c.d.b bodyTex = GameResources.getInstance().creatureRegion4;
        org.andengine.opengl.e.e vboManager = GameResources.getInstance().vertexBufferManager;
        body = new org.andengine.c.f.d(0, 0, bodyTex, vboManager);
        body.d(23, 23);
        // Passes a random multiple of 90: `nextInt(4)` gives 0 to 3, so 0, 90, 180 or 270.
        body.j(GameResources.getInstance().random.nextInt(4) * 90);
        body.e(-1);
        b(body);
        ac();

        animatedBarrel = new org.andengine.c.f.a_2(16, -7, GameResources.getInstance().explosionAnimation, vertexBufferObjectManager);
        animatedBarrel.j(90);
        // Starts with the same `b(false)` value that the listener's final callback restores after
        // each shot.
        animatedBarrel.b(false);
        body.b(animatedBarrel);

        // These must come before `turnTimer` is built, because `delay` is handed to its
        // constructor once and later changes are not seen.
        if (type == ShotType.SMOKE)
            delay = 10.5f;
        if (type == ShotType.POISON) {
            delay = 2.0f;
            GameWorld.poisonerPresent = true;
        }
        turnTimer = new org.andengine.c.a.c(delay) {
            @Override
            protected void a(org.andengine.c.b_2 pTimerCallbackHandler) {
                // Removes the finished modifier, rolls a new sign, and reconfigures the modifier
                // from the current `R()` to `R()` plus or minus 90 before re-attaching it. For
                // example, 180 with sign -1 gives 180 to 90.
                body.b(turnModifier);
                spinDirection = GameResources.getInstance().random.nextBoolean() ? 1 : -1;
                turnModifier.a(0.75f, body.R(), body.R() + spinDirection * 90);
                body.a(turnModifier);
                // Recomputes the volume from the player distance before the move sound is gated on
                // `hitFlash.a()`.
                updateBehavior();
                // Any exception from playback, including a sound left `null` by a failed load, is
                // caught. This lets the `super.a` call below still run and the cycle continue.
                try {
                    if (hitFlash.a() > 0)
                        moveSound.e();
                } catch (Exception e) {

                }
                super.a(pTimerCallbackHandler);
            }
        };

        // These only seed the first turn. Before every later turn, the `turnTimer` callback
        // reconfigures both ends from the current `R()`.
        final float startRotation = body.R();
        final float currentRotation = body.R();
        final float endRotation = currentRotation + spinDirection * 90;
        turnModifier = new org.andengine.c.a.m(0.75f, startRotation, endRotation, org.andengine.g.i.a.g.a()) {
            @Override
            protected void a(org.andengine.c.b_2 pTimerCallbackHandler) {
                // Wraps a negative value before `fire()` reads it. With -90, `(int)(-90)/90 % 4`
                // is -1 and matches no case, while the wrapped 270 gives 3.
                if (body.R() < 0)
                    body.j(body.R() + 360);
                // Per turn, the order is: barrel frames, shot, pop sound, then `turnTimer` is
                // taken off `body`, has `c()` called, and is attached again.
                animatedBarrel.a(frameDurations, frameIndices, false, animationListener);
                fire();
                try {
                    if (hitFlash.a() > 0)
                        popSound.e();
                } catch (Exception e) {

                }
                body.b(turnTimer);
                turnTimer.c();
                body.a(turnTimer);
                super.a(pTimerCallbackHandler);
            }
        };

        // Staggers the first turn. `nextInt(25)` yields 0 to 24, so the offset runs from 0.0 to
        // 2.4 in steps of 0.1.
        float offset = 0.1f * GameResources.getInstance().random.nextInt(25);
        a(new org.andengine.c.a.c(offset) {
            @Override
            protected void a(org.andengine.c.b_2 pTimerCallbackHandler) {
                // The only place `turnModifier` is attached from outside the loop; after this, the
                // two callbacks keep the cycle going.
                body.a(turnModifier);
                super.a(pTimerCallbackHandler);
            }
        });

        c(true);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        b(770, 771);

        setupSprite();
        loadSounds();
    }

    @Override
    public void addHat() {
        // Do nothing
    }

    @Override
    public void updateBehavior() {
        // Volume falls linearly with distance from the player and is clamped at zero. At 0 it is
        // 1.0, at 200 it is 0.5, and from 400 onward it is 0.
        float dist = (float)Math.sqrt(Math.pow(P() - GameWorld.player.P(), 2.0) + Math.pow(Q() - GameWorld.player.Q(), 2.0));
        float volume = 1.0f - dist * 0.0025f;
        if (volume < 0)
            volume = 0;
        hitFlash.a(volume);
    }

    private void loadSounds() {
        try {
            // Both sounds are created against `hitFlash`, the object `updateBehavior` feeds with
            // volume. An `IOException` is printed, and any sound not yet assigned stays `null`.
            moveSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/cannon_move.ogg");
            moveSound.a(0.75f);
            // Each cannon picks one of the two pop sounds at random, once.
            if (GameResources.getInstance().random.nextBoolean()) {
                popSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/comedy_pop_finger_in_mouth_001.ogg");
                popSound.a(1.0f);
            }
            else {
                popSound = org.andengine.a.c.b.a(hitFlash, GameResources.getInstance().activity, "mfx/comedy_pop_finger_in_mouth_002.ogg");
                popSound.a(1.0f);
            }
        }
        catch (IOException excp) {
            excp.printStackTrace();
        }
    }

    void setupSprite() {
        // Adds a badge sprite for SNOW, BUBBLES and POISON only; SMOKE matches no case, so
        // `typeSprite` stays `null` for it. Placement is `25 - am()/2` by `50 - an()`, so a sprite
        // with `am()` 20 and `an()` 30 lands at (15, 20).
        switch(type) {
            case SNOW:
                typeSprite = new org.andengine.c.f.d(0, 0, GameResources.getInstance().mapRegion11, at());
                typeSprite.a_(25- typeSprite.am()/2f, 50- typeSprite.an());
                typeSprite.e(-2);
                typeSprite.a(0.75f, 0.75f, 0.75f);
                b(typeSprite);
                ac();
                break;
            case BUBBLES:
                typeSprite = new org.andengine.c.f.d(0, 0, GameResources.getInstance().mapRegion6, at());
                typeSprite.a_(25- typeSprite.am()/2f, 50- typeSprite.an());
                typeSprite.e(-2);
                typeSprite.a(0.75f, 0.75f, 0.75f);
                b(typeSprite);
                ac();
                break;
            case POISON:
                typeSprite = new org.andengine.c.f.d(0, 0, GameResources.getInstance().mapRegion4, at());
                typeSprite.a_(25- typeSprite.am()/2f, 50- typeSprite.an());
                typeSprite.e(-2);
                typeSprite.a(0.75f, 0.75f, 0.75f);
                b(typeSprite);
                ac();
                break;
        }
    }

    /**
     * Fires a shot according to type
     */
    void fire() {
        // Each helper recomputes the quarter index `(int)body.R()/90 % 4`. The cast applies before
        // the division, so 270.0 gives 270 / 90 = 3, and 360 gives 4 % 4 = 0.
        switch(type) {
            case SNOW:
                fireSnow();
                break;
            case BUBBLES:
                fireBubbles();
                break;
            case SMOKE:
                fireSmoke();
                break;
            case POISON:
                firePoison();
                break;
        }
    }

    void firePoison() {
        // Puts three `PoisonBlast` objects 50, 100 and 150 from (`P() - 7`, `Q() - 7`) along the
        // quarter's axis. With dir 0, the x values are `P() + 43`, `P() + 93` and `P() + 143`. The
        // cast assumes `smokePool` hands out `PoisonBlast` instances; anything else throws
        // `ClassCastException`.
        int dir = (int)body.R()/90 % 4;
        switch(dir) {
            case 0:
                for (int i = 1; i < 4; i++) {
                    PoisonBlast smoke = (PoisonBlast) GameWorld.smokePool.d();
                    smoke.setFlags(true, false);
                    smoke.a_(P() - 7 + i*50, Q() - 7);
                    smoke.a((org.andengine.c.b_2) null);
                    GameWorld.explosions.b(smoke);
                    smoke.a(70L);
                }
                break;
            case 1:
                for (int i = 1; i < 4; i++) {
                    PoisonBlast smoke = (PoisonBlast)GameWorld.smokePool.d();
                    smoke.setFlags(true, false);
                    smoke.a_(P() - 7, Q() - 7 + i*50);
                    smoke.a((org.andengine.c.b_2) null);
                    GameWorld.explosions.b(smoke);
                    smoke.a(70L);
                }
                break;
            case 2:
                for (int i = 1; i < 4; i++) {
                    PoisonBlast smoke = (PoisonBlast)GameWorld.smokePool.d();
                    smoke.setFlags(true, false);
                    smoke.a_(P() - 7 - i*50, Q() - 7);
                    smoke.a((org.andengine.c.b_2) null);
                    GameWorld.explosions.b(smoke);
                    smoke.a(70L);
                }
                break;
            case 3:
                for (int i = 1; i < 4; i++) {
                    PoisonBlast smoke = (PoisonBlast)GameWorld.smokePool.d();
                    smoke.setFlags(true, false);
                    smoke.a_(P() - 7, Q() - 7 - i*50);
                    smoke.a((org.andengine.c.b_2) null);
                    GameWorld.explosions.b(smoke);
                    smoke.a(70L);
                }
                break;
        }
    }

    /**
     * Fires six smoke particles that spread out in the direction the cannon faces
     */
    void fireSmoke() {
        // Takes six `ParticleEffect` objects from `bombSpritePool` in three waves. Each wave's
        // first argument is 0.15, 0.3 or 0.45, and its reach is 50, 100 or 150 on the horizontal
        // axis, or 40, 80 or 120 on the vertical axis. The later waves fan out sideways: by plus
        // or minus 20 and then plus or minus 40 horizontally, or by plus or minus 25 and then plus
        // or minus 50 vertically.
        int dir = (int)body.R()/90 % 4;
        switch(dir) {
            case 0:
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.15f, P() - 7, P() - 7 + 50, Q() - 7, Q() - 7);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 + 100, Q() - 7, Q() - 7 + 20);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 + 100, Q() - 7, Q() - 7 - 20);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 + 150, Q() - 7, Q() - 7 + 40);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 + 150, Q() - 7, Q() - 7);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 + 150, Q() - 7, Q() - 7 - 40);
                break;
            case 1:
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.15f, P() - 7, P() - 7, Q() - 7, Q() - 7 + 40);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 + 25, Q() - 7, Q() - 7 + 80);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 - 25, Q() - 7, Q() - 7 + 80);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 + 50, Q() - 7, Q() - 7 + 120);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7, Q() - 7, Q() - 7 + 120);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 - 50, Q() - 7, Q() - 7 + 120);
                break;
            case 2:
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.15f, P() - 7, P() - 7 - 50, Q() - 7, Q() - 7);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 - 100, Q() - 7, Q() - 7 + 20);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 - 100, Q() - 7, Q() - 7 - 20);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 - 150, Q() - 7, Q() - 7 + 40);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 - 150, Q() - 7, Q() - 7);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 - 150, Q() - 7, Q() - 7 - 40);
                break;
            case 3:
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.15f, P() - 7, P() - 7, Q() - 7, Q() - 7 - 40);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 + 25, Q() - 7, Q() - 7 - 80);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.3f, P() - 7, P() - 7 - 25, Q() - 7, Q() - 7 - 80);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 + 50, Q() - 7, Q() - 7 - 120);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7, Q() - 7, Q() - 7 - 120);
                ((ParticleEffect)GameWorld.bombSpritePool.d()).configure(0.45000002f, P() - 7, P() - 7 - 50, Q() - 7, Q() - 7 - 120);
                break;
        }
    }

    void fireSnow() {
        // Maps the quarter index to a direction; for example, `R()` of 90 gives 1, which is DOWN.
        int dir = (int)body.R()/90 % 4;
        switch(dir) {
            case 0:
                spreadSnow(Direction.RIGHT);
                break;
            case 1:
                spreadSnow(Direction.DOWN);
                break;
            case 2:
                spreadSnow(Direction.LEFT);
                break;
            case 3:
                spreadSnow(Direction.UP);
                break;
        }
    }

    /**
     *  A Cannon with snow creates snow patches that extend in a line until reaching a tile which
     *  is solid or occupied.
     */
    void spreadSnow(Direction dir) {
        // Walks from the cannon's own tile (i = 0) outward for at most 21 tiles. It lays or
        // refreshes a patch on each open tile and stops at the first solid or reserved one.
        int tileX, tileY;
        tileX = getTileX();
        tileY = getTileY();
        int arrayX = 0, arrayY = 0;
        boolean stopTravel = false;
        for (int i = 0; i <= 20 && !stopTravel; i++) {
            boolean match = false;
            switch(dir) {
                case RIGHT:
                    arrayX = i;
                    break;
                case LEFT:
                    arrayX = i * -1;
                    break;
                case UP:
                    arrayY = i * -1;
                    break;
                case DOWN:
                    arrayY = i;
                    break;
                // `fireSnow` never passes NONE. This case handles only the cannon's own tile, then
                // ends travel.
                case NONE:
                    arrayX = 0;
                    arrayY = 0;
                    Iterator<SnowPatch> itr = GameWorld.timers.iterator();
                    while (itr.hasNext()) {
                        SnowPatch patch = itr.next();
                        if (patch.tileX == tileX + arrayX && patch.tileY == tileY + arrayY) {
                            patch.refresh(30);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        SnowPatch patch = new SnowPatch(tileX + arrayX, tileY + arrayY, 30);
                        GameWorld.timers.add(patch);
                    }
                    stopTravel = true;
                    break;                }
            // Tile i = 0 is checked too, so a blocked starting tile stops the line without laying
            // any snow.
            if (GameWorld.grid.solid[tileX + arrayX][tileY + arrayY] || GameWorld.grid.reserved[tileX + arrayX][tileY + arrayY])
                stopTravel = true;
            else {
                match = false;
                // Scans `GameWorld.timers` for a patch on this tile. A match gets `refresh(30)`
                // instead of a second patch, so repeated shots keep at most one patch per tile.
                Iterator<SnowPatch> itr = GameWorld.timers.iterator();
                while (itr.hasNext()) {
                    SnowPatch patch = itr.next();
                    if (patch.tileX == tileX + arrayX && patch.tileY == tileY + arrayY) {
                        patch.refresh(30);
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    SnowPatch patch = new SnowPatch(tileX + arrayX, tileY + arrayY, 30);
                    GameWorld.timers.add(patch);
                }
            }
        }
    }

    void fireBubbles() {
        // Launches one `Projectile` from `itemPool` at speed 100, passing `this`. The start
        // offsets are (+30, +11) for right, (+7, +30) for down, (-5, +11) for left and (+11, -5)
        // for up.
        int dir = (int)body.R()/90 % 4;
        switch(dir) {
            case 0:
                Projectile item = (Projectile)GameWorld.itemPool.d();
                item.launchWithSpeed(P()+30, Q()+11, Direction.RIGHT, 100, this);
                break;
            case 1:
                item = (Projectile)GameWorld.itemPool.d();
                item.launchWithSpeed(P()+7, Q()+30, Direction.DOWN, 100, this);
                break;
            case 2:
                item = (Projectile)GameWorld.itemPool.d();
                item.launchWithSpeed(P()-5, Q()+11, Direction.LEFT, 100, this);
                break;
            case 3:
                item = (Projectile)GameWorld.itemPool.d();
                item.launchWithSpeed(P()+11, Q()-5, Direction.UP, 100, this);
                break;
        }
    }

    @Override
    protected void a(final float dt) {
        // The cooldown step runs before `update` and the superclass tick on every frame.
        if (cooldown > 0)
            cooldown -= dt;
        update(dt);
        super.a(dt);
    }

    @Override
    public void die(boolean sound) {
        // Clears `hitFlash` with `b()` and volume 0 before setting both `dead` and `dying`.
        af();

        hitFlash.b();
        hitFlash.a(0f);
        dead = true;
        dying = true;

        // The bonus is shown 18 below the cannon's `Q()`.
        GameWorld.hudScene.showBonus(getPointValue(this), P(), Q() + 18);

        // The remaining teardown calls are handed to the engine in a `Runnable` rather than run
        // inline here.
        GameResources.getInstance().engine.a(new Runnable() {
            @Override
            public void run() {
                d(true);
                af();
                ad();
                h_();
            }
        });
    }

    @Override
    public void takeDamage(Bonus.DamageType damageType, int level) {
        // POISON damage is dropped entirely; every other damage type is passed to the superclass
        // unchanged.
        if (damageType != Bonus.DamageType.POISON) {
            super.takeDamage(damageType, level);
        }
    }

    /**
     * Called from `a(dt)` on each tick after the cooldown step; behaviour is left to the
     * superclass `update`.
     */
    @Override
    public void update(final float dt) {
        if (moveDirection == Direction.NONE) {

        }

        super.update(dt);
    }
}
