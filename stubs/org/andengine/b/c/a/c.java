/* Stand-in of AndEngine's RatioResolutionPolicy (org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy),
   under the obfuscated name the game calls: the largest width/height = ratio rectangle that fits the space. */
package org.andengine.b.c.a;

import android.view.View.MeasureSpec;

public class c implements b {
    private final float ratio;

    public c(float ratio) {
        this.ratio = ratio;
    }

    public int[] engineMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (w < h * ratio) h = Math.round(w / ratio);
        else w = Math.round(h * ratio);
        return new int[]{w, h};
    }
}
