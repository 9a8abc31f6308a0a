/* Stand-in of AndEngine's Camera (org.andengine.engine.camera.Camera), under the obfuscated name the game calls.
   The visible rectangle in scene coordinates; holds the HUD (updated with the camera) and an optional chase entity
   whose centre it follows on each update. */
package org.andengine.b.a;

public class b {
    private float xMin, yMin, xMax, yMax;
    private org.andengine.b.a.a.a_2 hud;
    private org.andengine.c.b_2 chaseEntity;

    public b(float x, float y, float width, float height) {
        xMin = x;
        yMin = y;
        xMax = x + width;
        yMax = y + height;
    }

    public float getXMin() { return xMin; }

    public float getYMin() { return yMin; }

    /** getWidth */
    public float g() { return xMax - xMin; }

    /** getHeight */
    public float h() { return yMax - yMin; }

    /** getCenterX */
    public float k() { return (xMin + xMax) / 2; }

    /** getCenterY */
    public float l() { return (yMin + yMax) / 2; }

    /** setCenter: moves the view at once (a SmoothCamera moves its target instead). */
    public void engineSetCenter(float centerX, float centerY) {
        moveCenter(centerX, centerY);
    }

    final void moveCenter(float centerX, float centerY) {
        float dx = centerX - k(), dy = centerY - l();
        xMin += dx;
        xMax += dx;
        yMin += dy;
        yMax += dy;
    }

    /** setHUD (null clears it) */
    public void a(org.andengine.b.a.a.a_2 hud) {
        this.hud = hud;
        if (hud != null) hud.engineSetCamera(this);
    }

    public org.andengine.b.a.a.a_2 getHUD() { return hud; }

    /** setChaseEntity (null stops chasing) */
    public void a(org.andengine.c.b_2 entity) { chaseEntity = entity; }

    /** reset: nothing to reset on a plain camera (the position stays). */
    public void p() {}

    /** onUpdate: the HUD, then follow the chase entity. */
    public void onEngineUpdate(float secondsElapsed) {
        if (hud != null) hud.a_(secondsElapsed);
        if (chaseEntity != null) {
            float[] c = chaseEntity.engineSceneCenter();
            engineSetCenter(c[0], c[1]);
        }
    }
}
