/* Stand-in of AndEngine's HUD (org.andengine.engine.camera.hud.HUD), under the obfuscated name the game calls.
   A CameraScene the Camera holds: updated with the camera and touched (in camera coordinates) before the scene. */
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.d.a_2 {
    public a_2() {
    }
}
