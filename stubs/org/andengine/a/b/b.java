/* Stand-in of AndEngine's MusicFactory (org.andengine.audio.music.MusicFactory), under the obfuscated name the game calls.
   Plain: no sound files ship, so it creates the Music for the path without opening it. */
package org.andengine.a.b;

import android.content.Context;
import java.io.IOException;

public final class b {
    private b() {}

    public static a_2 a(c manager, Context context, String assetPath) throws IOException {
        // The manager is ignored and a missing asset never throws. AndEngine's factory opens the
        // asset and adds the music to the manager.
        return new a_2();
    }
}
