/* Stand-in of AndEngine's ScaleParticleModifier (org.andengine.entity.particle.modifier.ScaleParticleModifier), under the obfuscated name the game calls. Plain: keeps its settings. */
package org.andengine.c.b.c;

public class f<T> implements h<T> {
    private final float engFromTime, engToTime, engFromScale, engToScale;

    public f(float fromTime, float toTime, float fromScale, float toScale) {
        engFromTime = fromTime;
        engToTime = toTime;
        engFromScale = fromScale;
        engToScale = toScale;
    }
}
