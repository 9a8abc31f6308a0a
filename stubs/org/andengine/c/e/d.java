/* Stand-in of AndEngine's Shape (org.andengine.entity.shape.Shape), unnamed in the game. Plain: blending is rendering
   only; onAreaTouched answers false unless overridden. */
package org.andengine.c.e;

public abstract class d extends org.andengine.c.a_2 implements b {
    private final org.andengine.opengl.e.e vbom;

    public d(float x, float y, org.andengine.opengl.e.e vbom) {
        super(x, y);
        this.vbom = vbom;
    }

    /** setBlendFunction (rendering only) */
    public void b(int source, int destination) {}

    public org.andengine.opengl.e.e at() { return vbom; }

    /** onAreaTouched */
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        return false;
    }
}
