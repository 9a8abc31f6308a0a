/* Stand-in of AndEngine's EaseQuartInOut (org.andengine.util.modifier.ease.EaseQuartInOut), under the obfuscated name the game calls (which ease each letter is, is a guess). */
package org.andengine.g.i.a;

public class g implements l {
    private static g instance;

    public static g a() {
        if (instance == null) instance = new g();
        return instance;
    }

    public float getPercentage(float elapsed, float duration) {
        float p = elapsed / duration;
        p *= 2;
        if (p < 1) return 0.5f * p * p * p * p;
        p -= 2;
        return -0.5f * (p * p * p * p - 2);
    }
}
