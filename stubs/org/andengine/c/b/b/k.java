/* Stand-in of AndEngine's VelocityParticleInitializer (org.andengine.entity.particle.initializer.VelocityParticleInitializer), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.b;

public class k<T> implements l<T> {
    private float engMinX, engMaxX;
    private final float engMinY, engMaxY;

    public k(float minX, float maxX, float minY, float maxY) {
        engMinX = minX;
        engMaxX = maxX;
        engMinY = minY;
        engMaxY = maxY;
    }

    /** setVelocityX: min = max = velocityX */
    public void a(float velocityX) {
        engMinX = velocityX;
        engMaxX = velocityX;
    }
}
