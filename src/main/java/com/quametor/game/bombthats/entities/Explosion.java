/*
 * Grid sprite that, as its own listener, applies an explosion to what shares its space. The player
 * and unhurt nearby creatures take one point of explosion damage, bombs at its centre are marked
 * triggered, power-ups on its tile are flagged for removal, and the first snow patch on its tile
 * clears its path. The one-argument callback posts a runnable that detaches the sprite from
 * GameWorld.effects and returns this explosion to GameWorld.effectPool. relocate lets a pooled
 * instance be moved before it is reused.
 */
package com.quametor.game.bombthats.entities;

import com.quametor.game.bombthats.Bonus;
import com.quametor.game.bombthats.Creature;
import com.quametor.game.bombthats.GameResources;
import com.quametor.game.bombthats.GameWorld;
import com.quametor.game.bombthats.PowerUp;
import com.quametor.game.bombthats.SnowPatch;

import org.andengine.c.f.a_2;

public class Explosion extends GridSprite implements a_2.a
{

	public Explosion(float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion,
			org.andengine.opengl.e.e pVertexBufferObject) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
	}

	public void a(a_2 aSprite, int aButton) {
        int i;
        if (GameWorld.player.collisionBody.a(aSprite)) {
            GameWorld.player.damage(Bonus.DamageType.EXPLOSION, 1);
            GameWorld.player.vibrate(1.0f);
        }

        for (i = 0; i < GameWorld.creatures.Z(); i++) {
            // The hurt timer test skips creatures that are still recovering, and the 100 pixel
            // window on both axes is a cheap filter checked before the collision test.
            if (((Creature) GameWorld.creatures.f(i)).hurtTimer <= 0.0f &&
                Math.abs(((Creature) GameWorld.creatures.f(i)).P() - aSprite.P()) < 100 &&
                Math.abs(((Creature) GameWorld.creatures.f(i)).Q() - aSprite.Q()) < 100 &&
                ((Creature) GameWorld.creatures.f(i)).collisionBody.a(aSprite)) {
                ((Creature) GameWorld.creatures.f(i)).takeDamage(Bonus.DamageType.EXPLOSION, 1);
            }
        }
        for (i = 0; i < GameWorld.bombs.Z(); i++) {
            // A bomb is triggered when it passes b_ at aSprite's P and Q, each shifted by half of
            // am and an; for example, P 100 with am 60 tests x 130.
            if (((Bonus) GameWorld.bombs.f(i)).b_(
                aSprite.P() + aSprite.am() * 0.5f,
                aSprite.Q() + aSprite.an() * 0.5f)) {
                ((Bonus) GameWorld.bombs.f(i)).triggered = true;
            }
        }
        for (i=0;i<GameWorld.ambientSprites.Z();i++) {
            if (((PowerUp) GameWorld.ambientSprites.f(i)).getTileX() == getGridX()
            && ((PowerUp) GameWorld.ambientSprites.f(i)).getTileY() == getGridY()) {
                ((PowerUp) GameWorld.ambientSprites.f(i)).flagForRemoval();
            }
        }
        for (SnowPatch snow: GameWorld.timers)
        {
            // This uses the same tile formula as getGridX and getGridY, e.g. P 180 with am 40
            // gives (180+20)/50 = tile 4. The break means only the first matching patch is
            // cleared.
            if ((int) ((super.P() + super.am()/2)/ 50)  == snow.tileX
            &&   (int) ((super.Q() + super.an()/2)/ 50) == snow.tileY) {
                snow.clearPath();
                break;
            }
        }
	}

	@Override
	public void a(a_2 aSprite, int aButton, int aDirection) {
		//swallow
	}

	@Override
	public void b(a_2 aSprite, int aButton, int aDirection) {
		//swallow
	}

	@Override
	public void a(final a_2 sprite) {
		GameResources.getInstance().activity.a( new Runnable() {
            @Override
            public void run() {
                GameWorld.effects.c(sprite);
                // Both steps run in one posted runnable, so the explosion goes back to the pool
                // only after it has been detached from the effects layer.
                GameWorld.effectPool.c(Explosion.this);
            }
        });
	}

    public void a(long aDelay) {
        super.a(aDelay, false, this);
    }
    
    public void relocate(float pX, float pY) {
    	a_(pX,pY);
	}
}
