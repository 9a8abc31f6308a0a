/* Stand-in of AndEngine's TextureManager (org.andengine.opengl.texture.TextureManager), unnamed in the game.
   Plain: nothing is uploaded, so it only has to exist (texture load/unload are no-ops). */
package org.andengine.opengl.c;

public class e {
}
