/* Stand-in of AndEngine's BitmapTextureAtlas (org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas), under the obfuscated name the game calls.
   Plain: keeps its size and options; loading is a no-op (nothing is uploaded). */
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.c.a_2 {
    private final int width, height;
    private final org.andengine.opengl.c.f options;

    public a_2(org.andengine.opengl.c.e manager, int width, int height, org.andengine.opengl.c.f options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    public void g() {}

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public org.andengine.opengl.c.f getTextureOptions() { return options; }
}
