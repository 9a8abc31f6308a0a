/* Stand-in of AndEngine's RectangleParticleEmitter (org.andengine.entity.particle.emitter.RectangleParticleEmitter), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.a;

public class d {
    public d(float centerX, float centerY, float width, float height) {
    }

    /** setCenter */
    public void a(float centerX, float centerY) {
    }
}
