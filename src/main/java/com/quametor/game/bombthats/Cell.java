/*
 * A plain holder for one grid cell: a State, a Kind, and float x and y. The no-argument
 * constructor gives an OLD, EMPTY cell at 0,0.
 */
package com.quametor.game.bombthats;

public class Cell {
	
	public enum State {
		OLD,
		NEW,
	}
	
	public enum Kind {
		EMPTY,
		BOMB,
		BOMBRED,
		BOMBPOISON,
		BUBBLES,
		SNOW,
	}
	
	float x;
	float y;
	
	public State state;
	public Kind type;
	
	public Cell() {
		this.x = 0;
		this.y = 0;
		state = State.OLD;
		type = Kind.EMPTY;
	}
	
	public Cell(State state, Kind type, float x, float y) {
		this.x = x;
		this.y = y;
		
		this.state = state;
		this.type = type;
	}
}
