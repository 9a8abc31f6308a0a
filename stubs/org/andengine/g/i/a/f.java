/* Stand-in of AndEngine's EaseQuadOut (org.andengine.util.modifier.ease.EaseQuadOut), under the obfuscated name the game calls (which ease each letter is, is a guess). */
package org.andengine.g.i.a;

public class f implements l {
    private static f instance;

    public static f a() {
        if (instance == null) instance = new f();
        return instance;
    }

    public float getPercentage(float elapsed, float duration) {
        float p = elapsed / duration;
        return -p * (p - 2);
    }
}
