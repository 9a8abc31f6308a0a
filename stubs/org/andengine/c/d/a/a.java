/* Stand-in of AndEngine's Background (org.andengine.entity.scene.background.Background), under the obfuscated name
   the game calls. Plain: nothing is drawn, so its colour is not kept. */
package org.andengine.c.d.a;

public class a {
    public a(org.andengine.g.d.a color) {}
}
