/* Stand-in of AndEngine's FontFactory (org.andengine.opengl.font.FontFactory), under the obfuscated name the game calls. The typeface is read from the assets, as on a device. */
package org.andengine.opengl.a;

public class b {
    /** createFromAsset(fontManager, texture, assets, path, size, antiAlias, argbColor) */
    public static a_2 a(c manager, org.andengine.opengl.c.a_2 texture, android.content.res.AssetManager assets, String path,
            float size, boolean antiAlias, int argbColor) {
        return new a_2(manager, texture, android.graphics.Typeface.createFromAsset(assets, path), size, antiAlias, argbColor, 0);
    }
}
