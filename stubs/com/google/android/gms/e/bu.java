/* Stand-in of Google Mobile Ads' device-id hashing (the internal AdUtil.getDeviceId), under the obfuscated name com.google.android.gms.e.f calls: MD5 of the android_id as 32 upper-case hex digits, "emulator" where there is none. */
package com.google.android.gms.e;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class bu {
    public static String a(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return a(id == null || Build.DEVICE.startsWith("generic") ? "emulator" : id);
    }
}
