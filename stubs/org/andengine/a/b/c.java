/* Stand-in of AndEngine's MusicManager (org.andengine.audio.music.MusicManager), unnamed in the game.
   Plain: keeps the master volume. No a(int) overload: the game's a(0) must widen to a(float). */
package org.andengine.a.b;

public class c {
    private float masterVolume = 1f;

    public void a(float volume) { masterVolume = volume; }

    public float getMasterVolume() { return masterVolume; }
}
