/* Stand-in of AndEngine's EaseSineOut (org.andengine.util.modifier.ease.EaseSineOut), under the obfuscated name the game calls (which ease each letter is, is a guess). */
package org.andengine.g.i.a;

public class k implements l {
    private static k instance;

    public static k a() {
        if (instance == null) instance = new k();
        return instance;
    }

    public float getPercentage(float elapsed, float duration) {
        float p = elapsed / duration;
        return (float) Math.sin(p * Math.PI / 2);
    }
}
