/* Stand-in of AndEngine's ColorModifier (org.andengine.entity.modifier.ColorModifier), under the obfuscated name the game calls. Sets the entity's colour a(r, g, b); alpha is kept. */
package org.andengine.c.a;

public class b extends f {
    public b(float duration, org.andengine.g.d.a from, org.andengine.g.d.a to) {
        super(duration, null, from.getRed(), to.getRed(), from.getGreen(), to.getGreen(), from.getBlue(), to.getBlue());
    }

    @Override
    void engineSet(org.andengine.c.b_2 item, float pct, float[] v) {
        item.a(v[0], v[1], v[2]);
    }
}
