/* Stand-in of AndEngine's ExpireParticleInitializer (org.andengine.entity.particle.modifier.ExpireParticleInitializer), under the obfuscated name the game calls. An initializer that lives in the modifier package. Plain: keeps nothing. */
package org.andengine.c.b.c;

public class d<T> implements org.andengine.c.b.b.l<T> {
    public d(float lifetime) {
    }
}
