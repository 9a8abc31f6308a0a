/* Stand-in of AndEngine's TiledTextureRegion (org.andengine.opengl.texture.region.TiledTextureRegion), under the
   obfuscated name the game calls. A list of tile regions; as a plain region it answers for tile 0. */
package org.andengine.opengl.c.d;

public class f implements c {
    private final org.andengine.opengl.c.a_2 texture;
    private final b[] tiles;

    public f(org.andengine.opengl.c.a_2 texture, b... tiles) {
        this.texture = texture;
        this.tiles = tiles.clone();
    }

    public org.andengine.opengl.c.a_2 c() { return texture; }

    /**
     * Always tile 0; AndEngine uses its current tile index.
     */
    public float d() { return tiles[0].d(); }

    public float e() { return tiles[0].e(); }

    public float f() { return tiles[0].f(); }

    public float g() { return tiles[0].g(); }

    public b a(int tileIndex) { return tiles[tileIndex]; }

    public float b(int tileIndex) { return tiles[tileIndex].f(); }

    public float c(int tileIndex) { return tiles[tileIndex].g(); }

    public int getTileCount() { return tiles.length; }
}
