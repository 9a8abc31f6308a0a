/* Stand-in of AndEngine's Engine (org.andengine.engine.Engine), under the obfuscated name the game calls.
   Plain: no GL thread. While running, a frame loop on the main Looper (a Handler posting the next frame every
   1000/fps ms, so a Robolectric clock drives it) calls onEngineUpdate(seconds since the last frame): queued
   runnables, update handlers, the camera (with its HUD), then the scene. Touches come in synchronously through
   onEngineTouch: to the camera's HUD first (camera coordinates), then to the scene (scene coordinates). */
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;

public class a_2 {
    private final org.andengine.b.c.b options;
    private final org.andengine.b.a.b camera;
    private final org.andengine.a.c.c soundManager;
    private final org.andengine.a.b.c musicManager;
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();
    private final org.andengine.opengl.e.e vertexBufferObjectManager = new org.andengine.opengl.e.e();
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.d> updateHandlers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::onEngineFrame;
    private org.andengine.c.d.e scene;
    private android.view.View surfaceView;
    private android.os.Vibrator vibrator;
    private boolean running;
    private long lastFrameAt;
    private double nextFrameAt;
    /**
     * This stub runs a fixed 60 frames a second, unlike AndEngine's plain Engine, which has no
     * frame cap and updates once per GL frame.
     */
    double frameMillis = 1000.0 / 60;

    public a_2(org.andengine.b.c.b options) {
        this.options = options;
        camera = options.getCamera();
        org.andengine.b.c.a_2 audio = options.d();
        soundManager = audio.needsSound() ? new org.andengine.a.c.c(audio.a().getMaxSimultaneousStreams()) : null;
        musicManager = audio.needsMusic() ? new org.andengine.a.b.c() : null;
    }

    /** isRunning */
    public boolean b() { return running; }

    /** getEngineOptions */
    public org.andengine.b.c.b e() { return options; }

    /** getCamera */
    public org.andengine.b.a.b f() { return camera; }

    /** getSoundManager */
    public org.andengine.a.c.c k() {
        if (soundManager == null) throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        return soundManager;
    }

    /** getMusicManager */
    public org.andengine.a.b.c l() {
        if (musicManager == null) throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        return musicManager;
    }

    public org.andengine.opengl.c.e getTextureManager() { return textureManager; }

    public org.andengine.opengl.a.c getFontManager() { return fontManager; }

    public org.andengine.opengl.e.e getVertexBufferObjectManager() { return vertexBufferObjectManager; }

    /** setScene */
    public void a(org.andengine.c.d.e scene) { this.scene = scene; }

    public org.andengine.c.d.e getScene() { return scene; }

    /** registerUpdateHandler */
    public void a(org.andengine.b.b.d handler) { updateHandlers.add(handler); }

    /** unregisterUpdateHandler (safe inside the handler's own callback) */
    public void b(org.andengine.b.b.d handler) { updateHandlers.remove(handler); }

    /** runOnUpdateThread: runs at the start of the next frame, in posting order. */
    public void a(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** enableVibrator */
    public boolean a(android.content.Context context) {
        vibrator = (android.os.Vibrator) context.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        return vibrator != null;
    }

    /** vibrate(pattern, repeat) */
    @SuppressWarnings("deprecation")
    public void a(long[] pattern, int repeat) {
        if (vibrator == null) throw new IllegalStateException("You need to enable the Vibrator before you can use it!");
        vibrator.vibrate(pattern, repeat);
    }

    // ---- frame loop ----

    public void engineStart() {
        if (running) return;
        running = true;
        lastFrameAt = SystemClock.uptimeMillis();
        nextFrameAt = lastFrameAt;
        scheduleFrame(lastFrameAt);
    }

    public void engineStop() {
        running = false;
        mainHandler.removeCallbacks(frame);
    }

    private void scheduleFrame(long now) {
        nextFrameAt += frameMillis;
        if (nextFrameAt <= now) nextFrameAt = now + frameMillis;
        mainHandler.postAtTime(frame, (long) Math.ceil(nextFrameAt));
    }

    private void onEngineFrame() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastFrameAt) / 1000f;
        lastFrameAt = now;
        scheduleFrame(now);
        onEngineUpdate(seconds);
    }

    /** One engine tick: queued runnables, update handlers, camera (and HUD), scene. */
    public void onEngineUpdate(float secondsElapsed) {
        Runnable[] queued;
        synchronized (runnables) {
            queued = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable r : queued) r.run();
        for (org.andengine.b.b.d h : updateHandlers.toArray(new org.andengine.b.b.d[0]))
            if (updateHandlers.contains(h)) h.a_(secondsElapsed);
        camera.onEngineUpdate(secondsElapsed);
        if (scene != null) scene.a_(secondsElapsed);
    }

    // ---- touch ----

    public void setSurfaceView(android.view.View view) { surfaceView = view; }

    /** A MotionEvent on the render view, in view pixels (without a laid-out view, pixels = camera units). */
    public boolean onEngineTouch(MotionEvent event) {
        int masked = event.getActionMasked();
        boolean multi = options.c().needsMultiTouch();
        if (masked == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < (multi ? event.getPointerCount() : 1); i++) touchPointer(event, i, MotionEvent.ACTION_MOVE);
        } else {
            int index = event.getActionIndex();
            int action = masked == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : masked == MotionEvent.ACTION_POINTER_UP ? MotionEvent.ACTION_UP : masked;
            if (multi || index == 0) touchPointer(event, index, action);
        }
        return true;
    }

    private void touchPointer(MotionEvent event, int index, int action) {
        boolean sized = surfaceView != null && surfaceView.getWidth() > 0 && surfaceView.getHeight() > 0;
        float sx = sized ? camera.g() / surfaceView.getWidth() : 1, sy = sized ? camera.h() / surfaceView.getHeight() : 1;
        onEngineTouch(action, event.getX(index) * sx, event.getY(index) * sy, event.getPointerId(index));
    }

    /** A touch in camera coordinates: the HUD gets it first, then (if unhandled) the scene at camera min + (x, y). */
    public boolean onEngineTouch(int action, float cameraX, float cameraY, int pointerId) {
        org.andengine.b.a.a.a_2 hud = camera.getHUD();
        if (hud != null && hud.a(new org.andengine.e.b.a_2(action, cameraX, cameraY, pointerId, true))) return true;
        return scene != null && scene.a(new org.andengine.e.b.a_2(action, camera.getXMin() + cameraX,
                camera.getYMin() + cameraY, pointerId, false));
    }
}
