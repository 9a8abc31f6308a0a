/* Stand-in of the Chartboost ad service SDK (v3 API: com.chartboost.sdk.Chartboost), not a rebuild.
   Plain: no network, nothing drawn; caching makes an interstitial ready once a session runs, showing one
   counts it (shown) and uses it up. */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static Chartboost shared;
    public String appId;
    public Activity activity;
    public boolean sessionStarted, cached;
    public int shown;

    public static synchronized Chartboost sharedChartboost() {
        if (shared == null) shared = new Chartboost();
        return shared;
    }

    public void onCreate(Activity a, String appId, String appSignature, ChartboostDelegate delegate) {
        activity = a;
        this.appId = appId;
    }

    public void startSession() {
        sessionStarted = appId != null;
    }

    public void onStart(Activity a) {
        activity = a;
    }

    public void onStop(Activity a) {
    }

    public void onDestroy(Activity a) {
        if (activity == a) activity = null;
    }

    public boolean hasCachedInterstitial() {
        return cached;
    }

    public void cacheInterstitial() {
        // Only sets a flag; the Chartboost SDK fetches an ad over the network.
        if (sessionStarted) cached = true;
    }

    public void showInterstitial() {
        if (cached && activity != null) {
            cached = false;
            shown++;
        }
    }
}
