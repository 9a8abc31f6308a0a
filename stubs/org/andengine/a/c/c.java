/* Stand-in of AndEngine's SoundManager (org.andengine.audio.sound.SoundManager), under the obfuscated name the game calls.
   Plain: keeps the master volume. No a(int) overload: the game's a(0) must widen to a(float). */
package org.andengine.a.c;

public class c {
    private float masterVolume = 1f;

    /**
     * maxStreams is ignored, unlike AndEngine, which sizes its SoundPool with it.
     */
    public c(int maxStreams) {}

    public float a() { return masterVolume; }

    public void a(float volume) { masterVolume = volume; }

    /** releaseAll: its sounds hold nothing. */
    public void b() {}
}
