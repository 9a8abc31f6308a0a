/*
 * Builds an options screen where the player drags a joystick preview (panel) over a tiled,
 * shadowed backdrop and sets its scale and alpha with two sliders. The slider touch areas write
 * straight into the panel, and applySettings reads the panel back into the sliders, the labels
 * and, when a game is running, GameWorld.joystick. Only the OK handler copies the panel's state
 * into GameResources.getInstance().scenes, so RESET changes nothing stored until OK is pressed.
 * restorePositions reloads the panel and sliders from those stored settings, and goBack posts the
 * return step through the activity.
 */
package com.quametor.game.bombthats;

import java.math.BigDecimal;

import android.opengl.GLES20;
import android.view.MotionEvent;

import org.andengine.c.c.b;
import org.andengine.c.f.d;
import org.andengine.c.g.b_2;

public class OptionsScene extends org.andengine.c.d.a_2 implements GameWorld.BackPressListener {

    d okButton, resetButton;
    /**
     * Recomputed from scratch on each ACTION_MOVE of the panel, then clamped and passed to
     * panel.a_; nothing else reads them.
     */
    float dragX = 0, dragY = 0;

    org.andengine.c.a_2 backgroundLayer, tileLayer;
    /**
     * Each is two steps, 0.2f then 0.3f, the second using the first's value pair reversed; the
     * same instance is restarted with c() before every reuse rather than rebuilt.
     */
    org.andengine.c.a.p bounceX, bounceY;
    b scaleArea, alphaArea;
    b_2 scaleLabel, alphaLabel;
    d scaleBar, scaleSlider;
    d alphaBar, alphaSlider;

    d panel;

    public OptionsScene(org.andengine.b.a.b engine) {
        super(engine);
        a(false);

        backgroundLayer = new org.andengine.c.a_2();
        tileLayer = new org.andengine.c.a_2();
        bounceX = new org.andengine.c.a.p(new org.andengine.c.a.b(0.2f, org.andengine.g.d.a.a, org.andengine.g.d.a.c),
                new org.andengine.c.a.b(0.3f, org.andengine.g.d.a.c, org.andengine.g.d.a.a));
        bounceY = new org.andengine.c.a.p(new org.andengine.c.a.b(0.2f, org.andengine.g.d.a.a, org.andengine.g.d.a.e),
                new org.andengine.c.a.b(0.3f, org.andengine.g.d.a.e, org.andengine.g.d.a.a));

        createTiles();
        createShadows();
        createControls();

        float x = GameResources.getInstance().scenes.joystickX;
        float y = GameResources.getInstance().scenes.joystickY;
        // A value of -1 selects the default placement, and here each axis is checked on its own,
        // while restorePositions needs both to be -1. Default Y is 12 less than p().h() minus
        // onscreenControlBase.g(); with 480 and 100 it gives 368.
        float panelX = x == -1 ? 12 : x;
        float panelY = y == -1 ? p().h() - GameResources.getInstance().onscreenControlBase.g() - 12 : y;

        panel = new d(panelX, panelY,
                GameResources.getInstance().onscreenControlBase, GameResources.getInstance().vertexBufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
                if (touchEvent.e() == MotionEvent.ACTION_MOVE) {
                    // Subtracts half of panel.am() and panel.an() from the touch point; e.g.
                    // panel.P() 100, touchAreaLocalX 70 and panel.am() 80 give dragX 100 + 70 - 40
                    // = 130.
                    dragX = panel.P() + touchAreaLocalX - panel.am() / 2f;
                    dragY = panel.Q() + touchAreaLocalY - panel.an() / 2f;

                    // X is held to [0, p().g() / 2] and Y to [0, p().h() - panel.an()]; each time
                    // a limit is hit the bounce is restarted and added, but only while panel.ae()
                    // returns 0.
                    if (dragX < 0) {
                        dragX = 0;
                        if (panel.ae() == 0) {
                            bounceX.c();
                            panel.a(bounceX);
                        }
                    }
                    if (dragX > OptionsScene.this.p().g() / 2f) {
                        dragX = OptionsScene.this.p().g() / 2f;
                        if (panel.ae() == 0) {
                            bounceX.c();
                            panel.a(bounceX);
                        }
                    }
                    if (dragY < 0) {
                        dragY = 0;
                        if (panel.ae() == 0) {
                            bounceX.c();
                            panel.a(bounceX);
                        }
                    }
                    if (dragY > OptionsScene.this.p().h() - panel.an()) {
                        dragY = OptionsScene.this.p().h() - panel.an();
                        if (panel.ae() == 0) {
                            bounceX.c();
                            panel.a(bounceX);
                        }
                    }

                    panel.a_(dragX, dragY);
                }

                // Every action, DOWN and UP included, still reaches the base handler, whose result
                // is returned.
                return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
            }
        };
        panel.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        panel.b_(0.4f);
        panel.f(0, GameResources.getInstance().onscreenControlBase.g());
        panel.l(GameResources.getInstance().scenes.joystickScale);

        // tileLayer is attached first and backgroundLayer, holding the shadows, last of all.
        b(tileLayer);
        b((org.andengine.c.b_2) panel);
        b((org.andengine.c.b_2) scaleArea);
        b((org.andengine.c.b_2) scaleBar);
        b((org.andengine.c.b_2) alphaBar);
        b((org.andengine.c.b_2) okButton);
        b((org.andengine.c.b_2) resetButton);
        b(backgroundLayer);

        // Only these five are registered here; the bars and sliders are not, so slider drags
        // arrive through scaleArea and alphaArea.
        a((org.andengine.c.d.d) panel);
        a((org.andengine.c.d.d) okButton);
        a((org.andengine.c.d.d) resetButton);

        a((org.andengine.c.d.d) scaleArea);
        a((org.andengine.c.d.d) alphaArea);
    }

    /**
     * Order matters: resetButton is placed from okButton.P() and Q(), each slider, label and area
     * reads its bar, and alphaBar is placed from scaleArea.Q() + scaleArea.an() + 80, so scaleArea
     * must exist first.
     */
    void createControls() {
        okButton = new d(0, 0,
                GameResources.getInstance().buttonRegion8, GameResources.getInstance().vertexBufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
                // Only ACTION_UP commits: the panel's P(), Q() and the slider scale and alpha go
                // into the shared settings, then applySettings passes them to a running game's
                // joystick and goBack leaves.
                if (touchEvent.e() == MotionEvent.ACTION_UP) {
                    GameResources.getInstance().buttonSound.e();
                    GameResources.getInstance().scenes.joystickX = panel.P();
                    GameResources.getInstance().scenes.joystickY = panel.Q();
                    GameResources.getInstance().scenes.joystickScale = getScale();
                    GameResources.getInstance().scenes.joystickAlpha = getAlpha();
                    applySettings();
                    goBack();
                }

                return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
            }
        };
        okButton.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        okButton.b_(0.85f);
        final b_2 okLabel = new b_2(0, 0,
                GameResources.getInstance().font46Neucha, "OK", 15,
                new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, okButton.ao(), org.andengine.g.b_2.CENTER),
                GameResources.getInstance().activity.r());
        okLabel.l(0.85f);
        okButton.a_(p().g() - okButton.am() - 35, p().h() - okButton.an() - 35);
        okButton.b(okLabel);

        resetButton = new d(0, 0,
                GameResources.getInstance().buttonRegion24, GameResources.getInstance().vertexBufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
                if (touchEvent.e() == MotionEvent.ACTION_UP) {
                    GameResources.getInstance().buttonSound.e();
                    // Puts the panel back at 12 and at p().h() - panel.an() - 12 with the default
                    // alpha and scale, but writes nothing to the settings; leaving by back
                    // afterwards keeps the old stored values.
                    panel.d(12);
                    panel.e(OptionsScene.this.p().h() - panel.an() - 12);
                    panel.b_(GameResources.getInstance().scenes.defaultJoystickAlpha);
                    panel.l(GameResources.getInstance().scenes.defaultJoystickScale);
                    // Moves both sliders and labels to the defaults now held by the panel, and a
                    // running game's joystick too.
                    applySettings();
                    if (panel.ae() == 0) {
                        bounceY.c();
                        panel.a(bounceY);
                    }
                }

                return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
            }
        };
        resetButton.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        resetButton.b_(0.85f);
        final b_2 resetLabel = new b_2(0, 0,
                GameResources.getInstance().font46Neucha, "RESET", 15,
                new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, resetButton.ao(), org.andengine.g.b_2.CENTER),
                GameResources.getInstance().activity.r());
        resetLabel.l(0.75f);
        // Sits 15 units before okButton.P(), so okButton must already be placed.
        resetButton.a_(okButton.P() - resetButton.am() - 15, okButton.Q());
        resetButton.b(resetLabel);


        scaleBar = new d(0, 0, 300f, 20f,
                GameResources.getInstance().buttonRegion11, GameResources.getInstance().vertexBufferManager);
        scaleBar.a_(p().g() - scaleBar.am() - 20, 125f);
        scaleSlider = new d(0, 0, 60f, 35f,
                GameResources.getInstance().buttonRegion3, GameResources.getInstance().vertexBufferManager);
        // Starts from the stored scale through getScaleSliderX, not from the panel.
        scaleSlider.a_(getScaleSliderX(), scaleBar.an() / 2f - scaleSlider.an() / 2f);
        scaleBar.b(scaleSlider);
        // The initial text holds every character a later "SCALE: " update can contain and is 18
        // characters long, matching the 18 passed beside it.
        scaleLabel = new b_2(-30, -75, GameResources.getInstance().font46Neucha,
                "SCALE: .0123456789", 18,
                new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, scaleBar.ao() + 60, org.andengine.g.b_2.CENTER),
                GameResources.getInstance().activity.r());
        scaleLabel.l(0.65f);
        // Two decimal places; 4 is BigDecimal.ROUND_HALF_UP.
        scaleLabel.a("SCALE: " + roundTo(getScale(), 2, 4));
        scaleBar.b(scaleLabel);

        // Built from scaleBar's P(), Q(), am() and an(), with 30 taken from the first two and 60
        // added to the last two.
        scaleArea = new b(scaleBar.P() - 30, scaleBar.Q() - 30,
                scaleBar.am() + 60, scaleBar.an() + 60, GameResources.getInstance().vertexBufferManager) {
            float sliderOffset;
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
                if (touchEvent.e() == MotionEvent.ACTION_MOVE ||
                        touchEvent.e() == MotionEvent.ACTION_DOWN) {
                    // The clamp bounds are exactly those that make getScale return 0 and 2: at
                    // -scaleSlider.am() / 2 its numerator is 0, at scaleBar.am() -
                    // scaleSlider.am() / 2 it equals scaleBar.am(). With the 300 and 60 sizes that
                    // is -30 to 270.
                    sliderOffset = touchAreaLocalX - scaleSlider.am() + scaleBar.P() - P();
                    if (sliderOffset < -scaleSlider.am() / 2f)
                        sliderOffset = -scaleSlider.am() / 2f;
                    if (sliderOffset > (scaleBar.am() - scaleSlider.am() / 2f))
                        sliderOffset = scaleBar.am() - scaleSlider.am() / 2f;
                    scaleSlider.d(sliderOffset);
                    // The panel gets the unrounded scale; only the label text is rounded.
                    panel.l(getScale());
                    scaleLabel.a("SCALE: " + roundTo(getScale(), 2, 4));
                }

                return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
            }
        }   ;
        scaleArea.b(false);


        // Shares scaleBar.P() so both bars start at the same coordinate.
        alphaBar = new d(scaleBar.P(), scaleArea.Q() + scaleArea.an() + 80, 300f, 20f,
                GameResources.getInstance().buttonRegion11, GameResources.getInstance().vertexBufferManager);

        alphaSlider = new d(0, 0, 60f, 35f,
                GameResources.getInstance().buttonRegion3, GameResources.getInstance().vertexBufferManager);
        alphaSlider.a_(getAlphaSliderX(), alphaBar.an() / 2f - alphaSlider.an() / 2f);
        alphaBar.b(alphaSlider);
        alphaLabel = new b_2(-30, -75, GameResources.getInstance().font46Neucha,
                "ALPHA: .0123456789", 18, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, alphaBar.ao() + 60, org.andengine.g.b_2.CENTER),
                GameResources.getInstance().activity.r());
        alphaLabel.l(0.65f);
        alphaLabel.a("ALPHA: " + roundTo(getAlpha(), 2, 4));
        alphaBar.b(alphaLabel);

        alphaArea = new b(alphaBar.P() - 30, alphaBar.Q() - 30,
                alphaBar.am() + 60, alphaBar.an() + 60, GameResources.getInstance().vertexBufferManager) {
            float sliderOffset;
            @Override
            public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
                if (touchEvent.e() == MotionEvent.ACTION_MOVE ||
                        touchEvent.e() == MotionEvent.ACTION_DOWN) {
                    // Same clamp as the scale slider, so getAlpha stays within 0 to 1.
                    sliderOffset = touchAreaLocalX - alphaSlider.am() + alphaBar.P() - P();
                    if (sliderOffset < -alphaSlider.am() / 2f)
                        sliderOffset = -alphaSlider.am() / 2f;
                    if (sliderOffset > (alphaBar.am() - alphaSlider.am() / 2f))
                        sliderOffset = alphaBar.am() - alphaSlider.am() / 2f;
                    alphaSlider.d(sliderOffset);

                    // Unlike scale, alpha is rounded to two places before it reaches the panel.
                    panel.b_((float) roundTo(getAlpha(), 2, 4));
                    alphaLabel.a("ALPHA: " + roundTo(getAlpha(), 2, 4));
                }

                return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
            }
        };
        alphaArea.b(false);
    }

    /**
     * new BigDecimal(double) keeps the double's exact binary value, so rounding acts on that, not
     * on the decimal literal; NaN or infinity throws NumberFormatException. Example: 0.125 is
     * exact in binary, and with 2 places and mode 4 it becomes 0.13.
     */
    public static double roundTo(double value, int places, int roundingMode) {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, roundingMode);
        return bigDecimal.doubleValue();
    }

    float getScale() {
        // scaleSlider pos + half of its size divided by total scaleBar size
        // and multiplied by maximum size ratio
        // to move the results to (0; 2) range from (0; 1)
        return (scaleSlider.P() + scaleSlider.am() / 2f) / scaleBar.am() * 2;
    }

    /**
     * Inverse of getScale: joystickScale 1.0 with scaleBar.am() 300 and scaleSlider.am() 60 gives
     * 1.0 / 2 * 300 - 30 = 120, and getScale of 120 returns (120 + 30) / 300 * 2 = 1.0.
     */
    float getScaleSliderX() {
        return GameResources.getInstance().scenes.joystickScale / 2f *
                scaleBar.am() - scaleSlider.am() / 2f;
    }

    /**
     * Same inverse but fed from panel.U(), so applySettings can follow whatever the panel now
     * holds, defaults included.
     */
    float getScaleSliderXFromPanel() {
        return panel.U() / 2f * scaleBar.am() - scaleSlider.am() / 2f;
    }

    float getAlpha() {
        // Same mapping as getScale with a factor of 1, giving 0 to 1 under the slider clamp; 120
        // with the 300 and 60 sizes gives 0.5.
        return (alphaSlider.P() + alphaSlider.am() / 2f) / alphaBar.am() * 1;
    }
    float getAlphaSliderX() {
        // Inverse of getAlpha: joystickAlpha 0.5 gives 0.5 * 300 - 30 = 120.
        return GameResources.getInstance().scenes.joystickAlpha *
                alphaBar.am() - alphaSlider.am() / 2f;
    }
    float getAlphaSliderXFromPanel() {
        return panel.X() * alphaBar.am() - alphaSlider.am() / 2f;
    }

    /**
     * The panel is the single source: a game joystick copies its P(), Q(), U() and X(), and both
     * sliders and labels are recomputed from it. Outside SCENE_GAME only this scene changes.
     */
    void applySettings() {
        if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_GAME) {
            GameWorld.joystick.c().a_(panel.P(), panel.Q());
            GameWorld.joystick.c().l(panel.U());
            GameWorld.joystick.f().l(panel.U());
            GameWorld.joystick.c().b_(panel.X());
            GameWorld.joystick.f().b_(panel.X());
            GameWorld.joystick.g();
        }
        // Sliders are moved after the game joystick, so a reset updates the game first and the
        // sliders second.
        scaleSlider.d(getScaleSliderXFromPanel());
        alphaSlider.d(getAlphaSliderXFromPanel());
        alphaLabel.a("ALPHA: " + roundTo(getAlpha(), 2, 4));
        scaleLabel.a("SCALE: " + roundTo(getScale(), 2, 4));
    }

    void createTiles() {
        // Five columns by three rows; each column is shifted by i units so neighbours overlap by
        // 1, and the 6 added to the width makes the last column end 2 past p().g(). With g() 800,
        // tileWidth is 161.2 and column 4 spans 640.8 to 802.
        float tileWidth = (p().g() + 6) / 5f,
                tileHeight = p().h() / 3f;
        d tile;

        for (int i = 0; i < 5; i ++) {
            for (int j = 0; j < 3; j ++) {
                tile = new d(i * tileWidth - i * 1f, j * tileHeight,
                        GameResources.getInstance().gameDecals2Region0, GameResources.getInstance().vertexBufferManager);
                tile.a(0.274509804f, 0.4f, 0.666666667f);
                tile.c(tileWidth, tileHeight);
                // Odd columns get g(true), the call the shadow code marks as a flip.
                if (i % 2 == 1)
                    tile.g(true);
                tileLayer.b(tile);
            }
        }
    }

    /**
     * Both shadows start at -1 and are 4 taller than sceneManager.h(); the right one begins one
     * unit before the left one ends and is 4 wider, so the two overlap instead of leaving a seam.
     */
    void createShadows() {
        d shadowLeft = new d(-1, -1,
                GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {

            // gl.d() after super's a_ and gl.e() before super's b bracket whatever runs between
            // the two calls.
            @Override
            protected void a_(org.andengine.opengl.d.d gl, org.andengine.b.a.b engine) {
                super.a_(gl, engine);
                gl.d();
            }

            @Override
            protected void b(org.andengine.opengl.d.d gl, org.andengine.b.a.b engine) {
                gl.e();
                super.b(gl, engine);
            }

        };
        shadowLeft.c(GameResources.getInstance().sceneManager.g() / 2f,
                GameResources.getInstance().sceneManager.h() + 4);

        d shadowRight = new d(shadowLeft.P() + shadowLeft.am() - 1, -1,
                GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {

            @Override
            protected void a_(org.andengine.opengl.d.d gl, org.andengine.b.a.b engine) {
                super.a_(gl, engine);
                gl.d();
            }

            @Override
            protected void b(org.andengine.opengl.d.d gl, org.andengine.b.a.b engine) {
                gl.e();
                super.b(gl, engine);
            }
        };
        shadowRight.c(GameResources.getInstance().sceneManager.g() / 2f + 4,
                GameResources.getInstance().sceneManager.h() + 4);
        shadowRight.g(true); // flip

        shadowRight.a(new org.andengine.g.d.a(0, 0, 0));
        shadowLeft.a(new org.andengine.g.d.a(0, 0, 0));
        shadowRight.b_(0.75f);
        shadowLeft.b_(0.75f);

        backgroundLayer.b(shadowRight);
        backgroundLayer.b(shadowLeft);
    }

    public void restorePositions(org.andengine.c.d.e scene) {
        // Passes this scene to scene.a before resetting its contents from the stored settings,
        // which drops any changes not committed with OK.
        scene.a(this, true, false, true);

        GameSettings settings = GameResources.getInstance().scenes;
        // Both coordinates must be -1 here for the default placement, unlike the per-axis test in
        // the constructor.
        if (settings.joystickX == -1 && settings.joystickY == -1) {
            panel.a_(12, GameResources.getInstance().engine.f().h() -
                    GameResources.getInstance().onscreenControlBase.g() - 12);
        }
        else {
            panel.a_(settings.joystickX, settings.joystickY);
        }

        panel.b_(settings.joystickAlpha);
        panel.l(settings.joystickScale);

        // Reads the settings rather than the panel, which holds the same values at this point.
        scaleSlider.a_(getScaleSliderX(), scaleBar.an() / 2f - scaleSlider.an() / 2f);
        alphaSlider.a_(getAlphaSliderX(), alphaBar.an() / 2f - alphaSlider.an() / 2f);
        alphaLabel.a("ALPHA: " + roundTo(getAlpha(), 2, 4));
        scaleLabel.a("SCALE: " + roundTo(getScale(), 2, 4));
    }

    /**
     * Hands the return step to activity.a as a Runnable. In SCENE_MENU it calls x() on the current
     * scene's w(), in SCENE_GAME on w().w(); any other scene type does nothing.
     */
    public void goBack() {
        GameResources.getInstance().activity.a(new Runnable() {
            @Override
            public void run() {
                if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_MENU) {
                    SceneManager.getInstance().getCurrentScene().w().x();
                }
                else if (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_GAME) {
                    SceneManager.getInstance().getCurrentScene().w().w().x();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no w() this scene handles back itself, without saving; otherwise the press goes to
        // w(), which must implement GameWorld.BackPressListener or the cast throws
        // ClassCastException.
        if (w() == null)
            goBack();
        else {
            ((GameWorld.BackPressListener) w()).onBackPressed();
        }
    }
}
