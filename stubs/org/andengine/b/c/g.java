/* Stand-in of AndEngine's TouchOptions (org.andengine.engine.options.TouchOptions), unnamed in the game.
   Without multi-touch the engine passes on only the first pointer. */
package org.andengine.b.c;

public class g {
    private boolean needsMultiTouch;

    /** setNeedsMultiTouch */
    public void a(boolean needs) { needsMultiTouch = needs; }

    public boolean needsMultiTouch() { return needsMultiTouch; }
}
