/* Stand-in of AndEngine's TextOptions (org.andengine.entity.text.TextOptions), under the obfuscated name the game calls. Keeps the auto-wrap mode and width (used by Text's layout); alignment is rendering only. */
package org.andengine.c.g;

public class c {
    final a_2 engAutoWrap;
    final float engAutoWrapWidth;

    /**
     * Package-private here; public in AndEngine.
     */
    c() {
        this(a_2.NONE, 0, org.andengine.g.b_2.LEFT);
    }

    public c(a_2 autoWrap, float autoWrapWidth, org.andengine.g.b_2 align) {
        engAutoWrap = autoWrap;
        engAutoWrapWidth = autoWrapWidth;
    }
}
