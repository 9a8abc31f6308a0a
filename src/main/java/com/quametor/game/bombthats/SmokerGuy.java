/*
 * A creature that wanders like the others and bursts into PANIC when the player lines up with it
 * and is close. startPanic sets PANIC, pulls nine ParticleEffect objects from
 * GameWorld.bombSpritePool around itself, and schedules resetToNormal after the given duration.
 * Because PANIC blocks re-entry, each panic spawns smoke once.
 */
package com.quametor.game.bombthats;

import com.quametor.game.bombthats.entities.ParticleEffect;

public class SmokerGuy extends Creature {
  org.andengine.c.f.d puffSprite;

  public SmokerGuy(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVBO, float speed, int collisionLayer) {
    super(pX, pY, pTextureRegion, pVBO, speed, collisionLayer);
    this.creatureType = CreatureType.SMOKERGUY;
    a(Creature.GRAY);
    this.spriteOffset.set(4, 11);
    this.body = new org.andengine.c.f.d(9.0F, 7.0F, GameResources.getInstance().creatureRegion10, GameResources.getInstance().vertexBufferManager);
    this.visual = new org.andengine.c.f.d(4.0F, 11.0F, GameResources.getInstance().creatureRegion11, GameResources.getInstance().vertexBufferManager);
    this.overlay = new org.andengine.c.f.d(14.0F, 32.0F, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager);
    this.overlay.l(0.5F);
    this.puffSprite = new org.andengine.c.f.d(-4.0F, -20.0F, GameResources.getInstance().creatureRegion20, GameResources.getInstance().vertexBufferManager);
    this.puffSprite.e(5);
    b(this.body);
    this.body.b(this.visual);
    b(this.overlay);
    b(this.puffSprite);
    c(true);
    b(770, 771);
    // Applied after the earlier l(0.5F) call on the same overlay.
    this.overlay.l(0.75F);
    startIdleAnimation();
  }


  @Override
  protected void a(float pSecondsElapsed) {
    update(pSecondsElapsed);
    super.a(pSecondsElapsed);
  }

  @Override
  public void update(float pSecondsElapsed) {
    if (this.moveDirection == Direction.NONE) {
      pickNextDirection();
      setFacing(this.moveDirection);
    }
    // The PANIC check prevents another burst and timer while the first is still running.
    if ((this.mood != Mood.PANIC) && isPlayerInRange()) {
      startPanic(5.0F);
    }
    super.update(pSecondsElapsed);
  }

  @Override
  public void die(boolean blownUp) {
    super.die(blownUp);
  }

  void resetToNormal() {
    this.mood = Mood.NORMAL;
  }

  void startPanic(float duration) {
    this.mood = Mood.PANIC;
    spawnSmoke();
    // The callback resets mood before the superclass step, so the next update can trigger a new
    // panic if the player is still in range.
    a(new org.andengine.c.a.c(duration) {
      @Override
      protected void a(org.andengine.c.b_2 pEntity) {
        resetToNormal();
        super.a(pEntity);
      }
    });
  }

  void spawnSmoke() {
    // The base point is P() and Q() shifted by -7 each. The other eight points step ±50 on the
    // first axis and ±40 on the second, forming a 3 by 3 grid.
    float sw = -7.0F;
    float sh = -7.0F;

    float screenMidX = sw + P();
    float screenMidY = sh + Q();

    float offsetsX[] = new float[9];
    float offsetsY[] = new float[9];

    offsetsX[0] = screenMidX;
    offsetsY[0] = screenMidY;

    offsetsX[1] = screenMidX - 50.0F;
    offsetsY[1] = screenMidY;

    offsetsX[2] = screenMidX;
    offsetsY[2] = screenMidY - 40.0F;

    offsetsX[3] = screenMidX;
    offsetsY[3] = screenMidY + 40.0F;

    offsetsX[4] = screenMidX + 50.0F;
    offsetsY[4] = screenMidY;

    offsetsX[5] = screenMidX - 50.0F;
    offsetsY[5] = screenMidY - 40.0F;

    // Example: index 6 is the corner at base + 50, base + 40, and index 5 is the opposite corner
    // at base - 50, base - 40.
    offsetsX[6] = screenMidX + 50.0F;
    offsetsY[6] = screenMidY + 40.0F;

    offsetsX[7] = screenMidX - 50.0F;
    offsetsY[7] = screenMidY + 40.0F;

    offsetsX[8] = screenMidX + 50.0F;
    offsetsY[8] = screenMidY - 40.0F;

    // nextInt(10) * 0.1 + 0.1 gives a first argument between 0.1 and 1.0 for each of the nine
    // effects.
    for (int i = 0; i < offsetsX.length; i++) {
      ((ParticleEffect)GameWorld.bombSpritePool.d())
              .configure(GameResources.getInstance().random.nextInt(10) * 0.1F + 0.1F, P(),
                      offsetsX[i], Q(), offsetsY[i]);
    }
  }

  private void pickNextDirection() {
    if (this.moveDirection == Direction.NONE) {
      if ((GameWorld.random.nextInt(10) < 8) &&
          (!checkDirection(this.lastDirection))) {
        move(this.lastDirection);
      }
      else {
        switch (GameWorld.random.nextInt(4)) {
          case 0:
            if (!checkDirection(Direction.RIGHT)) {
              move(Direction.RIGHT);

              // Unlike CrazyGuy, the overlay flips along with the body.
              this.body.g(true);
              this.puffSprite.g(true);
              this.overlay.g(true);

              this.spriteOffset.x = 9;
            }
            break;
          case 1:
            if (!checkDirection(Direction.LEFT)) {
              move(Direction.LEFT);

              this.body.g(false);
              this.puffSprite.g(false);
              this.overlay.g(false);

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

  // player shares our row or column and is no more than 100 units away
  private boolean isPlayerInRange() {
    // Both tests compare floats exactly, so being off by any fraction counts as not lined up.
    if ((P() == GameWorld.player.P()) || (Q() == GameWorld.player.Q())) {
      // Distance is measured between the half-extent points. With a matching first coordinate,
      // equal sizes and a difference of 80 on the second, d is 80 and the player is in range.
      double d = Math.sqrt(Math.pow(P() + am() * 0.5D - (GameWorld.player.P() + GameWorld.player.am() * 0.5D), 2.0D) + Math.pow(Q() + an() * 0.5D - (GameWorld.player.Q() + GameWorld.player.an() * 0.5D), 2.0D));
      return d <= 100.0D;
    }
    return false;
  }
}
