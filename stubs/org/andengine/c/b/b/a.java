/* Stand-in of AndEngine's AccelerationParticleInitializer (org.andengine.entity.particle.initializer.AccelerationParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class a<T> implements l<T> {
    public a(float minX, float maxX, float minY, float maxY) {
    }
}
