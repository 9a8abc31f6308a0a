/* Stand-in of AndEngine's MoveXModifier (org.andengine.entity.modifier.MoveXModifier), under the obfuscated name the game calls. Sets the entity's x position d(float). */
package org.andengine.c.a;

public class j extends f {
    public j(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public j(float duration, float from, float to, org.andengine.g.i.a.l ease) {
        super(duration, ease, from, to);
    }

    /** reset(duration, from, to) */
    public void a(float duration, float from, float to) {
        engineRestart(duration, from, to);
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.d(v[0]);
    }
}
