/* Stand-in of Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.InterstitialAd), under the obfuscated member names the game calls. Plain: loading makes an ad ready, showing records the display and uses the ad up; nothing is fetched or drawn. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;
    /** Number of ads shown so far. */
    public int shown;

    public InterstitialAd(Context context) {
    }

    /** setAdUnitId. */
    public void a(String adUnitId) {
    }

    /** loadAd. */
    public void a(AdRequest adRequest) {
        // Ready at once; Google Mobile Ads loads asynchronously.
        loaded = true;
    }

    /** isLoaded. */
    public boolean a() {
        return loaded;
    }

    /** show: displays the loaded ad, if any, and uses it up. */
    public void b() {
        if (loaded) {
            loaded = false;
            shown++;
        }
    }
}
