/* Stand-in of AndEngine's MoveYModifier (org.andengine.entity.modifier.MoveYModifier), under the obfuscated name the game calls. Sets the entity's y position e(float). */
package org.andengine.c.a;

public class k extends f {
    public k(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public k(float duration, float from, float to, org.andengine.g.i.a.l ease) {
        super(duration, ease, from, to);
    }

    /** reset(duration, from, to) */
    public void a(float duration, float from, float to) {
        engineRestart(duration, from, to);
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.e(v[0]);
    }
}
