/*
 * Pool of PoisonBlast sprites that all share the texture region given to the constructor, with a
 * null region rejected. Its item hooks flip the same two flags as the other pools and then call
 * the superclass version of the same hook.
 */
package com.quametor.game.bombthats.pools;

import com.quametor.game.bombthats.GameResources;
import com.quametor.game.bombthats.entities.PoisonBlast;

import org.andengine.opengl.c.d.f;

public class PoisonBlastPool extends org.andengine.g.a.e.a {
    private f textureRegion;

    @Override
    protected void a(Object aItem) {
        preparePoisonBlast((PoisonBlast) aItem);
    }

    @Override
    protected Object b() {
        return createPoisonBlast();
    }

    @Override
    protected void b(Object aItem) {
        resetPoisonBlast((PoisonBlast) aItem);
    }

    /**
     * The region is stored before a(15) is called, so createPoisonBlast has it available from then
     * on.
     */
    public PoisonBlastPool(final f pTextureRegion) {
        if(pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        } else {
            this.textureRegion = pTextureRegion;
            a(15);
        }
    }

    protected PoisonBlast createPoisonBlast() {
        return new PoisonBlast(0, 0, textureRegion, GameResources.getInstance().vertexBufferManager);
    }

    protected void preparePoisonBlast(PoisonBlast aItem) {
        aItem.d(true);
        aItem.b(false);
        super.a(aItem);
    }

    protected void resetPoisonBlast(PoisonBlast aItem) {
        aItem.d(false);
        aItem.b(true);
        super.b(aItem);
    }
}
