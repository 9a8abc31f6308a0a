/* Stand-in of AndEngine's IShape (org.andengine.entity.shape.IShape), under the obfuscated name the game calls. */
package org.andengine.c.e;

public interface b extends org.andengine.c.b_2, org.andengine.c.d.d {
    /** setBlendFunction */
    void b(int source, int destination);

    /** getVertexBufferObjectManager */
    org.andengine.opengl.e.e at();

    /** collidesWith */
    boolean a(b other);

    /** The four corners in scene coordinates (x0, y0, ... x3, y3), in order around the shape. */
    float[] engineSceneCorners();
}
