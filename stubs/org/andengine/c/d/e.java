/* Stand-in of AndEngine's Scene (org.andengine.entity.scene.Scene), under the obfuscated name the game calls.
   Update: its own entities (modifiers, handlers, children) unless a child scene is open that is modal for updates;
   then the child scene. Touch a(event): the area bound to the pointer on ACTION_DOWN (if binding is on), the child
   scene (a modal-touch child swallows what it does not handle), then the touch areas in registration order
   (reversed after y()), each tested with contains(x, y) and given local coordinates, then the area-touch listener. */
package org.andengine.c.d;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class e extends org.andengine.c.a_2 {
    private e childScene;
    private boolean childModalUpdate, childModalTouch;
    private final ArrayList<d> touchAreas = new ArrayList<>();
    private final HashMap<Integer, d> boundAreas = new HashMap<>();
    private b areaTouchListener;
    private boolean frontToBack, bindOnActionDown;

    public e() {
    }

    /** setBackgroundEnabled (rendering only) */
    public void a(boolean enabled) {}

    /** setBackground (rendering only) */
    public void a(org.andengine.c.d.a.a background) {}

    /** setChildScene(child, modalDraw, modalUpdate, modalTouch) */
    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        // modalDraw is dropped, as nothing is drawn here.
        setChild(child, modalUpdate, modalTouch);
    }

    /** setChildScene(child): not modal */
    public void b(e child) {
        setChild(child, false, false);
    }

    private void setChild(e child, boolean modalUpdate, boolean modalTouch) {
        // The child's parent scene is not set here, unlike AndEngine's setChildScene.
        childScene = child;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    /** getChildScene */
    public e w() { return childScene; }

    /** clearChildScene */
    public void x() { childScene = null; }

    /** registerTouchArea */
    public void a(d area) { touchAreas.add(area); }

    /** unregisterTouchArea */
    public boolean b(d area) { return touchAreas.remove(area); }

    /** setOnAreaTouchListener */
    public void a(b listener) { areaTouchListener = listener; }

    /** setOnAreaTouchTraversalFrontToBack */
    public void y() { frontToBack = true; }

    /** setTouchAreaBindingOnActionDownEnabled */
    public void f(boolean enabled) {
        bindOnActionDown = enabled;
        if (!enabled) boundAreas.clear();
    }

    @Override
    protected void a(float secondsElapsed) {
        if (childScene == null || !childModalUpdate) super.a(secondsElapsed);
        if (childScene != null) childScene.a_(secondsElapsed);
    }

    /** onSceneTouchEvent */
    public boolean a(org.andengine.e.b.a_2 event) {
        int action = event.e();
        Integer pointer = event.getPointerID();
        if (action != MotionEvent.ACTION_DOWN && bindOnActionDown) {
            d bound = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? boundAreas.remove(pointer) : boundAreas.get(pointer);
            if (bound != null && areaTouched(event, bound)) return true;
        }
        e child = childScene;
        if (child != null) {
            if (child.a(event)) return true;
            if (childModalTouch) return false;
        }
        d[] areas = touchAreas.toArray(new d[0]);
        for (int i = 0; i < areas.length; i++) {
            d area = areas[frontToBack ? areas.length - 1 - i : i];
            if (area.b_(event.b(), event.c()) && areaTouched(event, area)) {
                if (action == MotionEvent.ACTION_DOWN && bindOnActionDown) boundAreas.put(pointer, area);
                return true;
            }
        }
        // No scene touch listener is tried here; AndEngine's Scene calls it last.
        return false;
    }

    private boolean areaTouched(org.andengine.e.b.a_2 event, d area) {
        float[] local = area.engineSceneToLocal(event.b(), event.c());
        return area.a(event, local[0], local[1])
                || areaTouchListener != null && areaTouchListener.a(event, area, local[0], local[1]);
    }
}
