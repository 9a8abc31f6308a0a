/* Stand-in of AndEngine's path Direction (org.andengine.util.algorithm.path.Direction), unnamed in the game (it switches on the constants). */
package org.andengine.g.b.b;

public enum a_2 {
    /**
     * AndEngine's Direction also has the four diagonal constants.
     */
    UP(0, -1), DOWN(0, 1), LEFT(-1, 0), RIGHT(1, 0);

    public final int dx, dy;

    a_2(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public static a_2 fromDelta(int dx, int dy) {
        for (a_2 direction : values()) if (direction.dx == dx && direction.dy == dy) return direction;
        throw new IllegalArgumentException("No direction for (" + dx + ", " + dy + ")");
    }
}
