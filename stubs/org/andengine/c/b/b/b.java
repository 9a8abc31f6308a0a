/* Stand-in of AndEngine's AlphaParticleInitializer (org.andengine.entity.particle.initializer.AlphaParticleInitializer), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.b;

public class b<T> implements l<T> {
    public b(float alpha) {
    }
}
