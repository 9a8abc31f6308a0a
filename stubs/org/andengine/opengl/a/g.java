/* Stand-in of AndEngine's StrokeFont (org.andengine.opengl.font.StrokeFont), under the obfuscated name the game calls. A Font whose glyphs are widened by the stroke. */
package org.andengine.opengl.a;

public class g extends a_2 {
    public g(c manager, org.andengine.opengl.c.a_2 texture, android.graphics.Typeface typeface, float size, boolean antiAlias,
            org.andengine.g.d.a color, float strokeWidth, org.andengine.g.d.a strokeColor) {
        super(manager, texture, typeface, size, antiAlias, color.g(), strokeWidth);
    }
}
