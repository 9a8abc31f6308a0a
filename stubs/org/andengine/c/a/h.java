/* Stand-in of AndEngine's LoopEntityModifier (org.andengine.entity.modifier.LoopEntityModifier), under the obfuscated name the game calls.
   Repeats its child count times (h(mod) forever): the child's own finished hook fires on every pass, this one's once at the end.
   Leftover time carries into the next pass; a pass that uses no time ends the frame. */
package org.andengine.c.a;

import org.andengine.c.b_2;

public class h extends f {
    private final g engMod;
    private final int engCount;
    private int engLoop;

    public h(g mod) {
        this(mod, -1);
    }

    public h(g mod, int count) {
        super(0, null);
        engMod = mod;
        engCount = count;
    }

    @Override
    public void c() {
        super.c();
        engLoop = 0;
        engMod.c();
    }

    @Override
    public float onEngineUpdate(float secondsElapsed, b_2 item) {
        if (engFinished) return 0;
        engineStart(item);
        float remaining = secondsElapsed;
        while (true) {
            float used = engMod.onEngineUpdate(remaining, item);
            remaining -= used;
            if (!engMod.isEngineFinished()) break;
            if (engCount >= 0 && ++engLoop >= engCount) {
                engineFinish(item);
                break;
            }
            engMod.c();
            if (remaining <= 0 || used <= 0) break;
        }
        return secondsElapsed - remaining;
    }
}
