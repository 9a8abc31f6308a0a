/* Stand-in of AndEngine's EaseBackOut (org.andengine.util.modifier.ease.EaseBackOut), under the obfuscated name the game calls (which ease each letter is, is a guess). */
package org.andengine.g.i.a;

public class b implements l {
    private static b instance;

    public static b a() {
        if (instance == null) instance = new b();
        return instance;
    }

    public float getPercentage(float elapsed, float duration) {
        float p = elapsed / duration;
        p -= 1;
        return p * p * (2.70158f * p + 1.70158f) + 1;
    }
}
