/*
 * Runs one level of a grid-based bomb game. The constructor resets the static per-level state,
 * reads the level's time and bomb limits, and calls createLayers. createLayers builds the floor,
 * borders, entity containers, HUD and tutorial pages, and calls loadLevel, which parses the level
 * file and then fills the grid with generated boxes, power-ups, a key and bombers. Other classes
 * reach the running level through the static containers, pools, flags and CollisionGrid. The
 * static bomb methods turn a tile position into explosion effects along that grid. Grid cells map
 * to 50 position units, and four overlay scenes built by initScene sit on top of play.
 */
package com.quametor.game.bombthats;

import android.graphics.Point;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.quametor.game.bombthats.entities.Detonator;
import com.quametor.game.bombthats.entities.Explosion;
import com.quametor.game.bombthats.entities.ParticleEffect;
import com.quametor.game.bombthats.entities.PoisonBlast;
import com.quametor.game.bombthats.pools.ExplosionPool;
import com.quametor.game.bombthats.pools.ParticleEffectPool;
import com.quametor.game.bombthats.pools.PoisonBlastPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.c.b.c_2;
import org.andengine.g.d_2;
import org.xml.sax.Attributes;

public class GameWorld extends BaseScene {

    /**
     * Receives the bonus that carries the KEY power-up, placed near the end of loadLevel.
     */
    public static org.andengine.c.a_2 pickups;
    /**
     * Receives each BLOCK element from the level file; each block's cell is also marked solid in
     * the grid, so explosion rays stop there.
     */
    static org.andengine.c.a_2 blocks;
    /**
     * Every entry in boxes is cast to BombEntity and every entry in creatures is cast to Creature
     * in loops below, and isBombAt casts every entry of bombs to Bonus. Each container must hold
     * only that type or those loops throw ClassCastException. createLayers replaces them all with
     * fresh containers for each level.
     */
    public static org.andengine.c.a_2 boxes, borderWalls, effects, explosions, ambientSprites, bombs,
            creatures, decorations, lights, fixtures;
    public static org.andengine.a.b.a_2 backgroundMusic;
    /**
     * Created lazily once in the constructor and then kept across levels. spawnPoisonBlast takes
     * PoisonBlast objects from it and disposeScene hands the ones still in explosions back.
     */
    public static PoisonBlastPool smokePool;
    public static org.andengine.c.d.a_2 floorLayer, overlayLayer;
    public static org.andengine.c.f.d leftIndicator, rightIndicator;

    public static GameOverScene gameOverScene;
    public static PauseMenuScene pauseMenuScene;
    public static LevelCompleteScene levelCompleteScene;
    public static TutorialScene tutorialScene;
    /**
     * Replaced by the "level" element handler in loadLevel. solid marks walls and the outer ring,
     * where rays end without an effect. reserved marks box cells, where a ray shows a flash and
     * then stops.
     */
    public static CollisionGrid grid;
    public static org.andengine.b.a.a.a.b joystick;
    public static BombPlayer player;
    public static HudScene hudScene;

    /**
     * Hands out objects that placeBomb casts to Bonus and configures; detonateBomb returns them.
     * It is only recreated when null, so it outlives a level, while effectPool is replaced in each
     * constructor.
     */
    public static SpritePool bombPool = new SpritePool();
    public static ExplosionPool effectPool = new ExplosionPool();
    public static ProjectilePool itemPool = new ProjectilePool();
    public static BombPool sparkPool = new BombPool();
    public static SnowPool bulletPool = new SnowPool();
    public static ParticleEffectPool bombSpritePool = new ParticleEffectPool();
    /**
     * Shared generator for level layout, tints and power-up rolls. Some picks in placeBoxes,
     * placePowerUps and spawnBombers use context.random instead, so seeding this one alone does
     * not reproduce a layout.
     */
    public static Random random = new Random();

    public static org.andengine.c.a_2 bombSprites = new org.andengine.c.a_2();
    public static org.andengine.c.a_2 floorTiles = new org.andengine.c.a_2();
    /**
     * Holds each sound to act on at most once per update pass. The explosion methods add a sound
     * only if it is not already queued. The update handler registered in createLayers calls e() on
     * every queued entry and clears the list, so many explosions in one pass still queue their
     * sound once.
     */
    public static List<org.andengine.a.c.a_2> pendingRemovals = new ArrayList<>();

    /**
     * Limit in seconds for a timed mission. showLevelInfo splits it into minutes and seconds with
     * /60 and %60.
     */
    public static float missionTime = 0;
    /**
     * Number of bombs the player may still place on a bomb-limited level. Each place method
     * decrements it and refuses once it reaches zero.
     */
    public static int missionBombs = 0;
    public static boolean hasTimeMission = false, hasBombMission = false, hasKillMission = false;
    public static int levelIndex = 0;
    public static float gameSpeed = 1;
    /**
     * Read by the boxes that placeBoxes creates before they test the camera bounds; while false
     * they skip their c() drawing call entirely.
     */
    public static boolean showBombs = true;
    /**
     * Set while parsing when any POISONERGUY creature appears. It makes every creature and every
     * spawned bomber get addHat and enables the BANDAGE rolls in placePowerUps.
     */
    public static boolean poisonerPresent = false;
    /**
     * One shared modifier for all bomb placements. Each place method calls c() on it before
     * passing it to player.a, so a new placement restarts it instead of building a new object.
     */
    public static org.andengine.c.a.p flashEffect = new org.andengine.c.a.p(
            new org.andengine.c.a.o(0.2f, 1f, 1.2f),
            new org.andengine.c.a.o(0.1f, 1.2f, 1f));

    /**
     * Distinct creature types in the order they first appear in the level file, with PLAYER left
     * out. It drives the tutorial's creature pages and the snow patches, and CANNON is added when
     * loadLevel spawns extra cannons.
     */
    public static List<Creature.CreatureType> creatureTypes = new ArrayList<>();
    /**
     * Distinct power-up types that placePowerUps actually placed, in placement order;
     * showLevelInfo turns each into one tutorial page.
     */
    public static List<PowerUp.ItemType> itemTypes = new ArrayList<>();
    /**
     * Entries are ticked every update by a(float) and dropped as soon as their timer reaches zero
     * or below.
     */
    public static List<SnowPatch> timers = new ArrayList<>();

    org.andengine.c.d.b touchHandler;
    org.andengine.c.a_2 spareLayer = new org.andengine.c.a_2();
    /**
     * Baseline in elapsedRealtime milliseconds for the incremental achievement. Each report sends
     * the whole seconds since this value and then moves the baseline to now.
     */
    public long lastAchievementTime = 0;

    /**
     * The static fields outlive any one GameWorld, so the flags, speed and type lists are reset
     * here before anything is built. The mission lookups must come before createLayers, because
     * showLevelInfo, reached through createLayers, reads hasTimeMission, hasBombMission,
     * missionTime and missionBombs.
     */
    public GameWorld(int levelNumber) {
        poisonerPresent = false;
        gameSpeed = 1;
        levelIndex = levelNumber;
        missionTime = 0;
        hasTimeMission = false;
        hasBombMission = false;
        hasKillMission = false;
        creatureTypes.clear();
        itemTypes.clear();
        timers.clear();

        // The first entry whose col equals the level index wins, and its row is the limit in
        // seconds. For example, an entry with col 4 and row 95 gives level index 4, shown to the
        // player as level 5, a limit of 1 minute 35 seconds. With no match the level has no time
        // mission.
        for (GridCell spawn : playerData.tileSpawnsLong) {
            if (spawn.col == levelIndex) {
                missionTime = spawn.row;
                hasTimeMission = true;
                break;
            }
        }

        // Same lookup for the bomb limit. missionBombs keeps its old value when nothing matches,
        // but hasBombMission stays false, so the place methods never read it.
        for (GridCell spawn : playerData.tileSpawnsShort) {
            if (spawn.col == levelIndex) {
                missionBombs = spawn.row;
                hasBombMission = true;
                break;
            }
        }

        // The whole world, including loadLevel and the HUD, is built here inside the constructor,
        // before initScene creates the overlay scenes.
        createLayers();
        backgroundMusic = context.gameThemeMusic;

        // Both enable methods check the stored flag again, so they only raise the volume when the
        // player has that setting on.
        if (playerData.soundOn) {
            enableSound();
        } else {
            disableSound();
        }

        if (playerData.musicOn) {
            enableMusic();
        } else {
            disableMusic();
        }

        MainActivity.adsLoaded = true;

        // The bomb pool survives between levels and is created only when missing. The explosion
        // pool is always replaced, so effects from the previous level are not reused.
        if (bombPool == null) {
            bombPool = new SpritePool();
        }

        effectPool = new ExplosionPool();

        if (smokePool == null) {
            smokePool = new PoisonBlastPool(GameResources.getInstance().cloudAnimation);
        }
    }

    @Override
    public void initScene() {
        createScenes();
    }

    /**
     * Passes the HUD and the player to the engine and centres the camera on the player's P() plus
     * half its am() and Q() plus half its an(). It then calls a(0) and e() on the level music. The
     * modifier's a(pItem) override shows the tutorial only when showLevelInfo added at least one
     * page.
     */
    void setupCamera() {
        engine.a(hudScene);
        engine.a(player);
        ((org.andengine.b.a.c) engine).b(player.P() + player.am() / 2.0f, player.Q() + player.an() / 2.0f);

        backgroundMusic.a(0);
        backgroundMusic.e();

        a(new org.andengine.c.a.c(0.5f) {
            @Override
            protected void a(org.andengine.c.b_2 pItem) {
                if (tutorialScene.pages.size() > 0) {
                    tutorialScene.show();
                }
                super.a(pItem);
            }
        });
    }

    void createScenes() {
        gameOverScene = new GameOverScene(engine);
        pauseMenuScene = new PauseMenuScene(engine);
        levelCompleteScene = new LevelCompleteScene(engine);
        tutorialScene = new TutorialScene(engine);
    }

    /**
     * Forwards the message to the game-over overlay; gameOverScene must already exist, so
     * initScene has to have run.
     */
    static void showGameOver(String text) {
        gameOverScene.showResult(text);
    }

    public static void showPauseMenu() {
        pauseMenuScene.show();
    }

    /**
     * Whatever w() returns is cast to BackPressListener, so every scene set there must implement
     * it, as the four overlay scenes do. With nothing returned by w(), the back key opens the
     * pause menu instead.
     */
    @Override
    public void onBackKeyPressed() {
        if (w() != null) {
            ((BackPressListener) w()).onBackPressed();
        } else if (w() == null) {
            showPauseMenu();
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Clears the engine's HUD and camera-attached entity, stops both tracks and puts the camera
     * back to the scene's centre. The pool returns are deferred into a Runnable passed to the
     * activity's a(), while the creatures' die(true) calls run right away in this method.
     */
    @Override
    public void disposeScene() {
        engine.a((org.andengine.b.a.a.a_2) null);
        engine.a((org.andengine.c.b_2) null);
        engine.p();

        backgroundMusic.f();
        context.winThemeMusic.f();
        ((org.andengine.b.a.c) engine).b(scene.f().g() / 2.0f, scene.f().h() / 2.0f);

        GameResources.getInstance().activity.a(new Runnable() {
            @Override
            public void run() {
                // Walking from the last index down keeps the indices still to visit valid if h_
                // takes the entry out of the container. Only PoisonBlast entries go back to
                // smokePool; other entries in explosions are left as they are.
                for (int i = explosions.Z() - 1; i >= 0; i--) {
                    if (PoisonBlast.class.isInstance(explosions.f(i))) {
                        PoisonBlast smoke = (PoisonBlast) explosions.f(i);
                        smoke.h_();
                        smokePool.c(smoke);
                    }
                }
                // Same reverse walk for the particle sprites, which go back to bombSpritePool.
                for (int i = bombSprites.Z() - 1; i >= 0; i--) {
                    if (ParticleEffect.class.isInstance(bombSprites.f(i))) {
                        ParticleEffect spark = (ParticleEffect) bombSprites.f(i);
                        spark.h_();
                        bombSpritePool.c(spark);
                    }
                }
                org.andengine.g.e.a.b("DISPOSED!");
            }
        });

        // Each creature gets die(true) while the scene is torn down.
        for (int i = 0; i < creatures.Z(); i++) {
            ((Creature) creatures.f(i)).die(true);
        }
    }

    /**
     * Called from the CREATURE handler when the level file lists the PLAYER type, so the player's
     * position comes from the file. Speed, health, bomb count and range come from the stored
     * player state in context.scenes.
     */
    void createPlayer(float x, float y) {
        player = new BombPlayer(x, y, context.playerRegion, vertexBufferManager,
                context.scenes.speed, context.scenes.health,
                context.scenes.maxBombs, context.scenes.bombRange);
    }

    /**
     * The order inside this method matters. The joystick must exist before createHud adds it to
     * the HUD. loadLevel must run before anything that reads grid, player, creatureTypes or
     * itemTypes, which is every step after it.
     */
    void createLayers() {
        a(new org.andengine.c.d.a.a(new org.andengine.g.d.a(0.2578125f, 0.26953125f, 0.2890625f)));

        // A timer handler built with 1f writes the value of fps.b() into the HUD's FPS text and
        // then calls f_() on the counter and on itself.
        final org.andengine.c.h.a fps = new org.andengine.c.h.a();
        scene.a(fps);
        a(new org.andengine.b.b.c.b(1f, true, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                hudScene.fpsText.a("FPS: " + fps.b());
                fps.f_();
                pTimerHandler.f_();
            }
        }));

        floorLayer = new org.andengine.c.d.a_2(engine);
        overlayLayer = new org.andengine.c.d.a_2(engine);

        // The containers are static, so each level builds new ones here; otherwise children from
        // the previous level would stay in them.
        floorTiles = new org.andengine.c.a_2();
        bombSprites = new org.andengine.c.a_2();
        pickups = new org.andengine.c.a_2();
        blocks = new org.andengine.c.a_2();
        boxes = new org.andengine.c.a_2();
        borderWalls = new org.andengine.c.a_2();
        ambientSprites = new org.andengine.c.a_2();
        lights = new org.andengine.c.a_2();
        creatures = new org.andengine.c.a_2();
        decorations = new org.andengine.c.a_2();
        bombs = new org.andengine.c.a_2();
        fixtures = new org.andengine.c.a_2();
        effects = new org.andengine.c.a_2();
        explosions = new org.andengine.c.a_2();

        createJoystick();

        // Level files are numbered from 1, so stored level 0 loads "levels/1.dat".
        loadLevel(playerData.currentLevel + 1);

        // Computed in int arithmetic before it becomes a float. A 15-cell-wide grid gives 15 * 50
        // / 4 = 187, so the four decal sprites start at x = 70, 257, 444 and 631.
        final float tileWidth = grid.width * 50 / 4;

        for (int i = 0; i < 4; i++) {
            org.andengine.c.f.d tile = new org.andengine.c.f.d((i * tileWidth) + 70, -GameResources.getInstance().gameDecal14.g(), context.gameDecal14, vertexBufferManager);
            floorTiles.b(tile);
        }

        List<org.andengine.g.d.a> colorLayers = new ArrayList<>();
        colorLayers.add(new org.andengine.g.d.a(0.54901963f, 0.54901963f, 0.6666667f));
        colorLayers.add(new org.andengine.g.d.a(0.54901963f, 0.627451f, 0.54901963f));
        colorLayers.add(new org.andengine.g.d.a(0.5882353f, 0.5882353f, 0.5882353f));

        // One of the three tints is chosen per level and shared by every floor tile, including the
        // edge strips.
        int colorIndex = random.nextInt(3);

        // Each full floor tile covers 4 by 4 cells (200 units), so the loops lay grid.width / 4 by
        // grid.height / 4 whole tiles. For a 15 by 11 grid that is 3 by 2 tiles, covering 600 by
        // 400 of the 750 by 550 area; the branches below fill the rest.
        for (int x = 0; x < grid.width / 4; x++) {
            for (int y = 0; y < grid.height / 4; y++) {
                org.andengine.c.f.d tile = new org.andengine.c.f.d(x * 200, y * 200, context.gameDecals2Region0, vertexBufferManager) {
                    // Only drawn while it overlaps the camera's view
                    @Override
                    protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                        if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                        if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                        if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                        if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                        super.c(pGL, pCamera);
                    }
                };

                tile.a(colorLayers.get(colorIndex));
                // Every odd column gets g(true) on its tile, so neighbouring columns alternate.
                if (x % 2 == 1) {
                    tile.g(true);
                }

                floorTiles.b(tile);

                // Runs only in the last full column when the grid width is not a multiple of 4.
                // The strip width is 50 times width % 4, so it is 50, 100 or 150. For width 15 it
                // is 150 wide at x 600, and for width 16 no strip is made.
                if (x == (grid.width / 4) - 1 && (((grid.width * 50) % 200) > 0)) {
                    float width = ((grid.width * 50) % 200);
                    float offset = context.gameDecals2Region0.d();

                    // When the last full column is even, the strip's source starts 200 - width
                    // further along the region (50 for a 150 strip). This matches the parity of
                    // the g(true) setting used on that column.
                    if (x % 2 == 0) {
                        offset = context.gameDecals2Region0.d() + 200 - width;
                    }

                    org.andengine.opengl.c.d.d region = new org.andengine.opengl.c.d.d(context.gameDecals2Region0.c(), offset, context.gameDecals2Region0.e(), width, 200);
                    tile = new org.andengine.c.f.d((x + 1) * 200, y * 200, width, 200, region, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };

                    tile.a(colorLayers.get(colorIndex));
                    // The strip stands in column x + 1, so x % 2 == 0 means the strip's own column
                    // is odd. That keeps the alternation of the full tiles.
                    if (x % 2 == 0) {
                        tile.g(true);
                    }

                    floorTiles.b(tile);
                }

                // Bottom strip for a height that is not a multiple of 4. It stays in column x, so
                // it uses the same x % 2 == 1 test as the full tile above it. Its source keeps the
                // region's own d() start and is trimmed only in height.
                if (y == (grid.height / 4) - 1 && (((grid.height * 50) % 200) > 0)) {
                    float height = (((grid.height * 50) % 200));
                    org.andengine.opengl.c.d.d region = new org.andengine.opengl.c.d.d(context.gameDecals2Region0.c(), context.gameDecals2Region0.d(), context.gameDecals2Region0.e(), 200, height);
                    tile = new org.andengine.c.f.d(x * 200, (y + 1) * 200, 200, height, region, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };

                    tile.a(colorLayers.get(colorIndex));
                    if (x % 2 == 1) {
                        tile.g(true);
                    }

                    floorTiles.b(tile);
                }

                // The bottom-right corner needs its own piece when both sizes leave a remainder.
                // For a 15 by 11 grid it is 150 by 150 at (600, 400), and it uses the right
                // strip's offset and parity, since it shares that column.
                if (y == (grid.height / 4) - 1 && x == (grid.width / 4) - 1 && (((grid.width * 50) % 200) > 0) && (((grid.height * 50) % 200) > 0)) {
                    float width = ((grid.width * 50) % 200);
                    float height = (((grid.height * 50) % 200));
                    float offset = context.gameDecals2Region0.d();

                    if (x % 2 == 0) {
                        offset = context.gameDecals2Region0.d() + 200 - width;
                    }

                    org.andengine.opengl.c.d.d region = new org.andengine.opengl.c.d.d(context.gameDecals2Region0.c(), offset, context.gameDecals2Region0.e(), width, height);
                    tile = new org.andengine.c.f.d((x + 1) * 200, (y + 1) * 200, width, height, region, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };

                    tile.a(colorLayers.get(colorIndex));
                    if (x % 2 == 0) {
                        tile.g(true);
                    }

                    floorTiles.b(tile);
                }
            }
        }

        // These steps depend on loadLevel. createBorders needs the grid size, showLevelInfo needs
        // creatureTypes and itemTypes, and createHud passes the player to setupWave.
        createGround();
        createBorders();
        createIndicators();
        showLevelInfo();
        createHud();

        // Fifteen snow patches are added only on levels that contain a SNOWGUY.
        if (creatureTypes.contains(Creature.CreatureType.SNOWGUY)) {
            addSnowPatches(15);
        }

        // The containers are passed to b in exactly this sequence. The player and its overlay are
        // inserted between creatures and decorations, and overlayLayer goes last, so any new
        // container must be slotted in at the intended position.
        b((org.andengine.c.b_2) floorLayer);
        b(floorTiles);
        b(pickups);
        b(blocks);
        b(boxes);
        b(lights);
        b(ambientSprites);
        b(bombs);
        b(effects);
        b(fixtures);
        b(creatures);
        b((org.andengine.c.b_2) player);

        b((org.andengine.c.b_2) player.overlay);

        b(decorations);
        b(borderWalls);
        b(explosions);
        b(bombSprites);
        b((org.andengine.c.b_2) overlayLayer);

        // An update handler with an empty f_(). Each pass it adds the elapsed seconds to
        // floatReserved while firstLaunch is set, then drains pendingRemovals by calling e() on
        // each queued sound before clearing the list.
        a(new org.andengine.b.b.d() {
            @Override
            public void f_() {
            }

            @Override
            public void a_(float pSecondsElapsed) {
                if (playerData.firstLaunch) {
                    playerData.floatReserved += pSecondsElapsed;
                }

                for (org.andengine.a.c.a_2 sound : pendingRemovals) {
                    sound.e();
                }

                pendingRemovals.clear();
            }
        });

        // Starts the achievement clock at level start, so the first report counts the seconds
        // spent in this level.
        lastAchievementTime = SystemClock.elapsedRealtime();
    }

    /**
     * Adds tutorial pages in the order they are paged through. The general tutorial pages come
     * first, only while showTutorial is set, then the mission page, then one page per creature
     * type and per power-up type found in this level.
     */
    void showLevelInfo() {
        if (playerData.showTutorial) {
            // Builds a composite sprite for the player page from the player region with three
            // creature-region parts and two arm sprites. lArm gets g(true) and the arms get
            // opposite j values of -40 and 40.
            org.andengine.c.f.d top = new org.andengine.c.f.d(0, 0, context.playerRegion, vertexBufferManager);

            top.b(new org.andengine.c.f.d(5, 11, GameResources.getInstance().creatureRegion40, GameResources.getInstance().vertexBufferManager));
            top.b(new org.andengine.c.f.d(10, 16, GameResources.getInstance().creatureRegion43, GameResources.getInstance().vertexBufferManager));
            top.b(new org.andengine.c.f.d(20, 36, GameResources.getInstance().creatureRegion45, GameResources.getInstance().vertexBufferManager));

            org.andengine.c.f.d lArm = new org.andengine.c.f.d(7, 1, GameResources.getInstance().creatureRegion42, GameResources.getInstance().vertexBufferManager);
            lArm.g(true);

            org.andengine.c.f.d rArm = new org.andengine.c.f.d(28, 1, GameResources.getInstance().creatureRegion42, GameResources.getInstance().vertexBufferManager);
            lArm.j(-40);
            rArm.j(40);

            top.b(rArm);
            top.b(lArm);

            tutorialScene.addPage(null,
                    activity.getResources().getString(R.string.info_begin0),
                    activity.getResources().getString(R.string.info_begin1),
                    activity.getResources().getString(R.string.info_begin2));
            tutorialScene.addPage(null,
                    activity.getResources().getString(R.string.info_begin0),
                    activity.getResources().getString(R.string.info_begin3),
                    "");
            tutorialScene.addPage(top,
                    activity.getResources().getString(R.string.info_player0),
                    activity.getResources().getString(R.string.info_player1),
                    activity.getResources().getString(R.string.info_player2));
            tutorialScene.addPage(new org.andengine.c.f.d(0, 0, 100, 100, context.onscreenControlBase, context.vertexBufferManager),
                    activity.getResources().getString(R.string.info_controller0),
                    activity.getResources().getString(R.string.info_controller1));
            tutorialScene.addPage(new org.andengine.c.f.d(0, 0, 100, 100, context.bombInfoRegion, context.vertexBufferManager),
                    activity.getResources().getString(R.string.info_bomb0),
                    activity.getResources().getString(R.string.info_bomb1),
                    activity.getResources().getString(R.string.info_bomb2));
            tutorialScene.addPage(new org.andengine.c.f.d(0, 0, 50, 50, context.boxInfoRegion, context.vertexBufferManager),
                    activity.getResources().getString(R.string.info_box0),
                    activity.getResources().getString(R.string.info_box1),
                    "");
            tutorialScene.addPage(new org.andengine.c.f.d(0, 0, 50, 50, context.mapRegion1, context.vertexBufferManager),
                    activity.getResources().getString(R.string.info_wall0),
                    activity.getResources().getString(R.string.info_wall1),
                    activity.getResources().getString(R.string.info_wall2));
            tutorialScene.addPage(new org.andengine.c.f.d(0, 0, 50, 50, context.safeBoxRegion, context.vertexBufferManager),
                    activity.getResources().getString(R.string.info_safebox0),
                    activity.getResources().getString(R.string.info_safebox1),
                    activity.getResources().getString(R.string.info_safebox2));
            tutorialScene.addPage(new org.andengine.c.f.d(0, 0, context.itemsStrokeSmallRegion9, context.vertexBufferManager),
                    activity.getResources().getString(R.string.info_key0),
                    activity.getResources().getString(R.string.info_key1),
                    "");
        }

        // Mission icons are placed 150 units either side of the board's centre: the time icon
        // (infoWindowRegion1) to the right, the bomb icon (infoWindowRegion2) to the left. Both
        // appear when both limits apply.
        org.andengine.c.f.d mission = new org.andengine.c.f.d(0, 0, context.infoWindowRegion0, vertexBufferManager);
        if (hasTimeMission && !hasBombMission) {
            mission.b(new org.andengine.c.f.d((mission.am() / 2) + 150 - context.infoWindowRegion1.f() / 2,
                    mission.an() - context.infoWindowRegion1.g(),
                    context.infoWindowRegion1,
                    vertexBufferManager));
        } else if (hasBombMission && !hasTimeMission) {
            mission.b(new org.andengine.c.f.d((mission.am() / 2) - 150 - context.infoWindowRegion2.f() / 2,
                    mission.an() - context.infoWindowRegion2.g(),
                    context.infoWindowRegion2,
                    vertexBufferManager));
        } else if (hasBombMission && hasTimeMission) {
            mission.b(new org.andengine.c.f.d((mission.am() / 2) - 150 - context.infoWindowRegion2.f() / 2,
                    mission.an() - context.infoWindowRegion2.g(),
                    context.infoWindowRegion2,
                    vertexBufferManager));
            mission.b(new org.andengine.c.f.d((mission.am() / 2) + 150 - context.infoWindowRegion1.f() / 2,
                    mission.an() - context.infoWindowRegion1.g(),
                    context.infoWindowRegion1,
                    vertexBufferManager));
        }

        // The title shows levelIndex + 1. A time limit is written as whole minutes and remaining
        // seconds, so missionTime 95 gives 1 minute and 35 seconds. With both limits the page gets
        // the time line and then the bomb line.
        if (!hasTimeMission && !hasBombMission) {
            tutorialScene.addPage(mission,
                    activity.getResources().getString(R.string.info_level) + (levelIndex + 1),
                    activity.getResources().getString(R.string.info_mission_destroyall),
                    "");
        } else if (!hasTimeMission && hasBombMission) {
            tutorialScene.addPage(mission,
                    activity.getResources().getString(R.string.info_level) + (levelIndex + 1),
                    activity.getResources().getString(R.string.info_mission_destroyall),
                    activity.getResources().getString(R.string.info_with) + missionBombs + activity.getResources().getString(R.string.info_bombs));
        } else if (hasTimeMission && !hasBombMission) {
            tutorialScene.addPage(mission,
                    activity.getResources().getString(R.string.info_level) + (levelIndex + 1),
                    activity.getResources().getString(R.string.info_mission_destroyall),
                    activity.getResources().getString(R.string.info_in) + ((int) missionTime) / 60 + activity.getResources().getString(R.string.info_minutes) + ((int) missionTime) % 60 + activity.getResources().getString(R.string.info_seconds));
        } else if (hasTimeMission && hasBombMission) {
            tutorialScene.addPage(mission,
                    activity.getResources().getString(R.string.info_level) + (levelIndex + 1),
                    activity.getResources().getString(R.string.info_mission_destroyall),
                    activity.getResources().getString(R.string.info_in) + ((int) missionTime) / 60 + activity.getResources().getString(R.string.info_minutes) + ((int) missionTime) % 60 + activity.getResources().getString(R.string.info_seconds),
                    activity.getResources().getString(R.string.info_with) + missionBombs + activity.getResources().getString(R.string.info_bombs));
        }

        // Creates a sample creature of each type found in the level only for display on its page;
        // it is not added to creatures.
        for (Creature.CreatureType creature : creatureTypes) {
            Creature info = Creature.createCreature(0, 0, creature, creature == Creature.CreatureType.JELLYGUY ? "RED" : ""); // a jelly needs a colour
            info.d(true);
            tutorialScene.addPage(info,
                    Creature.getCreatureName(creature),
                    Creature.getCreatureHints(creature));
        }

        // Same for each power-up type that placePowerUps actually placed, each with l(1.0f)
        // applied.
        for (PowerUp.ItemType item : itemTypes) {
            PowerUp info = PowerUp.create(0, 0, item);
            info.d(true);
            info.l(1.0f);
            tutorialScene.addPage(info,
                    PowerUp.getLabel(item),
                    PowerUp.getDescription(item));
        }
    }

    /**
     * After a removal the index steps back, so the entry that moved into the freed slot is ticked
     * in the same pass rather than skipped.
     */
    @Override
    protected void a(float pSecondsElapsed) {
        if (!timers.isEmpty()) {
            for (int i = 0; i < timers.size(); i++) {
                timers.get(i).tick(pSecondsElapsed);

                if (timers.get(i).getTimer() <= 0) {
                    timers.remove(i);
                    i--;
                }
            }
        }

        super.a(pSecondsElapsed);
    }

    /**
     * Takes each patch from bulletPool, calls e(-99) on it and adds it to overlayLayer.
     * overlayLayer.ac() is then called once for the whole batch instead of once per patch.
     */
    void addSnowPatches(int amount) {
        for (int i = 0; i < amount; i++) {
            org.andengine.c.f.d patch = (org.andengine.c.f.d) bulletPool.d();
            patch.e(-99);
            overlayLayer.b((org.andengine.c.b_2) patch);
        }

        overlayLayer.ac();
    }

    /**
     * Fills floorLayer with 200-unit tiles counted from engine.g() and engine.h(), not from the
     * grid. Every odd column gets g(true), as on the level floor.
     */
    void createGround() {
        for (int x = 0; x < engine.g() / 200; x++) {
            for (int y = 0; y < engine.h() / 200; y++) {
                org.andengine.c.f.d tile = new org.andengine.c.f.d((x * 200) + 0, y * 200, context.gameDecals2Region0, vertexBufferManager);
                tile.a(0.29411766f, 0.29411766f, 0.29411766f);

                if (x % 2 == 1) {
                    tile.g(true);
                }
                floorLayer.b((org.andengine.c.b_2) tile);
            }
        }
    }

    /**
     * Chooses between two overlay setups by whether levelIndex is in playerData.unlockedLevels.
     * Each indicator's a_ override calls pGL.d() after super, and its b override calls pGL.e()
     * before super, so the two calls wrap the base drawing steps.
     */
    void createIndicators() {
        overlayLayer.a(false);

        if (!playerData.unlockedLevels.contains(levelIndex)) {
            leftIndicator = new org.andengine.c.f.d(-1, -1, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
                @Override
                protected void a_(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    super.a_(pGL, pCamera);
                    pGL.d();
                }

                @Override
                protected void b(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    pGL.e();
                    super.b(pGL, pCamera);
                }
            };

            // The pair is set up as mirror halves. rightIndicator starts one unit before the end
            // of leftIndicator (its P() plus am() minus 1), gets g(true), and both get the same
            // colour and b_(0.7f).
            leftIndicator.c(GameResources.getInstance().sceneManager.g() / 2, GameResources.getInstance().sceneManager.h() + 4);

            rightIndicator = new org.andengine.c.f.d(leftIndicator.P() + leftIndicator.am() - 1, -1, GameResources.getInstance().overlayRegion, GameResources.getInstance().vertexBufferManager) {
                @Override
                protected void a_(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    super.a_(pGL, pCamera);
                    pGL.d();
                }

                @Override
                protected void b(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    pGL.e();
                    super.b(pGL, pCamera);
                }
            };

            rightIndicator.c((GameResources.getInstance().sceneManager.g() / 2) + 4, GameResources.getInstance().sceneManager.h() + 4);
            rightIndicator.g(true);
            rightIndicator.a(new org.andengine.g.d.a(0, 0, 0));
            leftIndicator.a(new org.andengine.g.d.a(0, 0, 0));
            rightIndicator.b_(0.7f);
            leftIndicator.b_(0.7f);
            overlayLayer.b((org.andengine.c.b_2) rightIndicator);
            overlayLayer.b((org.andengine.c.b_2) leftIndicator);

        } else {
            // In the other branch a single sprite from backgroundRegion is used, sized from
            // engine.g() + 6 and engine.h() + 6, and overlayLayer gets e(-90).
            leftIndicator = new org.andengine.c.f.d(-3, -3, context.backgroundRegion, vertexBufferManager) {
                @Override
                protected void a_(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    super.a_(pGL, pCamera);
                    pGL.d();
                }

                @Override
                protected void b(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    pGL.e();
                    super.b(pGL, pCamera);
                }
            };
            leftIndicator.c(engine.g() + 6, engine.h() + 6);
            overlayLayer.e(-90);
            overlayLayer.b((org.andengine.c.b_2) leftIndicator);
        }
    }

    /**
     * Frames the grid with four corner sprites and wall strips counted per five inner cells. For a
     * 15-wide grid, (15 - 2) / 5 gives 2 full strips along the top and bottom, and the remaining 3
     * cells become one 150-wide remainder strip on each edge.
     */
    void createBorders() {
        org.andengine.c.f.d topLeftCorner = new org.andengine.c.f.d(-8, -8, context.borderCornerRegion, vertexBufferManager);
        // The corners sit at -8 and at (size - 1) * 50 along each axis. g(true), h(true) and
        // b(true, true) give the three other corners their mirrored forms of the same region.
        org.andengine.c.f.d topRightCorner = new org.andengine.c.f.d(-8 + (((grid.width - 1) * 50) + 8), -8, context.borderCornerRegion, vertexBufferManager);
        topRightCorner.g(true);
        org.andengine.c.f.d bottomLeftCorner = new org.andengine.c.f.d(-8, -8 + (((grid.height - 1) * 50) + 8), context.borderCornerRegion, vertexBufferManager);
        bottomLeftCorner.h(true);
        org.andengine.c.f.d bottomRightCorner = new org.andengine.c.f.d(-8 + (((grid.width - 1) * 50) + 8), -8 + (((grid.height - 1) * 50) + 8), context.borderCornerRegion, vertexBufferManager);
        bottomRightCorner.b(true, true);

        // The outer ring of cells is left out (size - 2) and the strips are counted in groups of
        // five cells. A remainder of 0 means the full strips reach the far corner and no remainder
        // strip is made.
        int topWallCount = (grid.width - 2) / 5;
        int sideWallCount = (grid.height - 2) / 5;
        int topWallModulo = (grid.width - 2) % 5;
        int sideWallModulo = (grid.height - 2) % 5;
        // Places the bottom strips so they line up with the bottom corner: the last row's position
        // plus the corner height, minus the strip height.
        float bottomY = ((grid.height - 1) * 50) + context.borderCornerRegion.g() - context.borderWallRegion.g();

        for (int i = 0; i < topWallCount; i++) {
            org.andengine.c.f.d topStrip = new org.andengine.c.f.d(50 + (i * context.borderWallRegion.f()), -8, context.borderWallRegion, vertexBufferManager) {
                @Override
                protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                    if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                    if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                    if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                    super.c(pGL, pCamera);
                }
            };
            org.andengine.c.f.d bottomStrip = new org.andengine.c.f.d(50 + (i * context.borderWallRegion.f()), bottomY, context.borderWallRegion, vertexBufferManager) {
                @Override
                protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                    if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                    if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                    if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                    super.c(pGL, pCamera);
                }
            };
            bottomStrip.h(true);
            borderWalls.b(bottomStrip);
            borderWalls.b(topStrip);
        }

        // Despite the name, this x is used for the right-hand strips, placed at the far edge plus
        // the corner width minus the strip height, because the side strips are the horizontal
        // strip turned by j(-90f).
        float leftX = context.borderCornerRegion.g() + ((grid.width - 1) * 50) - context.borderWallRegion.g();

        for (int i = 0; i < sideWallCount; i++) {
            // Side strips get d(0, 0) before j(-90f), so the turn uses that point. They start one
            // strip further down (i + 1) than the top strips to leave room for the corner.
            org.andengine.c.f.d leftStrip = new org.andengine.c.f.d(-8, 50 + ((i + 1) * context.borderWallRegion.f()), context.borderWallRegion, vertexBufferManager);
            leftStrip.d(0, 0);
            leftStrip.j(-90f);
            leftStrip.c(true);
            org.andengine.c.f.d rightStrip = new org.andengine.c.f.d(leftX, 50 + ((i + 1) * context.borderWallRegion.f()), context.borderWallRegion, vertexBufferManager);
            rightStrip.d(0, 0);
            rightStrip.j(-90f);
            rightStrip.h(true);
            rightStrip.c(true);
            borderWalls.b(leftStrip);
            borderWalls.b(rightStrip);
        }

        // The top and bottom remainder uses a sub-region only topWallModulo * 50 wide, cut from
        // the same texture start as the wall region, and placed right after the last full strip.
        if (topWallModulo > 0) {
            org.andengine.opengl.c.d.d topRemainder = new org.andengine.opengl.c.d.d(context.mapPacker.a(), context.borderWallRegion.d(), context.borderWallRegion.e(), topWallModulo * 50, context.borderWallRegion.g());
            org.andengine.c.f.d topRemainderTop = new org.andengine.c.f.d(50 + (topWallCount * context.borderWallRegion.f()), -8, topRemainder, vertexBufferManager);
            org.andengine.c.f.d topRemainderBottom = new org.andengine.c.f.d(50 + (topWallCount * context.borderWallRegion.f()), bottomY, topRemainder, vertexBufferManager);
            topRemainderBottom.h(true);
            borderWalls.b(topRemainderTop);
            borderWalls.b(topRemainderBottom);
        }

        // The left and right remainder is a sub-region sideWallModulo * 50 long, placed with its
        // d(0, 0) point on the last row before the j(-90f) turn.
        if (sideWallModulo > 0) {
            org.andengine.opengl.c.d.d leftRemainder = new org.andengine.opengl.c.d.d(context.mapPacker.a(), context.borderWallRegion.d(), context.borderWallRegion.e(), sideWallModulo * 50, context.borderWallRegion.g());
            org.andengine.c.f.d leftRemainderLeft = new org.andengine.c.f.d(-8, ((grid.height - 1) * 50), leftRemainder, vertexBufferManager);
            leftRemainderLeft.d(0, 0);
            leftRemainderLeft.j(-90f);
            org.andengine.c.f.d leftRemainderRight = new org.andengine.c.f.d(leftX, ((grid.height - 1) * 50), leftRemainder, vertexBufferManager);
            leftRemainderRight.d(0, 0);
            leftRemainderRight.j(-90f);
            leftRemainderRight.h(true);
            borderWalls.b(leftRemainderLeft);
            borderWalls.b(leftRemainderRight);
        }

        borderWalls.b(topLeftCorner);
        borderWalls.b(topRightCorner);
        borderWalls.b(bottomLeftCorner);
        borderWalls.b(bottomRightCorner);
    }

    /**
     * Builds the level in a fixed order: parse the file, place boxes with unknown positions,
     * generate boxes, add cannons on late levels, place creatures with unknown positions, then
     * power-ups, the key and bombers. pendingCreatures collects both BombEntity boxes and
     * creatures; the two later loops each pick only their own type.
     */
    private void loadLevel(int levelID) {
        final List<org.andengine.c.b_2> pendingCreatures = new ArrayList<>();
        final List<PowerUp.ItemType> pendingItems = new ArrayList<>();

        final org.andengine.g.g.b parser = new org.andengine.g.g.b();
        // The "level" element creates the grid that the other handlers write into, so it must come
        // before any BLOCK or BOX element in the file.
        parser.a("level", new org.andengine.g.g.a() {

            @Override
            public org.andengine.c.b_2 a(String pLocalName, Attributes attributes) {
                int width = d_2.c(attributes, "width");
                int height = d_2.c(attributes, "height");
                grid = new CollisionGrid(width, height);
                // the border walls (createBorders) stand on the outer ring of cells
                for (int i = 0; i < width; i++) grid.solid[i][0] = grid.solid[i][height - 1] = true;
                for (int j = 0; j < height; j++) grid.solid[0][j] = grid.solid[width - 1][j] = true;

                return null;
            }
        });

        // BLOCKTYPE has to be NORMAL, HORIZONTAL or VERTICAL. Any other value leaves object null
        // and the next step throws NullPointerException.
        parser.a("BLOCK", new org.andengine.g.g.a() {

            @Override
            public org.andengine.c.b_2 a(String pLocalName, Attributes attributes) {
                int x = d_2.c(attributes, "X");
                int y = d_2.c(attributes, "Y");
                String type = d_2.a(attributes, "BLOCKTYPE");

                org.andengine.c.f.d object = null;

                if (type.equals("NORMAL")) {
                    object = new org.andengine.c.f.d(x, y, context.mapRegion1, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };
                } else if (type.equals("HORIZONTAL")) {
                    object = new org.andengine.c.f.d(x, y, context.mapRegion0, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };
                } else if (type.equals("VERTICAL")) {
                    object = new org.andengine.c.f.d(x, y, context.mapRegion2, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };
                }

                // Converts position to a cell by dividing by 50 and truncating, so a block at 150,
                // 200 marks solid[3][4] and ends any ray that reaches that cell.
                grid.solid[(int) (object.P() / 50)][(int) (object.Q() / 50)] = true;

                blocks.b(object);

                return object;
            }
        });

        // BOXTYPE and CONTENTTYPE go through Cell.State.valueOf and Cell.Kind.valueOf, which throw
        // IllegalArgumentException for unknown names. EMPTY boxes use mapTiledRegion1 and all
        // other contents use mapTiledRegion2, the same split placeBoxes uses.
        parser.a("BOX", new org.andengine.g.g.a() {

            @Override
            public org.andengine.c.b_2 a(String pLocalName, Attributes attributes) {
                int x = d_2.c(attributes, "X");
                int y = d_2.c(attributes, "Y");
                String type = d_2.a(attributes, "BOXTYPE");
                String fill = d_2.a(attributes, "CONTENTTYPE");

                BombEntity object;
                if (fill.equals("EMPTY")) {
                    object = new BombEntity(new Cell(Cell.State.valueOf(type), Cell.Kind.valueOf(fill), x, y), context.mapTiledRegion1, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };
                } else {
                    object = new BombEntity(new Cell(Cell.State.valueOf(type), Cell.Kind.valueOf(fill), x, y), context.mapTiledRegion2, vertexBufferManager) {
                        @Override
                        protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                            if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                            if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                            if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                            if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                            super.c(pGL, pCamera);
                        }
                    };
                }

                // Boxes with a negative position get a random free cell later
                if (object.P() < 0 || object.Q() < 0) {
                    pendingCreatures.add(object);
                } else {
                    // A fixed box reserves its cell at once, so generated boxes, random placements
                    // and rays all treat that cell as taken.
                    grid.reserved[(int) (object.P() / 50)][(int) (object.Q() / 50)] = true;
                }

                boxes.b(object);

                return object;
            }
        });

        // Turns each GAMEITEMTYPE into a PowerUp.ItemType via valueOf and adds it to pendingItems.
        parser.a("GAMEITEM", new org.andengine.g.g.a() {

            @Override
            public org.andengine.c.b_2 a(String pLocalName, Attributes attributes) {
                String item = d_2.a(attributes, "GAMEITEMTYPE");
                pendingItems.add(PowerUp.ItemType.valueOf(item));

                return null;
            }
        });

        // A PLAYER entry creates the player at the given position and adds nothing to creatures.
        // Other types go into creatures right away and wait for random placement only when both X
        // and Y are negative; boxes need only one negative coordinate.
        parser.a("CREATURE", new org.andengine.g.g.a() {

            @Override
            public org.andengine.c.b_2 a(String pLocalName, Attributes attributes) {
                String type = d_2.a(attributes, "CREATURETYPE");
                String subtype = d_2.a(attributes, "CREATURESUBTYPE");
                int x = d_2.c(attributes, "X");
                int y = d_2.c(attributes, "Y");

                Creature object = null;
                if (Creature.CreatureType.valueOf(type) == Creature.CreatureType.PLAYER) {
                    createPlayer((float) x, (float) y);
                } else {
                    object = Creature.createCreature(x, y, Creature.CreatureType.valueOf(type), subtype);
                    creatures.b(object);

                    if (x < 0 && y < 0) {
                        pendingCreatures.add(object);
                    }
                }

                if (Creature.CreatureType.valueOf(type) == Creature.CreatureType.POISONERGUY) {
                    poisonerPresent = true;
                }

                if (Creature.CreatureType.valueOf(type) != Creature.CreatureType.PLAYER && !creatureTypes.contains(Creature.CreatureType.valueOf(type))) {
                    creatureTypes.add(Creature.CreatureType.valueOf(type));
                }

                return object;
            }
        });

        // On IOException the stack trace is printed and loading goes on with whatever the handlers
        // built, so the grid and player must already exist or later steps fail.
        try {
            parser.a(activity.getAssets(), "levels/" + levelID + ".dat");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Boxes are placed before creatures, so creature placement sees their reserved cells. The
        // loop draws random cells until it finds one that is not blocked and not under the player,
        // so it keeps trying as long as no such cell turns up. player.isAt needs the player, so
        // the file must contain a PLAYER creature.
        for (org.andengine.c.b_2 creature : pendingCreatures) {
            if (BombEntity.class.isInstance(creature)) {
                BombEntity box = (BombEntity) creature;

                boolean free = false;

                while (!free) {
                    int x = random.nextInt(grid.width);
                    int y = random.nextInt(grid.height);

                    if (!grid.isBlocked(x, y) && !player.isAt(x, y)) {
                        // The box's y is the cell's top plus 50 minus box.an(). The cell is
                        // reserved at once so later picks skip it.
                        box.a_(x * 50, (y * 50) + 50 - box.an());
                        grid.reserved[x][y] = true;
                        free = true;
                    }
                }
            }
        }

        // Runs after fixed boxes and the player are placed. Pending creatures still have negative
        // positions at this point, so placeBoxes can put boxes on the cells those creatures will
        // later move to only if isBlocked allows it.
        applyLevelDifficulty();

        // From level index 45 on, levels without any cannon get three CANNON creatures at random
        // cells. CANNON is added to creatureTypes once, so the tutorial shows a single page for
        // them.
        if (levelIndex > 44 && !creatureTypes.contains(Creature.CreatureType.CANNON) && !creatureTypes.contains(Creature.CreatureType.UCANNON)) {
            for (int i = 0; i < 3; i++) {
                Creature object = Creature.createCreature(0, 0, Creature.CreatureType.CANNON, "");
                creatures.b(object);

                pendingCreatures.add(object);

                if (!creatureTypes.contains(Creature.CreatureType.CANNON)) {
                    creatureTypes.add(Creature.CreatureType.CANNON);
                }
            }
        }

        // A random cell is accepted only if no UCANNON creature stands on it, it is not blocked
        // and the player is not on it. Each creature is moved to the cell's exact corner (x * 50,
        // y * 50).
        for (org.andengine.c.b_2 creature : pendingCreatures) {
            if (Creature.class.isInstance(creature)) {
                Creature entity = (Creature) creature;

                boolean free = false;

                while (!free) {
                    int x = random.nextInt(grid.width);
                    int y = random.nextInt(grid.height);

                    boolean occupied = false;

                    for (int i = 0; i < creatures.Z(); i++) {
                        Creature creature2 = (Creature) creatures.f(i);
                        if (creature2.creatureType == Creature.CreatureType.UCANNON && creature2.getTileX() == x && creature2.getTileY() == y) {
                            occupied = true;
                            break;
                        }
                    }

                    if (!occupied && !grid.isBlocked(x, y) && !player.isAt(x, y)) {
                        entity.a_(x * 50, y * 50);
                        free = true;
                    }
                }
            }
        }

        // Runs once every box exists, so power-ups are spread over the final set of empty boxes,
        // and the draw in placePowerUps leaves at least one of them free whenever any exist.
        placePowerUps();

        // Picks random boxes until one is EMPTY with no owner and no target. A BombSprite at that
        // box's position is given the KEY power-up as its target and added to pickups. The loop
        // keeps drawing as long as no box meets the test.
        boolean free = false;
        while (!free) {
            int i = random.nextInt(boxes.Z());
            BombEntity box = (BombEntity) boxes.f(i);

            if (box.bombData.type == Cell.Kind.EMPTY && box.owner == null && box.target == null) {
                BombSprite bonus = new BombSprite(box.P(), box.Q());
                PowerUp key = PowerUp.create(bonus.P(), bonus.Q(), PowerUp.ItemType.KEY);
                bonus.setTarget(key);
                pickups.b(bonus);

                free = true;
            }
        }

        // Bombers are added last, so they only go into boxes that still have no owner and no
        // target after power-ups have been placed.
        spawnExtraBombers();

        pendingItems.clear();
        pendingCreatures.clear();

        creatures.ac();

        // With a poisoner present, every creature already in the container gets addHat. Bombers
        // get theirs inside spawnBombers, since they are set as box targets and are not added
        // here.
        if (poisonerPresent) {
            for (int i = 0; i < creatures.Z(); i++) {
                ((Creature) creatures.f(i)).addHat();
            }
        }

        System.gc();
    }

    /**
     * Maps the level number (levelIndex + 1) to placeBoxes arguments: the share of free cells to
     * fill, the percent chance of the second Cell.State, and the number of boxes with bomb
     * contents. Level 1 fills 40% with no bomb boxes; levels 26 and up use the default, 60% fill
     * with 20% and 5.
     */
    void applyLevelDifficulty() {
        switch (levelIndex + 1) {
            case 1:
                placeBoxes(0.4f, 0, 0);
                break;
            case 2:
                placeBoxes(0.4f, 0, 0);
                break;
            case 3:
                placeBoxes(0.4f, 5, 0);
                break;
            case 4:
                placeBoxes(0.4f, 20, 0);
                break;
            case 5:
                placeBoxes(0.7f, 20, 2);
                break;
            case 6:
                placeBoxes(0.5f, 20, 5);
                break;
            case 7:
                placeBoxes(0.7f, 20, 10);
                break;
            case 8:
                placeBoxes(0.6f, 20, 5);
                break;
            case 9:
                placeBoxes(0.6f, 20, 5);
                break;
            case 10:
                placeBoxes(0.6f, 20, 5);
                break;
            case 11:
                placeBoxes(0.6f, 20, 5);
                break;
            case 12:
                placeBoxes(0.6f, 20, 5);
                break;
            case 13:
                placeBoxes(0.6f, 20, 8);
                break;
            case 14:
                placeBoxes(0.6f, 20, 5);
                break;
            case 15:
                placeBoxes(0.6f, 20, 5);
                break;
            case 16:
                placeBoxes(0.6f, 20, 0);
                break;
            case 17:
                placeBoxes(0.6f, 20, 5);
                break;
            case 18:
                placeBoxes(0.6f, 20, 5);
                break;
            case 19:
                placeBoxes(0.6f, 20, 5);
                break;
            case 20:
                placeBoxes(0.6f, 20, 5);
                break;
            case 21:
                placeBoxes(0.6f, 20, 5);
                break;
            case 22:
                placeBoxes(0.6f, 20, 5);
                break;
            case 23:
                placeBoxes(0.6f, 20, 5);
                break;
            case 24:
                placeBoxes(0.6f, 20, 5);
                break;
            case 25:
                placeBoxes(0.6f, 20, 5);
                break;
            default:
                placeBoxes(0.6f, 20, 5);
                break;
        }
    }

    /**
     * Levels 13 and 25 fill half of the free empty boxes with bombers. Every other level from 4 on
     * fills 13%, and levels 1 to 3 get none.
     */
    void spawnExtraBombers() {
        switch (levelIndex + 1) {
            case 13:
                spawnBombers(0.5f);
                break;
            case 25:
                spawnBombers(0.5f);
                break;
            default:
                if ((levelIndex + 1) > 13) {
                    spawnBombers(0.13f);
                } else if ((levelIndex + 1) > 3) {
                    spawnBombers(0.13f);
                }
                break;
        }
    }

    /**
     * Collects the free inner cells, fills the share fill of them, and takes the first reserved
     * boxes from that count as bomb boxes. With 100 free cells, fill 0.6 and reserved 5, it makes
     * 5 bomb boxes and 55 empty boxes, 60 in all, each on a different cell.
     */
    void placeBoxes(float fill, int doubleCharge, int reserved) {
        List<Point> coords = new ArrayList<>();

        // Only inner cells are considered, since the outer ring is solid from the "level" handler.
        for (int x = 1; x < grid.width - 1; x++) {
            for (int y = 1; y < grid.height - 1; y++) {
                boolean free = true;

                if (grid.isBlocked(x, y) || player.isAt(x, y)) {
                    free = false;
                }

                // A cell is also skipped if any creature's tile matches it, so placed creatures
                // never start inside a generated box.
                for (int i = 0; i < creatures.Z(); i++) {
                    Creature creature = (Creature) creatures.f(i);
                    if (creature.getTileX() == x && creature.getTileY() == y) {
                        free = false;
                    }
                }

                if (free) {
                    coords.add(new Point(x, y));
                }
            }
        }

        // The product is truncated: 37 free cells at 0.6 gives 22.2, so 22 boxes.
        int fillAmount = (int) ((float) coords.size() * fill);

        // The three basic bomb kinds are always possible; BUBBLES joins from level index 29 and
        // SNOW from 40.
        List<Cell.Kind> bombTypes = new ArrayList<>();
        bombTypes.add(Cell.Kind.BOMB);
        bombTypes.add(Cell.Kind.BOMBPOISON);
        bombTypes.add(Cell.Kind.BOMBRED);

        if (levelIndex >= 29) {
            bombTypes.add(Cell.Kind.BUBBLES);
        }

        if (levelIndex >= 40) {
            bombTypes.add(Cell.Kind.SNOW);
        }

        // Each bomb box also uses up one of the fillAmount boxes, so the reserved count is part of
        // the fill rather than extra. Both loops end early when coords runs out.
        while (reserved > 0 && coords.size() > 0) {
            int pos = context.random.nextInt(coords.size());
            // doubleCharge is a percentage: with 20, a roll of 0 to 19 of 100 picks the second
            // value of Cell.State for that box, otherwise the first.
            int charge = context.random.nextInt(100) < doubleCharge ? 1 : 0;

            Point point = coords.get(pos);
            BombEntity box = new BombEntity(new Cell(Cell.State.values()[charge], bombTypes.get(context.random.nextInt(bombTypes.size())), point.x * 50, point.y * 50), context.mapTiledRegion2, vertexBufferManager) {
                @Override
                protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    if (!showBombs) return;
                    if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                    if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                    if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                    if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                    super.c(pGL, pCamera);
                }
            };
            // Removing the chosen point and reserving its cell keeps two boxes off the same cell
            // and makes rays stop there.
            coords.remove(pos);
            boxes.b(box);

            grid.reserved[point.x][point.y] = true;

            reserved--;
            fillAmount--;
        }

        // The rest of the share becomes empty boxes, drawn with mapTiledRegion1 like the file's
        // EMPTY boxes.
        while (fillAmount > 0 && coords.size() > 0) {
            int pos = context.random.nextInt(coords.size());
            int charge = context.random.nextInt(100) < doubleCharge ? 1 : 0;

            Point point = coords.get(pos);
            BombEntity box = new BombEntity(new Cell(Cell.State.values()[charge], Cell.Kind.EMPTY, point.x * 50, point.y * 50), context.mapTiledRegion1, vertexBufferManager) {
                @Override
                protected void c(org.andengine.opengl.d.d pGL, org.andengine.b.a.b pCamera) {
                    if (!showBombs) return;
                    if (aI > pCamera.k() + (pCamera.g() / 2)) return;
                    if ((aI + aV) < pCamera.k() - (pCamera.g() / 2)) return;
                    if (aJ > pCamera.l() + (pCamera.h() / 2)) return;
                    if ((aJ + aW) < pCamera.l() - (pCamera.h() / 2)) return;
                    super.c(pGL, pCamera);
                }
            };
            coords.remove(pos);
            boxes.b(box);

            grid.reserved[point.x][point.y] = true;

            fillAmount--;
        }
    }

    /**
     * Builds a wish list of power-ups from independent percent rolls, trims it so it is smaller
     * than the number of free boxes, then puts each item into a different random free box. A box
     * counts as free when it is EMPTY and has no owner and no target.
     */
    void placePowerUps() {
        List<BombEntity> free = new ArrayList<>();
        List<PowerUp.ItemType> spawnItems = new ArrayList<>();

        for (int i = 0; i < boxes.Z(); i++) {
            BombEntity box = ((BombEntity) boxes.f(i));

            if (box.bombData.type == Cell.Kind.EMPTY && box.owner == null && box.target == null) {
                free.add(box);
            }
        }

        // A player below 3 health always gets one HEALTH, and two 50% rolls may add more, so up to
        // three HEALTH items can be listed.
        if (player.health < 3) {
            spawnItems.add(PowerUp.ItemType.HEALTH);
        }

        if (random.nextInt(100) < 50) {
            spawnItems.add(PowerUp.ItemType.HEALTH);
        }

        if (random.nextInt(100) < 50) {
            spawnItems.add(PowerUp.ItemType.HEALTH);
        }

        if (player.bombCount < 3 && random.nextInt(100) < 50) {
            spawnItems.add(PowerUp.ItemType.MAXBOMBS);
        }

        if (random.nextInt(100) < 33) {
            spawnItems.add(PowerUp.ItemType.MAXBOMBS);
        }

        if (player.bombRange < 3 && random.nextInt(100) < 50) {
            spawnItems.add(PowerUp.ItemType.RANGE);
        }

        if (random.nextInt(100) < 33) {
            spawnItems.add(PowerUp.ItemType.RANGE);
        }

        // Speed is counted in steps of 5 above 75. Speed 100 gives (100 - 75) / 5 = 5, so the 60%
        // roll is open while the player is under 6 steps, and the 30% roll while under 20.
        if (((int) player.speed - 75) / 5 < 6 && random.nextInt(100) < 60) {
            spawnItems.add(PowerUp.ItemType.SPEED);
        }

        if (((int) player.speed - 75) / 5 < 20 && random.nextInt(100) < 30) {
            spawnItems.add(PowerUp.ItemType.SPEED);
        }

        // On levels whose index is in unlockedLevels, one or two LATERN items are added.
        if (playerData.unlockedLevels.contains(levelIndex)) {
            int count = random.nextInt(2) + 1;
            for (int i = 0; i < count; i++) {
                spawnItems.add(PowerUp.ItemType.LATERN);
            }
        }

        if (levelIndex > 2 && random.nextInt(100) < 35) {
            spawnItems.add(PowerUp.ItemType.BAT);
        }

        if (levelIndex > 2 && random.nextInt(100) < 35) {
            spawnItems.add(PowerUp.ItemType.GLASSES3D);
        }

        if (levelIndex > 10 && random.nextInt(100) < 35) {
            spawnItems.add(PowerUp.ItemType.WINGS);
        }

        if (levelIndex > 3) {
            if (random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BOMBRED);
            }
            if (random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BOMBRED);
            }
            if (random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BOMBRED);
            }
        }

        if (levelIndex > 6) {
            if (random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BOMBPOISON);
            }
            if (random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BOMBPOISON);
            }
            if (random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BOMBPOISON);
            }
        }

        // BANDAGE rolls happen only when a poisoner is present, and never on level indices 51, 52
        // and 54 to 57.
        if (levelIndex != 51 && levelIndex != 52 && levelIndex != 54 && levelIndex != 55 && levelIndex != 56 && levelIndex != 57) {
            if (poisonerPresent && random.nextInt(100) < 80) {
                spawnItems.add(PowerUp.ItemType.BANDAGE);
            }
            if (poisonerPresent && random.nextInt(100) < 50) {
                spawnItems.add(PowerUp.ItemType.BANDAGE);
            }
        }

        while (free.size() <= spawnItems.size() && !spawnItems.isEmpty()) { // one box stays free for the key
            spawnItems.remove(context.random.nextInt(spawnItems.size()));
        }

        // Each item takes a random free box as owner and that box leaves the free list, so no box
        // holds two items. Items are placed in list order from index 0, and each type is recorded
        // once in itemTypes for the tutorial.
        while (spawnItems.size() > 0) {
            int i = context.random.nextInt(free.size());

            BombEntity box = free.get(i);
            PowerUp power = PowerUp.create(box.P(), box.Q(), spawnItems.get(0));
            box.setOwner(power);

            if (!itemTypes.contains(spawnItems.get(0))) {
                itemTypes.add(spawnItems.get(0));
            }
            spawnItems.remove(0);
            free.remove(i);
        }
    }

    /**
     * Puts bombers into a share of the boxes that are still free. With 40 free boxes and 0.13, the
     * product 5.2 is truncated to 5 bombers, each in a different box. Each bomber becomes the
     * box's target and is not added to creatures.
     */
    void spawnBombers(float pChance) {
        List<BombEntity> free = new ArrayList<>();

        for (int i = 0; i < boxes.Z(); i++) {
            BombEntity box = ((BombEntity) boxes.f(i));

            if (box.bombData.type == Cell.Kind.EMPTY && box.owner == null && box.target == null) {
                free.add(box);
            }
        }

        int totalSpawns = (int) (free.size() * pChance);
        while (totalSpawns > 0) {
            int i = context.random.nextInt(free.size());

            BombEntity box = free.get(i);
            Creature creature = Creature.createCreature(box.P(), box.Q(), Creature.CreatureType.BOMBER, " ");

            if (poisonerPresent) {
                creature.addHat();
            }

            box.setTarget(creature);
            free.remove(i);

            totalSpawns--;
        }
    }

    /**
     * A stored -1 means the joystick has no saved position. It then goes 12 units from the left
     * and 12 above the bottom of the scene's f() area, measured with the base's height.
     */
    private void createJoystick() {
        float joystickX = playerData.joystickX;
        float joystickY = playerData.joystickY;

        if (joystickX == -1) {
            joystickX = 12;
        }

        if (joystickY == -1) {
            joystickY = scene.f().h() - context.onscreenControlBase.g() - 12;
        }

        joystick = new org.andengine.b.a.a.a.b(joystickX, joystickY, scene.f(), context.onscreenControlBase, context.onscreenControlKnob, 0.01f, vertexBufferManager, new org.andengine.b.a.a.a.a.a_2() {
            @Override
            public void a(org.andengine.b.a.a.a.a pAnalogOnScreenControl, float pValueX, float pValueY) {
                // Only one direction is steered per report. Any vertical value wins over a
                // horizontal one, in the order up, down, right, left, and a report of exactly 0, 0
                // steers nothing.
                if (pValueY < 0) {
                    player.steerUp();
                } else if (pValueY > 0) {
                    player.steerDown();
                } else if (pValueX > 0) {
                    player.steerRight();
                } else if (pValueX < 0) {
                    player.steerLeft();
                }
            }
        });

        // The base gets the standard alpha blend and both base and knob take their alpha and scale
        // from the stored settings.
        joystick.c().b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        joystick.c().b_(playerData.joystickAlpha);
        joystick.f().b_(playerData.joystickAlpha);

        joystick.c().f(0, context.onscreenControlBase.g());
        joystick.f().l(playerData.joystickScale);
        joystick.c().l(playerData.joystickScale);
        joystick.g();
    }

    /**
     * Handles touches on the HUD's three bomb slots. For event code 1, only the first slot that
     * was touched and holds something has onTick called on the CounterSprite from its aa(); code 1
     * then returns false. Code 2 runs animateSlot on every filled slot other than the touched area
     * and returns true, codes 3 and 4 return true, and any other code returns false.
     */
    private void createTouchHandler() {
        touchHandler = new org.andengine.c.d.b() {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, org.andengine.c.d.d pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.e()) {
                    case 1:
                        if (hudScene.bombSlotOne.Z() > 0 && pTouchArea == hudScene.bombSlotOne) {
                            ((CounterSprite) hudScene.bombSlotOne.aa()).onTick();
                            break;
                        }

                        if (pTouchArea == hudScene.bombSlotTwo && hudScene.bombSlotTwo.Z() > 0) {
                            ((CounterSprite) hudScene.bombSlotTwo.aa()).onTick();
                            break;
                        }

                        if (pTouchArea == hudScene.bombSlotThree && hudScene.bombSlotThree.Z() > 0) {
                            ((CounterSprite) hudScene.bombSlotThree.aa()).onTick();
                        }

                        break;

                    case 2:
                        if (hudScene.bombSlotOne.Z() > 0 && pTouchArea != hudScene.bombSlotOne) {
                            hudScene.animateSlotOne(0.8f, 0.85f);
                        }

                        if (hudScene.bombSlotTwo.Z() > 0 && pTouchArea != hudScene.bombSlotTwo) {
                            hudScene.animateSlotTwo(0.8f, 0.65f);
                        }

                        if (hudScene.bombSlotThree.Z() > 0 && pTouchArea != hudScene.bombSlotThree) {
                            hudScene.animateSlotThree(0.8f, 0.65f);
                        }

                        return true;
                    case 3:
                    case 4:
                        return true;
                    default:
                        break;
                }
                return false;
            }
        };
    }

    /**
     * Needs the joystick from createJoystick and the player from loadLevel, so it runs after both;
     * the touch handler is created here just before it is registered with the HUD.
     */
    private void createHud() {
        hudScene = new HudScene();
        hudScene.b(joystick);
        createTouchHandler();
        hudScene.a(touchHandler);
        hudScene.setupWave(player);
        hudScene.fpsText.l(0.5f);

        hudScene.ac();
    }

    /**
     * Linear scan of the bombs container by tile, so the cost grows with the number of bombs
     * placed.
     */
    public static boolean isBombAt(int x, int y) {
        boolean isBombAt = false;

        if (bombs.Z() > 0) {
            for (int i = 0; i < bombs.Z(); i++) {
                if (((Bonus) bombs.f(i)).getTileX() == x && ((Bonus) bombs.f(i)).getTileY() == y) {
                    isBombAt = true;
                    break;
                }
            }
        }

        return isBombAt;
    }

    /**
     * A bomb is refused on a tile that already holds one, and on bomb-limited levels once
     * missionBombs is 0. With a limit of 1, the first placement brings it to 0 and the next call
     * returns false without changing anything.
     */
    public static boolean placeBomb(int x, int y) {
        boolean placed = false;

        if (!isBombAt(x, y) && (!hasBombMission || missionBombs > 0)) {
            if (hasBombMission) { missionBombs--; hudScene.refreshStatus(); }
            hudScene.removeBomb(Bonus.BonusKind.BOMB);

            flashEffect.c();
            player.a(flashEffect);

            // Plain bombs come from bombPool and are configured with the player's current range,
            // while red and poison bombs below are built new each time with fixed values. Each
            // placement also reports the bomber achievement and calls e() on the place sound.
            Bonus bomb = (Bonus) bombPool.d();
            bomb.configure(x * 50, y * 50, 4, player.bombRange);
            bombs.b(bomb);

            unlockBomberAchievement(Bonus.BonusKind.BOMB);
            GameResources.getInstance().bombPlaceSound.e();

            placed = true;
        }

        return placed;
    }

    /**
     * Same limit and tile checks as placeBomb. The new Bonus routes its onTriggered to
     * detonateRedBomb and is also passed to the game scene's a(), which detonateRedBomb later
     * reverses with b().
     */
    public static boolean placeRedBomb(int x, int y) {
        boolean placed = false;

        if (!isBombAt(x, y) && (!hasBombMission || missionBombs > 0)) {
            if (hasBombMission) { missionBombs--; hudScene.refreshStatus(); }
            hudScene.removeBomb(Bonus.BonusKind.BOMBRED);

            flashEffect.c();
            player.a(flashEffect);

            Bonus bomb = new Bonus(x * 50, y * 50, GameResources.getInstance().bombRegion2, GameResources.getInstance().vertexBufferManager, 4, 4) {
                @Override
                public void onTriggered() {
                    detonateRedBomb(this);
                }
            };

            bombs.b(bomb);
            SceneManager.getInstance().gameScene.a((org.andengine.c.d.d) bomb);

            unlockBomberAchievement(Bonus.BonusKind.BOMBRED);
            GameResources.getInstance().bombPlaceSound.e();

            placed = true;
        }

        return placed;
    }

    /**
     * Same pattern as placeRedBomb, with bombRegion3 and onTriggered routed to detonatePoisonBomb.
     */
    public static boolean placePoisonBomb(int x, int y) {
        boolean placed = false;

        if (!isBombAt(x, y) && (!hasBombMission || missionBombs > 0)) {
            if (hasBombMission) { missionBombs--; hudScene.refreshStatus(); }
            hudScene.removeBomb(Bonus.BonusKind.BOMBPOISON);

            flashEffect.c();
            player.a(flashEffect);

            Bonus bomb = new Bonus(x * 50, y * 50, GameResources.getInstance().bombRegion3, GameResources.getInstance().vertexBufferManager, 4, 2) {
                @Override
                public void onTriggered() {
                    detonatePoisonBomb(this);
                }
            };

            bombs.b(bomb);
            SceneManager.getInstance().gameScene.a((org.andengine.c.d.d) bomb);

            unlockBomberAchievement(Bonus.BonusKind.BOMBPOISON);
            GameResources.getInstance().bombPlaceSound.e();

            placed = true;
        }

        return placed;
    }

    /**
     * The blast is started at once from the bomb's tile and damage. Taking the bomb out of the
     * game scene and the bombs container is deferred into a Runnable passed to the engine's a().
     */
    static void detonateRedBomb(final Bonus bomb) {
        spreadExplosion(bomb.getTileX(), bomb.getTileY(), bomb.damage);

        GameResources.getInstance().engine.a(new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().gameScene.b((org.andengine.c.d.d) bomb);
                bombs.c(bomb);
            }
        });
    }

    static void spreadExplosion(int gX, int gY, int length) {
        spreadBlast(gX, gY, length, true, Creature.Direction.NONE);
    }

    /**
     * Nothing happens when length is zero or less, or when the cell is solid. The cell where the
     * chain starts ignores reserved, so a blast that starts on a box cell still spreads; any later
     * reserved cell only shows a flash.
     */
    static void spreadBlast(int gX, int gY, int length, boolean origin, Creature.Direction pDirection) {
        if (length > 0 && !grid.solid[gX][gY]) {
            if (!origin && grid.reserved[gX][gY]) {
                showFlash(gX * 50, gY * 50, pDirection);
            } else {
                showExplosionSpread(gX * 50, gY * 50, length, pDirection);
            }
        }
    }

    /**
     * Slot one gets a bomb back when it is empty or when the player may hold more than its counter
     * shows. With bombCount 3 and a count of 2, a BOMB is added; with a count of 3 nothing is. The
     * bomb is then taken out of bombs and returned to bombPool inside a deferred Runnable.
     */
    static void detonateBomb(final Bonus bomb) {
        if (hudScene.bombSlotOne.Z() <= 0) {
            hudScene.addBomb(Bonus.BonusKind.BOMB);
        } else if (player.bombCount > ((CounterSprite) hudScene.bombSlotOne.f(0)).count) {
            hudScene.addBomb(Bonus.BonusKind.BOMB);
        }

        spreadRays(bomb.getTileX(), bomb.getTileY(), bomb.damage);

        GameResources.getInstance().activity.a(new Runnable() {
            @Override
            public void run() {
                bombs.c(bomb);

                // Both branches return the bomb to the pool; when M() is not null, h_ is called on
                // it first.
                if (bomb.M() == null) {
                    bombPool.c(bomb);
                } else {
                    bomb.h_();
                    bombPool.c(bomb);
                }
            }
        });
    }

    /**
     * Sends a ray in each direction up to length cells. Each ray shows an explosion on empty
     * cells, stops with a flash on the first reserved cell and stops silently on a solid cell. For
     * length 2 at (3, 3) with a box at (5, 3), the RIGHT ray explodes at (4, 3), flashes at (5, 3)
     * and stops.
     */
    static void spreadRays(int x, int y, int length) {
        if (length != 0) {
            // NONE is also among the directions. It sets obstacle on its first step and leaves dX
            // and dY at 0, so it tests the bomb's own cell once and draws the centre explosion (or
            // a flash if that cell is reserved).
            for (Creature.Direction direction : Creature.Direction.values()) {
                int dX = 0, dY = 0;
                boolean obstacle = false;
                int i = 1;
                while (i <= length && !obstacle) {
                    switch (direction) {
                        case NONE:
                            obstacle = true;
                            break;
                        case UP:
                            dY = i * -1;
                            break;
                        case DOWN:
                            dY = i;
                            break;
                        case LEFT:
                            dX = i * -1;
                            break;
                        case RIGHT:
                            dX = i;
                            break;
                        default:
                            break;
                    }

                    // The array index is never range-checked. Rays stay inside the grid because
                    // the "level" handler marks the whole outer ring solid, so a ray from an inner
                    // cell stops on the ring before it could leave the array.
                    if (!grid.solid[x + dX][y + dY]) {
                        if (grid.reserved[x + dX][y + dY]) {
                            showFlash((x + dX) * 50, (y + dY) * 50, direction);
                            obstacle = true;
                        } else {
                            showExplosion((x + dX) * 50, (y + dY) * 50, direction);
                        }
                    } else {
                        obstacle = true;
                    }

                    i++;
                }
            }

            if (!pendingRemovals.contains(GameResources.getInstance().explosion2Sound)) {
                pendingRemovals.add(GameResources.getInstance().explosion2Sound);
            }
            return;
        }

        // With length 0 only the centre explosion is shown, with no rays, and the sound is still
        // queued.
        showExplosion(x * 50, y * 50, Creature.Direction.NONE);

        if (!pendingRemovals.contains(GameResources.getInstance().explosion2Sound)) {
            pendingRemovals.add(GameResources.getInstance().explosion2Sound);
        }
    }

    /**
     * Turns the effect to face the ray: DOWN 180, LEFT -90, RIGHT 90, anything else 0. A new
     * Detonator is built each time, shifted by -8 on both axes, and a(80L) is called on it.
     */
    static void showFlash(float x, float y, Creature.Direction direction) {
        float rotation = 0;

        switch (direction) {
            case DOWN:
                rotation = 180;
                break;
            case LEFT:
                rotation = -90;
                break;
            case RIGHT:
                rotation = 90;
                break;
            default:
                break;
        }

        Detonator object = new Detonator(x - 8, y - 8, GameResources.getInstance().boxExplosionAnimation, GameResources.getInstance().vertexBufferManager);
        object.j(rotation);
        effects.b(object);
        object.a(80L);
    }

    /**
     * Same rotation mapping, but the Explosion comes from effectPool and is moved with relocate
     * instead of being built new, with a(45L).
     */
    static void showExplosion(float x, float y, Creature.Direction direction) {
        float rotation;

        switch (direction) {
            case DOWN:
                rotation = 180;
                break;
            case LEFT:
                rotation = -90;
                break;
            case RIGHT:
                rotation = 90;
                break;
            default:
                rotation = 0;
                break;
        }

        Explosion object = (Explosion) effectPool.d();
        object.relocate(x - 8, y - 8);
        object.j(rotation);
        effects.b(object);
        object.a(45L);
    }

    /**
     * The poison spread starts at once; removal from the game scene and from bombs is deferred to
     * the engine's Runnable, as for red bombs.
     */
    static void detonatePoisonBomb(final Bonus bomb) {
        spawnPoisonBlast(bomb.getTileX(), bomb.getTileY(), bomb.damage);

        GameResources.getInstance().engine.a(new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().gameScene.b((org.andengine.c.d.d) bomb);
                bombs.c(bomb);
            }
        });
    }

    /**
     * Takes a PoisonBlast from smokePool, starts its spread with the bomb's length and places it
     * at the tile's corner minus 7 on both axes. It goes into explosions, which is where
     * disposeScene looks for entries to return to the pool.
     */
    static void spawnPoisonBlast(int gX, int gY, int length) {
        PoisonBlast object = (PoisonBlast) smokePool.d();
        object.setFlags(true, true);
        object.startSpread(length);
        object.a_((gX * 50) - 7, (gY * 50) - 7);
        explosions.b(object);
        object.a(80L);

        if (!pendingRemovals.contains(GameResources.getInstance().poisonSound)) {
            pendingRemovals.add(GameResources.getInstance().poisonSound);
        }
    }

    /**
     * Unlike showExplosion, this builds a new ExplosionSpread each time and hands it the tile's
     * own position, the remaining length and the direction alongside the -8 shifted position.
     */
    static void showExplosionSpread(float x, float y, int length, Creature.Direction direction) {
        float rotation;

        switch (direction) {
            case DOWN:
                rotation = 180;
                break;
            case LEFT:
                rotation = -90;
                break;
            case RIGHT:
                rotation = 90;
                break;
            default:
                rotation = 0;
                break;
        }

        Explosion object = new ExplosionSpread(x - 8, y - 8, GameResources.getInstance().explosionAnimation, GameResources.getInstance().vertexBufferManager, x, y, length, direction);
        object.j(rotation);
        effects.b(object);
        object.a(60L);
    }

    /**
     * Maps each of the four directions to its reverse; NONE and any other value map to NONE.
     */
    static Creature.Direction oppositeDirection(Creature.Direction direction) {
        Creature.Direction opposite;

        switch (direction) {
            case UP:
                opposite = Creature.Direction.DOWN;
                break;
            case DOWN:
                opposite = Creature.Direction.UP;
                break;
            case LEFT:
                opposite = Creature.Direction.RIGHT;
                break;
            case RIGHT:
                opposite = Creature.Direction.LEFT;
                break;
            default:
                opposite = Creature.Direction.NONE;
                break;
        }

        return opposite;
    }

    /**
     * When the player is signed in, the bomber achievement is incremented by 1 through the games
     * client for every bomb placed.
     */
    public static void unlockBomberAchievement(Bonus.BonusKind bomb) {
        if (MainActivity.gameHelper.isSignedIn()) {
            com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(), GameResources.getInstance().activity.getResources().getString(R.string.achievement_bomber), 1);
        }
    }

    /**
     * freezeCreatures and unfreezeCreatures are called in pairs by the overlay scenes, around the
     * time an overlay is shown and hidden.
     */
    public static void freezeCreatures() {
        for (int i = 0; i < creatures.Z(); i++) {
            ((Creature) creatures.f(i)).freeze();
        }
    }

    public static void unfreezeCreatures() {
        for (int i = 0; i < creatures.Z(); i++) {
            ((Creature) creatures.f(i)).unfreeze();
        }
    }

    /**
     * The volume is raised only while the stored flag allows it, and each creature's hitFlash
     * sound is set to match.
     */
    @Override
    public void enableSound() {
        if (playerData.soundOn) {
            GameResources.getInstance().engine.k().a(1.0f);
            for (int i = 0; i < creatures.Z(); i++) {
                ((Creature) creatures.f(i)).hitFlash.a(1.0f);
            }
        }
    }

    @Override
    public void disableSound() {
        GameResources.getInstance().engine.k().a(0.0f);
        for (int i = 0; i < creatures.Z(); i++) {
            ((Creature) creatures.f(i)).hitFlash.a(0.0f);
        }
    }

    @Override
    public void enableMusic() {
        if (playerData.musicOn) {
            GameResources.getInstance().engine.l().a(1.0f);
        }
    }

    /**
     * Music mute is not conditional, unlike enableMusic.
     */
    @Override
    public void disableMusic() {
        GameResources.getInstance().engine.l().a(0.0f);
    }

    /**
     * The overlay for a lost level. Its rows are built at negative y, and showResult fades in the
     * background and message and moves the rows to their resting height. The menu button returns
     * to the main menu and the replay button restarts context.scenes.currentLevel.
     */
    private class GameOverScene extends org.andengine.c.d.a_2 implements BackPressListener {

        float slideY = -30;
        org.andengine.c.c.b background;
        org.andengine.c.f.d menuRow;
        org.andengine.c.f.d menuButton;
        org.andengine.c.f.d replayRow;
        org.andengine.c.f.d replayButton;
        org.andengine.c.f.d titleRow;
        org.andengine.c.f.d failLabel;
        org.andengine.c.g.b_2 messageText;
        org.andengine.c.f.d titleIcon;

        /**
         * a(false) is called on the scene first. The background starts at b_(0) and the message
         * also at b_(0), so both stay hidden until showResult runs their a modifiers from 0 to 0.7
         * and 1.
         */
        public GameOverScene(org.andengine.b.a.b camera) {
            super(camera);
            a(false);

            background = new org.andengine.c.c.b(0, 0, context.sceneManager.g(), context.sceneManager.h(),
                    context.vertexBufferManager);
            background.a(org.andengine.g.d.a.b_3);
            background.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            background.b_(0);

            menuRow = new org.andengine.c.f.d(90, -500, context.gameDecal14, context.vertexBufferManager);
            menuRow.d(5, 0);

            menuButton = new org.andengine.c.f.d(-60, menuRow.an() - 20, context.menuButtonRegion, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();
                        SceneManager.getInstance().fadeToMainMenu(scene);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 menuText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_menu), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, menuButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            menuText.l(0.85f);
            menuButton.b(menuText);
            menuButton.j(5);

            replayRow = new org.andengine.c.f.d(GameResources.getInstance().sceneManager.g() - 100, -500, context.gameDecal14, context.vertexBufferManager);
            replayRow.d(5, 0);

            replayButton = new org.andengine.c.f.d(-60, menuRow.an() - 20, context.replayButtonRegion, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();
                        SceneManager.getInstance().restartGame(scene, context.scenes.currentLevel);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 replayText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_replay), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, replayButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            replayButton.b(replayText);
            replayText.l(0.7f);
            replayButton.j(-3);

            titleRow = new org.andengine.c.f.d((GameResources.getInstance().sceneManager.g() / 2.0f) - 50, -400, context.gameDecal14, context.vertexBufferManager);
            titleRow.d(50, 0);
            titleRow.b(new org.andengine.c.f.d(100, 0, context.gameDecal14, context.vertexBufferManager));

            failLabel = new org.andengine.c.f.d(-70, titleRow.an() - 20, context.failedLabelRegion, context.vertexBufferManager);
            org.andengine.c.g.b_2 failText = new org.andengine.c.g.b_2(0, 12, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.game_youfailed), 20, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, failLabel.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            failLabel.b(failText);

            messageText = new org.andengine.c.g.b_2(0, 70, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.game_youfailed), 20, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, camera.g(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            messageText.b_(0);
            messageText.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

            // The title icon uses only the top third of gameDecal14's height, cut from the same
            // texture.
            org.andengine.opengl.c.d.d region = new org.andengine.opengl.c.d.d(context.gameDecal14.c(), context.gameDecal14.d(), context.gameDecal14.e(), context.gameDecal14.f(), context.gameDecal14.g() / 3.0f);
            titleIcon = new org.andengine.c.f.d(50, titleRow.an(), region, context.vertexBufferManager);

            menuRow.b(menuButton);
            replayRow.b(replayButton);
            titleRow.b(titleIcon);
            titleRow.b(failLabel);

            b((org.andengine.c.b_2) background);
            b((org.andengine.c.b_2) messageText);
            b((org.andengine.c.b_2) menuRow);
            b((org.andengine.c.b_2) replayRow);
            a((org.andengine.c.d.d) menuButton);
            a((org.andengine.c.d.d) replayButton);

            // Each row gets its own m modifier pair wrapped in h, with different spans and periods
            // (1.5 seconds for the title parts, 1.0 and 0.8 for the button rows), so the rows do
            // not move in step.
            titleRow.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(1.5f, -4, 4, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(1.5f, 4, -4, org.andengine.g.i.a.j.a()))));
            titleIcon.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(1.5f, 7, -7, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(1.5f, -7, 7, org.andengine.g.i.a.j.a()))));
            menuRow.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(1.0f, -2, 2, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(1.0f, 2, -2, org.andengine.g.i.a.j.a()))));
            replayRow.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(0.8f, -2, 2, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(0.8f, 2, -2, org.andengine.g.i.a.j.a()))));
        }

        /**
         * Sets the message text, then starts the background fade, the k modifiers that take
         * menuRow and replayRow from their current Q() to slideY (-30) and titleRow to -100, and
         * the message fade. It clears the engine's HUD slot and passes this scene to the current
         * scene's a().
         */
        public void showResult(String text) {
            messageText.a(text);
            MainActivity.showInterstitial(false);
            GameResources.getInstance().failSound.e();
            background.a(new org.andengine.c.a.a(1, 0, 0.7f));
            menuRow.a(new org.andengine.c.a.k(1.5f, menuRow.Q(), slideY, org.andengine.g.i.a.k.a()));
            titleRow.a(new org.andengine.c.a.k(1.5f, titleRow.Q(), -100, org.andengine.g.i.a.k.a()));
            replayRow.a(new org.andengine.c.a.k(1.5f, replayRow.Q(), slideY, org.andengine.g.i.a.k.a()));
            messageText.a(new org.andengine.c.a.a(1, 0, 1));

            engine.a((org.andengine.b.a.a.a_2) null);

            SceneManager.getInstance().getCurrentScene().a(this, false, false, true);

            MainActivity.showInterstitial(false);

            // Reports the seconds since lastAchievementTime to the incremental achievement, then
            // moves the baseline, so the same seconds are not counted again by the pause or
            // level-complete reports. For example, 125,400 ms elapsed reports 125.
            if (MainActivity.gameHelper.isSignedIn()) {
                com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                        GameResources.getInstance().activity.getResources().getString(R.string.achievement_addictive_bomber),
                        (int) ((SystemClock.elapsedRealtime() - lastAchievementTime) / 1000L));
                lastAchievementTime = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onBackPressed() {
            SceneManager.getInstance().fadeToMainMenu(scene);
        }
    }

    /**
     * Shows the pages that showLevelInfo added, one at a time. pageIndex points at the page on
     * screen; next and back swap pages inside Runnables handed to the activity, and close fades
     * out and brings the HUD back.
     */
    class TutorialScene extends org.andengine.c.d.a_2 implements BackPressListener {

        org.andengine.c.f.d nextButton, skipButton, backButton;
        public List<org.andengine.c.a_2> pages = new ArrayList<>();
        int pageIndex = 0;
        org.andengine.c.c.b background;

        public TutorialScene(org.andengine.b.a.b camera) {
            super(camera);
            a(false);

            background = new org.andengine.c.c.b(0, 0, camera.g(), camera.h(),
                    vertexBufferManager);
            background.a(org.andengine.g.d.a.b_3);
            background.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            background.b_(0);

            createButtons();

            b((org.andengine.c.b_2) background);
            b((org.andengine.c.b_2) nextButton);
            b((org.andengine.c.b_2) backButton);
            a((org.andengine.c.d.d) nextButton);
            a((org.andengine.c.d.d) backButton);

            // While the full tutorial is forced by showTutorial, no skip button is added here.
            // show() and close() add it later once the flag is off and the button is not yet
            // added.
            if (!playerData.showTutorial) {
                b((org.andengine.c.b_2) skipButton);
                a((org.andengine.c.d.d) skipButton);
            }
        }

        /**
         * Lays out one page: the title at y 200, each line at 260 plus 45 per line, all centred
         * across engine.g(). The sprite is centred horizontally and placed at 190 minus its an(),
         * above the title. Text objects are sized to their own string length, so the page's text
         * cannot be changed to a longer string later.
         */
        public void addPage(org.andengine.c.f.d sprite, String title, String... lines) {
            org.andengine.c.a_2 page = new org.andengine.c.a_2(0, 0);

            page.b(new org.andengine.c.g.b_2(0, 200, GameResources.getInstance().infoFont, title, title.length(), new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r()));

            for (int i = 0; i < lines.length; i++) {
                org.andengine.c.g.b_2 infoText = new org.andengine.c.g.b_2(0, 260 + (i * 45), GameResources.getInstance().infoFont, lines[i], lines[i].length(), new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, engine.g(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
                infoText.l(0.8f);

                page.b(infoText);
            }

            if (sprite != null) {
                sprite.a_((engine.g() / 2) - (sprite.am() / 2), 190 - sprite.an());

                page.b(sprite);
            }

            pages.add(page);
        }

        void createButtons() {
            nextButton = new org.andengine.c.f.d(0, 0, context.buttonRegion8, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 0) {
                        GameResources.getInstance().buttonSound.e();

                        // Before the last page, the page advances; on the last page the same
                        // button closes the tutorial. For 10 pages, index 9 calls close.
                        if ((pageIndex + 1) < pages.size()) {
                            GameResources.getInstance().activity.a(new Runnable() {
                                @Override
                                public void run() {
                                    pages.get(pageIndex).h_();
                                    pageIndex++;
                                    TutorialScene.this.b(pages.get(pageIndex));
                                }
                            });
                        } else {
                            close();
                        }
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            nextButton.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            nextButton.b_(0.85f);
            org.andengine.c.g.b_2 nextText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_ok), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, nextButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            nextText.l(0.85f);
            nextButton.a_(engine.g() - nextButton.am() - 35, engine.h() - nextButton.an() - 35);
            nextButton.b(nextText);

            skipButton = new org.andengine.c.f.d(0, 0, context.buttonRegion24, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 0) {
                        GameResources.getInstance().buttonSound.e();
                        close();
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            skipButton.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            skipButton.b_(0.85f);
            org.andengine.c.g.b_2 skipText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_skip), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, skipButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            skipText.l(0.85f);
            skipButton.a_(nextButton.P() - skipButton.am() - 25, engine.h() - skipButton.an() - 35);
            skipButton.b(skipText);

            backButton = new org.andengine.c.f.d(0, 0, context.buttonRegion24, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    // The back button does nothing on the first page, so pageIndex never drops
                    // below 0.
                    if (pSceneTouchEvent.e() == 0 && pageIndex > 0) {
                        GameResources.getInstance().buttonSound.e();
                        GameResources.getInstance().activity.a(new Runnable() {
                            @Override
                            public void run() {
                                pages.get(pageIndex).h_();
                                pageIndex--;
                                TutorialScene.this.b(pages.get(pageIndex));
                            }
                        });
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            backButton.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            backButton.b_(0.85f);
            org.andengine.c.g.b_2 backText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_back), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, backButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            backText.l(0.85f);
            backButton.a_(35, engine.h() - nextButton.an() - 35);
            backButton.b(backText);
        }

        /**
         * Runs on the activity's a(Runnable). It adds the skip button if the tutorial is no longer
         * forced and the button's L() is false, freezes creatures, clears the engine's HUD slot,
         * passes this scene to the game scene's a(), fades the background up to 0.85 and adds the
         * current page.
         */
        public void show() {
            GameResources.getInstance().activity.a(new Runnable() {
                @Override
                public void run() {
                    if (!playerData.showTutorial && !skipButton.L()) {
                        TutorialScene.this.b((org.andengine.c.b_2) skipButton);
                        TutorialScene.this.a((org.andengine.c.d.d) skipButton);
                    }

                    freezeCreatures();

                    engine.a((org.andengine.b.a.a.a_2) null);
                    SceneManager.getInstance().gameScene.a(TutorialScene.this, false, true, true);

                    background.a(new org.andengine.c.a.a(0.3f, 0, 0.85f));
                    TutorialScene.this.b(pages.get(pageIndex));
                }
            });
        }

        /**
         * Clears showTutorial on the stored state, so later openings offer the skip button. The
         * background fades from its current alpha to 0, and the a(pItem) override of that fade
         * calls x() on the current scene, resets pageIndex to 0, puts the HUD back and unfreezes
         * creatures.
         */
        void close() {
            GameResources.getInstance().scenes.showTutorial = false;

            background.af();
            background.a(new org.andengine.c.a.a(0.3f, background.X(), 0) {
                @Override
                protected void a(org.andengine.c.b_2 pItem) {
                    SceneManager.getInstance().getCurrentScene().x();
                    pageIndex = 0;

                    if (!skipButton.L()) {
                        TutorialScene.this.b((org.andengine.c.b_2) skipButton);
                        TutorialScene.this.a((org.andengine.c.d.d) skipButton);
                    }

                    engine.a(hudScene);
                    unfreezeCreatures();
                    super.a(pItem);
                }
            });
        }

        /**
         * The back key is ignored while the tutorial is open, so the player leaves it only through
         * its buttons.
         */
        @Override
        public void onBackPressed() {
        }
    }

    /**
     * Every scene that GameWorld or PauseMenuScene hands the back key to through w() is cast to
     * this interface.
     */
    public interface BackPressListener {
        void onBackPressed();
    }

    class PauseMenuScene extends org.andengine.c.d.a_2 implements BackPressListener {

        /**
         * These two h modifiers are created once and passed to the panels on every show.
         */
        org.andengine.c.a.h bounceIn = new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(1.2f, -2, 2, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(1.2f, 2, -2, org.andengine.g.i.a.j.a())));
        org.andengine.c.a.h bounceOut = new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(0.8f, -2, 2, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(0.8f, 2, -2, org.andengine.g.i.a.j.a())));
        public org.andengine.c.c.b background;
        /**
         * panelX sets where the left panel sits across the screen; slideTargetY is the height that
         * show() moves both panels to from -500.
         */
        float panelX, slideTargetY;
        public org.andengine.c.f.d playPanel, rightPanel, replayButton, menuButton, playButton, sideButton;

        public PauseMenuScene(org.andengine.b.a.b camera) {
            super(camera);
            a(false);

            background = new org.andengine.c.c.b(0, 0, context.sceneManager.g(), context.sceneManager.h(), context.vertexBufferManager);
            background.a(org.andengine.g.d.a.b_3);
            background.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            background.b_(0);

            panelX = 75;
            slideTargetY = -100;

            playPanel = new org.andengine.c.f.d(panelX, -500, context.gameDecal14, context.vertexBufferManager);
            playPanel.b(new org.andengine.c.f.d(0, playPanel.an() - 3, context.gameDecal14, context.vertexBufferManager));
            playPanel.b(new org.andengine.c.f.d(70, 0, context.gameDecal14, context.vertexBufferManager));
            playPanel.b(new org.andengine.c.f.d(70, playPanel.an() - 3, context.gameDecal14, context.vertexBufferManager));

            rightPanel = new org.andengine.c.f.d(GameResources.getInstance().sceneManager.g() - 100, -500, context.gameDecal14, context.vertexBufferManager);
            rightPanel.b(new org.andengine.c.f.d(0, rightPanel.an() - 3, context.gameDecal14, context.vertexBufferManager));

            // Before restarting, reports the seconds played since lastAchievementTime if signed
            // in, like the game-over and level-complete reports.
            replayButton = new org.andengine.c.f.d(-30, 280, context.replayButtonRegion, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();

                        if (MainActivity.gameHelper.isSignedIn()) {
                            com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                                    GameResources.getInstance().activity.getResources().getString(R.string.achievement_addictive_bomber),
                                    (int) ((SystemClock.elapsedRealtime() - lastAchievementTime) / 1000L));
                            lastAchievementTime = SystemClock.elapsedRealtime();
                        }

                        SceneManager.getInstance().restartGame(scene, context.scenes.currentLevel);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 replayText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_replay), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, replayButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            replayText.l(0.7f);
            replayButton.b(replayText);
            replayButton.j(-3);

            menuButton = new org.andengine.c.f.d(-35, playPanel.an() - 30, context.menuButtonRegion, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();

                        if (MainActivity.gameHelper.isSignedIn()) {
                            com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                                    GameResources.getInstance().activity.getResources().getString(R.string.achievement_addictive_bomber),
                                    (int) ((SystemClock.elapsedRealtime() - lastAchievementTime) / 1000L));
                            lastAchievementTime = SystemClock.elapsedRealtime();
                        }

                        SceneManager.getInstance().fadeToMainMenu(scene);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 menuText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_menu), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, menuButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            menuText.l(0.85f);
            menuButton.b(menuText);
            menuButton.j(5);

            // The play button returns true after hide() without calling super, so the touch is not
            // passed to the base class.
            playButton = new org.andengine.c.f.d(-30, 360, context.buttonRegion8, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();
                        hide();

                        return true;
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 playText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_play), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, playButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());

            // Longer localised labels (more than four characters) are drawn at 0.9 scale and moved
            // 3 units to the right.
            if (playText.g().length() > 4) {
                playText.l(0.9f);
                playText.d(playText.P() + 3);
            }

            playButton.b(playText);

            playButton.j(-8);

            // This button reacts to event code 0, unlike the others here which use code 1, and
            // opens the shared menuController with this pause scene.
            sideButton = new org.andengine.c.f.d(-(context.optionsButtonRegion.f() / 2) + 10, rightPanel.an() - 50, context.optionsButtonRegion, vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 0) {
                        SceneManager.getInstance().menuController.show(PauseMenuScene.this);
                        GameResources.getInstance().buttonSound.e();
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            sideButton.j(4);
            sideButton.l(0.8f);

            rightPanel.d(5, 0);
            playPanel.d(45, 0);

            b((org.andengine.c.b_2) background);
            b((org.andengine.c.b_2) playPanel);
            b((org.andengine.c.b_2) rightPanel);

            playPanel.b(menuButton);
            playPanel.b(replayButton);
            playPanel.b(playButton);

            rightPanel.b(sideButton);

            a((org.andengine.c.d.d) menuButton);
            a((org.andengine.c.d.d) replayButton);
            a((org.andengine.c.d.d) playButton);
            a((org.andengine.c.d.d) sideButton);
        }

        /**
         * Freezes creatures, clears the engine's HUD slot and passes this scene to the game
         * scene's a(). Both panels then move from -500 to slideTargetY and the background fades up
         * to 0.8.
         */
        public void show() {
            MainActivity.showInterstitial(false);
            freezeCreatures();

            engine.a((org.andengine.b.a.a.a_2) null);

            SceneManager.getInstance().gameScene.a(this, false, true, true);

            playPanel.a(bounceIn);
            rightPanel.a(bounceOut);
            playPanel.a(new org.andengine.c.a.k(0.5f, -500, slideTargetY, org.andengine.g.i.a.k.a()));
            rightPanel.a(new org.andengine.c.a.k(0.5f, -500, slideTargetY, org.andengine.g.i.a.k.a()));

            background.a(new org.andengine.c.a.a(0.3f, 0, 0.8f));
        }

        /**
         * af() is called on the panels and background before new modifiers are added. Restoring
         * play (x() on the current scene, HUD back, unfreeze) is tied to the end of the left
         * panel's move, so it happens once, after the slide-out.
         */
        public void hide() {
            playPanel.af();
            rightPanel.af();
            background.af();
            background.a(new org.andengine.c.a.a(0.3f, background.X(), 0));
            playPanel.a(new org.andengine.c.a.k(0.5f, playPanel.Q(), -500, org.andengine.g.i.a.j.a()) {
                @Override
                protected void a(org.andengine.c.b_2 pItem) {
                    SceneManager.getInstance().getCurrentScene().x();
                    engine.a(hudScene);
                    unfreezeCreatures();
                    super.a(pItem);
                }
            });
            rightPanel.a(new org.andengine.c.a.k(0.5f, rightPanel.Q(), -500, org.andengine.g.i.a.j.a()));
        }

        /**
         * Passes the back key on to whatever w() returns, which is the options menu shown by
         * sideButton, and otherwise ignores it.
         */
        @Override
        public void onBackPressed() {
            if (w() != null) {
                ((BackPressListener) w()).onBackPressed();
            }
        }
    }

    /**
     * The overlay for a won level. show() records progress, plays the win music, slides in the
     * board and builds four stat deltas; the board's move then leads to the flash, the move
     * counter count-up, the confetti and finally the next (or soon) and menu rows.
     */
    class LevelCompleteScene extends org.andengine.c.d.a_2 implements BackPressListener {

        org.andengine.c.g.b_2 pointsDelta, starsDelta, bombsDelta, healthDelta;
        /**
         * These particle settings are created once per scene and passed to the confetti system in
         * the constructor.
         */
        org.andengine.c.b.a.d particleShape = new org.andengine.c.b.a.d(25, 25, 1, 1);
        org.andengine.c.b.b.f<org.andengine.c.f.d> blendModifier = new org.andengine.c.b.b.f<>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        org.andengine.c.b.b.k<org.andengine.c.f.d> colorModifier = new org.andengine.c.b.b.k<>(0, 0, 0, 0);
        org.andengine.c.b.b.a<org.andengine.c.f.d> velocityModifier = new org.andengine.c.b.b.a<>(-150, 150, -80, -150);
        org.andengine.c.b.b.i<org.andengine.c.f.d> angleModifier = new org.andengine.c.b.b.i<>(-180, 180);
        org.andengine.c.b.b.j<org.andengine.c.f.d> scaleModifier = new org.andengine.c.b.b.j<>(1, 1);
        org.andengine.c.b.c.d<org.andengine.c.f.d> expireModifier = new org.andengine.c.b.c.d<>(1);
        org.andengine.c.b.c.f<org.andengine.c.f.d> alphaModifier = new org.andengine.c.b.c.f<>(0.5f, 1f, 1, 0);
        org.andengine.c.b.c.a<org.andengine.c.f.d> fadeModifier = new org.andengine.c.b.c.a<>(0.5f, 1, 1, 0);
        /**
         * Counts up with each count-up step in animateCounter and sets the counter text to its
         * value plus 1; it is not reset between calls.
         */
        int shownCount = 0;
        float startY = -30;
        org.andengine.c.c.b background;
        org.andengine.c.f.d menuRow, exitButton, nextRow, soonRow, replayButton, nextButton, soonButton, titleRow,
                titleBox, flashSprite, counterBox, pointsBox, starsBox, bombsBox, healthBox;
        org.andengine.c.g.b_2 counterText;
        c_2 confetti;

        public LevelCompleteScene(org.andengine.b.a.b camera) {
            super(camera);
            a(false);
            background = new org.andengine.c.c.b(0, 0, context.sceneManager.g(), context.sceneManager.h(), context.vertexBufferManager);
            background.a(org.andengine.g.d.a.b_3);
            background.b(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            background.b_(0);

            menuRow = new org.andengine.c.f.d(90, -500, context.gameDecal14, context.vertexBufferManager);
            menuRow.d(5, 0);

            exitButton = new org.andengine.c.f.d(-60, menuRow.an() - 20, context.menuButtonRegion, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();
                        GameResources.getInstance().scenes.save(true, true);
                        SceneManager.getInstance().fadeToMainMenu(scene);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 menuText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_menu), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, exitButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            menuText.l(0.85f);
            exitButton.b(menuText);
            exitButton.j(5);

            nextRow = new org.andengine.c.f.d(GameResources.getInstance().sceneManager.g() - 120, -500, context.gameDecal14, context.vertexBufferManager);
            nextRow.d(5, 0);

            soonRow = new org.andengine.c.f.d(GameResources.getInstance().sceneManager.g() - 120, -500, context.gameDecal14, context.vertexBufferManager);
            soonRow.d(5, 0);

            replayButton = new org.andengine.c.f.d(-60, menuRow.an() - 100, context.replayButtonRegion, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();
                        SceneManager.getInstance().restartGame(scene, context.scenes.currentLevel);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 replayText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_replay), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, replayButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            replayText.l(0.7f);
            replayButton.b(replayText);
            replayButton.j(-3);

            // Saves first, then moves the stored level on by one and restarts with it, so the save
            // happens before the level number changes.
            nextButton = new org.andengine.c.f.d(-60, nextRow.an() - 20, context.buttonRegion8, context.vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if (pSceneTouchEvent.e() == 1) {
                        GameResources.getInstance().buttonSound.e();
                        GameResources.getInstance().scenes.save(true, true);

                        GameResources.getInstance().scenes.currentLevel++;
                        SceneManager.getInstance().restartGame(scene, GameResources.getInstance().scenes.currentLevel);
                    }

                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 nextText = new org.andengine.c.g.b_2(0, 3, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.button_next), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, nextButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            nextText.l(0.9f);
            nextButton.b(nextText);
            nextButton.j(3);

            // Any touch on the soon button calls af() on its first child and gives it a new o
            // modifier with 0.75, 0.5 and 1, before passing the event to super.
            soonButton = new org.andengine.c.f.d(-60, nextRow.an() - 20, context.soonButtonRegion, vertexBufferManager) {
                @Override
                public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    soonButton.f(0).af();
                    soonButton.f(0).a(new org.andengine.c.a.o(0.75f, 0.5f, 1, org.andengine.g.i.a.d.a()));
                    return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };

            org.andengine.c.g.b_2 soonText = new org.andengine.c.g.b_2(0, -4, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.game_soon), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, soonButton.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            soonText.l(0.9f);
            soonButton.b(soonText);
            soonButton.j(5);

            soonRow.b(soonButton);

            titleRow = new org.andengine.c.f.d((GameResources.getInstance().sceneManager.g() / 2.0f) - 80, -400, context.gameDecal14, context.vertexBufferManager);
            titleRow.d(50, 0);
            titleRow.b(new org.andengine.c.f.d(150, 0, context.gameDecal14, context.vertexBufferManager));

            titleBox = new org.andengine.c.f.d(-(context.completeBoardRegion.f() / 2) + 80, titleRow.an() - 80, context.completeBoardRegion, context.vertexBufferManager);
            org.andengine.c.g.b_2 titleText = new org.andengine.c.g.b_2(0, 33, GameResources.getInstance().font46Neucha, GameWorld.this.activity.getResources().getString(R.string.game_level_complete), 15, new org.andengine.c.g.c(org.andengine.c.g.a_2.WORDS, titleBox.ao(), org.andengine.g.b_2.CENTER), GameResources.getInstance().activity.r());
            titleText.l(0.9f);
            titleBox.b(titleText);

            flashSprite = new org.andengine.c.f.d(24, 20, context.completeShineRegion, vertexBufferManager);
            flashSprite.m(0);

            counterBox = new org.andengine.c.f.d((titleBox.am() / 2) - context.scorePanelRegion.f() + 5, 120, GameResources.getInstance().scorePanelRegion, GameResources.getInstance().vertexBufferManager);

            org.andengine.c.f.d inBetween = new org.andengine.c.f.d(0, 0, GameResources.getInstance().scoreGlowRegion, GameResources.getInstance().vertexBufferManager);
            inBetween.b_(0);
            inBetween.e(3);
            counterBox.b(inBetween);

            counterText = new org.andengine.c.g.b_2(counterBox.am() + 7, 0, GameResources.getInstance().hudFont, "0123456789", 10, GameResources.getInstance().activity.r());
            counterText.a("0");
            counterBox.b(counterText);

            pointsBox = new org.andengine.c.f.d(80, 200, context.itemsStrokeSmallRegion3, vertexBufferManager);
            starsBox = new org.andengine.c.f.d(pointsBox.P() + 75, 200, context.itemsStrokeSmallRegion6, vertexBufferManager);
            bombsBox = new org.andengine.c.f.d(starsBox.P() + 75, 200, context.itemsStrokeSmallRegion12, vertexBufferManager);
            healthBox = new org.andengine.c.f.d(bombsBox.P() + 75, 200, context.itemsStrokeSmallRegion8, vertexBufferManager);

            titleBox.b(counterBox);

            titleBox.b(pointsBox);
            titleBox.b(starsBox);
            titleBox.b(bombsBox);
            titleBox.b(healthBox);

            titleBox.b(flashSprite);

            // The confetti emitter is attached to the counter box with a(false). animateCounter
            // switches it on with a(true) once the count-up ends.
            confetti = new c_2(particleShape, 9, 9, 60, GameResources.getInstance().confettiRegion, GameResources.getInstance().vertexBufferManager);
            confetti.a(blendModifier);
            confetti.a(colorModifier);
            confetti.a(angleModifier);
            confetti.a(velocityModifier);
            confetti.a(scaleModifier);
            confetti.a(expireModifier);
            confetti.a(fadeModifier);
            confetti.a(alphaModifier);
            confetti.a(false);
            confetti.c(true);
            confetti.e(-1);
            counterBox.b(confetti);
            counterBox.ac();

            menuRow.b(exitButton);
            menuRow.b(replayButton);
            nextRow.b(nextButton);

            titleRow.b(titleBox);

            b((org.andengine.c.b_2) background);
            b((org.andengine.c.b_2) titleRow);
            b((org.andengine.c.b_2) menuRow);
            b((org.andengine.c.b_2) soonRow);
            b((org.andengine.c.b_2) nextRow);
            a((org.andengine.c.d.d) exitButton);
            a((org.andengine.c.d.d) replayButton);
            a((org.andengine.c.d.d) nextButton);
            a((org.andengine.c.d.d) soonButton);

            menuRow.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(1.0f, -2, 2, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(1.0f, 2, -2, org.andengine.g.i.a.j.a()))));
            nextRow.a(new org.andengine.c.a.h(new org.andengine.c.a.p(new org.andengine.c.a.m(0.8f, -2, 2, org.andengine.g.i.a.j.a()), new org.andengine.c.a.m(0.8f, 2, -2, org.andengine.g.i.a.j.a()))));
        }

        /**
         * Unlocks progress up to levelIndex + 1 without ever lowering an existing higher value. A
         * move count longer than two characters shifts the counter box 11 units left.
         */
        public void show() {
            playerData.levelUnlocked = Math.max(playerData.levelUnlocked, levelIndex + 1);
            if (hudScene.moveCountText.g().length() > 2) {
                counterBox.d(counterBox.P() - 11);
            }

            GameResources.getInstance().winSound.e();
            MainActivity.showInterstitial(false);

            if (MainActivity.gameHelper.isSignedIn()) {
                com.google.android.gms.d.a_2.g.a(GameResources.getInstance().activity.getGamesClient(),
                        GameResources.getInstance().activity.getResources().getString(R.string.achievement_addictive_bomber),
                        (int) ((SystemClock.elapsedRealtime() - lastAchievementTime) / 1000L));
                lastAchievementTime = SystemClock.elapsedRealtime();
            }

            // The win track is handled on the Android UI thread: stopped if k() is true, rewound
            // with a(0) if its player is not at position 0, then started, so every win plays it
            // from the start.
            context.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (context.winThemeMusic.k()) {
                        context.winThemeMusic.f();
                    }

                    if (context.winThemeMusic.l().getCurrentPosition() != 0) {
                        context.winThemeMusic.a(0);
                    }

                    context.winThemeMusic.e();
                }
            });

            background.a(new org.andengine.c.a.a(1.5f, 0, 0.8f));
            // The steps are chained through a(pItem) overrides: when the title row's k modifier
            // ends, flashSprite gets an o modifier, and when that one ends animateCounter starts.
            titleRow.a(new org.andengine.c.a.k(1.0f, titleRow.Q(), -70, org.andengine.g.i.a.k.a()) {
                @Override
                protected void a(org.andengine.c.b_2 pItem) {
                    flashSprite.a(new org.andengine.c.a.o(1, 1, 1, 1, 0) {
                        @Override
                        protected void a(org.andengine.c.b_2 pItem) {
                            animateCounter();
                            super.a(pItem);
                        }
                    });

                    super.a(pItem);
                }
            });

            // Each delta compares this run's value with the stored one. Positive values show with
            // a "+" in font20Outline, negative ones with their own minus sign in font20Shadow, and
            // zero as "+0" in font20Stroke. For example, 4 bombs against a stored 3 gives "+1".
            int delta = player.bombCount - playerData.maxBombs;
            String text = String.valueOf(delta);

            if (delta > 0) {
                text = String.valueOf("+" + delta);
                pointsDelta = new org.andengine.c.g.b_2(25, 30, GameResources.getInstance().font20Outline, text, text.length(), vertexBufferManager);
            } else if (delta < 0) {
                pointsDelta = new org.andengine.c.g.b_2(25, 30, GameResources.getInstance().font20Shadow, text, text.length(), vertexBufferManager);
            } else {
                text = String.valueOf("+" + delta);
                pointsDelta = new org.andengine.c.g.b_2(25, 30, GameResources.getInstance().font20Stroke, text, text.length(), vertexBufferManager);
            }

            pointsBox.b(pointsDelta);

            // Speed uses the same 5-unit steps above 75 as placePowerUps. A speed of 95 against a
            // stored 85 gives 4 - 2 = "+2".
            delta = (((int) player.speed) - 75) / 5 - ((playerData.speed - 75) / 5);
            text = String.valueOf(delta);

            if (delta > 0) {
                text = String.valueOf("+" + delta);
                starsDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Outline, text, text.length(), vertexBufferManager);
            } else if (delta < 0) {
                starsDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Shadow, text, text.length(), vertexBufferManager);
            } else {
                text = String.valueOf("+" + delta);
                starsDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Stroke, text, text.length(), vertexBufferManager);
            }

            starsBox.b(starsDelta);

            delta = (player.bombRange - playerData.bombRange);
            text = String.valueOf(delta);

            if (delta > 0) {
                text = String.valueOf("+" + delta);
                bombsDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Outline, text, text.length(), vertexBufferManager);
            } else if (delta < 0) {
                bombsDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Shadow, text, text.length(), vertexBufferManager);
            } else {
                text = String.valueOf("+" + delta);
                bombsDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Stroke, text, text.length(), vertexBufferManager);
            }

            bombsBox.b(bombsDelta);

            delta = player.health - playerData.health;
            text = String.valueOf(delta);

            if (delta > 0) {
                text = String.valueOf("+" + delta);
                healthDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Outline, text, text.length(), vertexBufferManager);
            } else if (delta < 0) {
                healthDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Shadow, text, text.length(), vertexBufferManager);
            } else {
                text = String.valueOf("+" + delta);
                healthDelta = new org.andengine.c.g.b_2(30, 30, GameResources.getInstance().font20Stroke, text, text.length(), vertexBufferManager);
            }

            healthBox.b(healthDelta);

            engine.a((org.andengine.b.a.a.a_2) null);
            SceneManager.getInstance().getCurrentScene().a(this, false, true, true);
        }

        /**
         * Counts the number shown in the HUD's move text up to its value. The step time is 1.5
         * seconds divided by the total and the step runs total times, so the count-up lasts about
         * 1.5 seconds; a total of 30 gives steps of 0.05 seconds. The text must hold only digits
         * or parseInt throws NumberFormatException.
         */
        public void animateCounter() {
            int total = Integer.parseInt(hudScene.moveCountText.g().toString());

            if (total > 0) {
                counterText.a(new org.andengine.c.a.h(new org.andengine.c.a.c(1.50f / total) {
                    @Override
                    protected void a(org.andengine.c.b_2 pItem) {
                        counterText.a(String.valueOf(shownCount + 1));

                        shownCount++;
                        super.a(pItem);
                    }
                }, total) {
                    @Override
                    protected void a(org.andengine.c.b_2 pItem) {
                        confetti.a(true);
                        counterBox.f(2).a(new org.andengine.c.a.p(new org.andengine.c.a.a(0.2f, counterBox.f(2).X(), 1), new org.andengine.c.a.a(0.2f, 1, 0)));

                        // Before the last level the next row slides in; on the last level the soon
                        // row slides in instead, both to startY.
                        if (levelIndex < playerData.finalLevel) {
                            nextRow.a(new org.andengine.c.a.k(0.75f, nextRow.Q(), startY, org.andengine.g.i.a.k.a()));
                        } else {
                            soonRow.a(new org.andengine.c.a.k(0.75f, nextRow.Q(), startY, org.andengine.g.i.a.k.a()));
                        }

                        menuRow.a(new org.andengine.c.a.k(0.75f, menuRow.Q(), startY, org.andengine.g.i.a.k.a()));

                        super.a(pItem);
                    }
                });

            } else {
                // With a total of 0 there is no count-up or confetti, and the rows slide in
                // straight away.
                if (levelIndex < playerData.finalLevel) {
                    nextRow.a(new org.andengine.c.a.k(0.75f, nextRow.Q(), startY, org.andengine.g.i.a.k.a()));
                } else {
                    soonRow.a(new org.andengine.c.a.k(0.75f, nextRow.Q(), startY, org.andengine.g.i.a.k.a()));
                }

                menuRow.a(new org.andengine.c.a.k(0.75f, menuRow.Q(), startY, org.andengine.g.i.a.k.a()));
            }
        }

        /**
         * Leaving this overlay with the back key goes to the main menu without the save the exit
         * button does.
         */
        @Override
        public void onBackPressed() {
            SceneManager.getInstance().fadeToMainMenu(scene);
        }
    }
}
