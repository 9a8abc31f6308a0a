/* Stand-in of AndEngine's ITouchArea (org.andengine.entity.scene.ITouchArea), under the obfuscated name the game calls. */
package org.andengine.c.d;

public interface d {
    /** contains(sceneX, sceneY) */
    boolean b_(float sceneX, float sceneY);

    /** onAreaTouched(event, localX, localY) */
    boolean a(org.andengine.e.b.a_2 event, float localX, float localY);

    /** convertSceneToLocalCoordinates */
    float[] engineSceneToLocal(float sceneX, float sceneY);
}
