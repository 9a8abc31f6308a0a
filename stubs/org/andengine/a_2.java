/* Stand-in of AndEngine's AndEngine class (org.andengine.AndEngine), under the obfuscated name the game calls. */
package org.andengine;

public final class a_2 {
    private a_2() {}

    /** isDeviceSupported: OpenGL ES 2 needs API level 8 (Froyo) or later. */
    public static boolean a() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO;
    }
}
