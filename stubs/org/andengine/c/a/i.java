/* Stand-in of AndEngine's MoveModifier (org.andengine.entity.modifier.MoveModifier), under the obfuscated name the game calls. Sets the entity's position a_(x, y). */
package org.andengine.c.a;

public class i extends f {
    public i(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration, null, fromX, toX, fromY, toY);
    }

    /** reset(duration, fromX, toX, fromY, toY) */
    public void a(float duration, float fromX, float toX, float fromY, float toY) {
        engineRestart(duration, fromX, toX, fromY, toY);
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.a_(v[0], v[1]);
    }
}
