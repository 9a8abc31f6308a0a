/* Stand-in of AndEngine's DelayModifier (org.andengine.entity.modifier.DelayModifier), under the obfuscated name the game calls. Waits its duration, then fires a(IEntity). */
package org.andengine.c.a;

public class c extends f {
    public c(float duration) {
        super(duration, null);
    }
}
