/* Stand-in of AndEngine's Text (org.andengine.entity.text.Text), under the obfuscated name the game calls.
   Plain: keeps its text, lays it out in lines (auto-wrap by words); its size follows the font's metrics, nothing is drawn.
   More visible characters than the maximum given at construction throw, as AndEngine's OutOfCharactersException does. */
package org.andengine.c.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the text and its measured size but draws nothing. Going past the character maximum throws
 * IllegalStateException here, whereas AndEngine throws its own OutOfCharactersException, so a
 * catch that names only that exception type does not catch this one.
 */
public class b_2 extends org.andengine.c.e.c {
    private final org.andengine.opengl.a.a_2 engFont;
    private final int engMaxChars;
    private final c engOptions;
    private CharSequence engText;

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxChars, org.andengine.opengl.e.e vbom) {
        this(x, y, font, text, maxChars, new c(), vbom);
    }

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxChars, c options,
            org.andengine.opengl.e.e vbom) {
        super(x, y, 0, 0, vbom);
        engFont = font;
        engMaxChars = maxChars;
        engOptions = options;
        engineSetText(text);
    }

    /** setText */
    public void a(CharSequence text) {
        engineSetText(text);
    }

    /** getText */
    public CharSequence g() {
        return engText;
    }

    private void engineSetText(CharSequence text) {
        List<String> lines = new ArrayList<>();
        for (String para : text.toString().split("\n", -1)) {
            if (engOptions.engAutoWrap == a_2.NONE) {
                lines.add(para);
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                if (word.isEmpty()) continue;
                if (line.length() > 0 && engFont.measure(line + " " + word) > engOptions.engAutoWrapWidth) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(line.toString());
        }
        int visible = 0;
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, engFont.measure(line));
            for (int i = 0; i < line.length(); i++) if (!Character.isWhitespace(line.charAt(i))) visible++;
        }
        if (visible > engMaxChars)
            throw new IllegalStateException("Text out of characters: maximum " + engMaxChars + ", required " + visible + " for \"" + text + "\"");
        engText = text;
        aV = engOptions.engAutoWrap == a_2.NONE ? widest : engOptions.engAutoWrapWidth;
        aW = lines.size() * engFont.getLineHeight();
        d(aV / 2, aW / 2);
        f(aV / 2, aW / 2);
    }
}
