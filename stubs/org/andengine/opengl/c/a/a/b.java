/* Stand-in of AndEngine's BitmapTextureAtlasTextureRegionFactory (org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory),
   under the obfuscated name the game calls. Plain: region sizes come from the asset image's PNG header (asset base path ""). */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.content.res.AssetManager;
import java.io.DataInputStream;
import java.io.IOException;
import org.andengine.opengl.c.d.d;

public final class b {
    private b() {}

    /** createFromAsset: region of the image's size at (x, y). */
    public static d a(a_2 atlas, Context context, String path, int x, int y) {
        int[] size = sizeOrZero(context, path);
        // The region is not checked against the atlas size; AndEngine throws
        // IllegalArgumentException for a source outside its atlas.
        return new d(atlas, x, y, size[0], size[1]);
    }

    /** createTiledFromAsset: tiles of (width / cols) x (height / rows), row-major. */
    public static org.andengine.opengl.c.d.f a(c atlas, Context context, String path, int cols, int rows) {
        int[] size = sizeOrZero(context, path);
        int[] at = atlas.place(path, size[0], size[1]);
        int tileWidth = size[0] / cols, tileHeight = size[1] / rows;
        org.andengine.opengl.c.d.b[] tiles = new org.andengine.opengl.c.d.b[cols * rows];
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < cols; col++)
                tiles[row * cols + col] = new d(atlas, at[0] + col * tileWidth, at[1] + row * tileHeight, tileWidth, tileHeight);
        return new org.andengine.opengl.c.d.f(atlas, tiles);
    }

    /** Like AndEngine, an unreadable image is logged and gives a 0 x 0 source. */
    private static int[] sizeOrZero(Context context, String path) {
        try {
            return readImageSize(context.getAssets(), path);
        } catch (IOException e) {
            org.andengine.g.e.a.a(e);
            return new int[2];
        }
    }

    /** {width, height} from the PNG's IHDR chunk (bytes 16..23). */
    private static int[] readImageSize(AssetManager assets, String path) throws IOException {
        try (DataInputStream in = new DataInputStream(assets.open(path))) {
            byte[] head = new byte[16];
            in.readFully(head);
            if (head[1] != 'P' || head[12] != 'I' || head[13] != 'H' || head[14] != 'D' || head[15] != 'R')
                throw new IOException("Not a PNG image: " + path);
            return new int[] {in.readInt(), in.readInt()};
        }
    }
}
