/* Stand-in of Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest) and its Builder, under the obfuscated member names the game calls. Wraps the first commit's request holder com.google.android.gms.e.f. */
package com.google.android.gms.ads;

import com.google.android.gms.e.f;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = f.a_4;
    private final f x;

    private AdRequest(Builder builder) {
        x = new f(builder.fa);
    }

    /** The request data (test devices, keywords...). */
    public f a() {
        return x;
    }

    public static final class Builder {
        private final f.a fa = new f.a();

        /** addTestDevice: a device id as hashed by com.google.android.gms.e.bu. */
        public Builder b(String testDevice) {
            fa.b(testDevice);
            return this;
        }

        /** build. */
        public AdRequest a() {
            return new AdRequest(this);
        }
    }
}
