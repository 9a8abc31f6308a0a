/*
 * A pooled thrown object with a child shadow sprite. launch() places it and sets its direction and
 * source. Each update then moves it by speed times the update value and checks, in order, for a
 * blocked tile, contact with a Bonus, overlap with the player and, after 0.2 of travel, a creature
 * hit. Each hit sets landed, stops movement and posts its follow-up work through activity.a(). On
 * a landing, the shadow plays landingEffect, whose end returns the projectile to
 * GameWorld.itemPool.
 */
package com.quametor.game.bombthats;

import org.andengine.c.a.a;
import org.andengine.c.a.c;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b_2;
import org.andengine.c.f.d;

public class Projectile extends d {
    Creature.Direction direction;
    org.andengine.c.f.d shadow;
    
    /**
     * The tile, player and creature branches check this flag, so each of them fires only once; the
     * Bonus check in hitBlock() runs whatever its value.
     */
    boolean landed = false;
    /**
     * Update values added up since reset(); creature hits are ignored until this passes 0.2.
     */
    float travelTime = 0;
    /**
     * Distance per unit of update value. launch() sets it back to 85.
     */
    float speed = 85;
    
    /**
     * Played again from the start by reset().
     */
    org.andengine.c.a.o fadeEffect = new o(0.6f, 0, 0.6f, org.andengine.g.i.a.d.a());
    org.andengine.c.a.p landingEffect;
    /**
     * A creature equal to this object is skipped by findHitGuy(); a source that is not in
     * GameWorld.creatures skips none.
     */
    Object source;
    
    public Projectile(final Creature.Direction direction) {
        super(0, 0, GameResources.getInstance().creatureRegion7, GameResources.getInstance().vertexBufferManager);
        this.direction = direction;
        shadow = new d(0, 0, GameResources.getInstance().creatureRegion8, GameResources.getInstance().vertexBufferManager);
        shadow.a_(V() - shadow.am() / 2, W() - shadow.an() / 2);
        shadow.b_(0);
        
        // Runs c(1) and then a. When a's a(b_2) callback fires, it posts h_() and the return to
        // itemPool, so a landed projectile rejoins the pool only after this sequence.
        landingEffect = new p(new c(1), new a(0.2f, 1, 0) {
            @Override
            protected void a(b_2 pEntity) {
                GameResources.getInstance().activity.a(new Runnable() {
                    @Override
                    public void run() {
                        Projectile.this.h_();
                        GameWorld.itemPool.c(Projectile.this);
                    }
                });
                
                super.a(pEntity);
            }
        });
        
        b(shadow);
        b_(0.85f);
        c(true);
        b(770, 771);
    }

    @Override
    protected void a(float paramFloat) {
        // A blocked tile sets b_ to 0 on the projectile and 1 on the shadow and starts
        // landingEffect; returning to the pool is left to that effect.
        if (isBlocked(Creature.Direction.NONE) && !landed) {
            landed = true;
            direction = Creature.Direction.NONE;
            b_(0);
            shadow.b_(1);
            shadow.a(landingEffect);
            GameResources.getInstance().shortPopSound.e();
        }
        
        // hitBlock() has already set the touched Bonus's timeLeft to 0 and triggered it. The
        // projectile is then removed from its M() parent and returned to the pool at once, without
        // landingEffect.
        if (hitBlock()){
            landed = true;
            direction = Creature.Direction.NONE;

            GameResources.getInstance().activity.a(new Runnable() {
                @Override
                public void run() {
                    af();
                    if (M() != null)
                        M().c(Projectile.this);
                    GameWorld.itemPool.c(Projectile.this);
                }
            });
           
        }
        
        // The posted work moves the projectile to a random point inside player.body, hands it to
        // catchProjectile, sets a 1.2 invulnerableTimer and vibrates for 3.0. A body with am() 40
        // gives an offset from 0 to 39, minus half the projectile's am().
        if (!landed && overlapsPlayer()) {
            landed = true;
            direction = Creature.Direction.NONE;
            b_(0);
            shadow.b_(1);
            shadow.a(landingEffect);
            GameResources.getInstance().shortPopSound.e();
            
            GameResources.getInstance().activity.a(new Runnable() {
                @Override
                public void run() {
                    af();
                    M().c(Projectile.this);
                    a_(GameWorld.player.body.P() + GameResources.getInstance().random.nextInt((int)GameWorld.player.body.am()) - am() / 2, GameWorld.player.body.Q() + GameResources.getInstance().random.nextInt((int)GameWorld.player.body.an()) - an() / 2);
                    GameWorld.player.catchProjectile(Projectile.this);
                    GameWorld.player.invulnerableTimer = 1.2f;
                    GameWorld.player.vibrate(3.0f);
                }
            });
        }

        if (!landed && travelTime > 0.2f) {
            final Creature hitGuy = findHitGuy();
            if (hitGuy != null) {
                landed = true;
                direction = Creature.Direction.NONE;
                b_(0);
                shadow.b_(1);
                shadow.a(landingEffect);
                GameResources.getInstance().shortPopSound.e();

                GameResources.getInstance().activity.a(new Runnable() {
                    @Override
                    public void run() {
                        af();
                        h_();
                        // When hitGuy has no body, the random point is taken from 0 up to hitGuy's
                        // own am() and an() instead.
                        a((b_2) null);
                        if (hitGuy.body != null) {
                            a_(hitGuy.body.P() + GameResources.getInstance().random.nextInt((int) hitGuy.body.am()) - am() / 2,
                                        hitGuy.body.Q() + GameResources.getInstance().random.nextInt((int) hitGuy.body.an()) - an() / 2);
                        } else {
                            a_(GameResources.getInstance().random.nextInt((int) hitGuy.am()),
                                    GameResources.getInstance().random.nextInt((int) hitGuy.an()));
                        }
                        hitGuy.catchProjectile(Projectile.this);
                        hitGuy.invulnerableTimer = 1.2f;
                    }
                });
            }
        }
        
        // Any landing has set direction to NONE, which stops movement. With speed 85 and an update
        // value of 0.1, it moves 8.5.
        switch (direction) {
        case NONE:
            break;
        case UP:
            e(Q() - (speed * paramFloat));
            break;
        case DOWN:
            e(Q() + (speed * paramFloat));
            break;
        case LEFT:
            d(P() - (speed * paramFloat));
            break;
        case RIGHT:
            d(P() + (speed * paramFloat));
            break;
        }
        
        travelTime += paramFloat;
        super.a(paramFloat);
    }

    /**
     * Called from ProjectilePool's b(Projectile) hook. It also resets landingEffect so the landing
     * sequence can run again.
     */
    public void reset() {
        travelTime = 0;
        shadow.a_(V() - shadow.am() / 2, W() - shadow.an() / 2);
        landed = false;
        l(0);
        b_(0.85f);
        shadow.b_(0);
        af();
        shadow.af();
        fadeEffect.c();
        landingEffect.c();
        a(fadeEffect);
    }

    /**
     * speed is set after launch() because launch() forces it back to 85.
     */
    public void launchWithSpeed(float x, float y, Creature.Direction direction, float speed, Object source) {
        launch(x, y, direction, source);
        this.speed = speed;
    }
    public void launch(float x, float y, Creature.Direction direction, Object source) {
        speed = 85;
        this.source = source;
        a_(x, y);
        this.direction = direction;
        a((b_2) null);
        GameWorld.decorations.b(this);

    }
    
    /**
     * Starts as true and becomes false only when GameWorld.grid.isBlocked reports the target tile
     * open; for NONE the target is the projectile's own tile.
     */
    protected boolean isBlocked(Creature.Direction direction) {
        boolean blocked = true;
        switch (direction) {
        case NONE:
            if (!GameWorld.grid.isBlocked(getTileX(), getTileY())) {
                blocked = false;
            }
            break;
        case UP:
            if (!GameWorld.grid.isBlocked(getTileX(), getTileY() - 1)) {
                blocked = false;
            }
            break;
        case DOWN:
            if (!GameWorld.grid.isBlocked(getTileX(), getTileY() + 1)) {
                blocked = false;
            }
            break;
        case LEFT:
            if (!GameWorld.grid.isBlocked(getTileX() - 1, getTileY())) {
                blocked = false;
            }
            break;
        case RIGHT:
            if (!GameWorld.grid.isBlocked(getTileX() + 1, getTileY())) {
                blocked = false;
            }
            break;
        }
        return blocked;
    }
    
    public int getTileX() {
        // The int cast applies to the sum before dividing by 50: P() 90 with am() 30 gives 105 /
        // 50 = 2.
        return (int)(P() + am() / 2) / 50;
    }
    
    public int getTileY() {
        return (int)(Q() + an() / 2) / 50;
    }
    
    boolean overlapsPlayer() {
        return GameWorld.player.b_(P() + am() / 2, Q() + an() / 2);
    }

    /**
     * Returns the first creature, other than source and any CANNON, whose b_ test accepts the
     * projectile's middle point, or null if none does. Before returning, it triggers a reaction by
     * creature type: a NORMAL CrazyGuy starts worrying, and a BlockGuy whose overlay X() is 0 gets
     * panicTimer set to 0.
     */
    Creature findHitGuy() {
        Creature hitGuy = null;
        for (int i = 0; i < GameWorld.creatures.Z(); i++) {
            hitGuy = (Creature)GameWorld.creatures.f(i);
            if (hitGuy == source) {
                hitGuy = null;
                continue;
            }
            if (hitGuy.creatureType == Creature.CreatureType.CANNON) {
                hitGuy = null;
                continue;
            }
            if (hitGuy.b_(P() + am() / 2, Q() + an() / 2)) {
                if (hitGuy.creatureType == Creature.CreatureType.CRAZYGUY) {
                    if (((CrazyGuy)hitGuy).mood == Creature.Mood.NORMAL) {
                        ((CrazyGuy)hitGuy).startWorry();
                    }
                } else if (hitGuy.creatureType == Creature.CreatureType.BOMBER) {
                    ((BomberEnemy)hitGuy).dropBomb();
                } else if (hitGuy.creatureType == Creature.CreatureType.ANGRYGUY) {
                    ((AngryGuy)hitGuy).becomeWorried();
                } else if (hitGuy.creatureType == Creature.CreatureType.BLOCKGUY) {
                    if (((BlockGuy)hitGuy).blockOverlay.X() == 0)
                        ((BlockGuy)hitGuy).panicTimer = 0;
                } else if (hitGuy.creatureType == Creature.CreatureType.SMOKERGUY) {
                    ((SmokerGuy)hitGuy).spawnSmoke();
                } else if (hitGuy.creatureType == Creature.CreatureType.PROPELLERGUY) {
                    ((PropellerGuy)hitGuy).propeller.spin();
                }
                return hitGuy;
            }
            hitGuy = null;
        }
        return hitGuy;
    }
    
    /**
     * Stops at the first Bonus in GameWorld.bombs whose b_ accepts the middle point and triggers
     * it immediately.
     */
    boolean hitBlock() {
        boolean hitBlock = false;
        for (int i = 0; i < GameWorld.bombs.Z(); i++) {
            Bonus bomb = (Bonus)GameWorld.bombs.f(i);
            if (bomb.b_(P() + am() / 2, Q() + an() / 2)) {
                bomb.timeLeft = 0;
                bomb.onTriggered();
                hitBlock = true;
                break;
            }
        }
        return hitBlock;
    }
}
