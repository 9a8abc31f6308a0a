/*
 * Checks the pages shown when level 1 starts. A first viewing has ten fixed pages plus one per
 * creature type and item type, with no skip and the back key ignored. Next and Back move one page
 * at a time, and closing clears showTutorial. With firstseentutorial false, only the mission,
 * creature and item pages appear, and skip closes them.
 */
package com.quametor.game.bombthats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TutorialTest extends PlayerTest {
    @Test
    public void firstLevelStartPagesThroughTheIntroAndCloses() {
        launchToMenu();
        GameWorld world = startLevel(0);
        advance(1);
        GameWorld.TutorialScene tutorial = GameWorld.tutorialScene;
        assertSame(tutorial, world.w());
        assertEquals("intro, mission, each creature and item", 10 + GameWorld.creatureTypes.size() + GameWorld.itemTypes.size(), tutorial.pages.size());
        assertSame(tutorial, tutorial.pages.get(0).M());
        assertEquals(activity.getString(R.string.info_begin0), title(tutorial.pages.get(0)));
        assertFalse("no skip on the first viewing", tutorial.skipButton.L());

        tap(tutorial.nextButton);
        // Next takes page 0 off the scene, and the back key that follows must change neither the
        // scene nor the page.
        assertNull(tutorial.pages.get(0).M());
        back();
        assertSame("the back key is ignored", tutorial, world.w());
        assertSame(tutorial, tutorial.pages.get(1).M());
        tap(tutorial.backButton);
        assertSame(tutorial, tutorial.pages.get(0).M());
        assertNull(tutorial.pages.get(1).M());

        // Tapping Next once per page runs past the last page, which closes the scene.
        for (int i = 0; i < tutorial.pages.size(); i++) tap(tutorial.nextButton);
        advance(0.5f);
        assertNull(world.w());
        assertSame(GameWorld.hudScene, engine().f().getHUD());
        assertFalse(res().scenes.showTutorial);
    }

    @Test
    public void laterLevelStartShowsMissionAndCreaturesWithSkip() {
        savedSetting("firstseentutorial", false);
        launchToMenu();
        GameWorld world = startLevel(0);
        advance(1);
        GameWorld.TutorialScene tutorial = GameWorld.tutorialScene;
        assertEquals(1 + GameWorld.creatureTypes.size() + GameWorld.itemTypes.size(), tutorial.pages.size());
        assertSame(tutorial, tutorial.pages.get(0).M());
        // The mission page's title names the level counted from one.
        assertEquals("LEVEL 1", title(tutorial.pages.get(0)));
        assertEquals(Creature.getCreatureName(GameWorld.creatureTypes.get(0)), title(tutorial.pages.get(1)));
        assertTrue(tutorial.skipButton.L());
        tap(tutorial.skipButton);
        advance(0.5f);
        assertNull(world.w());
    }

    private static String title(org.andengine.c.a_2 page) {
        return ((org.andengine.c.g.b_2) page.aa()).g().toString();
    }
}
