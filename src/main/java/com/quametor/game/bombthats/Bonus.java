/*
 * A pulsing pickup sprite with a looping spark child that rolls tile by tile. move() accepts a
 * direction along the current axis, or any direction when idle. startMove checks walls, other
 * bonuses in GameWorld.bombs and creatures one 50-unit tile ahead, and sets a target. moveToward
 * advances by speed each frame. On arrival it snaps to the target and calls startMove again with
 * the same direction, so the bonus keeps rolling until it is blocked. timeLeft falls only while
 * the bonus is not stopped for lack of time. triggered is set by a touch, by time running out
 * while idle, or by reaching a tile after time ran out, and onTriggered runs on every frame while
 * triggered is set.
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.Creature.Direction;

public class Bonus extends org.andengine.c.f.d {
	public enum DamageType {
		EXPLOSION,
		POISON,
		MONSTER
	};
	
	public enum BonusKind {
		BOMB,
		BOMBRED,
		BOMBPOISON
	};

	
    public boolean triggered = false;
    /**
     * Units per second. It also scales the spin that moveToward adds through j() on horizontal
     * moves.
     */
    float speed = 110f;
    
    public float timeLeft;
    public int damage;
    
    boolean armed = false;
    Direction direction = Direction.NONE;
    /**
     * targetX and targetY hold coordinates in units of 50 per tile. Only the one on the movement
     * axis is used; the other is set to 0.
     */
    int targetX;
    int targetY;
	
	/**
	 * One 0.5-second step from 0.5 to 0.9, then, wrapped in h, a pair of 0.3-second steps from 0.9
	 * to 0.8 and back.
	 */
	org.andengine.c.a.p pulse = new org.andengine.c.a.p(
			new org.andengine.c.a.o(0.5f, 0.5f, 0.90f), 
            new org.andengine.c.a.h(new org.andengine.c.a.p(
            	new org.andengine.c.a.o(0.3f, 0.9f, 0.8f),
            	new org.andengine.c.a.o(0.3f, 0.8f, 0.9f)))
    );

	org.andengine.c.f.d sparkSprite = new org.andengine.c.f.d(27, -5, GameResources.getInstance().particleRegion3, GameResources.getInstance().vertexBufferManager);
	org.andengine.c.a.h sparkLoop = new org.andengine.c.a.h(new org.andengine.c.a.p(
        	new org.andengine.c.a.o(0.15f, 0.5f, 1.5f),
        	new org.andengine.c.a.o(0.15f, 1.5f, 0.5f))
	);
		
	public Bonus(float pX, float pY, org.andengine.opengl.c.d.b mapRegion, org.andengine.opengl.e.e vertexBuffer, int time, int damage) {
		super(pX, pY, mapRegion, vertexBuffer);
		timeLeft = time;
		this.damage = damage;
        
        // Each sequence is passed to b(), then c(), then a(). reset() repeats this order when the
        // bonus is reused.
        b(pulse);
        pulse.c();
    	a(pulse);
		
		b(sparkSprite);
        sparkSprite.b(sparkLoop);
		sparkLoop.c();
    	sparkSprite.a(sparkLoop);
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		triggered = true;
    	return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }	

	public int getTileX() {
		 return ((int)(P()+am()/2f)/50);
	}
	
	public int getTileY() {
		 return ((int)(Q()+an()/2f)/50);
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		
		// A moving bonus keeps counting below zero and is triggered only when it reaches its next
		// tile.
		if (timeLeft<0 && direction == Direction.NONE) {
			triggered = true;
		} else {
			timeLeft-=1f*pSecondsElapsed;
		}
		
		if (triggered) {
			onTriggered();
		}
		
	    moveToward(pSecondsElapsed);   
		
		super.a(pSecondsElapsed);
	}	
	
	public void onTriggered() {
			    	    	    
	}
		    	    
	boolean isBlocked(Direction dir) {
		return (isBlockedByWall(dir) || hitsBonus(dir) || hitsCreature(dir));
	}
	
	/**
	 * Returns whether the bonus is moving after the call. For example, while moving LEFT, a RIGHT
	 * request restarts the move in reverse, but an UP request is ignored and still returns true.
	 * NONE changes nothing.
	 */
	public boolean move(Direction dir) {
		
		//ignore turns while moving along the other axis
		if ((dir==Direction.LEFT || dir==Direction.RIGHT) && this.direction!=Direction.UP && this.direction!=Direction.DOWN){
			startMove(dir);		
		} else
				
		if ((dir==Direction.UP || dir==Direction.DOWN) && this.direction!=Direction.LEFT && this.direction!=Direction.RIGHT){
			startMove(dir);
		}
	 
		return (direction!=Direction.NONE);
	}	
	
	private void startMove(Direction dir) {
			
		// A blocked direction recurses with NONE, which stops the bonus. The target is the
		// neighbouring tile times 50, e.g. from row 3, UP targets 100.
		switch (dir) {
			case UP: 
				if (!isBlocked(dir)) {
					this.direction = dir;
					targetX = 0;
					targetY = (getTileY()-1)*50;
				} else startMove(Direction.NONE);
					
			break;	
			
			case DOWN:
				if (!isBlocked(dir)) {
					this.direction = dir;
					targetX = 0;
					targetY = (getTileY()+1)*50;
				} else startMove(Direction.NONE);
			
			break;	
	
			case LEFT: 
				if (!isBlocked(dir)) {
					this.direction = dir;
					targetX = (getTileX()-1)*50;
					targetY = 0;
				} else startMove(Direction.NONE);
				
			break;	
				
			case RIGHT: 
				if (!isBlocked(dir)) {
					this.direction = dir;
					targetX = (getTileX()+1)*50;
					targetY = 0;
				} else startMove(Direction.NONE);
			
			break;	
			
			case NONE: 
				this.direction = dir;
			break;	
			}
		
		//play roll sound
		if (this.direction !=Direction.NONE) {
			GameResources.getInstance().rollSound.e();
		}	
   	}
	
	
	protected void moveToward(float pSecondsElapsed) {
			
		if (direction == Direction.RIGHT) {
			// Arrival means being within one frame's step plus 0.1, e.g. at speed 110 and a
			// 0.016-second frame, that is 1.86 units.
			if (Math.abs(P() - targetX) < Math.abs(speed*pSecondsElapsed+0.1f)) {	
				this.d((float)targetX);
				this.targetX = 0;
				
				if (timeLeft<0) {
					triggered = true;
				}
				
				j(0);
				// Restarting in the same direction rolls on to the next tile, or stops the bonus
				// if that tile is blocked.
				startMove(direction);
			} else { //otherwise move
				
				float rotation = 7.2f*speed*pSecondsElapsed;
				this.j(R()+rotation);
				this.d(this.P()+speed*pSecondsElapsed);
			}
		} 
			
		if (direction == Direction.LEFT) {
			// The negated step inside abs narrows the window, e.g. |−1.76 + 0.1| = 1.66 instead of
			// the 1.86 used for RIGHT.
			if (Math.abs(P() - targetX) < Math.abs(speed*pSecondsElapsed*-1f+0.1f)) {	
				this.d((float)targetX);
				targetX = 0;
				j(0);
				if (timeLeft<0) {
					triggered = true;
				}
				startMove(direction);
				
			} else { //otherwise move
				
				float rotation = 7.2f*speed*pSecondsElapsed;
				this.j(R()-rotation);
				this.d(this.P()+speed*pSecondsElapsed*-1f);
				}
		} 
		
		// Vertical moves change only Q(), with no spin while moving.
		if (direction == Direction.UP) {
			if (Math.abs(Q() - targetY) < Math.abs(speed*pSecondsElapsed*-1f+0.1f)) {	
				this.e((float)targetY);
				targetY = 0;
				j(0);
				if (timeLeft<0) {
					triggered = true;
				}
				startMove(direction);
				
			} else { //otherwise move
				this.e(this.Q()+speed*pSecondsElapsed*-1f);
				}
		} 
		
		if (direction == Direction.DOWN) {
			if (Math.abs(Q() - targetY) < Math.abs(speed*pSecondsElapsed+0.1f)) {	
				this.e((float)targetY);
				targetY = 0;
				j(0);
				if (timeLeft<0) {
					triggered = true;
				}
				startMove(direction);
				
			} else { //otherwise move
				this.e(this.Q()+speed*pSecondsElapsed);
				}
		} 
		
		Direction dir = Direction.NONE;
	}	

	private boolean isBlockedByWall(Direction dir) {
		// Starts true, so NONE counts as blocked.
		boolean blocked = true;
		
		switch (dir) {
			case UP: 
				blocked = (GameWorld.grid.isBlocked(getTileX(), getTileY()-1));
			break;	
					
			case DOWN: 
				blocked = (GameWorld.grid.isBlocked(getTileX(), getTileY()+1));
			break;	
					
			case LEFT: 
				blocked = (GameWorld.grid.isBlocked(getTileX()-1, getTileY()));
			break;	
							
			case RIGHT: 
				blocked = (GameWorld.grid.isBlocked(getTileX()+1, getTileY()));
			break;
			
			default: break;
		}
		
		return blocked;
	};

	public boolean hitsBonus(Direction dir) {
		boolean hits = false;
		
		// Tests the point one tile beyond this bonus's centre in dir against every other entry in
		// GameWorld.bombs through b_, skipping itself. An empty list or NONE gives false.
		if (GameWorld.bombs.Z()!=0 && dir!=Direction.NONE) {
		
			int dx=0,dy=0;
			switch (dir) {
				case UP: 
					dx=0; dy=-1;
				break;
				
				case DOWN: 
					dx=0; dy=1;
				break;
				
				case LEFT: 
					dx=-1; dy=0;
				break;		
	
				case RIGHT: 
					dx=1; dy=0;
				break;	
				
				default: 
			}
			
			for (int i=0;i<GameWorld.bombs.Z();i++) {
				if (this==GameWorld.bombs.f(i)) continue;
			    if (((Bonus)GameWorld.bombs.f(i)).b_(this.P()+this.am()*0.5f+dx*50, this.Q()+this.an()*0.5f+dy*50)) {
			    	hits = true;
			    	break;
			    } 
				
			}
		}
		
    return hits;
}
		
	public boolean hitsCreature(Direction dir) {
		boolean hits = false;
		
		// Same probe against every creature. There is no self-skip here because the list holds
		// Creature entries.
		if (GameWorld.creatures.Z()!=0 && dir!=Direction.NONE) {
	
		int dx=0,dy=0;
		switch (dir) {
			case UP: 
				dx=0; dy=-1;
			break;
			
			case DOWN: 
				dx=0; dy=1;
			break;
			
			case LEFT: 
				dx=-1; dy=0;
			break;		

			case RIGHT: 
				dx=1; dy=0;
			break;	
			
			default: 
		}
		
		for (int i=0;i<GameWorld.creatures.Z();i++) {
		    if (((Creature)GameWorld.creatures.f(i)).b_(this.P()+this.am()*0.5f+dx*50, this.Q()+this.an()*0.5f+dy*50)) {
		    	hits = true;
		    	break;
		    }
			
		}
	}
	
return hits;
}

	/**
	 * Restores the pulse and spark sequences and the movement state. timeLeft, damage and position
	 * are left for configure().
	 */
	public void reset() {

		b(pulse);
        pulse.c();
    	a(pulse);
    	
    	sparkSprite.b(sparkLoop);
		sparkLoop.c();
    	sparkSprite.a(sparkLoop);
     	
		triggered = false;
		    	   
	    speed = 110f;
	    j(0);
	    armed = false;
	    direction = Direction.NONE;  
	    
	    a((org.andengine.c.b_2)null);
	}	
		
	public void configure(float pX, float pY, int time, int damage) {
		
	    this.a_(pX,pY);
	    timeLeft = time;
	    this.damage = damage;
	    
	}	
}
