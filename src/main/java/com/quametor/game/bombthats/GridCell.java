/*
 * Holds a mutable public column and row pair set by the constructor.
 */
package com.quametor.game.bombthats;

public class GridCell {
	public GridCell(int col, int row) {
		this.col = col;
		this.row = row;
	}

	public int col,row;
}
