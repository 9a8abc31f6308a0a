/* Stand-in of AndEngine's IUpdateHandler (org.andengine.engine.handler.IUpdateHandler), under the obfuscated name the game calls. */
package org.andengine.b.b;

public interface d {
    /** onUpdate */
    void a_(float secondsElapsed);

    /** reset */
    void f_();
}
