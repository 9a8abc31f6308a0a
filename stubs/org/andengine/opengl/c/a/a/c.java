/* Stand-in of AndEngine's BuildableBitmapTextureAtlas (org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas), under the obfuscated name the game calls.
   Plain: sources are placed on shelves (left to right, rows top down) as they are added; build fails if one did not fit. Loading is a no-op. */
package org.andengine.opengl.c.a.a;

public class c implements org.andengine.opengl.c.a_2 {
    private final int width, height;
    private int shelfX, shelfY, shelfHeight;
    private String overflow;

    public c(org.andengine.opengl.c.e manager, int width, int height, org.andengine.opengl.c.f options) {
        this.width = width;
        this.height = height;
    }

    /** Places a source of w x h pixels; returns its {x, y}. */
    int[] place(String name, int w, int h) {
        if (shelfX + w > width) {
            shelfX = 0;
            shelfY += shelfHeight;
            shelfHeight = 0;
        }
        int[] at = {shelfX, shelfY};
        if (w > width || shelfY + h > height) overflow = name;
        shelfX += w;
        shelfHeight = Math.max(shelfHeight, h);
        return at;
    }

    /** build */
    public c a(org.andengine.opengl.c.a.b.a.b builder) throws org.andengine.opengl.c.a.b.a.b.a {
        if (overflow != null) throw new org.andengine.opengl.c.a.b.a.b.a("Could not build: '" + overflow + "' does not fit into the " + width + "x" + height + " atlas");
        return this;
    }

    public void g() {}
}
