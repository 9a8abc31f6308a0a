/*
 * Pool of ParticleEffect objects that begins with a(25) and flips the same two flags as the
 * explosion pool. Its b hook also calls reset, so an effect passed to that hook gets zeroed values
 * and restarted modifiers.
 */
package com.quametor.game.bombthats.pools;

import com.quametor.game.bombthats.entities.ParticleEffect;

public class ParticleEffectPool extends  org.andengine.g.a.e.a {
    public ParticleEffectPool() {
    	a(25);
    }

    @Override
    protected void a(Object aItem)	{
        prepareParticleEffect((ParticleEffect) aItem);
    }
    
    @Override
    protected Object b() {
        return createParticleEffect();
    }
    
    @Override
    protected void b(Object aItem) {
        resetParticleEffect((ParticleEffect) aItem);
    }

    protected ParticleEffect createParticleEffect(){
        return new ParticleEffect();
    }
    
    protected void prepareParticleEffect(ParticleEffect aItem) {
        aItem.d(true);
        aItem.b(false);
    }
    
	protected void resetParticleEffect(ParticleEffect aItem) {
		aItem.d(false);
		aItem.b(true);
        aItem.reset();
    }


}
