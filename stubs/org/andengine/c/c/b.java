/* Stand-in of AndEngine's Rectangle (org.andengine.entity.primitive.Rectangle), under the obfuscated name the game calls. */
package org.andengine.c.c;

public class b extends org.andengine.c.e.c {
    public b(float x, float y, float width, float height, org.andengine.opengl.e.e vbom) {
        super(x, y, width, height, vbom);
    }
}
