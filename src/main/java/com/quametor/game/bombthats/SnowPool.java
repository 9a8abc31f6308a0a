/*
 * Pools up to falling-snow sprites. A new flake starts at a random point within sceneManager's g()
 * by h(). Each frame it moves 20 units per second on P() and 150 times U() units per second on
 * Q(). Once Q() passes h(), it wraps to Q() of −50 at a random P() and gets a new l() value from
 * 0.3 up to but not including 1.3. Acquire and recycle only toggle d() and b(), so a recycled
 * flake keeps its position.
 */
package com.quametor.game.bombthats;

public class SnowPool extends org.andengine.g.a.e.a {
	
	@Override
	protected void a(Object snowflake) {
		onAcquire((org.andengine.c.f.d) snowflake);
	}

	@Override
	protected Object b() {
		return createItem();
	}
	
	@Override
	protected void b(Object snowflake) {
		onRecycle((org.andengine.c.f.d) snowflake);
	}
	
	public SnowPool() {
		a(40);
	}
	
	
	protected org.andengine.c.f.d createItem() {
		final float pX = GameResources.getInstance().random.nextInt((int)GameResources.getInstance().sceneManager.g()); 
		final float pY = GameResources.getInstance().random.nextInt((int)GameResources.getInstance().sceneManager.h());
		
		 org.andengine.c.f.d flake = new org.andengine.c.f.d(pX, pY, 
	                  GameResources.getInstance().gameDecal16,  GameResources.getInstance().vertexBufferManager) {
             
              @Override
              protected void a(float pSecondsElapsed) {
            	  super.d(super.P()+pSecondsElapsed*20f);
            	  // Fall speed scales with U(), e.g. a U() of 0.5 gives 75 units per second.
            	  super.e(super.Q()+pSecondsElapsed*150*super.U());
            	  
            	  if (super.Q()>GameResources.getInstance().sceneManager.h()) {
            		  super.d(GameResources.getInstance().random.nextInt((int)GameResources.getInstance().sceneManager.g()));
            		  super.e(-50f);
            		  super.l(0.3f+GameResources.getInstance().random.nextFloat());
              		}
            	  
            	  super.a(pSecondsElapsed);
              }


		  };
		  flake.l(0.3f+GameResources.getInstance().random.nextFloat());
		  return flake;
	}

	protected void onAcquire(org.andengine.c.f.d snowflake) {
		snowflake.d(true);
		snowflake.b(false);
	}

	protected void onRecycle(org.andengine.c.f.d snowflake) {
		snowflake.d(false);
		snowflake.b(true);
		
	}
}
