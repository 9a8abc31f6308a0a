/* Stand-in of AndEngine's SkewXModifier (org.andengine.entity.modifier.SkewXModifier), under the obfuscated name the game calls. Sets the entity's skew X (rendering only). */
package org.andengine.c.a;

public class r extends f {
    public r(float duration, float from, float to) {
        super(duration, null, from, to);
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.engineSetSkewX(v[0]);
    }
}
