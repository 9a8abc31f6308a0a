/* Stand-in of AndEngine's ITexture (org.andengine.opengl.texture.ITexture), unnamed in the game; the atlases implement it. */
package org.andengine.opengl.c;

public interface a_2 {
    /** load */
    void g();
}
