/* Stand-in of Google Mobile Ads' SearchAdRequest (com.google.android.gms.ads.search.SearchAdRequest): type only, the game never makes one. */
package com.google.android.gms.ads.search;

public final class SearchAdRequest {
    private SearchAdRequest() {
    }
}
