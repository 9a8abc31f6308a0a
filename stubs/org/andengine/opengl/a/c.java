/* Stand-in of AndEngine's FontManager (org.andengine.opengl.font.FontManager), unnamed in the game. Plain: nothing is
   uploaded, so it only has to exist. */
package org.andengine.opengl.a;

public class c {
}
