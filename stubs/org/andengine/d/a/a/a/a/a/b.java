/* Stand-in of AndEngine's TexturePack (extension.texturepacker...TexturePack), under the obfuscated name the game calls.
   Plain: texture load/unload are no-ops (nothing is uploaded). */
package org.andengine.d.a.a.a.a.a;

public class b {
    private final org.andengine.opengl.c.a_2 texture;
    private final e library;

    public b(org.andengine.opengl.c.a_2 texture, e library) {
        this.texture = texture;
        this.library = library;
    }

    public org.andengine.opengl.c.a_2 a() { return texture; }
    public e b() { return library; }
    public void c() {}
    public void d() {}
}
