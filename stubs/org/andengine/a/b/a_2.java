/* Stand-in of AndEngine's Music (org.andengine.audio.music.Music), under the obfuscated name the game calls.
   Plain: keeps whether it plays and the play position (advancing on SystemClock while playing); plays nothing. */
package org.andengine.a.b;

import android.media.MediaPlayer;
import android.os.SystemClock;

public class a_2 {
    private boolean playing;
    private int position;
    private long startedAt;
    private MediaPlayer player;

    a_2() {}

    /**
     * Looping and volume are ignored here, unlike AndEngine's Music, which passes both to its
     * MediaPlayer.
     */
    public void a(boolean loop) {}
    public void a(float volume) {}

    /** seekTo(ms). */
    public void a(int ms) {
        position = ms;
        startedAt = SystemClock.uptimeMillis();
    }

    /** play; like MediaPlayer.start() it continues from the current position. */
    public void e() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void f() {
        if (playing) {
            position = getPosition();
            playing = false;
        }
    }

    public void g() { e(); }

    public boolean k() { return playing; }

    /** The MediaPlayer; it reports this music's position. */
    public MediaPlayer l() {
        if (player == null) {
            player = new MediaPlayer() {
                @Override
                public int getCurrentPosition() { return getPosition(); }
            };
        }
        return player;
    }

    private int getPosition() {
        return playing ? position + (int) (SystemClock.uptimeMillis() - startedAt) : position;
    }
}
