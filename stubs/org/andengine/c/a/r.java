/* Stand-in of AndEngine's SkewXModifier (org.andengine.entity.modifier.SkewXModifier), under the obfuscated name the game calls. Skew is rendering only: it just runs its time and hooks. */
package org.andengine.c.a;

public class r extends f {
    public r(float duration, float from, float to) {
        super(duration, null);
    }
}
