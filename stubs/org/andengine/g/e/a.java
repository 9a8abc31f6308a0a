/* Stand-in of AndEngine's Debug (org.andengine.util.debug.Debug), under the obfuscated name the game calls. Logs to android.util.Log. */
package org.andengine.g.e;

public final class a {
    private static final String TAG = "AndEngine";

    private a() {}

    /** e(Throwable) */
    public static void a(Throwable t) {
        android.util.Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    /** d(String) */
    public static void b(String message) {
        android.util.Log.d(TAG, message);
    }
}
