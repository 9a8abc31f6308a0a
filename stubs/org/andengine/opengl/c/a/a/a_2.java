/* Stand-in of AndEngine's BitmapTextureAtlas (org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas), under the obfuscated name the game calls.
   Plain: nothing is uploaded, so its size and options are not kept and loading is a no-op. */
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.c.a_2 {
    public a_2(org.andengine.opengl.c.e manager, int width, int height, org.andengine.opengl.c.f options) {}

    public void g() {}
}
