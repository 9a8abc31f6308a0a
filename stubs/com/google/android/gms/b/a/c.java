/* Stand-in of Play Games' client (GoogleApiClient with the Games API), under the obfuscated name the game
   calls. Plain: no service; it connects for the local player of this device (localPlayer; null = no account,
   so connecting fails). */
package com.google.android.gms.b.a;

public class c {
    public static String localPlayer = "local_player";
    private volatile String player;

    public boolean connect() {
        player = localPlayer;
        return player != null;
    }

    public void disconnect() {
        player = null;
    }

    public boolean isConnected() {
        return player != null;
    }
}
