/* Stand-in of AndEngine's CameraScene (org.andengine.entity.scene.CameraScene), under the obfuscated name the game calls.
   Its children and touches are camera-relative: a touch arriving in scene coordinates is shifted by the camera's
   minimum x/y before the Scene handling (events already camera-relative, as the engine sends the HUD, pass as they are). */
package org.andengine.c.d;

public class a_2 extends e {
    private org.andengine.b.a.b camera;

    public a_2() {
    }

    public a_2(org.andengine.b.a.b camera) {
        this.camera = camera;
    }

    /** getCamera */
    public org.andengine.b.a.b p() { return camera; }

    public final void engineSetCamera(org.andengine.b.a.b camera) { this.camera = camera; }

    @Override
    public boolean a(org.andengine.e.b.a_2 event) {
        // No camera: handled as a plain Scene here; AndEngine's CameraScene returns false.
        if (camera == null || event.isCameraRelative()) return super.a(event);
        return super.a(new org.andengine.e.b.a_2(event.e(), event.b() - camera.getXMin(), event.c() - camera.getYMin(),
                event.getPointerID(), true));
    }
}
