/* Stand-in of AndEngine's Path (org.andengine.util.algorithm.path.Path), under the obfuscated name the game calls: the tiles from start to target. */
package org.andengine.g.b.b;

public class e {
    private final int[] xs, ys;

    public e(int[] xs, int[] ys) {
        this.xs = xs;
        this.ys = ys;
    }

    /** getDirectionToNextStep */
    public a_2 c(int index) { return a_2.fromDelta(xs[index + 1] - xs[index], ys[index + 1] - ys[index]); }
}
