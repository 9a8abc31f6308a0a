/* Stand-in of AndEngine's RenderSurfaceView (org.andengine.opengl.view.RenderSurfaceView), under its real name because
   the game's layout names it. Plain View: renders nothing; sizes itself by the engine's resolution policy and hands
   its touch events to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
    private org.andengine.b.a_2 engine;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setRenderer: the engine this view shows and feeds with touches. */
    public void setRenderer(org.andengine.b.a_2 engine) {
        // Calling again just rebinds here, unlike AndEngine's GLSurfaceView-based view, which
        // throws on a second setRenderer.
        this.engine = engine;
        engine.setSurfaceView(this);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (engine == null || engine.e().getResolutionPolicy() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int[] size = engine.e().getResolutionPolicy().engineMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return engine != null && engine.onEngineTouch(event);
    }
}
