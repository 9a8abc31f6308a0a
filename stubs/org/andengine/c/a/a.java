/* Stand-in of AndEngine's AlphaModifier (org.andengine.entity.modifier.AlphaModifier), under the obfuscated name the game calls. Sets the entity's alpha b_(float). */
package org.andengine.c.a;

public class a extends f {
    public a(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public a(float duration, float from, float to, org.andengine.g.i.a.l ease) {
        super(duration, ease, from, to);
    }

    /** reset(duration, from, to) */
    public void a(float duration, float from, float to) {
        engineRestart(duration, from, to);
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.b_(v[0]);
    }
}
