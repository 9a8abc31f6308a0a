/* Stand-in of AndEngine's SequenceEntityModifier (org.andengine.entity.modifier.SequenceEntityModifier), under the obfuscated name the game calls.
   Runs its children one after another; a child's completion is read from its state, leftover time goes to the next child. */
package org.andengine.c.a;

import org.andengine.c.b_2;

public class p extends f {
    private final g[] engMods;
    private int engIndex;

    /**
     * An empty list finishes on the first update here; AndEngine's constructor throws
     * IllegalArgumentException.
     */
    public p(g... mods) {
        super(0, null);
        engMods = mods;
    }

    @Override
    public void c() {
        super.c();
        engIndex = 0;
        for (g m : engMods) m.c();
    }

    @Override
    public float onEngineUpdate(float secondsElapsed, b_2 item) {
        if (engFinished) return 0;
        engineStart(item);
        float remaining = secondsElapsed;
        while (engIndex < engMods.length) {
            g m = engMods[engIndex];
            remaining -= m.onEngineUpdate(remaining, item);
            if (!m.isEngineFinished()) break;
            if (++engIndex < engMods.length && remaining <= 0) break;
        }
        if (engIndex >= engMods.length) engineFinish(item);
        return secondsElapsed - remaining;
    }
}
