/* Stand-in of AndEngine's EaseSineInOut (org.andengine.util.modifier.ease.EaseSineInOut), under the obfuscated name the game calls (which ease each letter is, is a guess). */
package org.andengine.g.i.a;

public class j implements l {
    private static j instance;

    public static j a() {
        if (instance == null) instance = new j();
        return instance;
    }

    public float getPercentage(float elapsed, float duration) {
        float p = elapsed / duration;
        return (float) (-0.5 * (Math.cos(Math.PI * p) - 1));
    }
}
