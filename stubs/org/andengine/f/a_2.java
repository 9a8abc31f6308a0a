/* Stand-in of AndEngine's IGameInterface (org.andengine.ui.IGameInterface), under the obfuscated name the game calls. */
package org.andengine.f;

public interface a_2 {
    /** OnCreateResourcesCallback */
    interface a {
        /** onCreateResourcesFinished */
        void a();
    }

    /** OnCreateSceneCallback */
    interface b {
        /** onCreateSceneFinished */
        void a(org.andengine.c.d.e scene);
    }

    /** OnPopulateSceneCallback */
    interface c {
        /** onPopulateSceneFinished */
        void a();
    }

    /** onCreateEngineOptions */
    org.andengine.b.c.b c();

    /** onCreateEngine */
    org.andengine.b.a_2 a(org.andengine.b.c.b options);

    /** onCreateResources */
    void a(a callback) throws Exception;

    /** onCreateScene */
    void a(b callback) throws Exception;

    /** onPopulateScene */
    void a(org.andengine.c.d.e scene, c callback) throws Exception;

    /** onResumeGame */
    void e();

    /** onPauseGame */
    void f();
}
