/* Stand-in of AndEngine's SoundOptions (org.andengine.engine.options.SoundOptions), unnamed in the game. */
package org.andengine.b.c;

public class f {
    private int maxSimultaneousStreams = 5;

    /** setMaxSimultaneousStreams */
    public void a(int streams) { maxSimultaneousStreams = streams; }

    public int getMaxSimultaneousStreams() { return maxSimultaneousStreams; }
}
