/* Stand-in of AndEngine's AudioOptions (org.andengine.engine.options.AudioOptions), unnamed in the game. */
package org.andengine.b.c;

public class a_2 {
    private final f soundOptions = new f();
    private boolean needsSound, needsMusic;

    /** setNeedsSound */
    public void a(boolean needs) { needsSound = needs; }

    /** setNeedsMusic */
    public void b(boolean needs) { needsMusic = needs; }

    /** getSoundOptions */
    public f a() { return soundOptions; }

    public boolean needsSound() { return needsSound; }

    public boolean needsMusic() { return needsMusic; }
}
