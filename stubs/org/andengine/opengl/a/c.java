/* Stand-in of AndEngine's FontManager (org.andengine.opengl.font.FontManager), unnamed in the game. Keeps the loaded fonts. */
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<a_2> engFonts = new ArrayList<>();

    void loadFont(a_2 font) {
        if (!engFonts.contains(font)) engFonts.add(font);
    }
}
