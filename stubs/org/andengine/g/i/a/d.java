/* Stand-in of AndEngine's EaseLinear (org.andengine.util.modifier.ease.EaseLinear), under the obfuscated name the game calls (which ease each letter is, is a guess). */
package org.andengine.g.i.a;

public class d implements l {
    private static d instance;

    public static d a() {
        if (instance == null) instance = new d();
        return instance;
    }

    public float getPercentage(float elapsed, float duration) {
        return elapsed / duration;
    }
}
