/*
 * Pool of Explosion sprites that begins with a(14) and creates each one from the explosion
 * animation. Its two item hooks set the same two flags in opposite ways: d(true) with b(false) in
 * one, and d(false) with b(true) in the other.
 */
package com.quametor.game.bombthats.pools;

import com.quametor.game.bombthats.GameResources;
import com.quametor.game.bombthats.entities.Explosion;

public class ExplosionPool extends  org.andengine.g.a.e.a
{
    public ExplosionPool() {
    	a(14);
    }

    @Override
    protected void a(Object aItem)	{
        prepareExplosion((Explosion) aItem);
    }
    
    @Override
    protected Object b() {
        return createExplosion();
    }
    
    @Override
    protected void b(Object aItem) {
        resetExplosion((Explosion) aItem);
    }

    protected Explosion createExplosion(){
        return new Explosion(0, 0, GameResources.getInstance().explosionAnimation, GameResources.getInstance().vertexBufferManager);
    }
    
    protected void prepareExplosion(Explosion aItem) {
        aItem.d(true);
        aItem.b(false);
    }
    
	protected void resetExplosion(Explosion aItem) {
        aItem.d(false);
        aItem.b(true);
    }
}
