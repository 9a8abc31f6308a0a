/* Stand-in of AndEngine's TexturePackParseException (extension.texturepacker...exception.TexturePackParseException), under the obfuscated name the game catches. */
package org.andengine.d.a.a.a.a.a.a;

public class a extends Exception {
    public a(Throwable cause) { super(cause); }
}
