/* Stand-in of AndEngine's ITimerCallback (org.andengine.engine.handler.timer.ITimerCallback), under the obfuscated name the game calls. */
package org.andengine.b.b.c;

public interface a {
    /** onTimePassed */
    void a(b timerHandler);
}
