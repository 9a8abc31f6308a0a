package com.quametor.game.bombthats;

// The player: a walking bomb steered tile by tile; its death loses the level, the KEY wins it.
public class BombPlayer extends Creature {

	public int bombCount;	// bombs it may have out
	public int bombRange;	// blast range
	public int bombsRed;	// red bombs held
	public int bombsPoison;	// poison bombs held
	public String failMessage;
	/**
	 * The same object as collisionBody (set in the constructor); the contact test in the frame
	 * update uses it.
	 */
	public org.andengine.c.c.b hitBox;

	// accessories of the timed items: BAT, GLASSES3D, WINGS, LATERN (BANDAGE wears the hat)
	org.andengine.c.f.d mouth, spark, tail;
	org.andengine.c.a_2 arms;

	public BombPlayer(float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.e.e pVertexBufferObjectManager,
			float speed, int health, int maxBombs, int bombRange) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, speed, health);

		creatureType = CreatureType.PLAYER;
		bombCount = maxBombs;
		this.bombRange = bombRange;
		hitBox = collisionBody;
		failMessage = GameResources.getInstance().activity.getResources().getString(R.string.game_youfailed);

		// face and eyes as in the tutorial preview; the feet are the overlay, which the level attaches above the creatures
		spriteOffset.set(5, 5);
		body = new org.andengine.c.f.d(5, 11, GameResources.getInstance().creatureRegion40, pVertexBufferObjectManager);
		visual = new org.andengine.c.f.d(5, 5, GameResources.getInstance().creatureRegion43, pVertexBufferObjectManager);
		overlay = new org.andengine.c.f.d(pX + 20, pY + 36, GameResources.getInstance().creatureRegion45, pVertexBufferObjectManager);

		b(body);
		body.b(visual);

		startIdleAnimation();
	}

	@Override
	protected void a(float pSecondsElapsed) {
		update(pSecondsElapsed);
		// The level attaches the overlay elsewhere, so it is moved by hand each frame, at the same
		// +20/+36 offset it was created with.
		overlay.a_(P() + 20, Q() + 36);

		// a creature touching the player hurts it
		for (int i = 0; i < GameWorld.creatures.Z() && !dead && hurtTimer <= 0; i++) {
			Creature creature = (Creature) GameWorld.creatures.f(i);
			if (!creature.dead && hitBox.a(creature.collisionBody)) {
				damage(Bonus.DamageType.MONSTER, 1);
				vibrate(1f);
			}
		}
		super.a(pSecondsElapsed);
	}

	public void steerUp() {
		steer(Direction.UP, 0, -1);
	}

	public void steerDown() {
		steer(Direction.DOWN, 0, 1);
	}

	public void steerLeft() {
		steer(Direction.LEFT, -1, 0);
	}

	public void steerRight() {
		steer(Direction.RIGHT, 1, 0);
	}

	// One tile at a time; holding the BAT, walking into a resting bomb rolls it away
	void steer(Direction direction, int dx, int dy) {
		// A new step only starts once the last one has ended (moveDirection NONE), and never while
		// dead or invulnerable.
		if (dead || moveDirection != Direction.NONE || invulnerableTimer > 0)
			return;
		// Facing turns even when the step below is blocked.
		setFacing(direction);
		// A false result lets the step go ahead; only a blocked step goes on to the BAT check.
		if (!checkDirection(direction)) {
			move(direction);
			return;
		}
		if (!holds(TimedItem.ItemKind.BAT))
			return;
		for (int i = 0; i < GameWorld.bombs.Z(); i++) {
			Bonus bomb = (Bonus) GameWorld.bombs.f(i);
			// Only a resting bomb exactly on the next tile is pushed. If its move fails, the next
			// bomb is tried, and the player itself stays put this frame either way.
			if (bomb.direction == Direction.NONE && bomb.getTileX() == getTileX() + dx && bomb.getTileY() == getTileY() + dy
					&& bomb.move(direction)) {
				GameResources.getInstance().batSound.e();
				return;
			}
		}
	}

	/**
	 * True while a TimedItem of this kind is in the HUD item row.
	 */
	boolean holds(TimedItem.ItemKind kind) {
		for (int i = 0; i < GameWorld.hudScene.itemSlots.Z(); i++)
			if (((TimedItem) GameWorld.hudScene.itemSlots.f(i)).kind == kind)
				return true;
		return false;
	}

	public boolean isAt(int x, int y) {
		return getTileX() == x && getTileY() == y;
	}

	public void damage(Bonus.DamageType type, int n) {
		takeDamage(type, n);
	}

	@Override
	public void takeDamage(Bonus.DamageType type, int n) {
		if (dead || hurtTimer > 0)
			return;
		// Health is compared before and after, so damage the superclass turned away leaves the HUD
		// alone.
		int before = health;
		super.takeDamage(type, n);
		if (health == before)
			return; // the bandage's hat keeps poison off
		// Clamped so overkill shows x0 instead of a negative number.
		GameWorld.hudScene.setRightText(String.valueOf(Math.max(health, 0)));
	}

	// hit feedback: a vibration of that length
	public void vibrate(float seconds) {
		// With seconds 1f the pattern is {0, 1000}.
		if (GameResources.getInstance().scenes.vibrateOn)
			GameResources.getInstance().engine.a(new long[] {0, (long) (seconds * 1000)}, -1);
	}

	@Override
	public void die(boolean cheats) {
		// Runs once: later calls, such as the timer's, cannot show the game over twice.
		if (dead)
			return;
		dead = true;
		moveDirection = Direction.NONE;
		body.af();
		overlay.b(false);
		a(new org.andengine.c.a.a(0.5f, 1f, 0.3f));
		// failMessage may have been replaced just before, e.g. with the out-of-time text.
		GameWorld.showGameOver(failMessage);
	}

	// the KEY is picked up: level won
	public void explode() {
		// A player who is already dead does not win by the KEY.
		if (!dead)
			GameWorld.levelCompleteScene.show();
	}

	public void showHappy(float seconds) {
		mood = Mood.HAPPY;
		overlay.af();
		// Each half takes seconds / 2, e.g. 1 s gives 0.5 s up to 1.5 and 0.5 s back. The mood
		// returns to NORMAL when the second half finishes.
		overlay.a(new org.andengine.c.a.p(new org.andengine.c.a.o(seconds / 2, 1f, 1.5f), new org.andengine.c.a.o(seconds / 2, 1.5f, 1f) {
			@Override
			protected void a(org.andengine.c.b_2 pItem) {
				mood = Mood.NORMAL;
				super.a(pItem);
			}
		}));
	}

	public void addBombs(int n) {
		// A negative n lowers bombCount and the shown number but adds no slot symbol.
		bombCount += n;
		for (int i = 0; i < n; i++)
			GameWorld.hudScene.addBomb(Bonus.BonusKind.BOMB);
		GameWorld.hudScene.setTopText(String.valueOf(bombCount));
	}

	public void changeSpeed(int n) {
		baseSpeed += n;
		speed += n;
		// The display is (speed − 75) / 5 in integer division, e.g. speed 85 shows 2. setupWave
		// uses the same formula.
		GameWorld.hudScene.setMidText(String.valueOf(((int) speed - 75) / 5));
	}

	public void changeRange(int n) {
		bombRange += n;
		GameWorld.hudScene.setBottomText(String.valueOf(bombRange));
	}

	public void changeHealth(int n) {
		health += n;
		GameWorld.hudScene.setRightText(String.valueOf(health));
	}

	public void addSpecialBomb(Bonus.BonusKind kind) {
		GameWorld.hudScene.addBomb(kind);
	}

	// the accessories show the item's own icon on the player
	org.andengine.c.f.d wear(org.andengine.opengl.c.d.b region, float x, float y) {
		org.andengine.c.f.d part = new org.andengine.c.f.d(x, y, region, GameResources.getInstance().vertexBufferManager);
		part.l(0.5f);
		b(part);
		return part;
	}

	public void addMouth() {
		mouth = wear(GameResources.getInstance().passiveRegion5, 22, 12);
	}

	public void addSpark() {
		spark = wear(GameResources.getInstance().passiveRegion1, 5, 6);
	}

	public void addTail() {
		tail = wear(GameResources.getInstance().passiveRegion7, -18, 12);
	}

	// the two arms of the tutorial figure, flapping
	public void initArms() {
		arms = new org.andengine.c.a_2();
		// side −1 builds the left arm (x 7, flipped) and side 1 the right (x 28). The sign mirrors
		// the flap, so the left arm swings −40 to −10 and the right arm 40 to 10.
		for (int side = -1; side <= 1; side += 2) {
			org.andengine.c.f.d arm = new org.andengine.c.f.d(side < 0 ? 7 : 28, 1, GameResources.getInstance().creatureRegion42, GameResources.getInstance().vertexBufferManager);
			arm.g(side < 0);
			arm.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(0.15f, 40 * side, 10 * side), new org.andengine.c.a.m(0.15f, 10 * side, 40 * side))));
			arms.b(arm);
		}
		b(arms);
	}

	/**
	 * Returns null so the caller clears its field in the same assignment. A null part is skipped,
	 * so activating an item twice does nothing more.
	 */
	static org.andengine.c.f.d drop(org.andengine.c.b_2 part) {
		if (part != null)
			part.h_();
		return null;
	}

	/**
	 * Using an item takes its accessory off; addItem puts one back only while the field is null.
	 */
	public void activateBat() {
		mouth = drop(mouth);
	}

	public void activateBandage() {
		hat = drop(hat);
	}

	public void activateGlasses3D() {
		spark = drop(spark);
	}

	public void activateWings() {
		arms = drop(arms);
	}

	public void activateLatern() {
		tail = drop(tail);
	}
}
