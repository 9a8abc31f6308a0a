/* Stand-in of AndEngine's ScaleParticleModifier (org.andengine.entity.particle.modifier.ScaleParticleModifier), under the obfuscated name the game calls. Plain: keeps nothing. */
package org.andengine.c.b.c;

public class f<T> implements h<T> {
    public f(float fromTime, float toTime, float fromScale, float toScale) {
    }
}
