/* Stand-in of AndEngine's SoundManager (org.andengine.audio.sound.SoundManager), under the obfuscated name the game calls.
   Plain: keeps the master volume and its sounds. No a(int) overload: the game's a(0) must widen to a(float). */
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<a_2> sounds = new ArrayList<>();
    private float masterVolume = 1f;

    public c(int maxStreams) {}

    void add(a_2 sound) { sounds.add(sound); }

    public float a() { return masterVolume; }

    public void a(float volume) { masterVolume = volume; }

    /** releaseAll. */
    public void b() {
        for (a_2 sound : sounds) sound.release();
        sounds.clear();
    }
}
