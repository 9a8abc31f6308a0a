/* Stand-in of AndEngine's ScaleParticleInitializer (org.andengine.entity.particle.initializer.ScaleParticleInitializer), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.b;

public class j<T> implements l<T> {
    private final float engMin, engMax;

    public j(float min, float max) {
        engMin = min;
        engMax = max;
    }
}
