/* Stand-in of AndEngine's RectangleParticleEmitter (org.andengine.entity.particle.emitter.RectangleParticleEmitter), under the obfuscated name the game calls. Plain: keeps its centre and size. */
package org.andengine.c.b.a;

public class d {
    private float engCenterX, engCenterY;
    private final float engWidth, engHeight;

    public d(float centerX, float centerY, float width, float height) {
        engCenterX = centerX;
        engCenterY = centerY;
        engWidth = width;
        engHeight = height;
    }

    /** setCenter */
    public void a(float centerX, float centerY) {
        engCenterX = centerX;
        engCenterY = centerY;
    }
}
