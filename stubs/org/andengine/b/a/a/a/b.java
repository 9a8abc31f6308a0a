/* Stand-in of AndEngine's AnalogOnScreenControl (org.andengine.engine.camera.hud.controls.AnalogOnScreenControl), under
   the obfuscated name the game calls. The knob stays inside the circle inscribed in the base, so (x, y) has length <= 1. */
package org.andengine.b.a.a.a;

public class b extends a {
    public b(float x, float y, org.andengine.b.a.b camera, org.andengine.opengl.c.d.b baseRegion,
             org.andengine.opengl.c.d.b knobRegion, float timeBetweenUpdates, org.andengine.opengl.e.e vbom, a.a_2 listener) {
        super(x, y, camera, baseRegion, knobRegion, timeBetweenUpdates, vbom, listener);
    }

    @Override
    protected void engineLimitKnob(float[] relative) {
        float len = (float) Math.hypot(relative[0], relative[1]);
        if (len > 0.5f) {
            relative[0] *= 0.5f / len;
            relative[1] *= 0.5f / len;
        }
    }
}
