/* Stand-in of AndEngine's IOnAreaTouchListener (org.andengine.entity.scene.IOnAreaTouchListener), under the obfuscated name the game calls. */
package org.andengine.c.d;

public interface b {
    /** onAreaTouched(event, area, localX, localY) */
    boolean a(org.andengine.e.b.a_2 event, d area, float localX, float localY);
}
