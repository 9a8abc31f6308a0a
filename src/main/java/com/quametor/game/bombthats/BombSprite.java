/*
 * Builds a safe-box sprite with two behaviours. Its checkTimer calls h_() once no creature in
 * GameWorld.creatures is active and its grid cell is free. Its g_ override plays the explode
 * sound, adds a Detonator effect, bounces an optional target PowerUp with its counter, and can
 * spawn a creature of spawnType before calling super.g_().
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.entities.Detonator;

import org.andengine.b.b.c.b;

public class BombSprite extends org.andengine.c.f.d {
	public BombSprite(float x,float y) {
		super(x, y, GameResources.getInstance().safeBoxRegion, GameResources.getInstance().vertexBufferManager);
		// Field initializers run before this constructor body, so checkTimer already exists when
		// it is registered here.
		a(checkTimer);
	}
	PowerUp target = null;
	public void setTarget(PowerUp p){
		target = p;
	}

	Creature.CreatureType spawnType = null;

	boolean hasActiveBomber = false;
	b checkTimer = new b(1,true,new org.andengine.b.b.c.a() {
		@Override
		public void a(b timerHandler) {
			hasActiveBomber = false;
			for(int i = 0 ; i < GameWorld.creatures.Z(); i++){
				if(((Creature)GameWorld.creatures.f(i)).active){
					hasActiveBomber = true;
					break;
				}
			}
			// Cell indices come from dividing by 50 and truncating, e.g. P() 125.0 and Q() 125.7
			// both give cell 2.
			if(!hasActiveBomber && !GameWorld.grid.isBlocked((int)(P() / 50.0f), (int)Q()/50)){
				h_();
			}


		}
	});

	@Override
	public void g_() {
		GameResources.getInstance().bombExplodeSound.e();
		Detonator detonator = new Detonator(P()-8, Q()-8, GameResources.getInstance().boxExplosionAnimation, GameResources.getInstance().vertexBufferManager);
		GameWorld.effects.b(detonator);
		detonator.a(80L);
		if(target != null){
			target.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
					new org.andengine.c.a.k(0.5f,target.Q(),target.Q()-10),
					new org.andengine.c.a.k(0.5f,target.Q()-10,target.Q())
			)));
			target.counter.a(new org.andengine.c.a.h(new org.andengine.c.a.p(
					new org.andengine.c.a.k(0.5f, target.counter.Q(), target.counter.Q() + 10),
					new org.andengine.c.a.k(0.5f, target.counter.Q() + 10, target.counter.Q())
			)));
			GameWorld.ambientSprites.b(target);
		}
		if(spawnType != null){
			Creature creature = Creature.createCreature(P(),Q(),spawnType,null);
			GameWorld.creatures.b(creature);
		}

		super.g_();
	}
}
