/* Stand-in of AndEngine's TiledSprite (org.andengine.entity.sprite.TiledSprite), under the obfuscated name the game calls.
   Keeps the current tile index (the game reads it back as state). */
package org.andengine.c.f;

public class e extends d {
    private int tileIndex;

    public e(float x, float y, org.andengine.opengl.c.d.c region, org.andengine.opengl.e.e vbom) {
        super(x, y, region, vbom);
    }

    /** setCurrentTileIndex */
    public void c(int tileIndex) { this.tileIndex = tileIndex; }

    /** getCurrentTileIndex */
    public int n() { return tileIndex; }

    /** getTiledTextureRegion */
    public org.andengine.opengl.c.d.c l() { return (org.andengine.opengl.c.d.c) au(); }
}
