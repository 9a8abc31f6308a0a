/* Stand-in of AndEngine's Color (org.andengine.util.color.Color), under the obfuscated name the game calls.
   Immutable here: entities copy the values they are given. */
package org.andengine.g.d;

public class a {
    public static final a a = new a(1, 1, 1);
    public static final a b_3 = new a(0, 0, 0);
    public static final a c = new a(1, 0, 0);
    public static final a d = new a(1, 1, 0);
    public static final a e = new a(0, 1, 0);

    private final float red, green, blue, alpha;

    public a(float red, float green, float blue) {
        this(red, green, blue, 1);
    }

    public a(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() { return red; }

    public float getGreen() { return green; }

    public float getBlue() { return blue; }

    public float getAlpha() { return alpha; }

    private static int toByte(float v) {
        return Math.round(Math.max(0, Math.min(1, v)) * 255);
    }

    /** getARGBPackedInt */
    public int g() {
        return toByte(alpha) << 24 | toByte(red) << 16 | toByte(green) << 8 | toByte(blue);
    }

    /** getABGRPackedInt */
    public int e() {
        return toByte(alpha) << 24 | toByte(blue) << 16 | toByte(green) << 8 | toByte(red);
    }
}
