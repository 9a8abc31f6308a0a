/* Stand-in of AndEngine's LayoutGameActivity (org.andengine.ui.activity.LayoutGameActivity), under the obfuscated name
   the game calls: the content view is the layout k(); the RenderSurfaceView with id l() in it shows the engine. */
package org.andengine.f.a;

public abstract class c extends b {
    /** getLayoutID */
    protected abstract int k();

    /** getRenderSurfaceViewID */
    protected abstract int l();

    /** onSetContentView */
    @Override
    protected void d() {
        setContentView(k());
        ((org.andengine.opengl.view.RenderSurfaceView) findViewById(l())).setRenderer(v);
    }
}
