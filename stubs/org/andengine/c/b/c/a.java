/* Stand-in of AndEngine's AlphaParticleModifier (org.andengine.entity.particle.modifier.AlphaParticleModifier), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.c;

public class a<T> implements h<T> {
    private final float engFromTime, engToTime, engFromAlpha, engToAlpha;

    public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
        engFromTime = fromTime;
        engToTime = toTime;
        engFromAlpha = fromAlpha;
        engToAlpha = toAlpha;
    }
}
