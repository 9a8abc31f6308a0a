package com.quametor.game.bombthats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Signs the player in to Play Games (the games client of com.google.android.gms.b.a) and tells the listener. */
public class GameHelper
{
    /**
     * Both callbacks are posted to the main thread.
     */
    public interface GameHelperListener
    {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    public static final int CLIENT_GAMES = 1;
    /** Result code of a Play Games screen whose user signed out there (GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED). */
    public static final int RESULT_RECONNECT_REQUIRED = 10001;
    private static final String TAG = "GameHelper";

    public Activity activity;
    public Context appContext;
    private final int clients;
    /**
     * The main looper makes the listener always run on the UI thread, whatever thread connect ran
     * on.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private GameHelperListener listener;
    private com.google.android.gms.b.a.c gamesClient;
    /** A sign-in was asked for and not given up, so onStart connects again. */
    private volatile boolean signInRequested;

    public GameHelper(Activity activity, int clients)
    {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.clients = clients;
    }

    public void enableDebugLog(boolean enabled)
    {
        debugLog = enabled;
    }

    public void setup(GameHelperListener listener)
    {
        this.listener = listener;
        // Without the CLIENT_GAMES bit, gamesClient stays null: isSignedIn is always false and
        // every connect reports failure.
        if ((clients & CLIENT_GAMES) != 0)
        {
            gamesClient = new com.google.android.gms.b.a.c();
        }
        debug("setup, clients " + clients);
    }

    public void onStart(Activity activity)
    {
        // The activity is stored again here because a new one may arrive at each start.
        this.activity = activity;
        appContext = activity.getApplicationContext();
        // Reconnects only when a sign-in is still wanted and the client is not connected.
        if (signInRequested && !isSignedIn())
        {
            connect();
        }
    }

    public void onStop()
    {
        // signInRequested is kept, so the next onStart reconnects.
        if (gamesClient != null)
        {
            gamesClient.disconnect();
        }
        debug("disconnected");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Checked for every requestCode.
        if (resultCode == RESULT_RECONNECT_REQUIRED)
        {
            // the player signed out inside a Play Games screen
            signInRequested = false;
            // The flag is cleared first, so the following onStart does not connect again.
            onStop();
        }
    }

    public com.google.android.gms.b.a.c getGamesClient()
    {
        return gamesClient;
    }

    public boolean isSignedIn()
    {
        return gamesClient != null && gamesClient.isConnected();
    }

    public void signIn()
    {
        // Set before connecting; connect clears it on failure, so a failed sign-in is not retried
        // at every onStart.
        signInRequested = true;
        if (isSignedIn())
        {
            // An existing connection still reports success to the listener.
            notifyListener(true);
        }
        else
        {
            connect();
        }
    }

    private void connect()
    {
        // A missing client counts as a failed sign-in.
        boolean ok = gamesClient != null && gamesClient.connect();
        if (!ok)
        {
            signInRequested = false;
        }
        debug(ok ? "signed in" : "sign-in failed");
        notifyListener(ok);
    }

    /** Posted, so a caller on the UI thread finishes its own step (e.g. setting isReady) before the listener runs. */
    private void notifyListener(final boolean succeeded)
    {
        // Without a listener the result is dropped; signInRequested is still updated.
        if (listener == null)
        {
            return;
        }
        uiHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (succeeded)
                {
                    listener.onSignInSucceeded();
                }
                else
                {
                    listener.onSignInFailed();
                }
            }
        });
    }

    private void debug(String message)
    {
        if (debugLog)
        {
            Log.d(TAG, message);
        }
    }
}
