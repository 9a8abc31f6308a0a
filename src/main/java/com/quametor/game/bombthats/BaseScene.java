/*
 * Abstract base for the game's scenes. The constructor copies shared references out of the
 * GameResources singleton into protected fields and then calls initScene. Subclasses supply their
 * scene type, disposal, back-key handling and the sound and music switches.
 */
package com.quametor.game.bombthats;

import android.app.Activity;

import org.andengine.b.a.b;

public abstract class BaseScene extends org.andengine.c.d.e
{
    protected GameResources context;
    protected org.andengine.b.a_2 scene;
    protected Activity activity;
    protected org.andengine.opengl.e.e vertexBufferManager;
    protected b engine;
    protected GameSettings playerData;

    public BaseScene()
    {
        this.context = GameResources.getInstance();
        this.scene = context.engine;
        this.activity = context.activity;
        this.vertexBufferManager = context.vertexBufferManager;
        this.engine = context.sceneManager;
        this.playerData = context.scenes;
        // initScene runs inside this constructor, before subclass field initializers and the
        // subclass constructor body. It may rely only on the inherited fields set above, and any
        // subclass field with an explicit initializer is assigned again after it returns.
        this.initScene();
    }

    public abstract void initScene();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

    public abstract void onBackKeyPressed();

    public abstract void enableSound();

    public abstract void disableSound();

    public abstract void enableMusic();

    public abstract void disableMusic();
}
