/*
 * Builds a SimpleGuy with the given speed and health, retags it as PROPELLERGUY and hangs a
 * Propeller child on it, drawn from the shared GameResources propeller region and vertex buffer
 * manager.
 */
package com.quametor.game.bombthats;

/** A wanderer like SimpleGuy, with a propeller on its head that spins when a bubble hits it. */
public class PropellerGuy extends SimpleGuy {

    public class Propeller extends org.andengine.c.f.d {
        org.andengine.c.a.m spinModifier = new org.andengine.c.a.m(0.6f, 0f, 720f);

        Propeller(float pX, float pY) {
            super(pX, pY, GameResources.getInstance().propellerRegion, GameResources.getInstance().vertexBufferManager);
        }

        /**
         * Reuses the one spinModifier field on every spin instead of allocating a new modifier per
         * call.
         */
        public void spin() {
            b(spinModifier);
            spinModifier.c();
            a(spinModifier);
        }
    }

    public Propeller propeller;

    public PropellerGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager, float spd, int hp) {

        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, spd, hp);

        creatureType = CreatureType.PROPELLERGUY;

        a(Creature.YELLOW);
        propeller = new Propeller(10, -4);
        propeller.e(5);
        b(propeller);
        ac();
    }
}
