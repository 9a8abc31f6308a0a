/* Stand-in of AndEngine's ITiledTextureRegion (org.andengine.opengl.texture.region.ITiledTextureRegion), under the
   obfuscated name the game calls. As an ITextureRegion it answers for its first tile. */
package org.andengine.opengl.c.d;

public interface c extends b {
    /** getTextureRegion(tileIndex) */
    b a(int tileIndex);

    /** getWidth(tileIndex) */
    float b(int tileIndex);

    /** getHeight(tileIndex) */
    float c(int tileIndex);

    int getTileCount();
}
