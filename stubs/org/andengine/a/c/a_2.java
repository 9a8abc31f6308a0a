/* Stand-in of AndEngine's Sound (org.andengine.audio.sound.Sound), under the obfuscated name the game calls.
   Plain: keeps volume, play count and paused state; plays nothing. Once its manager released it, play does nothing. */
package org.andengine.a.c;

public class a_2 {
    private float volume = 1f;
    private int playCount;
    private boolean paused, released;

    a_2(c manager) { manager.add(this); }

    public void a(float v) { volume = v; }

    public void e() {
        if (!released) {
            playCount++;
            paused = false;
        }
    }

    public void f() { paused = true; }

    void release() { released = true; }

    public float getVolume() { return volume; }
    public int getPlayCount() { return playCount; }
    public boolean isPaused() { return paused; }
    public boolean isReleased() { return released; }
}
