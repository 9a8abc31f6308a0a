/* Stand-in of AndEngine's SmoothCamera (org.andengine.engine.camera.SmoothCamera), under the obfuscated name the game calls.
   setCenter (and chasing) only moves a target; each update moves the view towards it at most maxVelocity units a
   second per axis. b(x, y) = setCenterDirect moves view and target at once. Zoom is not used by the game. */
package org.andengine.b.a;

public class c extends b {
    private final float maxVelocityX, maxVelocityY;
    private float targetX, targetY;

    public c(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomFactorChange) {
        super(x, y, width, height);
        this.maxVelocityX = maxVelocityX;
        this.maxVelocityY = maxVelocityY;
        targetX = k();
        targetY = l();
    }

    @Override
    public void engineSetCenter(float centerX, float centerY) {
        targetX = centerX;
        targetY = centerY;
    }

    /** setCenterDirect */
    public void b(float centerX, float centerY) {
        targetX = centerX;
        targetY = centerY;
        moveCenter(centerX, centerY);
    }

    @Override
    public void onEngineUpdate(float secondsElapsed) {
        super.onEngineUpdate(secondsElapsed);
        float cx = k(), cy = l();
        float stepX = maxVelocityX * secondsElapsed, stepY = maxVelocityY * secondsElapsed;
        moveCenter(cx + Math.max(-stepX, Math.min(stepX, targetX - cx)), cy + Math.max(-stepY, Math.min(stepY, targetY - cy)));
    }
}
