/*
 * A creature that wanders until a GameWorld.bombs entry sits one step away in any direction. It
 * then cycles through WORRY, PANIC and back to NORMAL, driven by overlay modifier callbacks.
 * startWorry's callback calls startPanic, which doubles speed and schedules resetToNormal after
 * panicSpeed seconds' worth of modifier. Horizontal moves flip the body and fuse sprites and
 * mirror the per-instance particle settings.
 */
package com.quametor.game.bombthats;

import org.andengine.c.b.c_2;

public class CrazyGuy extends Creature {
  /**
   * These static particle settings are shared by every CrazyGuy, while pulseScale and shakeOffset
   * are per-instance because pickNextDirection changes them per creature.
   */
  static org.andengine.c.b.b.f<org.andengine.c.f.d> blendMode = new org.andengine.c.b.b.f<>(770, 771);
  org.andengine.c.b.b.k<org.andengine.c.f.d> pulseScale = new org.andengine.c.b.b.k<>(10.0F, 10.0F, 30.0F, 30.0F);
  org.andengine.c.b.b.i<org.andengine.c.f.d> shakeOffset = new org.andengine.c.b.b.i<>(-5.0F, -5.0F);
  static org.andengine.c.b.b.j<org.andengine.c.f.d> blinkAlpha = new org.andengine.c.b.b.j<>(0.3F, 0.6F);
  static org.andengine.c.b.c.d<org.andengine.c.f.d> scaleEffect = new org.andengine.c.b.c.d<>(0.5F);
  /**
   * Grows only while mood is PANIC.
   */
  float panicTime = 0.0F;
  /**
   * Passed by startWorry to startPanic as the panic duration, not as a speed.
   */
  float panicSpeed = 8.0F;
  org.andengine.c.a.h normalTint = new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.o(0.7F, 0.9F, 1.0F), new org.andengine.c.a.o(0.7F, 1.0F, 0.9F)));
  org.andengine.c.a.h worryTint = new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.o(0.3F, 0.8F, 1.0F), new org.andengine.c.a.o(0.3F, 1.0F, 0.8F)));
  org.andengine.c.b.a.d bodyRect = new org.andengine.c.b.a.d(18.0F, 20.0F, 10.0F, 2.0F);
  org.andengine.c.f.d fuseSprite;
  c_2 bodySprite;

  public CrazyGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVBO, float speed, int collisionLayer) {
    super(pX, pY, pTextureRegion, pVBO, speed, collisionLayer);
    this.creatureType = Creature.CreatureType.CRAZYGUY;
    b(770, 771);
    // The x value 4 matches what a LEFT move restores, and a RIGHT move changes it to 9.
    spriteOffset.set(4, 11);
    this.body = new org.andengine.c.f.d(9.0F, 7.0F, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
    this.visual = new org.andengine.c.f.d(4.0F, 11.0F, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
    this.overlay = new org.andengine.c.f.d(14.0F, 32.0F, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager);
    this.overlay.l(0.5F);
    b(this.body);
    this.body.b(this.visual);
    b(this.overlay);
    this.fuseSprite = new org.andengine.c.f.d(-1.0F, -22.0F, GameResources.getInstance().creatureRegion19, GameResources.getInstance().vertexBufferManager);
    this.fuseSprite.a(ORANGE);
    this.fuseSprite.e(5);
    b(this.fuseSprite);

    a(ORANGE);
    c(true);
    startIdleAnimation();
    // The new c_2 receives bodyRect and the shared and per-instance settings, then is called with
    // a(false), the same value resetToNormal and die pass. startPanic passes true.
    this.bodySprite = new c_2(this.bodyRect, 10.0F, 10.0F, 20, GameResources.getInstance().creatureRegion17, GameResources.getInstance().vertexBufferManager);
    this.bodySprite.a(blendMode);
    this.bodySprite.a(pulseScale);
    this.bodySprite.a(shakeOffset);
    this.bodySprite.a(blinkAlpha);
    this.bodySprite.a(scaleEffect);
    this.bodySprite.a(false);
    this.bodySprite.c(true);
    b(this.bodySprite);
  }


  @Override
  protected void a(float pSecondsElapsed) {
    update(pSecondsElapsed);
    super.a(pSecondsElapsed);
  }

  @Override
  public void update(float pSecondsElapsed) {
    // A WORRY creature skips this block entirely and waits for the overlay callback to move it
    // into PANIC.
    if ((this.moveDirection == Direction.NONE) && (this.mood != Mood.WORRY)) {
      // a bomb right next to us makes us worry first, then panic
      for (Direction direction : Direction.values()) {
        // update's loop also passes NONE if Direction has it, in which case dx and dy stay 0 in
        // isBlockedByEntity.
        if (isBlockedByEntity(direction)) {
          // Already in PANIC, a nearby bomb does not restart the worry cycle; the loop just stops.
          if (this.mood != Mood.PANIC) {
            startWorry();
            setFacing(direction);
          }
          break;
        }
      }
      // Rechecked after the loop, because startWorry may have just set WORRY.
      if (this.mood != Mood.WORRY) {
        pickNextDirection();
        setFacing(this.moveDirection);
      }
    }
    if (this.mood == Mood.PANIC) {
      this.panicTime += pSecondsElapsed;
    }
    super.update(pSecondsElapsed);
  }

  @Override
  public void die(boolean blownUp) {
    this.bodySprite.a(false);

    // bodySprite is called with false before the superclass death runs.
    super.die(blownUp);
  }

  private void pickNextDirection() {
    if (this.moveDirection == Direction.NONE) {
      // Unlike the random branch below, repeating lastDirection leaves the flip state and particle
      // settings unchanged.
      if ((GameWorld.random.nextInt(10) < 8) &&
          (!checkDirection(this.lastDirection))) {
        move(this.lastDirection);
      }
      else {
        switch (GameWorld.random.nextInt(4)) {
          case 0:
            if (!checkDirection(Direction.RIGHT)) {
              move(Direction.RIGHT);
              this.body.g(true);
              this.fuseSprite.g(true);

              // Going right mirrors the left settings: shake +5 and pulse -10 instead of -5 and
              // +10.
              this.shakeOffset.a(5.0F);
              this.pulseScale.a(-10.0F);

              this.spriteOffset.x = 9;
            }
            break;
          case 1:
            if (!checkDirection(Direction.LEFT)) {
              move(Direction.LEFT);
              this.shakeOffset.a(-5.0F);
              this.pulseScale.a(10.0F);

              this.body.g(false);
              this.fuseSprite.g(false);

              this.spriteOffset.x = 4;
            }
            break;
          case 2:
            if (!checkDirection(Direction.UP)) {
              move(Direction.UP);
            }
            break;
          case 3:
            if (!checkDirection(Direction.DOWN)) {
              move(Direction.DOWN);
            }
            break;
        }
      }
    }
  }

  void resetToNormal() {
    // Restoring from baseSpeed rather than halving undoes startPanic's doubling exactly, whatever
    // speed was before.
    this.speed = this.baseSpeed;
    this.mood = Mood.NORMAL;
    this.overlay.a(new org.andengine.c.a.o(0.5F, this.overlay.U(), 0.5F));
    this.body.af();
    // body's earlier state is cleared before the idle animation is reapplied, since startPanic
    // cleared it and set k(1.0F).
    this.body.a(this.idleAnimation);
    b(this.worryTint);
    this.bodySprite.a(false);
  }

  void startWorry() {
    this.mood = Mood.WORRY;

    // The panic starts only from this modifier's callback, so WORRY lasts as long as this overlay
    // modifier runs.
    this.overlay.a(new org.andengine.c.a.o(0.75F, this.overlay.U(), 1.0F)
    {
      @Override
      protected void a(org.andengine.c.b_2 pEntity)
      {
        super.a(pEntity);
        startPanic(CrazyGuy.this.panicSpeed);
      }
    });
  }

  void startPanic(float panicTime) {
    // Doubling baseSpeed, not speed, keeps repeated panics from compounding: a baseSpeed of 3
    // always gives 6.
    this.speed = this.baseSpeed * 2.0F;
    this.mood = Mood.PANIC;

    this.body.af();
    this.body.k(1.0F);

    this.overlay.a(new org.andengine.c.a.c(panicTime)
    {
      @Override
      protected void a(org.andengine.c.b_2 pEntity)
      {
        super.a(pEntity);
        CrazyGuy.this.resetToNormal();
      }
    });
    this.bodySprite.a(true);
  }

  // checks whether a bomb covers the point one tile away in the given direction
  @Override
  public boolean isBlockedByEntity(Direction direction) {
    int dx = 0; int dy = 0;
    switch (direction) {
      case UP:
        dy = -1; dx = 0;
        break;
      case DOWN:
        dy = 1; dx = 0;
        break;
      case LEFT:
        dy = 0; dx = -1;
        break;
      case RIGHT:
        dy = 0; dx = 1;
        break;
    }

    // Example: for LEFT, dx = -1, so the first coordinate tested is P() + am() * 0.5 - 50. The
    // first bomb whose b_ test passes returns true.
    for (int i = 0; i < GameWorld.bombs.Z(); i++) {
      if (((org.andengine.c.f.d)GameWorld.bombs.f(i))
              .b_(P() + am() * 0.5F + dx * 50, Q() + an() * 0.5F + dy * 50))
        return true;
    }
    return false;
  }
}
