/* Stand-in of AndEngine's BaseOnScreenControl (org.andengine.engine.camera.hud.controls.BaseOnScreenControl), under the
   obfuscated name the game calls. A camera scene with a base sprite (a touch area, bound to the pointer that went down
   on it) and a knob sprite. Dragging on the base moves the knob and sets the values (-1..1 per axis, from the base's
   centre to its edge); releasing recentres the knob and sets 0, 0. Every timeBetweenUpdates seconds of update the
   listener gets the current values. */
package org.andengine.b.a.a.a;

import android.view.MotionEvent;

public abstract class a extends org.andengine.b.a.a.a_2 {
    /** IOnScreenControlListener */
    public interface a_2 {
        /** onControlChange */
        void a(a control, float valueX, float valueY);
    }

    private final org.andengine.c.f.d base, knob;
    private float valueX, valueY;
    private int activePointer = -1;

    public a(float x, float y, org.andengine.b.a.b camera, org.andengine.opengl.c.d.b baseRegion,
             org.andengine.opengl.c.d.b knobRegion, float timeBetweenUpdates, org.andengine.opengl.e.e vbom, a_2 listener) {
        engineSetCamera(camera);
        base = new org.andengine.c.f.d(x, y, baseRegion, vbom) {
            @Override
            public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
                return baseTouched(event, localX, localY);
            }
        };
        knob = new org.andengine.c.f.d(0, 0, knobRegion, vbom);
        placeKnob(0, 0);
        super.a((org.andengine.c.d.d) base);
        super.a(new org.andengine.b.b.c.b(timeBetweenUpdates, true, t -> listener.a(this, valueX, valueY)));
        super.b((org.andengine.c.b_2) base);
        super.b((org.andengine.c.b_2) knob);
        super.f(true);
    }

    /** getControlBase */
    public org.andengine.c.f.d c() { return base; }

    /** getControlKnob */
    public org.andengine.c.f.d f() { return knob; }

    /** refreshControlKnobPosition: re-places the knob for the current values (after the base moved or scaled). */
    public void g() { placeKnob(valueX / 2, valueY / 2); }

    /** Limits the knob offset (relative to the base size, -0.5..0.5 per axis) in place. */
    protected void engineLimitKnob(float[] relative) {}

    private boolean baseTouched(org.andengine.e.b.a_2 event, float localX, float localY) {
        int pointer = event.getPointerID();
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                if (activePointer == -1) {
                    activePointer = pointer;
                    dragKnob(localX, localY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activePointer == pointer) release();
                break;
            default:
                if (activePointer == pointer) dragKnob(localX, localY);
        }
        return true;
    }

    /** Touches of the active pointer that the base did not get still end the drag. */
    @Override
    public boolean a(org.andengine.e.b.a_2 event) {
        if (super.a(event)) return true;
        if (event.getPointerID() == activePointer && (event.e() == MotionEvent.ACTION_UP || event.e() == MotionEvent.ACTION_CANCEL)) release();
        return false;
    }

    private void release() {
        activePointer = -1;
        placeKnob(0, 0);
    }

    private void dragKnob(float localX, float localY) {
        float w = base.am(), h = base.an();
        float[] rel = {Math.max(0, Math.min(w, localX)) / w - 0.5f, Math.max(0, Math.min(h, localY)) / h - 0.5f};
        engineLimitKnob(rel);
        placeKnob(rel[0], rel[1]);
    }

    private void placeKnob(float relX, float relY) {
        valueX = 2 * relX;
        valueY = 2 * relY;
        float[] c = base.engineSceneCenter();
        knob.a_(c[0] - knob.am() / 2 + relX * base.am() * base.U(), c[1] - knob.an() / 2 + relY * base.an() * base.getScaleY());
    }
}
