/* Stand-in of AndEngine's RectangularShape (org.andengine.entity.shape.RectangularShape), unnamed in the game.
   Width and height (aV, aW); rotation, scale and skew centres start at the middle. contains / collidesWith work in
   scene coordinates through the parent chain, with position, scale and rotation (skew is ignored). */
package org.andengine.c.e;

public abstract class c extends d {
    /** mWidth, mHeight */
    protected float aV, aW;

    public c(float x, float y, float width, float height, org.andengine.opengl.e.e vbom) {
        super(x, y, vbom);
        aV = width;
        aW = height;
        engineInitCenters(width / 2, height / 2);
    }

    /** getWidth */
    public float am() { return aV; }

    /** getHeight */
    public float an() { return aW; }

    /** getWidthScaled */
    public float ao() { return aV * U(); }

    /** setWidth */
    public void p(float width) { aV = width; }

    /** setHeight */
    public void q(float height) { aW = height; }

    /** setSize */
    public void c(float width, float height) {
        aV = width;
        aW = height;
    }

    @Override
    public float[] engineSceneCenter() {
        return engineLocalToScene(aV / 2, aW / 2);
    }

    /** contains(sceneX, sceneY), edges included */
    public boolean b_(float sceneX, float sceneY) {
        float[] p = engineSceneToLocal(sceneX, sceneY);
        return p[0] >= 0 && p[0] <= aV && p[1] >= 0 && p[1] <= aW;
    }

    public float[] engineSceneCorners() {
        float[] r = new float[8];
        float[][] local = {{0, 0}, {aV, 0}, {aV, aW}, {0, aW}};
        for (int i = 0; i < 4; i++) {
            float[] p = engineLocalToScene(local[i][0], local[i][1]);
            r[2 * i] = p[0];
            r[2 * i + 1] = p[1];
        }
        return r;
    }

    /** collidesWith: the shapes overlap by more than a shared edge (separating-axis test on both boxes). */
    public boolean a(b other) {
        float[] a = engineSceneCorners(), o = other.engineSceneCorners();
        for (float[] poly : new float[][]{a, o})
            for (int i = 0; i < 2; i++) {
                float nx = poly[2 * i + 1] - poly[2 * i + 3], ny = poly[2 * i + 2] - poly[2 * i];
                if (!overlaps(a, o, nx, ny)) return false;
            }
        return true;
    }

    private static boolean overlaps(float[] a, float[] b, float nx, float ny) {
        float aMin = Float.MAX_VALUE, aMax = -Float.MAX_VALUE, bMin = Float.MAX_VALUE, bMax = -Float.MAX_VALUE;
        for (int i = 0; i < 8; i += 2) {
            float pa = a[i] * nx + a[i + 1] * ny, pb = b[i] * nx + b[i + 1] * ny;
            aMin = Math.min(aMin, pa);
            aMax = Math.max(aMax, pa);
            bMin = Math.min(bMin, pb);
            bMax = Math.max(bMax, pb);
        }
        return aMax > bMin && bMax > aMin;
    }
}
