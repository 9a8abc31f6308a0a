/* Stand-in of AndEngine's IResolutionPolicy (org.andengine.engine.options.resolutionpolicy.IResolutionPolicy), unnamed in the game. */
package org.andengine.b.c.a;

public interface b {
    /** onMeasure: the {width, height} the render view takes for the given View.MeasureSpecs. */
    int[] engineMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
