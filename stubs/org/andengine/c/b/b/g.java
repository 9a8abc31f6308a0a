/* Stand-in of AndEngine's ColorParticleInitializer (org.andengine.entity.particle.initializer.ColorParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class g<T> implements l<T> {
    public g(org.andengine.g.d.a color) {
    }
}
