/*
 * A sprite whose alpha drops by fadeRate times the update value on every update; once alpha
 * reaches 0 or below, it posts its own removal through engine.a(). The second constructor takes an
 * existing sprite's P() and Q() plus those of its M(), along with its au(), at(), R() and Y().
 */
package com.quametor.game.bombthats;

import org.andengine.c.f.d;
import org.andengine.opengl.c.d.b;
import org.andengine.opengl.e.e;

public class FadeSprite extends d {
    float fadeRate = 0.0f;
    float alpha = 1;
    
    public FadeSprite(float x, float y, float alpha, float fadeRate, b pTextureRegion, e vertexBufferManager) {
        super(x, y, pTextureRegion, vertexBufferManager);
        this.fadeRate = fadeRate;
        this.alpha = alpha;
        
        b(770,771); //forced alpha
    }
    
    public FadeSprite(float alpha, float fadeRate, d copyFrom) {
        super(copyFrom.P() + copyFrom.M().P(), copyFrom.Q() + copyFrom.M().Q(), copyFrom.au(), copyFrom.at());
        j(copyFrom.R());
        a(copyFrom.Y());
        this.fadeRate = fadeRate;
        this.alpha = alpha;
        
        b(770,771); //forced alpha
    }

    @Override
    protected void a(float paramFloat) {
        super.a(paramFloat);
        
        // Alpha 1 with fadeRate 2 reaches 0 after updates that add up to 0.5. A fadeRate of 0
        // keeps the sprite at its starting alpha.
        alpha -= fadeRate * paramFloat;
        if (alpha <= 0) {
            fadeOut();
        } else {
            
            b_(alpha);
        }
    }

    public void fadeOut() {
        // The removal steps run inside a Runnable handed to engine.a() rather than directly in
        // this method.
        GameResources.getInstance().engine.a(new Runnable() {
            @Override
            public void run() {
                d(true);
               af();
                ad();
                h_();
            }
        });
        
    }
}
