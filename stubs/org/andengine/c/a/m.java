/* Stand-in of AndEngine's RotationModifier (org.andengine.entity.modifier.RotationModifier), under the obfuscated name the game calls. Sets the entity's rotation j(float). */
package org.andengine.c.a;

public class m extends f {
    public m(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public m(float duration, float from, float to, org.andengine.g.i.a.l ease) {
        super(duration, ease, from, to);
    }

    /** reset(duration, from, to) */
    public void a(float duration, float from, float to) {
        engineRestart(duration, from, to);
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.j(v[0]);
    }
}
