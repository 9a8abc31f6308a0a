/* Stand-in of AndEngine's TextureRegion (org.andengine.opengl.texture.region.TextureRegion), under the obfuscated name the game calls.
   A rectangle of a texture; sprites take their size from it. */
package org.andengine.opengl.c.d;

public class d implements b {
    private final org.andengine.opengl.c.a_2 texture;
    private final float x, y, width, height;

    public d(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public org.andengine.opengl.c.a_2 c() { return texture; }

    public float d() { return x; }

    public float e() { return y; }

    public float f() { return width; }

    public float g() { return height; }
}
