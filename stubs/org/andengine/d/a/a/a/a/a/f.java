/* Stand-in of AndEngine's TexturePackerTextureRegion (extension.texturepacker...TexturePackerTextureRegion), unnamed in the game.
   A TextureRegion with the pack's id; a rotated region reports width and height swapped. */
package org.andengine.d.a.a.a.a.a;

public class f extends org.andengine.opengl.c.d.d {
    public final int id;
    public final boolean rotated;

    public f(org.andengine.opengl.c.a_2 texture, int id, int x, int y, int width, int height, boolean rotated) {
        super(texture, x, y, width, height);
        this.id = id;
        this.rotated = rotated;
    }

    @Override
    public float f() { return rotated ? super.g() : super.f(); }

    @Override
    public float g() { return rotated ? super.f() : super.g(); }
}
