/* Stand-in of AndEngine's RotationParticleInitializer (org.andengine.entity.particle.initializer.RotationParticleInitializer), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.b;

public class i<T> implements l<T> {
    private float engMin, engMax;

    public i(float min, float max) {
        engMin = min;
        engMax = max;
    }

    /** setRotation: min = max = rotation */
    public void a(float rotation) {
        engMin = rotation;
        engMax = rotation;
    }
}
