/* Stand-in of AndEngine's ParallelEntityModifier (org.andengine.entity.modifier.ParallelEntityModifier), under the obfuscated name the game calls.
   Runs its children side by side; finishes when all of them are finished (read from their state). */
package org.andengine.c.a;

import org.andengine.c.b_2;

public class l extends f {
    private final g[] engMods;

    /**
     * An empty list finishes on the first update here; AndEngine's constructor throws
     * IllegalArgumentException.
     */
    public l(g... mods) {
        super(0, null);
        engMods = mods;
    }

    @Override
    public void c() {
        super.c();
        for (g m : engMods) m.c();
    }

    @Override
    public float onEngineUpdate(float secondsElapsed, b_2 item) {
        if (engFinished) return 0;
        engineStart(item);
        float used = 0;
        boolean all = true;
        for (g m : engMods) {
            if (!m.isEngineFinished()) used = Math.max(used, m.onEngineUpdate(secondsElapsed, item));
            all &= m.isEngineFinished();
        }
        if (all) engineFinish(item);
        return used;
    }
}
