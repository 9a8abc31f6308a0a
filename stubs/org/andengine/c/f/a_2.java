/* Stand-in of AndEngine's AnimatedSprite (org.andengine.entity.sprite.AnimatedSprite), under the obfuscated name the game calls.
   The animation advances in the managed update a(float): on the first update after animate() the listener gets
   started(loopCount) and frameChanged(-1, 0); then frameChanged(old, new) whenever the frame index (position in the
   animation, not the tile) changes, loopFinished after each completed loop of a looping animation, and finished
   after the last frame of a non-looping one. */
package org.andengine.c.f;

public class a_2 extends e {
    /** IAnimationListener */
    public interface a {
        /** onAnimationStarted */
        void a(a_2 sprite, int initialLoopCount);

        /** onAnimationFrameChanged */
        void a(a_2 sprite, int oldFrameIndex, int newFrameIndex);

        /** onAnimationLoopFinished */
        void b(a_2 sprite, int remainingLoopCount, int initialLoopCount);

        /** onAnimationFinished */
        void a(a_2 sprite);
    }

    private static final int LOOP_CONTINUOUS = -1;
    private long[] frameEnds;   // nanoseconds from the start of a loop
    private int[] frames;       // tile per frame, or null for tiles 0..n-1
    private int loopCount, remainingLoops, currentFrame;
    private long progress;
    private a listener;
    private boolean running, startedFired;

    public a_2(float x, float y, org.andengine.opengl.c.d.c region, org.andengine.opengl.e.e vbom) {
        super(x, y, region, vbom);
    }

    /** animate(frameDurationEach): all tiles, looping forever */
    public void a(long frameDurationMs) {
        engineAnimate(sameDurations(frameDurationMs), null, true, null);
    }

    /** animate(frameDurationEach, loop, listener) */
    public void a(long frameDurationMs, boolean loop, a listener) {
        engineAnimate(sameDurations(frameDurationMs), null, loop, listener);
    }

    /** animate(frameDurations, frames, loop, listener) */
    public void a(long[] frameDurationsMs, int[] frames, boolean loop, a listener) {
        engineAnimate(frameDurationsMs, frames, loop, listener);
    }

    private long[] sameDurations(long ms) {
        long[] d = new long[l().getTileCount()];
        java.util.Arrays.fill(d, ms);
        return d;
    }

    private void engineAnimate(long[] durationsMs, int[] frames, boolean loop, a listener) {
        frameEnds = new long[durationsMs.length];
        long sum = 0;
        for (int i = 0; i < durationsMs.length; i++) frameEnds[i] = sum += durationsMs[i] * 1_000_000L;
        this.frames = frames;
        this.listener = listener;
        loopCount = remainingLoops = loop ? LOOP_CONTINUOUS : 0;
        progress = 0;
        currentFrame = -1;
        startedFired = false;
        running = true;
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (running) updateAnimation((long) (secondsElapsed * 1e9));
    }

    private void updateAnimation(long nanos) {
        a lis = listener;
        if (!startedFired) {
            startedFired = true;
            currentFrame = 0;
            c(tileOf(0));
            if (lis != null) {
                lis.a(this, loopCount);
                lis.a(this, -1, 0);
            }
        }
        progress += nanos;
        long total = frameEnds[frameEnds.length - 1];
        while (total > 0 && progress > total) {
            progress -= total;
            if (loopCount != LOOP_CONTINUOUS && --remainingLoops < 0) break;
            if (lis != null) lis.b(this, remainingLoops, loopCount);
        }
        if (loopCount == LOOP_CONTINUOUS || remainingLoops >= 0) {
            int f = 0;
            while (f < frameEnds.length - 1 && frameEnds[f] <= progress) f++;
            if (f != currentFrame) {
                int old = currentFrame;
                currentFrame = f;
                c(tileOf(f));
                if (lis != null) lis.a(this, old, f);
            }
        } else {
            running = false;
            if (lis != null) lis.a(this);
        }
    }

    private int tileOf(int frame) {
        return frames == null ? frame : frames[frame];
    }
}
