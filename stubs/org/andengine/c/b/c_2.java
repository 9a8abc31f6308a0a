/* Stand-in of AndEngine's SpriteParticleSystem (org.andengine.entity.particle.SpriteParticleSystem), under the obfuscated name the game calls.
   Plain: an entity that takes its emitter, initializers, modifiers and spawn switch; no particles are simulated or drawn. */
package org.andengine.c.b;

public class c_2 extends org.andengine.c.a_2 {
    public c_2(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int max, org.andengine.opengl.c.d.b region,
            org.andengine.opengl.e.e vbom) {
        super(0, 0);
    }

    /** addParticleInitializer */
    public void a(org.andengine.c.b.b.l<?> initializer) {
    }

    /** addParticleModifier */
    public void a(org.andengine.c.b.c.h<?> modifier) {
    }

    /** setParticlesSpawnEnabled */
    public void a(boolean enabled) {
    }
}
