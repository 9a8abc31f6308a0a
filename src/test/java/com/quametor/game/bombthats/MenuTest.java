/*
 * Checks what the main menu does outside the game under Robolectric. The back key saves settings,
 * shows an interstitial and asks before quitting. The rate and social buttons start view intents,
 * and the credits open and close. Started intents are read from the activity's shadow.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends PlayerTest {
    @Test
    public void backKeyOnMenuSavesAndAsksThenYesQuits() {
        launchToMenu();
        SharedPreferences settings = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The preferences are cleared first, so launchcount can only be present if the back key
        // wrote it.
        settings.edit().clear().commit();
        // The ad count is taken before the key, so exactly one more shows the forced interstitial.
        int ads = AdsTest.adsShown();
        back();
        assertTrue("settings saved", settings.contains("launchcount"));
        assertEquals("forced interstitial", ads + 1, AdsTest.adsShown());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Are You Sure"));
        // Yes must both finish the activity and kill the process.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0.05f);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void rateButtonOpensTheMarketPage() {
        launchToMenu();
        tap(MenuScene.rateButton);
        assertEquals("market://details?id=com.quametor.game.bombthats", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void facebookButtonOpensTheAppOrElseTheWebPage() {
        launchToMenu();
        tap(menu().facebookButton);
        assertEquals("https://www.facebook.com/examplegamepage", shadowOf(activity).getNextStartedActivity().getDataString());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.facebook.katana";
        // Once a package with that name is installed, the same button must open the app's page URI
        // instead of the web page.
        shadowOf(activity.getPackageManager()).installPackage(app);
        tap(menu().facebookButton);
        assertEquals("fb://page/100000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void creditsOpenAndCloseByBackKeyOrByThemselves() {
        launchToMenu();
        MenuScene menu = menu();
        tap(menu.creditsButton);
        assertTrue(menu.creditsLayer.isVisible());
        // With credits open, the back key closes them instead of raising the exit dialog.
        back();
        advance(0.5f);
        assertFalse(menu.creditsLayer.isVisible());
        assertEquals("the exit dialog did not come", null, ShadowAlertDialog.getLatestAlertDialog());

        tap(menu.creditsButton);
        // Left alone, the credits are still up after 44 s and gone 2 s later, so they close by
        // themselves between 44 and 46 s.
        advance(44);
        assertTrue(menu.creditsLayer.isVisible());
        advance(2);
        assertFalse(menu.creditsLayer.isVisible());
        tap(menu.startButton);
        assertEquals("menu buttons work again", SceneManager.SceneType.SCENE_LEVELCHOOSE, scene());
    }
}
