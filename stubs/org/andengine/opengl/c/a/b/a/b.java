/* Stand-in of AndEngine's ITextureAtlasBuilder (org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder) and its
   nested TextureAtlasBuilderException, under the obfuscated names the game calls. */
package org.andengine.opengl.c.a.b.a;

public interface b {
    class a extends Exception {
        public a(String message) { super(message); }
    }
}
