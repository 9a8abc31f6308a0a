/* Stand-in of AndEngine's ITextureRegion (org.andengine.opengl.texture.region.ITextureRegion), under the obfuscated name the game calls. */
package org.andengine.opengl.c.d;

public interface b {
    /** getTexture */
    org.andengine.opengl.c.a_2 c();

    /** getTextureX */
    float d();

    /** getTextureY */
    float e();

    /** getWidth */
    float f();

    /** getHeight */
    float g();
}
