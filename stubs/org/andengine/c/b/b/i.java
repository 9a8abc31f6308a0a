/* Stand-in of AndEngine's RotationParticleInitializer (org.andengine.entity.particle.initializer.RotationParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class i<T> implements l<T> {
    public i(float min, float max) {
    }

    /** setRotation */
    public void a(float rotation) {
    }
}
