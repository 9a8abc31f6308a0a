/*
 * A pool of Projectile objects. 15 are created up front through b(), each with direction NONE. The
 * two hooks set d() and b() on an instance to opposite values, and the b(Projectile) hook also
 * calls reset().
 */
package com.quametor.game.bombthats;

import org.andengine.g.a.e.a;

public class ProjectilePool extends a<Projectile> {

    public ProjectilePool() {
        // Preallocates how many Items will be available in the pool
        a(15);
    }

    @Override
    protected Projectile b() {
        return new Projectile(Creature.Direction.NONE);
    }

    @Override
    protected void a(Projectile e) {
        e.d(true);
        e.b(false);
    }

    @Override
    protected void b(Projectile e) {
        e.d(false);
        e.b(true);
        e.reset();
    }
}
