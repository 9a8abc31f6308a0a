/* Stand-in of AndEngine's IPathFinder (org.andengine.util.algorithm.path.IPathFinder), unnamed in the game. */
package org.andengine.g.b.b;

public interface c<T> {
    /** findPath; bounds inclusive; null when there is no path. */
    e a(d<T> map, int xMin, int yMin, int xMax, int yMax, T entity, int fromX, int fromY, int toX, int toY,
        boolean allowDiagonal, org.andengine.g.b.b.a.b<T> heuristic, b<T> costFunction);
}
