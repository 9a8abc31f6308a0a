/*
 * A pool of Bonus objects, with 10 created up front. Each is an anonymous Bonus built from
 * bombRegion0 whose onTriggered() passes itself to GameWorld.detonateBomb. The hooks mirror
 * ProjectilePool's, with reset() run in b(Bonus).
 */
package com.quametor.game.bombthats;

import org.andengine.g.a.e.a;

public class SpritePool extends a<Bonus> {

	public SpritePool() {
		// Preallocates how many Items will be available in the pool
		a(10);
	}

	@Override
	protected Bonus b() {
		return new Bonus(0,0,GameResources.getInstance().bombRegion0,GameResources.getInstance().vertexBufferManager, 0,0){
			@Override
			public void onTriggered() {
				GameWorld.detonateBomb(this);
			}
		};
	}

	@Override
	protected void a(Bonus e) {
		e.d(true);
		e.b(false);
	}

	@Override
	protected void b(Bonus e) {
		e.d(false);
		e.b(true);
		e.reset();
	}
}
