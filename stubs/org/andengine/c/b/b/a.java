/* Stand-in of AndEngine's AccelerationParticleInitializer (org.andengine.entity.particle.initializer.AccelerationParticleInitializer), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.b;

public class a<T> implements l<T> {
    private final float engMinX, engMaxX, engMinY, engMaxY;

    public a(float minX, float maxX, float minY, float maxY) {
        engMinX = minX;
        engMaxX = maxX;
        engMinY = minY;
        engMaxY = maxY;
    }
}
