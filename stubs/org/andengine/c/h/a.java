/* Stand-in of AndEngine's FPSCounter (org.andengine.entity.util.FPSCounter), under the obfuscated name the game calls. An update handler counting frames over elapsed seconds. */
package org.andengine.c.h;

public class a implements org.andengine.b.b.d {
    private float engSeconds;
    private int engFrames;

    public void a_(float secondsElapsed) {
        engFrames++;
        engSeconds += secondsElapsed;
    }

    /** getFPS */
    public float b() {
        return engFrames / engSeconds;
    }

    /** reset */
    public void f_() {
        engFrames = 0;
        engSeconds = 0;
    }
}
