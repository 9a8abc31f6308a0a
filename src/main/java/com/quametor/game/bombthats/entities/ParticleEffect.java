/*
 * Pooled cloud puff drawn from frame 9 of the cloud animation. The constructor builds the scale,
 * alpha, move and lifetime modifiers once. configure attaches them with a path and adds the effect
 * to GameWorld.bombSprites. When the lifetime modifier ends, finishEffect posts a runnable that
 * detaches the effect and returns it to GameWorld.bombSpritePool. reset restores the starting
 * values so the same modifier objects can run again.
 */
package com.quametor.game.bombthats.entities;

import com.quametor.game.bombthats.GameResources;
import com.quametor.game.bombthats.GameWorld;

import org.andengine.c.a.i;
import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b_2;

public class ParticleEffect extends org.andengine.c.f.d
{
    o scaleModifier;
	org.andengine.c.a.a alphaModifier;
	i moveModifier;
	p lifetimeModifier;
	
	public ParticleEffect()
	{
		super(0,0, GameResources.getInstance().cloudAnimation.a(9), GameResources.getInstance().vertexBufferManager);

        scaleModifier = new o(0.5f, 0.0f, 1.3f);
		alphaModifier = new org.andengine.c.a.a(0.5f,0.0f, 1.0f);
		moveModifier = new i(0,0,0,0,0) {
			@Override
			protected void a(b_2 pParticle) {
				// Each particle also drifts over 6 units to a point near its start, because
				// nextInt(20) - 10 yields -10 to 9 on each axis.
				j scalex = new j(6,pParticle.P(), pParticle.P() + GameResources.getInstance().random.nextInt(20) - 10);
				pParticle.a(scalex);
				k scaley = new k(6,pParticle.Q(), pParticle.Q() + GameResources.getInstance().random.nextInt(20) - 10);
				pParticle.a(scaley);
				super.a(pParticle);
			}
		};
		lifetimeModifier = new p(new org.andengine.c.a.c(9), new org.andengine.c.a.a(1,1,0) {
			@Override
			protected void a(b_2 pParticle) {
				// finishEffect is called when this timed modifier finishes, before the superclass
				// handling runs.
				finishEffect();
				super.a(pParticle);
			}
		});
		
		b(770, 771);
		l(0.0f);
		b_(0.0f);
        e(2);
	}
	
	public void reset() {
		l(0.0f);
		b_(0.0f);
		af();
		alphaModifier.c();
		scaleModifier.c();
		lifetimeModifier.c();
	}
	
	void finishEffect() {
        GameResources.getInstance().activity.a( new Runnable() {
            @Override
            public void run() {
                d(true); 
                af();
                ad();
                h_();
                GameWorld.bombSpritePool.c(ParticleEffect.this);
            }
        });
	}
	
	public void configure(float duration, float fromX, float toX, float fromY, float toY) {
		moveModifier.a(duration, fromX, toX, fromY, toY);
		a(moveModifier);
		a(alphaModifier);
		a(scaleModifier);
        a(lifetimeModifier);
		// The effect is added to the shared layer on every configure, so each use of a pooled
		// effect relies on finishEffect having detached it first.
		GameWorld.bombSprites.b(this);
		GameWorld.bombSprites.ac();
	}
	
}
