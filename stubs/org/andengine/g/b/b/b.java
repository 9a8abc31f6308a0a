/* Stand-in of AndEngine's ICostFunction (org.andengine.util.algorithm.path.ICostFunction), under the obfuscated name the game implements. */
package org.andengine.g.b.b;

public interface b<T> {
    /** getCost of the step (fromX, fromY) -> (toX, toY) */
    float a(d<T> map, int fromX, int fromY, int toX, int toY, T entity);
}
