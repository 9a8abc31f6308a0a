/* Stand-in of the StartApp ad service SDK's interstitial (com.startapp.android.publish.StartAppAd), not a
   rebuild. Plain: no network, nothing drawn, no window touched; after init, loading makes an ad ready, showing
   it counts it (shown) and uses it up; the ad stays on screen until the activity resumes. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    static String appId;
    public boolean ready, showing;
    public int shown;

    public static void init(Context context, String developerId, String applicationId) {
        appId = applicationId;
    }

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        if (appId != null) ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready || showing) return false;
        ready = false;
        showing = true;
        shown++;
        return true;
    }

    public void onResume() {
        showing = false;
    }
}
