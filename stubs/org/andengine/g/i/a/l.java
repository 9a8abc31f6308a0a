/* Stand-in of AndEngine's IEaseFunction (org.andengine.util.modifier.ease.IEaseFunction), unnamed in the game. */
package org.andengine.g.i.a;

public interface l {
    /** Eased fraction done after elapsed of duration seconds. */
    float getPercentage(float elapsed, float duration);
}
