/*
 * Pools up to Bomb sprites: the three base hooks forward to createItem, onAcquire and onRecycle,
 * and onRecycle also calls reset() so each returned bomb starts fresh on its next use.
 */
package com.quametor.game.bombthats;

import org.andengine.g.a.e.a;

public class BombPool extends a {
	
	@Override
	protected void a(Object bomb) {
		onAcquire((Bomb) bomb);
	}

	@Override
	protected Object b() {
		return createItem();
	}
	
	@Override
	protected void b(Object bomb) {
		onRecycle((Bomb) bomb);
	}
	
	public BombPool() {
		a(80);
	}
	
	
	protected Bomb createItem() {
		 Bomb bomb = new Bomb(0,0);
		 return bomb;
	}

	protected void onAcquire(Bomb bomb) {
		bomb.d(true);
		bomb.b(false);
	}

	protected void onRecycle(Bomb bomb) {
		bomb.d(false);
		bomb.b(true);
		bomb.reset();
	}
}
