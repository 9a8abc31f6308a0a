package com.quametor.game.bombthats.entities;

import org.andengine.c.f.a_2;

/**
 * Animated sprite with a half-size collision shape in its centre and
 * tile coordinates on a 50 pixel grid.
 */
public abstract class GridSprite extends a_2 {
    org.andengine.c.c.b shape;

    public GridSprite(float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        // The shape is offset by a quarter and sized by half of b(0)/c(0). For example, 100 and 80
        // give an offset of (25,20) and a size of 50x40.
        shape = new org.andengine.c.c.b(pTextureRegion.b(0)/4,  pTextureRegion.c(0)/4, pTextureRegion.b(0)/2, pTextureRegion.c(0)/2, pVertexBufferObjectManager);
        super.b(shape);
        shape.b(false);
    }


    public int getGridX() {
        // Example: P()=120 and am()=40 give (120+20)/50 = 2.8, which the cast truncates to 2.
        // Values from -50 up to 0 also give 0.
        return (int) ((super.P() + super.am()/2)/ 50);
    }
    public int getGridY() {
        return (int) ((super.Q() + super.an()/2)/ 50);
    }
}
