/* Stand-in of AndEngine's IPathFinderMap (org.andengine.util.algorithm.path.IPathFinderMap), under the obfuscated name the game implements. */
package org.andengine.g.b.b;

public interface d<T> {
    /** isBlocked */
    boolean a(int x, int y, T entity);
}
