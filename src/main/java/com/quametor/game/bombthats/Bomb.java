/*
 * A pooled sprite with a fuse. spawn sets its position, direction and fuse. Each update lowers
 * fuseTimer, and once the fuse is below zero and ae() is 0, explodeModifier starts, and its hook
 * calls explode(). explode() passes a Runnable to the activity that calls h_() and hands the bomb
 * back to GameWorld.sparkPool. setFuseTimer refuels a live bomb, and reset() restores the starting
 * values before the bomb is used again.
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.Creature.Direction;

public class Bomb extends org.andengine.c.f.d {
	Direction direction;
	float fuseTimer;
	
	org.andengine.c.a.a flashModifier = new org.andengine.c.a.a(0.3f, 0, 1.0f);
	/**
	 * The overridden hook calls explode() before the base handling, so the bomb is removed and
	 * recycled when this modifier reaches that hook.
	 */
	org.andengine.c.a.a explodeModifier = new org.andengine.c.a.a(0.5f, 1.0f, 0) {
        @Override
        protected void a(org.andengine.c.b_2 d) {
        	explode();
        	super.a(d);
        }
        
    };
	
	public Bomb (float pX, float pY) {
		super(pX, pY, GameResources.getInstance().mapRegion13, GameResources.getInstance().vertexBufferManager);
        b_(0);
	}
		
	@Override
	protected void a(float pSecondsElapsed) {
		// The fuse falls by frame time, e.g. a fuse of 0.5 with 0.1-second frames goes negative on
		// the sixth update.
		fuseTimer-=pSecondsElapsed;
		if (fuseTimer<0 && ae()==0) {
			explodeModifier.c();	
			a(explodeModifier);
		}	
		super.a(pSecondsElapsed);
	}	
	
	@Override
	public void i_() {
		super.i_();

		
	}	
	
	public void setFuseTimer(float time) {
		// A refuel while ae() is non-zero calls af() and, if X() is below 1, restarts
		// flashModifier from X() toward 1.
		if (ae()!=0) {
			af();
	 		
			if (X()<1.0f) {
				flashModifier.a(0.3f, X(),1.0f);
				a(flashModifier);
			}
		} 
		
		this.fuseTimer = time;
		
	}	
	

	public int getTileX() {
		 // Tile index of the centre on a 50-unit grid, e.g. P() of 120 and am() of 50 give (120 +
		 // 25) / 50 = 2.
		 return ((int)(P()+am()/2f)/50);
	}
	
	public int getTileY() {
		 return ((int)(Q()+an()/2f)/50);
	}
	
	public void explode() {
		final Bomb bomb = this;
		// h_() and the return to sparkPool run inside the Runnable given to the activity, not
		// directly in the caller.
		GameResources.getInstance().activity.a(new Runnable() {
            @Override
            public void run() {
				bomb.h_();
				GameWorld.sparkPool.c(bomb);
				
            }
        });
	    
		 
	}

	public void reset() {
		af();
		flashModifier.c();
		explodeModifier.c();
		b_(0);
	}
	
	void updateRotation() {
		// direction must be set before this runs: a null direction throws in the switch, and NONE
		// leaves the rotation unchanged.
		switch (direction) {
			case UP: 
				j(0.0f);
			break;	
			
			case DOWN: 
				j(180.0f);
			break;	
	
			case LEFT: 
				j(-90.f);
			break;	
			
			case RIGHT: 
				j(90.0f);
			break;	
			
			default: break;
		}
	}
	
	public void spawn(float x, float y, Direction dir, float fuse, float alphaSpeed) {
		fuseTimer = fuse;
		a_(x, y);
		
		direction = dir;
		updateRotation();
		a((org.andengine.c.b_2) null);
		
		GameWorld.lights.b(this);
		b(flashModifier);
        // Reinitialised with alphaSpeed in the slot the constructor filled with 0.3, and with X()
        // as the start value.
        flashModifier.a(alphaSpeed, X(),1.0f);
        a(flashModifier);
        
	}
	
}
