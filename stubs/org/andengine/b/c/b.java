/* Stand-in of AndEngine's EngineOptions (org.andengine.engine.options.EngineOptions), under the obfuscated name the game calls. */
package org.andengine.b.c;

/**
 * Holds only touch and audio options, unlike AndEngine's EngineOptions, which also carries render
 * and wake-lock options.
 */
public class b {
    private final boolean fullscreen;
    private final e orientation;
    private final org.andengine.b.c.a.b resolutionPolicy;
    private final org.andengine.b.a.b camera;
    private final g touchOptions = new g();
    private final a_2 audioOptions = new a_2();

    public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.b camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    /** getTouchOptions */
    public g c() { return touchOptions; }

    /** getAudioOptions */
    public a_2 d() { return audioOptions; }

    public boolean isFullscreen() { return fullscreen; }

    public e getScreenOrientation() { return orientation; }

    public org.andengine.b.c.a.b getResolutionPolicy() { return resolutionPolicy; }

    public org.andengine.b.a.b getCamera() { return camera; }
}
