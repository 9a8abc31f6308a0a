/* Stand-in of AndEngine's Entity (org.andengine.entity.Entity), under the obfuscated name the game calls.
   Plain: keeps the real state (children and z-order, transform, colour, visibility, update handlers, entity
   modifiers) and updates it; draws nothing. Constructors never call overridable setters. */
package org.andengine.c;

import java.util.ArrayList;

public class a_2 implements b_2 {
    /** mX, mY */
    protected float aI, aJ;
    private b_2 parent;
    private final ArrayList<b_2> children = new ArrayList<>();
    private final ArrayList<org.andengine.c.a.g> modifiers = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.d> handlers = new ArrayList<>();
    private boolean visible = true, ignoreUpdate;
    private int zIndex;
    private float rotation, scaleX = 1, scaleY = 1;
    private float rotationCenterX, rotationCenterY, scaleCenterX, scaleCenterY;
    private float red = 1, green = 1, blue = 1, alpha = 1;

    public a_2() {
    }

    public a_2(float x, float y) {
        aI = x;
        aJ = y;
    }

    /** Sets the rotation and scale centres at once (constructors use it; not overridable). */
    protected final void engineInitCenters(float x, float y) {
        rotationCenterX = scaleCenterX = x;
        rotationCenterY = scaleCenterY = y;
    }

    // ---- update ----

    /** onUpdate */
    @Override
    public void a_(float secondsElapsed) {
        if (!ignoreUpdate) a(secondsElapsed);
    }

    /** onManagedUpdate: entity modifiers, then update handlers, then children. */
    protected void a(float secondsElapsed) {
        if (!modifiers.isEmpty()) {
            for (org.andengine.c.a.g m : modifiers.toArray(new org.andengine.c.a.g[0]))
                if (modifiers.contains(m)) m.onEngineUpdate(secondsElapsed, this);
            // This stub drops every finished modifier here; AndEngine's Entity drops a finished
            // modifier only when its auto-unregister flag is set, which it is by default.
            modifiers.removeIf(org.andengine.c.a.g::isEngineFinished);
        }
        if (!handlers.isEmpty())
            for (org.andengine.b.b.d h : handlers.toArray(new org.andengine.b.b.d[0]))
                if (handlers.contains(h)) h.a_(secondsElapsed);
        if (!children.isEmpty())
            for (b_2 child : children.toArray(new b_2[0]))
                if (child.M() == this) child.a_(secondsElapsed);
    }

    /** reset (IUpdateHandler); the game never resets an entity */
    @Override
    public void f_() {}

    public void a(org.andengine.c.a.g modifier) { modifiers.add(modifier); }

    public boolean b(org.andengine.c.a.g modifier) { return modifiers.remove(modifier); }

    public int ae() { return modifiers.size(); }

    public void af() { modifiers.clear(); }

    public void a(org.andengine.b.b.d handler) { handlers.add(handler); }

    public void ad() { handlers.clear(); }

    public boolean K() { return ignoreUpdate; }

    public void d(boolean ignore) { ignoreUpdate = ignore; }

    // ---- tree ----

    public boolean L() { return parent != null; }

    public b_2 M() { return parent; }

    public void a(b_2 parent) { this.parent = parent; }

    public void b(b_2 child) {
        if (child.M() != null) throw new IllegalStateException("pEntity already has a parent!");
        children.add(child);
        child.a(this);
        child.i_();
    }

    public boolean c(b_2 child) {
        if (!children.remove(child)) return false;
        child.a((b_2) null);
        child.g_();
        return true;
    }

    public void ab() {
        b_2[] old = children.toArray(new b_2[0]);
        children.clear();
        for (b_2 child : old) {
            child.a((b_2) null);
            child.g_();
        }
    }

    public boolean h_() {
        return parent != null && parent.c(this);
    }

    public void g_() {}

    public void i_() {}

    public int Z() { return children.size(); }

    /**
     * This stub throws for an out-of-range index and also when no child was ever attached; in that
     * second case AndEngine's Entity returns null, because its child list does not exist yet.
     */
    public b_2 f(int index) { return children.get(index); }

    /**
     * Before any child is attached this stub throws, where AndEngine's Entity returns null.
     */
    public b_2 aa() { return children.get(0); }

    /** sortChildren: stable, by z-index. */
    public void ac() {
        children.sort((x, y) -> Integer.compare(x.getZIndex(), y.getZIndex()));
    }

    public void e(int zIndex) { this.zIndex = zIndex; }

    public int getZIndex() { return zIndex; }

    /** dispose (nothing to free without GL) */
    public void al() {}

    // ---- position, rotation, scale, skew ----

    public float P() { return aI; }

    public float Q() { return aJ; }

    public void d(float x) { aI = x; }

    public void e(float y) { aJ = y; }

    public void a_(float x, float y) {
        aI = x;
        aJ = y;
    }

    public float R() { return rotation; }

    public void j(float degrees) { rotation = degrees; }

    public float S() { return rotationCenterX; }

    public float T() { return rotationCenterY; }

    public void d(float x, float y) {
        rotationCenterX = x;
        rotationCenterY = y;
    }

    public float U() { return scaleX; }

    public float getScaleY() { return scaleY; }

    public void l(float scale) { scaleX = scaleY = scale; }

    public void k(float scaleY) { this.scaleY = scaleY; }

    public void engineSetScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float V() { return scaleCenterX; }

    public float W() { return scaleCenterY; }

    public void f(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }

    public void m(float y) { scaleCenterY = y; }

    /** setSkewCenter (skew is rendering only) */
    public void g(float x, float y) {}

    /** setSkewCenterY (rendering only) */
    public void o(float y) {}

    // ---- colour, visibility ----

    public float X() { return alpha; }

    public void b_(float alpha) { this.alpha = alpha; }

    /**
     * This stub builds a new colour on each call, so changing the returned colour leaves the
     * entity as it was; AndEngine's Entity returns its own colour object.
     */
    public org.andengine.g.d.a Y() { return new org.andengine.g.d.a(red, green, blue, alpha); }

    public void a(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }

    public void a(org.andengine.g.d.a color) {
        red = color.getRed();
        green = color.getGreen();
        blue = color.getBlue();
        alpha = color.getAlpha();
    }

    public boolean isVisible() { return visible; }

    public void b(boolean visible) { this.visible = visible; }

    /** setCullingEnabled (rendering only) */
    public void c(boolean culling) {}

    // ---- drawing hooks (nothing is drawn) ----

    /** preDraw */
    protected void a_(org.andengine.opengl.d.d glState, org.andengine.b.a.b camera) {}

    /** postDraw */
    protected void b(org.andengine.opengl.d.d glState, org.andengine.b.a.b camera) {}

    /** draw */
    protected void c(org.andengine.opengl.d.d glState, org.andengine.b.a.b camera) {}

    // ---- coordinates: scale about the scale centre, rotate about the rotation centre, translate ----

    public void engineToParent(float[] p) {
        float x = p[0], y = p[1];
        if (scaleX != 1 || scaleY != 1) {
            x = scaleCenterX + (x - scaleCenterX) * scaleX;
            y = scaleCenterY + (y - scaleCenterY) * scaleY;
        }
        if (rotation != 0) {
            float c = cos(), s = sin(), dx = x - rotationCenterX, dy = y - rotationCenterY;
            x = rotationCenterX + dx * c - dy * s;
            y = rotationCenterY + dx * s + dy * c;
        }
        p[0] = x + aI;
        p[1] = y + aJ;
    }

    public void engineFromParent(float[] p) {
        float x = p[0] - aI, y = p[1] - aJ;
        if (rotation != 0) {
            float c = cos(), s = sin(), dx = x - rotationCenterX, dy = y - rotationCenterY;
            x = rotationCenterX + dx * c + dy * s;
            y = rotationCenterY - dx * s + dy * c;
        }
        if (scaleX != 1 || scaleY != 1) {
            x = scaleCenterX + (x - scaleCenterX) / scaleX;
            y = scaleCenterY + (y - scaleCenterY) / scaleY;
        }
        p[0] = x;
        p[1] = y;
    }

    private float cos() {
        float c = (float) Math.cos(Math.toRadians(rotation));
        return Math.abs(c) < 1e-6f ? 0 : c;
    }

    private float sin() {
        float s = (float) Math.sin(Math.toRadians(rotation));
        return Math.abs(s) < 1e-6f ? 0 : s;
    }

    public float[] engineLocalToScene(float x, float y) {
        float[] p = {x, y};
        engineToParent(p);
        return parent == null ? p : parent.engineLocalToScene(p[0], p[1]);
    }

    public float[] engineSceneToLocal(float x, float y) {
        float[] p = parent == null ? new float[]{x, y} : parent.engineSceneToLocal(x, y);
        engineFromParent(p);
        return p;
    }

    public float[] engineSceneCenter() {
        return engineLocalToScene(0, 0);
    }
}
