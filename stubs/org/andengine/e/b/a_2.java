/* Stand-in of AndEngine's TouchEvent (org.andengine.input.touch.TouchEvent), under the obfuscated name the game calls.
   Actions as MotionEvent: 0 down, 1 up, 2 move, 3 cancel, 4 outside. Coordinates are those of the scene that
   receives it (camera-relative inside a CameraScene / the HUD). */
package org.andengine.e.b;

/**
 * Immutable here; AndEngine pools its TouchEvent and shifts it in place.
 */
public class a_2 {
    private final int action, pointerId;
    private final float x, y;
    private final boolean cameraRelative;

    public a_2(int action, float x, float y) {
        this(action, x, y, 0, false);
    }

    /** cameraRelative: x/y are already relative to the camera (no further CameraScene conversion). */
    public a_2(int action, float x, float y, int pointerId, boolean cameraRelative) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.pointerId = pointerId;
        this.cameraRelative = cameraRelative;
    }

    /** getAction */
    public int e() { return action; }

    /** getX */
    public float b() { return x; }

    /** getY */
    public float c() { return y; }

    public int getPointerID() { return pointerId; }

    public boolean isCameraRelative() { return cameraRelative; }
}
