/* Stand-in of AndEngine's VelocityParticleInitializer (org.andengine.entity.particle.initializer.VelocityParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class k<T> implements l<T> {
    public k(float minX, float maxX, float minY, float maxY) {
    }

    /** setVelocityX */
    public void a(float velocityX) {
    }
}
