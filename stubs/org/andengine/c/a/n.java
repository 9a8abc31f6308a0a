/* Stand-in of AndEngine's ScaleAtModifier (org.andengine.entity.modifier.ScaleAtModifier), under the obfuscated name the game calls. A ScaleModifier that first sets the entity's scale centre f(x, y). */
package org.andengine.c.a;

public class n extends o {
    private final float engCenterX, engCenterY;

    public n(float duration, float fromX, float toX, float fromY, float toY, float centerX, float centerY) {
        super(duration, fromX, toX, fromY, toY);
        engCenterX = centerX;
        engCenterY = centerY;
    }

    @Override
    void engineInit(org.andengine.c.b_2 item, float[] v) {
        item.f(engCenterX, engCenterY);
        super.engineInit(item, v);
    }
}
