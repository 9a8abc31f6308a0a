/* Stand-in of AndEngine's Sprite (org.andengine.entity.sprite.Sprite), under the obfuscated name the game calls.
   Plain: keeps state, draws nothing; its size comes from the texture region unless given. */
package org.andengine.c.f;

public class d extends org.andengine.c.e.c {
    private final org.andengine.opengl.c.d.b region;
    private boolean flippedHorizontal;

    public d(float x, float y, org.andengine.opengl.c.d.b region, org.andengine.opengl.e.e vbom) {
        this(x, y, region.f(), region.g(), region, vbom);
    }

    public d(float x, float y, float width, float height, org.andengine.opengl.c.d.b region, org.andengine.opengl.e.e vbom) {
        super(x, y, width, height, vbom);
        this.region = region;
    }

    /** getTextureRegion */
    public org.andengine.opengl.c.d.b au() { return region; }

    /** isFlippedHorizontal */
    public boolean av() { return flippedHorizontal; }

    /** setFlippedHorizontal */
    public void g(boolean flipped) { flippedHorizontal = flipped; }

    /** setFlippedVertical (rendering only) */
    public void h(boolean flipped) {}

    /** setFlipped (vertical flip is rendering only) */
    public void b(boolean horizontal, boolean vertical) { flippedHorizontal = horizontal; }
}
