/*
 * Keeps two width-by-height boolean layers, solid and reserved, indexed [x][y], and reports a cell
 * as blocked when either layer is set. Any cell outside the grid also counts as blocked, so
 * callers need no bounds check of their own. Both overridden a methods return 1 for any source and
 * target.
 */
package com.quametor.game.bombthats;

import org.andengine.g.b.b.a.b;

public class CollisionGrid implements b<CollisionGrid>, org.andengine.g.b.b.b<CollisionGrid>{

	public boolean[][] solid;
	public boolean[][] reserved;
	int width = 0;
	int height = 0;

	public CollisionGrid(int w, int h) {
		width = w;
		height = h;
		solid = new boolean[w][h];
		reserved = new boolean[w][h];
	}

	/**
	 * The range test runs first, so out-of-grid indexes never reach the arrays; on a 10x8 grid,
	 * (10,3) and (-1,0) return true without an array read, while (2,3) depends on the two layers.
	 */
	public boolean isBlocked(int pX, int pY) {
		return pX < 0 || pX >= width || pY < 0 || pY >= height ? true : solid[pX][pY] || reserved[pX][pY];
	}

	@Override
	public float a(org.andengine.g.b.b.d<CollisionGrid> pathFinder, CollisionGrid pContext, int pSourceX, int pSourceY, int pTargetX, int pTargetY) {
		return 1;
	}

	@Override
	public float a(org.andengine.g.b.b.d<CollisionGrid> pathFinder, int pSourceX, int pSourceY, int pTargetX, int pTargetY, CollisionGrid pContext) {
		return 1;
	}
}
