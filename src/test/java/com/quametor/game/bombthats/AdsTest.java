/*
 * Checks the pacing of showInterstitial: unforced calls show one ad on every third call, and a
 * forced call shows one at once and restarts the count.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdsTest extends PlayerTest {
    /** Interstitials shown so far by all providers (the stand-ins count them). */
    static int adsShown() {
        return MainActivity.interstitialAd.shown + com.heyzap.sdk.ads.InterstitialAd.shown + MainActivity.chartboost.shown + MainActivity.startAppAd.shown;
    }

    @Test
    public void everyThirdCallShowsAnAdAForcedOneAtOnce() {
        launchToMenu();
        // The counts are compared with a baseline, not with zero, so ads shown while launching
        // don't affect them.
        int shown = adsShown();
        MainActivity.showInterstitial(false);
        MainActivity.showInterstitial(false);
        assertEquals(shown, adsShown());
        MainActivity.showInterstitial(false);
        assertEquals(shown + 1, adsShown());
        // The fourth call opens a new round of three, so no ad shows.
        MainActivity.showInterstitial(false);
        assertEquals(shown + 1, adsShown());
        MainActivity.showInterstitial(true);
        assertEquals(shown + 2, adsShown());
        MainActivity.showInterstitial(false);
        MainActivity.showInterstitial(false);
        assertEquals("the count starts again after a forced ad", shown + 2, adsShown());
    }
}
