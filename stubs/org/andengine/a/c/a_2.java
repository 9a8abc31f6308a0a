/* Stand-in of AndEngine's Sound (org.andengine.audio.sound.Sound), under the obfuscated name the game calls.
   Plain: plays nothing. */
package org.andengine.a.c;

public class a_2 {
    a_2(c manager) {}

    public void a(float volume) {}

    public void e() {}

    public void f() {}
}
