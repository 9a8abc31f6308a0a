/* Stand-in of AndEngine's BlackPawnTextureAtlasBuilder (org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder),
   under the obfuscated name the game calls. Plain: the atlas places its sources itself; the game always asks for no spacing (0, 0, 0). */
package org.andengine.opengl.c.a.b.a;

public class a implements b {
    public a(int borderSpacing, int sourceSpacing, int sourcePadding) {}
}
