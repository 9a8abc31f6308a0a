/* Stand-in of AndEngine's TimerHandler (org.andengine.engine.handler.timer.TimerHandler), under the obfuscated name the game calls.
   One-shot: fires once when its time has passed, then stays triggered until reset. Auto-reset: fires each time its
   period has accumulated (several times in one update if needed). */
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean triggered;

    public b(float seconds, a callback) {
        this(seconds, false, callback);
    }

    public b(float seconds, boolean autoReset, a callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void a_(float secondsElapsed) {
        if (autoReset) {
            elapsed += secondsElapsed;
            while (elapsed >= seconds) {
                elapsed -= seconds;
                callback.a(this);
            }
        } else if (!triggered) {
            elapsed += secondsElapsed;
            if (elapsed >= seconds) {
                triggered = true;
                callback.a(this);
            }
        }
    }

    /** reset */
    @Override
    public void f_() {
        triggered = false;
        elapsed = 0;
    }
}
