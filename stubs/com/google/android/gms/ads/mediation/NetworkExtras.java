/* Stand-in of Google Mobile Ads' NetworkExtras (com.google.android.gms.ads.mediation.NetworkExtras): marker type for per-network extras of an ad request. */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
