/* Stand-in of AndEngine's TextureOptions (org.andengine.opengl.texture.TextureOptions), under the obfuscated name the game calls.
   Plain: the two presets the game reads, as data. */
package org.andengine.opengl.c;

import android.opengl.GLES20;

public class f {
    /** BILINEAR */
    public static final f b = new f(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, false);
    /** BILINEAR_PREMULTIPLYALPHA */
    public static final f f = new f(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, true);

    public final int minFilter, magFilter, wrap;
    public final boolean preMultiplyAlpha;

    private f(int minFilter, int magFilter, int wrap, boolean preMultiplyAlpha) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrap = wrap;
        this.preMultiplyAlpha = preMultiplyAlpha;
    }
}
