/*
 * Checks the games-services button and achievement counting. The first tap signs in, turns on auto
 * sign-in and opens the achievements screen, and a second tap opens it at once. A failed auto
 * sign-in at launch clears the flag. A signed-in player's creature kill and bomb each add one
 * achievement step.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.b.a.c;
import com.google.android.gms.d.a_2.g;
import org.junit.Test;

public class PlayGamesTest extends PlayerTest {
    @Test
    public void playGamesButtonSignsInThenShowsAchievements() {
        launchToMenu();
        assertFalse(MainActivity.gameHelper.isSignedIn());
        tap(menu().gamesButton);
        assertTrue(MainActivity.gameHelper.isSignedIn());
        assertTrue(res().scenes.gpAutoLogin);
        assertEquals(g.ACTION_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivity().getAction());
        tap(menu().gamesButton);
        assertEquals("signed in: the screen at once", g.ACTION_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void failedAutoSignInClearsAutoLogin() {
        // With c.localPlayer cleared, the launch's auto sign-in fails. The old value is restored
        // in finally so later tests can sign in.
        String player = c.localPlayer;
        c.localPlayer = null;
        try {
            savedSetting("gp_autologin", true);
            launchToMenu();
            assertFalse(MainActivity.gameHelper.isSignedIn());
            assertFalse(res().scenes.gpAutoLogin);
        } finally {
            c.localPlayer = player;
        }
    }

    @Test
    public void signedInPlayersKillsAndBombsCount() {
        savedSetting("gp_autologin", true);
        playLevel(0);
        assertTrue(MainActivity.gameHelper.isSignedIn());
        Creature victim = (Creature) GameWorld.creatures.f(0);
        assertEquals(Creature.CreatureType.SIMPLEGUY, victim.creatureType);
        int kills = steps(R.string.achievement_simple_hunter), bombs = steps(R.string.achievement_bomber);
        // Damage equal to the creature's health kills it, which must count one step.
        victim.takeDamage(Bonus.DamageType.EXPLOSION, victim.health);
        assertEquals(kills + 1, steps(R.string.achievement_simple_hunter));
        tap(GameWorld.hudScene.bombSlotOne);
        assertEquals(bombs + 1, steps(R.string.achievement_bomber));
    }

    private int steps(int achievement) {
        // getOrDefault gives 0 for an achievement never incremented, so the before-and-after
        // difference still holds.
        return g.steps.getOrDefault(activity.getString(achievement), 0);
    }
}
