/* Stand-in of AndEngine's SoundFactory (org.andengine.audio.sound.SoundFactory), under the obfuscated name the game calls.
   Plain: no sound files ship, so it creates the Sound for the path without opening it. */
package org.andengine.a.c;

import android.content.Context;
import java.io.IOException;

public final class b {
    private b() {}

    public static a_2 a(c manager, Context context, String assetPath) throws IOException {
        // The manager's sound pool is never used, so a missing asset never throws here, unlike
        // AndEngine's factory.
        return new a_2(manager);
    }
}
