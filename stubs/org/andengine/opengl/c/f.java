/* Stand-in of AndEngine's TextureOptions (org.andengine.opengl.texture.TextureOptions), under the obfuscated name the game calls.
   Plain: the two presets the game names; nothing is uploaded, so they carry no settings. */
package org.andengine.opengl.c;

public class f {
    /** BILINEAR */
    public static final f b = new f();
    /** BILINEAR_PREMULTIPLYALPHA */
    public static final f f = new f();

    private f() {}
}
