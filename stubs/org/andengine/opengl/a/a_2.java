/* Stand-in of AndEngine's Font (org.andengine.opengl.font.Font), under the obfuscated name the game calls.
   Nothing is rasterised: glyph advances and line height are derived from the font size so Text layout gets plausible sizes. */
package org.andengine.opengl.a;

public class a_2 {
    private final org.andengine.opengl.c.a_2 engTexture;
    private final float engSize, engStroke;

    a_2(c manager, org.andengine.opengl.c.a_2 texture, android.graphics.Typeface typeface, float size, boolean antiAlias,
            int argbColor, float strokeWidth) {
        engTexture = texture;
        engSize = size;
        engStroke = strokeWidth;
    }

    /** load: loads the font's texture */
    public void d() {
        engTexture.g();
    }

    /** Advance of one character, in pixels. */
    private float getAdvance(char ch) {
        float widthFactor;
        if (" il.,:;'!|1".indexOf(ch) >= 0) widthFactor = 0.3f;
        else if ("mwMW@".indexOf(ch) >= 0) widthFactor = 0.8f;
        else if (Character.isUpperCase(ch) || Character.isDigit(ch)) widthFactor = 0.6f;
        else widthFactor = 0.5f;
        return widthFactor * engSize + engStroke;
    }

    public float getLineHeight() {
        return 1.2f * engSize + 2 * engStroke;
    }

    public float measure(CharSequence text) {
        float w = 0;
        for (int i = 0; i < text.length(); i++) w += getAdvance(text.charAt(i));
        return w;
    }
}
