/* Stand-in of AndEngine's ScaleModifier (org.andengine.entity.modifier.ScaleModifier), under the obfuscated name the game calls.
   Sets the entity's scale (x, y); every update goes through the overridable onSetValues a(IEntity, pct, scaleX, scaleY). */
package org.andengine.c.a;

import org.andengine.c.b_2;

public class o extends f {
    public o(float duration, float from, float to) {
        this(duration, from, to, from, to, null);
    }

    public o(float duration, float from, float to, org.andengine.g.i.a.l ease) {
        this(duration, from, to, from, to, ease);
    }

    public o(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public o(float duration, float fromX, float toX, float fromY, float toY, org.andengine.g.i.a.l ease) {
        super(duration, ease, fromX, toX, fromY, toY);
    }

    /** reset(duration, fromX, toX, fromY, toY) */
    public void a(float duration, float fromX, float toX, float fromY, float toY) {
        engineRestart(duration, fromX, toX, fromY, toY);
    }

    /** onSetValues(item, percentageDone, scaleX, scaleY) */
    protected void a(b_2 item, float pct, float scaleX, float scaleY) {
        item.engineSetScale(scaleX, scaleY);
    }

    @Override
    void engineInit(b_2 item, float[] v) {
        item.engineSetScale(v[0], v[1]);
    }

    @Override
    void engineSet(b_2 item, float pct, float[] v) {
        a(item, pct, v[0], v[1]);
    }
}
