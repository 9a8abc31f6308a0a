/* Stand-in of AndEngine's AlphaParticleModifier (org.andengine.entity.particle.modifier.AlphaParticleModifier), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.c;

public class a<T> implements h<T> {
    public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
    }
}
