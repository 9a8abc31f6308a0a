/*
 * Grid sprite that acts as its own listener. On the callback taking a sprite and one int, it walks
 * GameWorld.boxes and counts down the first box whose screen point passes aSprite.b_. On the
 * one-argument callback, it posts a runnable to the activity that detaches the sprite from
 * GameWorld.effects. Calling a(long) starts it with itself as the listener.
 */
package com.quametor.game.bombthats.entities;

import android.graphics.Point;

import com.quametor.game.bombthats.BombEntity;
import com.quametor.game.bombthats.GameResources;
import com.quametor.game.bombthats.GameWorld;

import org.andengine.c.f.a_2;

public class Detonator extends GridSprite implements a_2.a {

    public Detonator(float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.e.e pVertexBufferObject) {
        super(pX, pY, pTextureRegion, pVertexBufferObject);
    }

    /**
     * Returning on the first match means one call counts down at most one box, even when several
     * boxes share the point.
     */
    public void a(a_2 aSprite, int aButton) {
        for (int i = 0; i < GameWorld.boxes.Z(); i++) {
            BombEntity bombEnt = (BombEntity) GameWorld.boxes.f(i);
            Point pos = bombEnt.getScreenPoint();
            if (aSprite.b_(pos.x, pos.y)) {
                bombEnt.countdown();
                return;
            }
        }
    }

    public void a(a_2 aSprite, int aButton, int aDirection) {
        //swallow
    }

    public void b(a_2 aSprite, int aButton, int aDirection) {
        //swallow
    }

    public void a(final a_2 sprite) {
        GameResources.getInstance().activity.a( new Runnable() {
            @Override
            public void run() {
                GameWorld.effects.c(sprite);
            }
        });
    }

    public void a(long aDelay) {
        super.a(aDelay, false, this);
    }
}
