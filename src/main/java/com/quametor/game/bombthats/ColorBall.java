/*
 * A wandering creature with six colours, each mapped to a static tint, where the three primaries
 * can merge into a mixed colour. On each update, a ball in NORMAL mood scans GameWorld.creatures
 * for a touching ball with a lower primary ordinal. It marks that ball BUSY, animates it onto
 * itself and kills it, then goes BUSY itself until a tint modifier's callback swaps in the
 * mergeColors result. A ball that is not moving and not BUSY picks a new direction, usually
 * repeating lastDirection. die marks the ball dead at once and posts a Runnable that, for primary
 * colours only, adds a tinted splash to GameWorld.bombSprites before taking the ball down.
 */
package com.quametor.game.bombthats;

public class ColorBall extends Creature {
  /**
   * One shared tint per Color constant; getCreatureHints returns one of these six, and both the
   * ball and its death splash use it.
   */
  static org.andengine.g.d.a redTint = new org.andengine.g.d.a(1.0F, 0.37254903F, 0.37254903F);
  static org.andengine.g.d.a greenTint = new org.andengine.g.d.a(0.49803922F, 1.0F, 0.5176471F);
  static org.andengine.g.d.a blueTint = new org.andengine.g.d.a(0.22745098F, 0.5176471F, 1.0F);
  static org.andengine.g.d.a yellowTint = new org.andengine.g.d.a(1.0F, 1.0F, 0.0F);
  static org.andengine.g.d.a purpleTint = new org.andengine.g.d.a(1.0F, 0.2F, 1.0F);
  static org.andengine.g.d.a cyanTint = new org.andengine.g.d.a(0.0F, 1.0F, 1.0F);
  /**
   * Each ball owns its own flickerEffect and wobbleMove instances, and addWobbleEffects queues
   * each one behind the same random delay.
   */
  org.andengine.c.a.h flickerEffect = new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.n(0.25F, 0.8F, 1.0F, 1.0F, 0.8F, 25.0F, 50.0F), new org.andengine.c.a.n(0.25F, 1.0F, 0.8F, 0.8F, 1.0F, 25.0F, 50.0F)));

  org.andengine.c.a.h wobbleMove = new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.r(0.3F, -7.0F, 7.0F), new org.andengine.c.a.r(0.3F, 7.0F, -7.0F)));

  /**
   * During a merge this still holds the old colour until the getCreatureName callback assigns the
   * mixed one.
   */
  public ColorBall.Color color;


  public ColorBall(ColorBall.Color type, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVBO, float speed, int collisionLayer) {
    super(pX, pY, pTextureRegion, pVBO, speed, collisionLayer);
    this.creatureType = CreatureType.JELLYGUY;
    b(770, 771);
    // color must be assigned before applyColor, which reads it to pick the tint.
    this.color = type;
    applyColor();
    // spriteOffset is set before visual is built, because its x and y become the visual's
    // position: 4, 4 here.
    this.spriteOffset.set(4, 4);

    this.visual = new org.andengine.c.f.d(this.spriteOffset.x, this.spriteOffset.y, GameResources.getInstance().ballVisualRegion, GameResources.getInstance().vertexBufferManager);
    this.body = new org.andengine.c.f.d(17.0F, 9.0F, GameResources.getInstance().ballBodyRegion, GameResources.getInstance().vertexBufferManager);
    this.body.b(this.visual);
    b(this.body);

    o(50.0F);
    c(true);
    addWobbleEffects();
  }

  void addWobbleEffects() {
    // nextInt(5) gives 0 to 4, so delay is one of 0.0, 0.1, 0.2, 0.3 or 0.4, and both effects use
    // the same value.
    float delay = GameResources.getInstance().random.nextInt(5) / 10.0F;
    a(new org.andengine.c.a.p(new org.andengine.c.a.c(delay), this.wobbleMove));
    a(new org.andengine.c.a.p(new org.andengine.c.a.c(delay), this.flickerEffect));
  }

  void applyColor() {
    a(getCreatureHints(this.color));
  }

  @Override
  public void die(boolean blownUp) {
    // dead is set at the end of this method, right after posting, while the splash and teardown
    // happen inside the Runnable.
    GameResources.getInstance().engine.a(new Runnable() {
      @Override
      public void run() {
        // only the primary colours leave a splash behind
        if (ColorBall.this.color.ordinal() <= ColorBall.Color.BLUE.ordinal()) {
          float screenMidX = ColorBall.this.P() + ColorBall.this.am();
          float screenMidY = ColorBall.this.Q() + ColorBall.this.an();
          float x = screenMidX - GameResources.getInstance().splashRegion.f() / 1.4F;
          float y = screenMidY - GameResources.getInstance().splashRegion.g() / 1.4F;

          org.andengine.c.f.d splash = new org.andengine.c.f.d(x, y, GameResources.getInstance().splashRegion, GameResources.getInstance().vertexBufferManager);
          // The splash reuses the ball's own tint, so a RED ball leaves a redTint splash.
          splash.a(ColorBall.getCreatureHints(ColorBall.this.color));
          splash.a(new org.andengine.c.a.l(new org.andengine.c.a.o(0.2F, 0.0F, 1.3F), new org.andengine.c.a.a(0.2F, 0.0F, 0.9F)));

          // The splash's inner Runnable makes the same teardown calls the ball makes on itself
          // below, except ab().
          splash.a(new org.andengine.c.a.p(new org.andengine.c.a.c(4.0F), new org.andengine.c.a.a(1.0F, 0.9F, 0.0F) {
            @Override
            protected void a(org.andengine.c.b_2 pEntity) {
              super.a(pEntity);
              GameResources.getInstance().engine.a(new Runnable() {
                @Override
                public void run() {
                  pEntity.d(true);
                  pEntity.af();
                  pEntity.ad();
                  pEntity.h_();
                }
              });
            }
          }));
          GameWorld.bombSprites.b(splash);
        }
        ColorBall.this.d(true);
        ColorBall.this.af();
        ColorBall.this.ad();
        ColorBall.this.ab();
        ColorBall.this.h_();
      }
    });
    // tryMergeWithNeighbor's callback reads dead to avoid calling die twice on an absorbed ball.
    this.dead = true;
  }

  @Override
  protected void a(float pSecondsElapsed) {
    // update runs before the superclass step on every call.
    update(pSecondsElapsed);
    super.a(pSecondsElapsed);
  }

  @Override
  public void update(float pSecondsElapsed) {
    // Merging is tried only in NORMAL mood, so a ball that is BUSY mid-merge cannot start another.
    if (this.mood == Creature.Mood.NORMAL) {
      tryMergeWithNeighbor();
    }
    // A BUSY ball picks no new direction.
    if ((this.moveDirection == Direction.NONE) && (this.mood != Creature.Mood.BUSY)) {
      pickNextDirection();
      setFacing(this.moveDirection);
    }
    super.update(pSecondsElapsed);
  }

  // a primary-coloured ball absorbs a touching ball of a lower primary colour and takes the mixed colour
  boolean tryMergeWithNeighbor() {
    // YELLOW, PURPLE and CYAN share the three highest ordinals, so mixed balls never absorb
    // anything.
    if (this.color.ordinal() >= ColorBall.Color.YELLOW
            .ordinal())
      return false;
    for (int c = 0; c < GameWorld.creatures.Z(); c++) {
      if (ColorBall.class.isInstance(GameWorld.creatures.f(c))) {
        final ColorBall other = (ColorBall)GameWorld.creatures.f(c);
        // Example: this BLUE (2) against other RED (0) passes, since 2 > 0 and 0 < 3. A RED ball
        // never passes because no colour has a lower ordinal, and the collisionBody comparison
        // skips the ball itself.
        if ((this.collisionBody != other.collisionBody) && (this.color
                .ordinal() > other.color.ordinal()) && (other.color.ordinal() < ColorBall.Color.YELLOW.ordinal())) {
          if ((other.mood == Creature.Mood.NORMAL) &&
                  (other.color != this.color) &&
                  (other.collisionBody.a(this.collisionBody)))
          {
            // BUSY keeps other from matching here again and from running its own merge, since both
            // require NORMAL.
            other.mood = Creature.Mood.BUSY;
            // Both colours are distinct primaries at this point, so mergeColors returns a mixed
            // colour rather than null.
            final Color finalColor = mergeColors(this.color, other.color);
            // This also sets this ball BUSY until the new colour is applied.
            getCreatureName(finalColor);

            other.a(new org.andengine.c.a.l(new org.andengine.c.a.i(0.1F,
                    other.P(), P(), other.Q(), Q()), new org.andengine.c.a.a(0.1F, 1.0F, 0.1F))
            {
              @Override
              protected void a(org.andengine.c.b_2 pEntity)
              {
                super.a(pEntity);
                // The absorbed ball may already be dead, for example if it was blown up during the
                // animation.
                if (!other.dead) {
                  other.die(true);
                  other.dead = true;
                }
              }
            });
            // The method returns after the first match, so each call performs at most one merge.
            return true;
          }
        }
      }
    }
    return false;
  }


  void getCreatureName(final Color creature) {
    this.mood = Creature.Mood.BUSY;
    // The callback assigns color and only then restores NORMAL, so the next merge check sees the
    // new colour.
    a(new org.andengine.c.a.b(2.0F, Y(), getCreatureHints(creature))
    {
      @Override
      protected void a(org.andengine.c.b_2 pEntity)
      {
        ColorBall.this.color = creature;
        ColorBall.this.mood = Creature.Mood.NORMAL;
        super.a(pEntity);
      }
    });
  }

  /**
   * Symmetric in its arguments: RED+BLUE gives PURPLE, RED+GREEN gives YELLOW, BLUE+GREEN gives
   * CYAN. Equal colours or any mixed colour give null.
   */
  static Color mergeColors(Color color1, Color color2)
  {
    if (((color1 == ColorBall.Color.RED) && (color2 == ColorBall.Color.BLUE)) || ((color2 == ColorBall.Color.RED) && (color1 == ColorBall.Color.BLUE)))
      return ColorBall.Color.PURPLE;
    if (((color1 == ColorBall.Color.RED) && (color2 == ColorBall.Color.GREEN)) || ((color2 == ColorBall.Color.RED) && (color1 == ColorBall.Color.GREEN)))
      return ColorBall.Color.YELLOW;
    if (((color1 == ColorBall.Color.BLUE) && (color2 == ColorBall.Color.GREEN)) || ((color2 == ColorBall.Color.BLUE) && (color1 == ColorBall.Color.GREEN))) {
      return ColorBall.Color.CYAN;
    }
    return null;
  }

  static org.andengine.g.d.a getCreatureHints(ColorBall.Color color) {
    // A null color throws NullPointerException at the switch. The final blueTint return is reached
    // only for a constant outside these six cases.
    switch (color) {
      case RED:
        return redTint;
      case GREEN:
        return greenTint;
      case BLUE:
        return blueTint;
      case YELLOW:
        return yellowTint;
      case PURPLE:
        return purpleTint;
      case CYAN:
        return cyanTint;
    }
    return blueTint;
  }

  private void pickNextDirection() {
    if (this.moveDirection == Direction.NONE) {
      // nextInt(10) < 8 holds for 8 of the 10 values, so lastDirection is kept 80% of the time
      // when checkDirection returns false for it. Otherwise the random pick below runs.
      if ((GameWorld.random.nextInt(10) < 8) &&
          (!checkDirection(this.lastDirection))) {
        move(this.lastDirection);
      }
      else {
        // If checkDirection returns true for the picked direction, no move is made during this
        // call.
        switch (GameWorld.random.nextInt(4)) {
          case 0:
            if (!checkDirection(Direction.RIGHT)) {
              move(Direction.RIGHT);
            }
            break;
          case 1:
            if (!checkDirection(Direction.LEFT)) {
              move(Direction.LEFT);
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

  public static enum Color
  {
    RED,  GREEN,  BLUE,  YELLOW,  PURPLE,  CYAN;
  }
}
