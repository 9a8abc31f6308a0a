/* Stand-in of AndEngine's BaseModifier / BaseDurationModifier / Base*ValueSpanModifier (org.andengine.util.modifier.*),
   unnamed in the game. Runs over its duration on the entity's updates with an ease function; hooks: started b(Object)
   on the first update, finished a(IEntity) once at the end; c() resets for reuse. Values are interpolated pairwise
   (from, to, from, to, ...) and handed to engineSet. */
package org.andengine.c.a;

import org.andengine.c.b_2;

public abstract class f implements g {
    boolean engStarted, engFinished;
    float engDuration, engElapsed;
    private final org.andengine.g.i.a.l engEase;
    private final float[] engSpans, engValues;

    f(float duration, org.andengine.g.i.a.l ease, float... fromTo) {
        engDuration = duration;
        engEase = ease != null ? ease : org.andengine.g.i.a.d.a();
        engSpans = fromTo;
        engValues = new float[fromTo.length / 2];
    }

    /** onModifierFinished */
    protected void a(b_2 item) {
    }

    /** onModifierStarted */
    protected void b(Object item) {
    }

    /** reset */
    public void c() {
        engineRestart();
    }

    final void engineRestart() {
        engElapsed = 0;
        engStarted = false;
        engFinished = false;
    }

    /** reset(duration, from, to, ...) */
    final void engineRestart(float duration, float... fromTo) {
        engineRestart();
        engDuration = duration;
        System.arraycopy(fromTo, 0, engSpans, 0, engSpans.length);
    }

    public boolean isEngineFinished() {
        return engFinished;
    }

    /** Fires the started hook once. */
    final void engineStart(b_2 item) {
        if (!engStarted) {
            engStarted = true;
            if (engValues.length > 0) engineInit(item, engineValues(0));
            b(item);
        }
    }

    final void engineFinish(b_2 item) {
        engFinished = true;
        a(item);
    }

    public float onEngineUpdate(float secondsElapsed, b_2 item) {
        if (engFinished) return 0;
        engineStart(item);
        float used = Math.max(0, Math.min(secondsElapsed, engDuration - engElapsed));
        engElapsed += used;
        if (engValues.length > 0) {
            float pct = engDuration <= 0 ? 1 : engEase.getPercentage(engElapsed, engDuration);
            engineSet(item, pct, engineValues(pct));
        }
        if (engElapsed >= engDuration) engineFinish(item);
        return used;
    }

    private float[] engineValues(float pct) {
        for (int i = 0; i < engValues.length; i++)
            engValues[i] = engSpans[2 * i] + (engSpans[2 * i + 1] - engSpans[2 * i]) * pct;
        return engValues;
    }

    /** onSetInitialValues */
    void engineInit(b_2 item, float[] v) {
        engineSet(item, 0, v);
    }

    /** onSetValues: applies the interpolated values to the entity. */
    void engineSet(b_2 item, float pct, float[] v) {
    }
}
