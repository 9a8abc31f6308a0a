/* Stand-in of AndEngine's ScaleParticleInitializer (org.andengine.entity.particle.initializer.ScaleParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class j<T> implements l<T> {
    public j(float min, float max) {
    }
}
