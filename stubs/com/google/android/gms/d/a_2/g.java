/* Stand-in of Play Games' achievements API (Games.Achievements), under the obfuscated name the game calls.
   Plain: keeps the steps of each achievement here (steps) instead of on a server. */
package com.google.android.gms.d.a_2;

import android.content.Intent;
import com.google.android.gms.b.a.c;
import java.util.HashMap;
import java.util.Map;

public final class g {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    public static final Map<String, Integer> steps = new HashMap<>();

    /** increment: adds the steps to the achievement when the client is connected. */
    public static void a(c client, String achievementId, int count) {
        if (client.isConnected()) steps.merge(achievementId, count, Integer::sum);
    }

    /** getAchievementsIntent: the achievements screen. */
    public static Intent a(c client) {
        return new Intent(ACTION_ACHIEVEMENTS).setPackage("com.google.android.gms");
    }
}
