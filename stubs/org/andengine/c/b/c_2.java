/* Stand-in of AndEngine's SpriteParticleSystem (org.andengine.entity.particle.SpriteParticleSystem), under the obfuscated name the game calls.
   Plain: an entity that keeps its emitter, rates, initializers, modifiers and spawn switch; no particles are simulated or drawn. */
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends org.andengine.c.a_2 {
    private final org.andengine.c.b.a.d engEmitter;
    private final float engRateMin, engRateMax;
    private final int engMax;
    private final org.andengine.opengl.c.d.b engRegion;
    private final List<org.andengine.c.b.b.l<?>> engInitializers = new ArrayList<>();
    private final List<org.andengine.c.b.c.h<?>> engModifiers = new ArrayList<>();
    private boolean engSpawnEnabled = true;

    public c_2(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int max, org.andengine.opengl.c.d.b region,
            org.andengine.opengl.e.e vbom) {
        super(0, 0);
        engEmitter = emitter;
        engRateMin = rateMin;
        engRateMax = rateMax;
        engMax = max;
        engRegion = region;
    }

    /** addParticleInitializer */
    public void a(org.andengine.c.b.b.l<?> initializer) {
        engInitializers.add(initializer);
    }

    /** addParticleModifier */
    public void a(org.andengine.c.b.c.h<?> modifier) {
        engModifiers.add(modifier);
    }

    /** setParticlesSpawnEnabled */
    public void a(boolean enabled) {
        engSpawnEnabled = enabled;
    }

    public boolean isSpawnEnabled() {
        return engSpawnEnabled;
    }
}
