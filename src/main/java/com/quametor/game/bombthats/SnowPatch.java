/*
 * Tracks one snow tile and keeps Bomb sprites in GameWorld.lights on the four neighbouring tiles,
 * for each neighbour that is solid or holds a BombEntity box with no effectSprite. The constructor
 * checks whether any such neighbour exists. If none does, the timer is zeroed; otherwise markPath
 * places or refuels the bombs, using the timer as their fuse. tick lowers the timer, refresh
 * raises it and marks the path again only when the new value is longer, and clearPath zeroes both
 * the timer and the matching fuses. nextX, nextY and found are scratch fields shared by all three
 * loops.
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.Creature.Direction;

public class SnowPatch {
	
	public int tileX;
	public int tileY;
	private float timer;
	int nextX;
	int nextY;
	boolean found = false;
	
	public SnowPatch(int tileX, int tileY, float timer) {
		
		this.tileX = tileX;
		this.tileY = tileY;
		this.timer = timer;
		
		// found stays true after the first qualifying neighbour and ends the loop.
		for (Direction dir: Direction.values()) 
			if (dir!=Direction.NONE) {
				
				// Each direction checks the tile on the side opposite its name in index terms: UP
				// uses tileY+1, and LEFT uses tileX+1.
				if (dir==Direction.UP) {
					nextX = tileX;
					nextY = tileY+1;
				} else
				if (dir==Direction.DOWN) {
					nextX = tileX;
					nextY = tileY-1;
				} else
				if (dir==Direction.LEFT) {
					nextX = tileX+1;
					nextY = tileY;
				} else
				if (dir==Direction.RIGHT) {
					nextX = tileX-1;
					nextY = tileY;
				}
				
				//look for front wall on the path
				if (!GameWorld.grid.solid[nextX][nextY]) {
					
					//look for a box
					for (int i=0; i<GameWorld.boxes.Z();i++) {
						BombEntity be = ((BombEntity)GameWorld.boxes.f(i));
					    // nextX*50+25 is the centre of the neighbouring tile, e.g. tile 3 gives
					    // 175.
					    if (be.b_(nextX*50+25, nextY*50+25)) {
					    	if (be.effectSprite==null) {
					    		found = true;
					    		break;
					    	}
					    } 
					}

				} else {
			    	found = true;	
				}
		     
				if (found) break;
			}
		
		if (!found)
			this.timer = 0;
		else 
			markPath(this.timer);
	}
	
	public void tick(float pSecondsElapsed) {
		timer-=pSecondsElapsed;
	}
	
	public void refresh(float timer) {
		// Only a longer time is applied. An equal or shorter one is ignored, so the fuses already
		// set stay as they are.
		if (this.timer<timer) {
			this.timer = timer;
			markPath(timer);
		}
	}
	
	public float getTimer() {
		return timer;
	}
	
	private void markPath(float time) {
		
		//for each blocked neighbour, refresh the bomb facing that way or spawn a new one
		for (Direction dir: Direction.values()) 
			if (dir!=Direction.NONE) {
				found = false;
				
				if (dir==Direction.UP) {
					nextX = tileX;
					nextY = tileY+1;
				} else
				if (dir==Direction.DOWN) {
					nextX = tileX;
					nextY = tileY-1;
				} else
				if (dir==Direction.LEFT) {
					nextX = tileX+1;
					nextY = tileY;
				} else
				if (dir==Direction.RIGHT) {
					nextX = tileX-1;
					nextY = tileY;
				}
				
				//look for front wall on the path
				if (!GameWorld.grid.solid[nextX][nextY]) {
					
					//look for a box
					for (int i=0; i<GameWorld.boxes.Z();i++) {
						BombEntity be = ((BombEntity)GameWorld.boxes.f(i));
					    if (be.b_(nextX*50+25, nextY*50+25)) {
					    	if (be.effectSprite==null) {
					    		found = true;
					    		break;
					    	}
					    } 
					}

				} else 
				found = true;
				
				if (found) {
					for (int i=0; i<GameWorld.lights.Z(); i++) {	
						Bomb bomb = (Bomb)GameWorld.lights.f(i);
						// A bomb already on that tile with the same direction is refuelled instead
						// of a duplicate being spawned.
						if (bomb.b_(nextX*50+25, nextY*50+25) && bomb.direction == dir) { //found a bomb facing this way
							found = false;
							bomb.setFuseTimer(time);
							break;
						}
					}
					if (found) {
						//spawn a new bomb into the path
						final Bomb newBomb = (Bomb)GameWorld.sparkPool.d();

						// Placed at the tile's corner, nextX*50 and nextY*50, with 0.3 passed as
						// alphaSpeed.
						newBomb.spawn(nextX*50, nextY*50, dir, time, 0.3f);

					} 
				}
			}
	}
	
	public void clearPath() {
		// setFuseTimer(0) below lets each matching bomb's countdown fall below zero on its next
		// update with time elapsed. Walls are not rechecked here.
		timer = 0; 
			
		for (Direction dir: Direction.values()) 
			if (dir!=Direction.NONE) {
				found = false;
				
				if (dir==Direction.UP) {
					nextX = tileX;
					nextY = tileY+1;
				} else
				if (dir==Direction.DOWN) {
					nextX = tileX;
					nextY = tileY-1;
				} else
				if (dir==Direction.LEFT) {
					nextX = tileX+1;
					nextY = tileY;
				} else
				if (dir==Direction.RIGHT) {
					nextX = tileX-1;
					nextY = tileY;
				}
				
				for (int i=0; i<GameWorld.lights.Z(); i++) {	
					Bomb bomb = (Bomb)GameWorld.lights.f(i);
					if (bomb.b_(nextX*50+25, nextY*50+25)) { //found a bomb
						if (bomb.direction == dir) {
							bomb.setFuseTimer(0);
							break;
						}
					}
				}
	    }
	}
}
