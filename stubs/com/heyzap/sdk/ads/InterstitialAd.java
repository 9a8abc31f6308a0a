/* Stand-in of the Heyzap ad service SDK's interstitial (com.heyzap.sdk.ads.InterstitialAd, static API), not a
   rebuild. Plain: no network, nothing drawn; fetching (after HeyzapAds.start) makes an ad available, displaying
   it counts it (shown) and uses it up; without DISABLE_AUTOMATIC_FETCH the next one is fetched at once. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
    static boolean available;
    public static int shown;

    public static boolean isAvailable() {
        return available;
    }

    public static void fetch() {
        if (HeyzapAds.started) available = true;
    }

    public static void display(Activity activity) {
        if (!available) return;
        available = false;
        shown++;
        if ((HeyzapAds.flags & HeyzapAds.DISABLE_AUTOMATIC_FETCH) == 0) fetch();
    }
}
