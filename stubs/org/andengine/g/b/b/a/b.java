/* Stand-in of AndEngine's IAStarHeuristic (org.andengine.util.algorithm.path.astar.IAStarHeuristic), under the obfuscated name the game implements. */
package org.andengine.g.b.b.a;

public interface b<T> {
    /** getExpectedRestCost from (fromX, fromY) to (toX, toY) */
    float a(org.andengine.g.b.b.d<T> map, T entity, int fromX, int fromY, int toX, int toY);
}
