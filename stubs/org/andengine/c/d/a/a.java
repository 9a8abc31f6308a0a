/* Stand-in of AndEngine's Background (org.andengine.entity.scene.background.Background), under the obfuscated name
   the game calls. Plain: only keeps its colour (nothing is drawn). */
package org.andengine.c.d.a;

public class a {
    private final org.andengine.g.d.a color;

    public a(org.andengine.g.d.a color) {
        this.color = color;
    }

    public org.andengine.g.d.a getColor() { return color; }
}
