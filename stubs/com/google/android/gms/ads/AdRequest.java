/* Stand-in of Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest) and its Builder, under the obfuscated member names the game calls. Wraps the request holder com.google.android.gms.e.f. */
package com.google.android.gms.ads;

import com.google.android.gms.e.f;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = f.a_4;
    private final f request;

    private AdRequest(Builder builder) {
        request = new f(builder.data);
    }

    /** The request data (test devices, keywords...). */
    public f a() {
        return request;
    }

    public static final class Builder {
        private final f.a data = new f.a();

        /** addTestDevice: a device id as hashed by com.google.android.gms.e.bu. */
        public Builder b(String testDevice) {
            data.b(testDevice);
            return this;
        }

        /** build. */
        public AdRequest a() {
            return new AdRequest(this);
        }
    }
}
