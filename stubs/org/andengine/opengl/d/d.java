/* Stand-in of AndEngine's GLState (org.andengine.opengl.util.GLState), under the obfuscated name the game calls.
   Plain: nothing is drawn, so the state switches do nothing. */
package org.andengine.opengl.d;

public class d {
    /** enableDither (rendering only) */
    public void d() {}

    /** disableDither (rendering only) */
    public void e() {}
}
