/* Stand-in of AndEngine's IEntityModifier (org.andengine.entity.modifier.IEntityModifier), unnamed in the game. Plain interface the Entity drives. */
package org.andengine.c.a;

public interface g {
    /** Advances by up to secondsElapsed; returns the seconds used. */
    float onEngineUpdate(float secondsElapsed, org.andengine.c.b_2 item);

    boolean isEngineFinished();

    /** reset() */
    void c();
}
