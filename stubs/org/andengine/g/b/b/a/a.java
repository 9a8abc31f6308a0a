/* Stand-in of AndEngine's AStarPathFinder (org.andengine.util.algorithm.path.astar.AStarPathFinder), under the obfuscated name the game calls.
   A* over the tiles in [xMin..xMax] x [yMin..yMax] (inclusive), 4 neighbours (the game asks for no diagonals); no cost limit beyond Float.MAX_VALUE. */
package org.andengine.g.b.b.a;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * Only the four straight neighbours are searched, and allowDiagonal is ignored. AndEngine's
 * AStarPathFinder also steps diagonally when that flag is true.
 */
public class a<T> implements org.andengine.g.b.b.c<T> {
    private record Open(int tile, float expected, long order) {}

    @Override
    public org.andengine.g.b.b.e a(org.andengine.g.b.b.d<T> map, int xMin, int yMin, int xMax, int yMax, T entity,
            int fromX, int fromY, int toX, int toY, boolean allowDiagonal, b<T> heuristic, org.andengine.g.b.b.b<T> costFunction) {
        if (fromX == toX && fromY == toY) return null;
        if (fromX < xMin || fromX > xMax || fromY < yMin || fromY > yMax || toX < xMin || toX > xMax || toY < yMin || toY > yMax) return null;
        if (map.a(fromX, fromY, entity) || map.a(toX, toY, entity)) return null;
        int width = xMax - xMin + 1, count = width * (yMax - yMin + 1);
        float[] cost = new float[count];
        int[] previous = new int[count];
        boolean[] seen = new boolean[count], closed = new boolean[count];
        int start = (fromY - yMin) * width + fromX - xMin, target = (toY - yMin) * width + toX - xMin;
        PriorityQueue<Open> open = new PriorityQueue<>(Comparator.comparingDouble(Open::expected).thenComparingLong(Open::order));
        long order = 0;
        seen[start] = true;
        open.add(new Open(start, heuristic.a(map, entity, fromX, fromY, toX, toY), order++));
        while (!open.isEmpty()) {
            int tile = open.poll().tile();
            if (closed[tile]) continue;
            if (tile == target) return path(previous, start, target, width, xMin, yMin);
            closed[tile] = true;
            int x = tile % width + xMin, y = tile / width + yMin;
            for (org.andengine.g.b.b.a_2 step : org.andengine.g.b.b.a_2.values()) {
                int nx = x + step.dx, ny = y + step.dy;
                if (nx < xMin || nx > xMax || ny < yMin || ny > yMax) continue;
                int next = (ny - yMin) * width + nx - xMin;
                if (closed[next] || map.a(nx, ny, entity)) continue;
                float nextCost = cost[tile] + costFunction.a(map, x, y, nx, ny, entity);
                if (nextCost > Float.MAX_VALUE || seen[next] && nextCost >= cost[next]) continue;
                seen[next] = true;
                cost[next] = nextCost;
                previous[next] = tile;
                open.add(new Open(next, nextCost + heuristic.a(map, entity, nx, ny, toX, toY), order++));
            }
        }
        return null;
    }

    private static org.andengine.g.b.b.e path(int[] previous, int start, int target, int width, int xMin, int yMin) {
        int length = 1;
        for (int tile = target; tile != start; tile = previous[tile]) length++;
        int[] xs = new int[length], ys = new int[length];
        for (int i = length - 1, tile = target; i >= 0; i--, tile = previous[tile]) {
            xs[i] = tile % width + xMin;
            ys[i] = tile / width + yMin;
        }
        return new org.andengine.g.b.b.e(xs, ys);
    }
}
