/* Stand-in of the Heyzap ad service SDK's entry point (com.heyzap.sdk.ads.HeyzapAds), not a rebuild.
   Plain: remembers that it was started and with which flags; starting again is harmless. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
    public static final int DISABLE_AUTOMATIC_FETCH = 1;
    static boolean started;
    static int flags;

    public static void start(Activity activity, int startFlags) {
        started = true;
        flags = startFlags;
    }
}
