/* Stand-in of AndEngine's IEntity (org.andengine.entity.IEntity), under the obfuscated name the game calls.
   Declares every public member of Entity (c.a_2); the engine* members are the stand-in's own. */
package org.andengine.c;

public interface b_2 extends org.andengine.b.b.d {
    boolean K();                 // isIgnoreUpdate
    boolean L();                 // hasParent
    b_2 M();                     // getParent
    float P();                   // getX
    float Q();                   // getY
    float R();                   // getRotation
    float S();                   // getRotationCenterX
    float T();                   // getRotationCenterY
    float U();                   // getScaleX
    float V();                   // getScaleCenterX
    float W();                   // getScaleCenterY
    float X();                   // getAlpha
    org.andengine.g.d.a Y();     // getColor
    int Z();                     // getChildCount
    b_2 aa();                    // getFirstChild
    void ab();                   // detachChildren
    void ac();                   // sortChildren
    void ad();                   // clearUpdateHandlers
    int ae();                    // getEntityModifierCount
    void af();                   // clearEntityModifiers
    void al();                   // dispose
    boolean h_();                // detachSelf
    void g_();                   // onDetached
    void i_();                   // onAttached
    void b(boolean visible);     // setVisible
    void c(boolean culling);     // setCullingEnabled
    void d(boolean ignore);      // setIgnoreUpdate
    void b_(float alpha);        // setAlpha
    void d(float x);             // setX
    void e(float y);             // setY
    void e(int zIndex);          // setZIndex
    void j(float degrees);       // setRotation
    void k(float scaleY);        // setScaleY
    void l(float scale);         // setScale
    void m(float scaleCenterY);  // setScaleCenterY
    void o(float skewCenterY);   // setSkewCenterY
    b_2 f(int index);            // getChildByIndex
    void a_(float x, float y);   // setPosition
    void d(float x, float y);    // setRotationCenter
    void f(float x, float y);    // setScaleCenter
    void g(float x, float y);    // setSkewCenter
    void a(float r, float g, float b);   // setColor
    void a(org.andengine.g.d.a color);   // setColor (r, g, b and alpha)
    void a(b_2 parent);          // setParent
    void b(b_2 child);           // attachChild
    boolean c(b_2 child);        // detachChild
    void a(org.andengine.c.a.g modifier);     // registerEntityModifier
    boolean b(org.andengine.c.a.g modifier);  // unregisterEntityModifier
    void a(org.andengine.b.b.d handler);      // registerUpdateHandler

    boolean isVisible();
    int getZIndex();
    float getScaleY();
    void engineSetScale(float scaleX, float scaleY);
    /** Local → parent coordinates, in place. */
    void engineToParent(float[] point);
    /** Parent → local coordinates, in place. */
    void engineFromParent(float[] point);
    float[] engineLocalToScene(float x, float y);
    float[] engineSceneToLocal(float x, float y);
    /** Scene coordinates of the entity's centre (its origin for a plain entity). */
    float[] engineSceneCenter();
}
