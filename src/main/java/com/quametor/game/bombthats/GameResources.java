/*
 * Holds the game's texture regions, fonts, sounds and music as public fields on one shared
 * instance, which other code reads after the matching loader has run. prepareManager has to be
 * called first, because every loader reads activity or engine from the fields it sets. Most
 * graphics come from packed atlases described by XML files under gfx/packer/: each block builds a
 * packer from one XML file, calls c() and then b() on it, and copies numbered atlas entries into
 * named fields. loadCommonGraphics must run before loadMenuResources, because the menu graphics
 * read levelsAtlas (for app_lang 0, 1 or 2), and only loadCommonGraphics assigns it. When a load
 * fails, the exception is logged or printed and the method carries on or returns normally; nothing
 * is rethrown.
 */
package com.quametor.game.bombthats;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.Random;

import org.andengine.g.d.a;
import org.andengine.opengl.c.d.b;

/**
 * Singleton whose instance is created eagerly in the static field. Every field is public or
 * written only here, and nothing in the class synchronizes access. Loaders should therefore run on
 * one thread, before other code reads the fields.
 */
public class GameResources {
	// ===========================================================
	// Constants
	// ===========================================================
	private static GameResources instance = new GameResources();

	// ===========================================================
	// Fields
	// ===========================================================
	public boolean initialized = false, isLoaded = false, isReady = false,
			isStarted = false, isFinished = false;
	
	/**
	 * Replaced with a new unseeded Random each time loadMenuResources runs, so any sequence drawn
	 * before that call does not carry on afterwards.
	 */
	public Random random = new Random();
	
	/**
	 * Written only by prepareManager and never read inside this class; it is kept so other code
	 * can reach it through the singleton.
	 */
	public org.andengine.opengl.e.e vertexBufferManager;
	
	/**
	 * Stays null until prepareManager sets it. Every loader calls through it for assets, the
	 * app_lang resource and the texture or font arguments, so any loader run earlier fails on its
	 * first use.
	 */
	public MainActivity activity;
	
	/**
	 * Each packer/atlas pair below is filled by a single try block in one loader. The packer is
	 * built from an XML file under gfx/packer/, and the atlas field takes the value of that
	 * packer's b() call.
	 */
	public org.andengine.d.a.a.a.a.a.b nightPacker;
	public org.andengine.d.a.a.a.a.a.e nightAtlas;
	
	public org.andengine.d.a.a.a.a.a.b buttonsPacker;
	public org.andengine.d.a.a.a.a.a.e buttonsAtlas;
	
	/**
	 * Private because only loadGameGraphics uses this pair; the bomb regions are exposed through
	 * the bombRegion fields instead.
	 */
	private org.andengine.d.a.a.a.a.a.b bombsPacker;
	private org.andengine.d.a.a.a.a.a.e bombsAtlas;
	
	private org.andengine.d.a.a.a.a.a.b particlesPacker;
	private org.andengine.d.a.a.a.a.a.e particlesAtlas;
	
	public org.andengine.d.a.a.a.a.a.b passivePacker;
	public org.andengine.d.a.a.a.a.a.e passiveAtlas;
	
	public org.andengine.d.a.a.a.a.a.b shopPacker;
	public org.andengine.d.a.a.a.a.a.e shopAtlas;

	public org.andengine.d.a.a.a.a.a.b gameDecalsPacker;
	public org.andengine.d.a.a.a.a.a.e gameDecalsAtlas;

	public org.andengine.d.a.a.a.a.a.b gameDecals2Packer;
	public org.andengine.d.a.a.a.a.a.e gameDecals2Atlas;

	public org.andengine.d.a.a.a.a.a.b decals3Packer;
	public org.andengine.d.a.a.a.a.a.e decals3Atlas;
	
	public org.andengine.d.a.a.a.a.a.b infoWindowPacker;
	private org.andengine.d.a.a.a.a.a.e infoWindowAtlas;

	public org.andengine.d.a.a.a.a.a.b largeCreaturesPacker;
	private org.andengine.d.a.a.a.a.a.e largeCreaturesAtlas;

	/**
	 * Public, and its a() result is reused when mapTiledRegion1 and mapTiledRegion2 are built in
	 * loadGameGraphics.
	 */
	public org.andengine.d.a.a.a.a.a.b mapPacker;
	private org.andengine.d.a.a.a.a.a.e mapAtlas;

	private org.andengine.d.a.a.a.a.a.b itemsStrokePacker;
	private org.andengine.d.a.a.a.a.a.e itemsStrokeAtlas;

	private org.andengine.d.a.a.a.a.a.b itemsStrokeSmallPacker;
	private org.andengine.d.a.a.a.a.a.e itemsStrokeSmallAtlas;

	/**
	 * The packer is private but the atlas is public. The packer's a() result is passed into
	 * creatureAnimation in loadMenuGraphics.
	 */
	private org.andengine.d.a.a.a.a.a.b creaturesPacker;
	public org.andengine.d.a.a.a.a.a.e creaturesAtlas;

	public org.andengine.d.a.a.a.a.a.b overlayPacker;
	public org.andengine.d.a.a.a.a.a.e overlayAtlas;

	public org.andengine.d.a.a.a.a.a.b splashPacker;
	public org.andengine.d.a.a.a.a.a.e splashAtlas;

	/**
	 * Assigned only by loadCommonGraphics, but loadMenuGraphics reads entries 6 and 7 from it,
	 * which is what forces those two loaders into a fixed order.
	 */
	public org.andengine.d.a.a.a.a.a.b levelsPacker;
	public org.andengine.d.a.a.a.a.a.e levelsAtlas;
	
	// BACKGROUNDS --------------------------------------------------
	
	public b backgroundRegion;
	
	/**
	 * Picked by the app_lang integer resource: entry 6 of levelsAtlas for 0 or 2, entry 7 for 1.
	 * Any other value leaves the field unchanged, which is null on a first load.
	 */
	public b localizedRegion;

	public b overlayRegion;

	// SPLASH --------------------------------------------------

	public b splashRegion2;
	public b splashRegion3;
	/**
	 * Follows the same app_lang rule as localizedRegion, but draws from splashAtlas: entry 0 for 0
	 * or 2, entry 1 for 1, and unchanged otherwise.
	 */
	public b localizedSplashRegion;

	// BUTTONS & GENERAL ELEMENTS -------------------------------------
	
	public b buttonRegion0;
	public b buttonRegion1;
	public b buttonRegion2;
	public b buttonRegion3;
	public b buttonRegion4;
	public b buttonRegion5;
	public b buttonRegion6;
	public b buttonRegion7;
	public b buttonRegion8;
	public b buttonRegion9;
	public b buttonRegion10;
	public b buttonRegion11;
	public b buttonRegion12;
	public b buttonRegion13;
	public b buttonRegion14;
	/**
	 * There are no fields for indices 15 and 16. Those two button-atlas entries are the app_lang
	 * choices for languageButtonRegion.
	 */
	public b buttonRegion17;
	public b buttonRegion18;
	public b buttonRegion19;
	public b buttonRegion20;
	public b buttonRegion21;
	public b buttonRegion22;
	public b buttonRegion23;
	public b buttonRegion24;
	
	/**
	 * Set to button-atlas entry 15 when app_lang is 0 or 2 and entry 16 when it is 1. Any other
	 * value leaves it untouched.
	 */
	public b languageButtonRegion;
	
	public b optionsButtonRegion;
	public b gamesButtonRegion;
	public b exitButtonRegion;
	public b rateButtonRegion;
	public b playButtonRegion;
	public b soundLabelRegion;
	public b musicLabelRegion;
	public b vibrationLabelRegion;
	public b backButtonRegion;
	public b facebookButtonRegion;
	public b facebookLogoRegion;
	public b facebookLikeRegion;
	public b menuButtonRegion;
	public b replayButtonRegion;
	public b soonButtonRegion;
	
	public b bombRegion0;
	public b bombRegion1;
	/**
	 * Declared out of numeric order, but each field is filled from the bomb atlas index that
	 * matches its suffix; bombInfoRegion takes index 4.
	 */
	public b bombRegion3;
	public b bombRegion2;
	public b bombInfoRegion;
	
	// PARTICLES --------------------------------------------------
	
	public b particleRegion0;
	public b particleRegion1;
	public b particleRegion2;
	public b particleRegion3;
	public b particleRegion4;
	public b particleRegion5;
	public b particleRegion6;
	public b particleRegion7;
	public b particleRegion8;
	public b particleRegion9;
	public b topParticleRegion;
	public b midParticleRegion;
	public b bottomParticleRegion;
	public b rightParticleRegion;
	public b confettiRegion;

	// PASSIVE BONUSES --------------------------------------------------

	public b passiveRegion0;
	public b passiveRegion1;
	public b passiveRegion2;
	public b passiveRegion3;
	public b passiveRegion4;
	public b passiveRegion5;
	public b passiveRegion6;
	public b passiveRegion7;
	public b passiveRegion8;
	/**
	 * Takes passive atlas index 9, after the nine numbered passive fields that cover indices 0 to
	 * 8.
	 */
	public b bomberHatRegion;
	
	// GAME_DECALS --------------------------------------------------
	
	public b gameDecal0;
	public b gameDecal1;
	public b gameDecal2;
	public b gameDecal3;
	public b gameDecal4;
	public b gameDecal5;
	public b gameDecal6;
	public b gameDecal7;
	public b gameDecal8;
	public b gameDecal9;
	public b gameDecal10;
	public b gameDecal11;
	public b gameDecal12;
	public b gameDecal13;
	public b gameDecal14;
	public b gameDecal15;
	public b gameDecal16;
	public b gameDecal17;
	public b gameDecal18;
	public b gameDecal19;
	public b gameDecal20;
	public b gameDecal21;
	public b gameDecal22;
	public b gameDecal23;
	public b gameDecal24;
	
	/**
	 * Built in loadCommonGraphics from gameDecal14's values rather than read from the atlas, so it
	 * only becomes valid after gameDecal14 has been set.
	 */
	public b gameDecalRect;
	
	public b failedLabelRegion;
	public b completeBoardRegion;
	public b completeShineRegion;
	public b scorePanelRegion;
	public b scoreGlowRegion;
	public b timerPanelRegion;
	public b shadowRegion;
	
	// GAME_DECALS2 --------------------------------------------------
	
	public b gameDecals2Region0;

	// DECALS3 --------------------------------------------------

	public b decals3Region0;
	public b groundRegion;
	
	// SHOP ITEMS --------------------------------------------------
	
	public b shopItem0;
	public b shopItem1;
	public b shopItem2;
	public b shopItem3;
	public b shopItem4;
	public b shopItem5;
	public b shopItem6;
	public b shopItem7;
	
	// CREATURES --------------------------------------------------
	
	public b creatureRegion0;
	public b creatureRegion1;
	public b creatureRegion2;
	public b creatureRegion3;
	public b creatureRegion4;
	
	/**
	 * No field takes creature atlas index 5. Indices 46 to 49 feed creatureAnimation rather than
	 * numbered fields.
	 */
	public b creatureRegion6;
	public b creatureRegion7;
	public b creatureRegion8;
	public b creatureRegion9;
	public b creatureRegion10;
	public b creatureRegion11;
	public b creatureRegion12;
	public b creatureRegion13;
	public b creatureRegion14;
	public b creatureRegion15;
	public b creatureRegion16;
	public b creatureRegion17;
	public b creatureRegion18;
	public b creatureRegion19;
	public b creatureRegion20;
	public b creatureRegion21;
	public b creatureRegion22;
	public b creatureRegion23;
	public b creatureRegion24;
	public b creatureRegion25;
	public b creatureRegion26;
	public b creatureRegion27;
	public b creatureRegion28;
	public b creatureRegion29;
	public b creatureRegion30;
	public b creatureRegion31;
	public b creatureRegion32;
	public b creatureRegion33;
	public b creatureRegion34;
	public b creatureRegion35;
	public b creatureRegion36;
	public b creatureRegion37;
	public b creatureRegion38;
	public b creatureRegion39;
	public b creatureRegion40;
	public b creatureRegion41;
	public b creatureRegion42;
	public b creatureRegion43;
	public b creatureRegion44;
	public b creatureRegion45;
	/**
	 * After this field, creature atlas indices 51 to 57 go to the named fields that follow, not to
	 * numbered ones.
	 */
	public b creatureRegion50;
	public b propellerRegion;
	public b ballBodyRegion;
	public b ballVisualRegion;
	public b uCannonTopRegion;
	public b splashRegion;
	public b playerRegion;
	public b flameRegion;

	/**
	 * Built from creature atlas entries 46, 47, 48 and 49 in that order, so reordering the array
	 * changes the frame sequence it holds.
	 */
	public org.andengine.opengl.c.d.c creatureAnimation;

	// INFOWINDOW --------------------------------------------------

	public b infoWindowRegion0;
	public b infoWindowRegion1;
	public b infoWindowRegion2;

	// LARGE CREATURES --------------------------------------------------

	public b largeCreatureRegion0;
	public b largeCreatureRegion1;
	public b largeCreatureRegion2;
	public b largeCreatureRegion3;

	// MAP --------------------------------------------------

	public b mapRegion0;
	public b mapRegion1;
	public b mapRegion2;
	public b mapRegion3;
	public b mapRegion4;
	public b mapRegion5;
	public b mapRegion6;
	public b mapRegion7;
	public b mapRegion8;
	public b mapRegion9;
	public b mapRegion10;
	public b mapRegion11;
	public b mapRegion12;
	public b mapRegion13;
	public b borderCornerRegion;
	public b borderWallRegion;
	public b boxInfoRegion;
	public b safeBoxRegion;

	/**
	 * mapTiledRegion1 pairs map entries 9 and 10, and mapTiledRegion2 pairs entries 7 and 8. Both
	 * reuse the single-entry fields that were filled just before them.
	 */
	public org.andengine.opengl.c.d.f mapTiledRegion1;
	public org.andengine.opengl.c.d.f mapTiledRegion2;

	// ITEMSTROKE --------------------------------------------------

	public b itemsStrokeRegion0;
	public b itemsStrokeRegion1;
	public b itemsStrokeRegion2;
	public b itemsStrokeRegion3;
	public b itemsStrokeRegion4;
	public b itemsStrokeRegion5;
	public b itemsStrokeRegion6;
	public b itemsStrokeRegion7;
	/**
	 * These four panel fields take itemsStroke atlas indices 8 to 11, directly after the eight
	 * numbered entries 0 to 7.
	 */
	public b topPanelRegion;
	public b midPanelRegion;
	public b bottomPanelRegion;
	public b rightPanelRegion;

	public b itemsStrokeSmallRegion0;
	public b itemsStrokeSmallRegion1;
	public b itemsStrokeSmallRegion2;
	public b itemsStrokeSmallRegion3;
	public b itemsStrokeSmallRegion4;
	public b itemsStrokeSmallRegion5;
	public b itemsStrokeSmallRegion6;
	public b itemsStrokeSmallRegion7;
	public b itemsStrokeSmallRegion8;
	public b itemsStrokeSmallRegion9;
	public b itemsStrokeSmallRegion10;
	public b itemsStrokeSmallRegion11;
	public b itemsStrokeSmallRegion12;
	public b itemsStrokeSmallRegion13;
	public b itemsStrokeSmallRegion14;
	public b itemsStrokeSmallRegion15;
	
	// GAME LEVEL ICONS --------------------------------------------------
	
	public b levelIcon0;
	public b levelIcon1;
	public b levelIcon2;
	public b levelIcon3;
	public b levelIcon4;
	public b levelIcon5;
	/**
	 * The level icons skip indices 6 and 7 because loadMenuGraphics uses those entries for
	 * localizedRegion; indices 12 to 15 go to the title, glow, shine and spark fields.
	 */
	public b levelIcon11;
	public b levelIcon9;
	public b levelIcon8;
	public b levelIcon10;
	public b titleRegion;
	public b titleGlowRegion;
	public b shineRegion;
	public b sparkRegion;

	// FONTS --------------------------------------------------
	
	public org.andengine.opengl.a.a_2 font25;
	public org.andengine.opengl.a.a_2 font18;
	public org.andengine.opengl.a.a_2 font36;
	public org.andengine.opengl.a.a_2 font20;
	public org.andengine.opengl.a.a_2 font20Outline;
	public org.andengine.opengl.a.a_2 font25Stroke;
	public org.andengine.opengl.a.a_2 font20Stroke;
	public org.andengine.opengl.a.a_2 font20Shadow;
	public org.andengine.opengl.a.a_2 font45;
	public org.andengine.opengl.a.a_2 font46Neucha;
	public org.andengine.opengl.a.a_2 font48Neucha;
	public org.andengine.opengl.a.a_2 font55Neucha;
	/**
	 * Each of these holds the same object as a sized font: creditsFont is font25, infoFont is
	 * font48Neucha, panelFont is font25Stroke, bonusFont is font36, levelFont and tapFont are
	 * font55Neucha, starFont is font20, comingSoonFont and labelFont are font18, and hudFont is
	 * font45. Any change made through one name shows through all the others.
	 */
	public org.andengine.opengl.a.a_2 creditsFont;
	public org.andengine.opengl.a.a_2 infoFont;
	public org.andengine.opengl.a.a_2 panelFont;
	public org.andengine.opengl.a.a_2 bonusFont;
	public org.andengine.opengl.a.a_2 levelFont;
	public org.andengine.opengl.a.a_2 starFont;
	public org.andengine.opengl.a.a_2 comingSoonFont;
	public org.andengine.opengl.a.a_2 tapFont;
	public org.andengine.opengl.a.a_2 hudFont;
	public org.andengine.opengl.a.a_2 labelFont;
	
	// MUSIC --------------------------------------------------
	
	public org.andengine.a.b.a_2 menuThemeMusic;
	public org.andengine.a.b.a_2 gameThemeMusic;
	public org.andengine.a.b.a_2 winThemeMusic;
	
	// SOUNDS --------------------------------------------------

	public org.andengine.a.c.a_2 winSound;
	public org.andengine.a.c.a_2 shortPopSound;
	public org.andengine.a.c.a_2 wingSound;
	public org.andengine.a.c.a_2 failSound;
	public org.andengine.a.c.a_2 angrySound;
	public org.andengine.a.c.a_2 bombPlaceSound;
	public org.andengine.a.c.a_2 poisonSound;
	public org.andengine.a.c.a_2 rollSound;
	public org.andengine.a.c.a_2 buttonSound;
	public org.andengine.a.c.a_2 batSound;
	public org.andengine.a.c.a_2 timerTickSound;
	public org.andengine.a.c.a_2 bombExplodeSound;
	public org.andengine.a.c.a_2 explosion2Sound;
	/**
	 * Never loaded from a file of its own: loadGameAudio points it at the same object as
	 * shortPopSound.
	 */
	public org.andengine.a.c.a_2 bonusSound;
	
	// EXPLOSION --------------------------------------------------

	public org.andengine.opengl.c.a.a.c explosionTexture;
	/**
	 * explosionAnimation and boxExplosionAnimation are both created inside explosionTexture, so
	 * the two depend on that texture's later a() and g() calls.
	 */
	public org.andengine.opengl.c.d.f explosionAnimation;

	public org.andengine.opengl.c.d.f boxExplosionAnimation; // box explosion animation sprite

	public org.andengine.opengl.c.a.a.c cloudTexture;
	public org.andengine.opengl.c.d.f cloudAnimation; // cloud animation sprite

	// ON SCREEN CONTROL --------------------------------------------------
	public org.andengine.opengl.c.a.a.a_2 onscreenControlTexture;
	public b onscreenControlBase;
	public b onscreenControlKnob;
	
	/**
	 * Stored by prepareManager for other classes and not read anywhere in this class.
	 */
	public org.andengine.b.a.b sceneManager;

	// REFERENCES
	public org.andengine.b.a_2 engine;
	
	/**
	 * prepareManager replaces this with a new GameSettings on every call, so anything held by the
	 * previous object is dropped at that point.
	 */
	public GameSettings scenes;

	// ===========================================================
	// Methods
	// ===========================================================
	
	public void loadMenuResources() {
		// A fresh Random is made on every menu load; earlier draws from the old instance are not
		// continued.
		random = new Random();
		// Set before any loading begins, so it stays true even when a later step throws partway
		// through.
		initialized = true;
		// Graphics, then audio, then fonts. The graphics step reads levelsAtlas, so
		// loadCommonGraphics must already have run.
		loadMenuGraphics();
		loadMenuAudio();
		loadFonts();
	}

	/**
	 * Each font gets a texture of its own, built from activity.s() and an option constant, and d()
	 * is called on each font as soon as it is created. Fonts are created in one of two ways:
	 * through the static a() on org.andengine.opengl.a.b with an asset path, or through the
	 * org.andengine.opengl.a.g constructor with a Typeface from Typeface.createFromAsset plus a
	 * float and three components. Calling the method again builds new textures and replaces every
	 * font field.
	 */
	public void loadFonts() {
		org.andengine.opengl.c.a.a.a_2 font36Texture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		// font36 and font20 pass a.d.g() as their last argument, while the later factory-built
		// fonts pass a.a.e().
		font36 = org.andengine.opengl.a.b.a(activity.t(), font36Texture, activity.getAssets(), "fonts/erwin.TTF", 36.0F, true, a.d.g());
		font36.d();
		org.andengine.opengl.c.a.a.a_2 font20Texture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		font20 = org.andengine.opengl.a.b.a(activity.t(), font20Texture, activity.getAssets(), "fonts/erwin.TTF", 20.0F, true, a.d.g());
		font20.d();
		org.andengine.opengl.c.a.a.a_2 font20OutlineTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		// The Outline, Stroke and Shadow variants share the erwin face, size 20, a 256 by 256
		// texture, the float 1.0 and three equal components of 0.15686275 (40/255). They differ
		// only in passing a.e, a.a or a.c.
		font20Outline = new org.andengine.opengl.a.g(activity.t(), font20OutlineTexture, Typeface.createFromAsset(activity.getAssets(), "fonts/erwin.TTF"),
				20.0F, true, a.e, 1.0F, new a(0.15686275F, 0.15686275F, 0.15686275F));
		font20Outline.d();
		org.andengine.opengl.c.a.a.a_2 font20StrokeTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		font20Stroke = new org.andengine.opengl.a.g(activity.t(), font20StrokeTexture, Typeface.createFromAsset(activity.getAssets(), "fonts/erwin.TTF"),
				20.0F, true, a.a, 1.0F, new a(0.15686275F, 0.15686275F, 0.15686275F));
		font20Stroke.d();
		org.andengine.opengl.c.a.a.a_2 font20ShadowTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		font20Shadow = new org.andengine.opengl.a.g(activity.t(), font20ShadowTexture, Typeface.createFromAsset(activity.getAssets(), "fonts/erwin.TTF"),
				20.0F, true, a.c, 1.0F, new a(0.15686275F, 0.15686275F, 0.15686275F));
		font20Shadow.d();
		org.andengine.opengl.c.a.a.a_2 font46NeuchaTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 384, 384,
				org.andengine.opengl.c.f.f);
		// Unlike the other constructor-built fonts, this one uses the neucha face, a 384 by 384
		// texture, the float 0.0 and components of 1.0.
		font46Neucha = new org.andengine.opengl.a.g(activity.t(), font46NeuchaTexture, Typeface.createFromAsset(activity.getAssets(), "fonts/neucha.otf"),
				46.0F, true, a.a, 0.0F, new a(1.0F, 1.0F, 1.0F));
		font46Neucha.d();
		// This is the only font texture created with option org.andengine.opengl.c.f.b; every
		// other font texture here uses org.andengine.opengl.c.f.f.
		org.andengine.opengl.c.a.a.a_2 font45Texture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.b);
		font45 = org.andengine.opengl.a.b.a(activity.t(), font45Texture, activity.getAssets(), "fonts/erwin.TTF", 45.0F, true, a.a.e());
		font45.d();
		// The two larger neucha fonts, at 55 and 48, get 512 by 256 textures, where most of the
		// erwin fonts get 256 by 256.
		org.andengine.opengl.c.a.a.a_2 font55NeuchaTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 512, 256,
				org.andengine.opengl.c.f.f);
		font55Neucha = org.andengine.opengl.a.b.a(activity.t(), font55NeuchaTexture, activity.getAssets(), "fonts/neucha.otf", 55.0F, true, a.a.e());
		font55Neucha.d();
		org.andengine.opengl.c.a.a.a_2 font25Texture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		font25 = org.andengine.opengl.a.b.a(activity.t(), font25Texture, activity.getAssets(), "fonts/erwin.TTF", 25.0F, true, a.a.e());
		font25.d();
		org.andengine.opengl.c.a.a.a_2 font18Texture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		font18 = org.andengine.opengl.a.b.a(activity.t(), font18Texture, activity.getAssets(), "fonts/erwin.TTF", 18.0F, true, a.a.e());
		font18.d();
		org.andengine.opengl.c.a.a.a_2 font48NeuchaTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 512, 256,
				org.andengine.opengl.c.f.f);
		font48Neucha = org.andengine.opengl.a.b.a(activity.t(), font48NeuchaTexture, activity.getAssets(), "fonts/neucha.otf", 48.0F, true, a.a.e());
		font48Neucha.d();
		org.andengine.opengl.c.a.a.a_2 font25StrokeTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 256,
				org.andengine.opengl.c.f.f);
		// Matches font20Stroke in face, a.a and the three components, but uses size 25 and the
		// float 2.0.
		font25Stroke = new org.andengine.opengl.a.g(activity.t(), font25StrokeTexture, Typeface.createFromAsset(activity.getAssets(), "fonts/erwin.TTF"),
				25.0F, true, a.a, 2.0F, new a(0.15686275F, 0.15686275F, 0.15686275F));
		font25Stroke.d();
		// These are assignments, not copies. The role fields only become non-null once the fonts
		// above exist, so they must stay at the end of the method.
		creditsFont = font25;
		infoFont = font48Neucha;
		panelFont = font25Stroke;
		bonusFont = font36;
		levelFont = font55Neucha;
		starFont = font20;
		comingSoonFont = font18;
		tapFont = font55Neucha;
		hudFont = font45;
		labelFont = font18;
	}

	/**
	 * Reads the app_lang integer resource several times; each read returns the same value within
	 * one call. Every atlas block has to finish before its region reads, and creatureAnimation has
	 * to follow the creature block.
	 */
	private void loadMenuGraphics() {
		// the localized region depends on the app language
		if (activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) != 0
				&& activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) != 2) {
			// Worked cases: app_lang 1 passes the outer test (not 0, not 2) and this inner test,
			// giving entry 7. An app_lang of 0 or 2 falls to the else branch and gets entry 6. An
			// app_lang of 3 passes the outer test but fails this one, so nothing is assigned.
			if (activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) == 1) {
				localizedRegion = levelsAtlas.a(7);
			}
		} else {
			localizedRegion = levelsAtlas.a(6);
		}
		// The catch only covers the packer library's exception type. After it logs, execution
		// moves on to the shopAtlas reads, which assume the atlas was assigned.
		try {
			shopPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "shopItemsTexture.xml");
			shopPacker.c();
			shopAtlas = shopPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		shopItem0 = shopAtlas.a(0);
		shopItem1 = shopAtlas.a(1);
		shopItem3 = shopAtlas.a(3);
		shopItem4 = shopAtlas.a(4);
		shopItem5 = shopAtlas.a(5);
		shopItem6 = shopAtlas.a(6);
		shopItem7 = shopAtlas.a(7);
		shopItem2 = shopAtlas.a(2);
		// d() is called on the shop packer only after all eight shop entries have been read. No
		// other packer in this class gets a d() call.
		shopPacker.d();
		try {
			buttonsPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "buttonsTexture.xml");
			buttonsPacker.c();
			buttonsAtlas = buttonsPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// The reads run out of numeric order, which is harmless because each read is independent.
		// Indices 0 to 14 and 17 to 24 go to the numbered fields, 15 and 16 to the language
		// button, and 25 to 39 to the named buttons.
		buttonRegion17 = buttonsAtlas.a(17);
		buttonRegion8 = buttonsAtlas.a(8);
		buttonRegion24 = buttonsAtlas.a(24);
		buttonRegion18 = buttonsAtlas.a(18);
		buttonRegion11 = buttonsAtlas.a(11);
		buttonRegion13 = buttonsAtlas.a(13);
		buttonRegion20 = buttonsAtlas.a(20);
		buttonRegion21 = buttonsAtlas.a(21);
		buttonRegion1 = buttonsAtlas.a(1);
		buttonRegion3 = buttonsAtlas.a(3);
		buttonRegion12 = buttonsAtlas.a(12);
		buttonRegion7 = buttonsAtlas.a(7);
		buttonRegion19 = buttonsAtlas.a(19);
		buttonRegion9 = buttonsAtlas.a(9);
		buttonRegion2 = buttonsAtlas.a(2);
		// Follows the same three-way app_lang rule as localizedRegion, choosing button index 15
		// for 0 or 2 and 16 for 1.
		if (activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) != 0
				&& activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) != 2) {
			if (activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) == 1) {
				languageButtonRegion = buttonsAtlas.a(16);
			}
		} else {
			languageButtonRegion = buttonsAtlas.a(15);
		}
		buttonRegion10 = buttonsAtlas.a(10);
		buttonRegion14 = buttonsAtlas.a(14);
		buttonRegion4 = buttonsAtlas.a(4);
		buttonRegion6 = buttonsAtlas.a(6);
		buttonRegion5 = buttonsAtlas.a(5);
		buttonRegion22 = buttonsAtlas.a(22);
		buttonRegion23 = buttonsAtlas.a(23);
		buttonRegion0 = buttonsAtlas.a(0);
		optionsButtonRegion = buttonsAtlas.a(25);
		gamesButtonRegion = buttonsAtlas.a(26);
		exitButtonRegion = buttonsAtlas.a(27);
		rateButtonRegion = buttonsAtlas.a(28);
		playButtonRegion = buttonsAtlas.a(29);
		soundLabelRegion = buttonsAtlas.a(30);
		musicLabelRegion = buttonsAtlas.a(31);
		vibrationLabelRegion = buttonsAtlas.a(32);
		backButtonRegion = buttonsAtlas.a(33);
		facebookButtonRegion = buttonsAtlas.a(34);
		facebookLogoRegion = buttonsAtlas.a(35);
		facebookLikeRegion = buttonsAtlas.a(36);
		menuButtonRegion = buttonsAtlas.a(37);
		replayButtonRegion = buttonsAtlas.a(38);
		soonButtonRegion = buttonsAtlas.a(39);
		try {
			nightPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "nightTexture.xml");
			nightPacker.c();
			nightAtlas = nightPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// The night atlas supplies only entry 0, which is used as the background.
		backgroundRegion = nightAtlas.a(0);
		try {
			decals3Packer = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "gameDecals3Texture.xml");
			decals3Packer.c();
			decals3Atlas = decals3Packer.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// The decals3 atlas supplies entry 0 and entry 1, the ground.
		decals3Region0 = decals3Atlas.a(0);
		groundRegion = decals3Atlas.a(1);
		try {
			creaturesPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "creaturesTexture.xml");
			creaturesPacker.c();
			creaturesAtlas = creaturesPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// Creature entries 0 to 45 and 50 go to numbered fields; 5 is not read, and 46 to 49 are
		// kept for creatureAnimation.
		creatureRegion38 = creaturesAtlas.a(38);
		creatureRegion40 = creaturesAtlas.a(40);
		creatureRegion43 = creaturesAtlas.a(43);
		creatureRegion41 = creaturesAtlas.a(41);
		creatureRegion42 = creaturesAtlas.a(42);
		creatureRegion45 = creaturesAtlas.a(45);
		creatureRegion44 = creaturesAtlas.a(44);
		creatureRegion39 = creaturesAtlas.a(39);
		creatureRegion6 = creaturesAtlas.a(6);
		creatureRegion10 = creaturesAtlas.a(10);
		creatureRegion11 = creaturesAtlas.a(11);
		creatureRegion15 = creaturesAtlas.a(15);
		creatureRegion16 = creaturesAtlas.a(16);
		creatureRegion19 = creaturesAtlas.a(19);
		creatureRegion20 = creaturesAtlas.a(20);
		creatureRegion7 = creaturesAtlas.a(7);
		creatureRegion8 = creaturesAtlas.a(8);
		creatureRegion9 = creaturesAtlas.a(9);
		creatureRegion13 = creaturesAtlas.a(13);
		creatureRegion12 = creaturesAtlas.a(12);
		creatureRegion14 = creaturesAtlas.a(14);
		creatureRegion2 = creaturesAtlas.a(2);
		creatureRegion4 = creaturesAtlas.a(4);
		creatureRegion3 = creaturesAtlas.a(3);
		creatureRegion1 = creaturesAtlas.a(1);
		creatureRegion32 = creaturesAtlas.a(32);
		creatureRegion33 = creaturesAtlas.a(33);
		creatureRegion34 = creaturesAtlas.a(34);
		creatureRegion35 = creaturesAtlas.a(35);
		creatureRegion36 = creaturesAtlas.a(36);
		creatureRegion27 = creaturesAtlas.a(27);
		creatureRegion29 = creaturesAtlas.a(29);
		creatureRegion30 = creaturesAtlas.a(30);
		creatureRegion28 = creaturesAtlas.a(28);
		creatureRegion31 = creaturesAtlas.a(31);
		creatureRegion21 = creaturesAtlas.a(21);
		creatureRegion22 = creaturesAtlas.a(22);
		creatureRegion23 = creaturesAtlas.a(23);
		creatureRegion26 = creaturesAtlas.a(26);
		creatureRegion24 = creaturesAtlas.a(24);
		creatureRegion25 = creaturesAtlas.a(25);
		creatureRegion18 = creaturesAtlas.a(18);
		creatureRegion17 = creaturesAtlas.a(17);
		creatureRegion0 = creaturesAtlas.a(0);
		creatureRegion37 = creaturesAtlas.a(37);
		creatureRegion50 = creaturesAtlas.a(50);
		propellerRegion = creaturesAtlas.a(53);
		ballBodyRegion = creaturesAtlas.a(54);
		ballVisualRegion = creaturesAtlas.a(55);
		uCannonTopRegion = creaturesAtlas.a(56);
		splashRegion = creaturesAtlas.a(57);
		playerRegion = creaturesAtlas.a(51);
		flameRegion = creaturesAtlas.a(52);
		// Needs both creaturesPacker.a() and the four atlas entries, so it must come after the
		// creature try block.
		creatureAnimation = new org.andengine.opengl.c.d.f(creaturesPacker.a(), new b[]{creaturesAtlas.a(46), creaturesAtlas.a(47), creaturesAtlas.a(48), creaturesAtlas.a(49)});
		try {
			// Fills all sixteen small stroke fields, indices 0 to 15, from
			// itemsStrokeSmallTexture.xml.
			itemsStrokeSmallPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/")
					.a(activity.getAssets(), "itemsStrokeSmallTexture.xml");
			itemsStrokeSmallPacker.c();
			itemsStrokeSmallAtlas = itemsStrokeSmallPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		itemsStrokeSmallRegion15 = itemsStrokeSmallAtlas.a(15);
		itemsStrokeSmallRegion3 = itemsStrokeSmallAtlas.a(3);
		itemsStrokeSmallRegion4 = itemsStrokeSmallAtlas.a(4);
		itemsStrokeSmallRegion13 = itemsStrokeSmallAtlas.a(13);
		itemsStrokeSmallRegion5 = itemsStrokeSmallAtlas.a(5);
		itemsStrokeSmallRegion6 = itemsStrokeSmallAtlas.a(6);
		itemsStrokeSmallRegion8 = itemsStrokeSmallAtlas.a(8);
		itemsStrokeSmallRegion11 = itemsStrokeSmallAtlas.a(11);
		itemsStrokeSmallRegion12 = itemsStrokeSmallAtlas.a(12);
		itemsStrokeSmallRegion1 = itemsStrokeSmallAtlas.a(1);
		itemsStrokeSmallRegion2 = itemsStrokeSmallAtlas.a(2);
		itemsStrokeSmallRegion0 = itemsStrokeSmallAtlas.a(0);
		itemsStrokeSmallRegion7 = itemsStrokeSmallAtlas.a(7);
		itemsStrokeSmallRegion14 = itemsStrokeSmallAtlas.a(14);
		itemsStrokeSmallRegion9 = itemsStrokeSmallAtlas.a(9);
		itemsStrokeSmallRegion10 = itemsStrokeSmallAtlas.a(10);
	}

	public void unloadMenuTextures() {}

	/**
	 * Music is loaded through org.andengine.a.b.b.a with engine.l(), and sounds through
	 * org.andengine.a.c.b.a with engine.k(). Everything sits in one try, so an IOException on any
	 * file skips every later load and setting call, and those fields keep their earlier values.
	 */
	private void loadMenuAudio() {
		try {
			menuThemeMusic = org.andengine.a.b.b.a(engine.l(), activity, "mfx/menu_theme.ogg");
			winThemeMusic = org.andengine.a.b.b.a(engine.l(), activity, "mfx/wintheme.ogg");
			// Called right after menuThemeMusic is loaded and before any sound is loaded. It is
			// skipped only if one of the first two music files fails.
			menuThemeMusic.a(true);
			batSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/bat.ogg");
			rollSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/roll.ogg");
			buttonSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/button.ogg");
			bombPlaceSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/bombplace.ogg");
			poisonSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/poison.ogg");
			wingSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/wing.ogg");
			angrySound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/angry.ogg");
			failSound = org.andengine.a.c.b.a(engine.k(), activity, "mfx/fail.ogg");
			// These fractional settings run only when all ten files above loaded. wing gets 0.5,
			// fail 0.35, poison 0.3, menu music 0.7 and win music 0.6.
			wingSound.a(0.5F);
			failSound.a(0.35F);
			poisonSound.a(0.3F);
			menuThemeMusic.a(0.7F);
			winThemeMusic.a(0.6F);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Runs graphics, then fonts, then audio for the misc group.
	 */
	public void loadMiscResources() {
		loadMiscGraphics();
		loadMiscFonts();
		loadMiscAudio();
	}

	public void loadMiscGraphics() {}

	public void loadMiscFonts() {}

	public void unloadMiscTextures() {}

	public void loadMiscAudio() {}

	/**
	 * Runs only loadExtraGraphics and loadExtraAudio; loadExtraFonts is not called from here.
	 */
	public void loadExtraResources() {
		loadExtraGraphics();
		loadExtraAudio();
	}

	public void loadExtraGraphics() {}

	public void loadExtraFonts() {}

	public void unloadExtraTextures() {}

	public void loadExtraAudio() {}

	/**
	 * Runs graphics, then fonts, then audio, the same order as loadMiscResources.
	 */
	public void loadGameResources() {
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	/**
	 * Builds the two animation textures first and then six packed atlases, in sequence. The map
	 * tiled regions depend on map entries that are assigned earlier in the same method.
	 */
	public void loadGameGraphics() {
		// explosion.png, passed with 14 and 1, and box_explosion.png, passed with 6 and 1, are
		// both placed into this 1024 by 256 texture before its a() and g() calls.
		explosionTexture = new org.andengine.opengl.c.a.a.c(activity.s(), 1024, 256, org.andengine.opengl.c.f.f);
		explosionAnimation = org.andengine.opengl.c.a.a.b.a(explosionTexture, activity, "gfx/animations/explosion.png", 14, 1);
		boxExplosionAnimation = org.andengine.opengl.c.a.a.b.a(explosionTexture, activity, "gfx/animations/box_explosion.png", 6, 1);
		try {
			// Only this call and g() sit inside the try. If the texture library's exception is
			// thrown, it is logged and the cloud texture is still built.
			explosionTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			explosionTexture.g();
		} catch (org.andengine.opengl.c.a.b.a.b.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// cloud.png is placed into a 512 by 256 texture with 8 and 3, then gets the same a() and
		// g() sequence as the explosion texture.
		cloudTexture = new org.andengine.opengl.c.a.a.c(activity.s(), 512, 256, org.andengine.opengl.c.f.f);
		cloudAnimation = org.andengine.opengl.c.a.a.b.a(cloudTexture, activity, "gfx/animations/cloud.png", 8, 3);
		try {
			cloudTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			cloudTexture.g();
		} catch (org.andengine.opengl.c.a.b.a.b.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// The bombs atlas gives indices 0 to 3 to the numbered bomb fields and index 4 to
		// bombInfoRegion.
		try {
			bombsPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "bombsTexture.xml");
			bombsPacker.c();
			bombsAtlas = bombsPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		bombRegion0 = bombsAtlas.a(0);
		bombRegion1 = bombsAtlas.a(1);
		bombRegion3 = bombsAtlas.a(3);
		bombRegion2 = bombsAtlas.a(2);
		bombInfoRegion = bombsAtlas.a(4);
		// Indices 0 to 8 of the passive effects atlas go to numbered fields, and index 9 goes to
		// bomberHatRegion.
		try {
			passivePacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "passiveEffectsTexture.xml");
			passivePacker.c();
			passiveAtlas = passivePacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		passiveRegion2 = passiveAtlas.a(2);
		passiveRegion3 = passiveAtlas.a(3);
		passiveRegion4 = passiveAtlas.a(4);
		passiveRegion5 = passiveAtlas.a(5);
		passiveRegion0 = passiveAtlas.a(0);
		passiveRegion1 = passiveAtlas.a(1);
		passiveRegion8 = passiveAtlas.a(8);
		bomberHatRegion = passiveAtlas.a(9);
		passiveRegion6 = passiveAtlas.a(6);
		passiveRegion7 = passiveAtlas.a(7);
		try {
			// Particle indices 0 to 9 fill the numbered fields; 10 to 13 fill the top, mid, bottom
			// and right fields, and 14 fills confetti.
			particlesPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "particlesTexture.xml");
			particlesPacker.c();
			particlesAtlas = particlesPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		particleRegion3 = particlesAtlas.a(3);
		particleRegion5 = particlesAtlas.a(5);
		particleRegion6 = particlesAtlas.a(6);
		particleRegion9 = particlesAtlas.a(9);
		particleRegion4 = particlesAtlas.a(4);
		particleRegion8 = particlesAtlas.a(8);
		particleRegion2 = particlesAtlas.a(2);
		particleRegion7 = particlesAtlas.a(7);
		particleRegion0 = particlesAtlas.a(0);
		particleRegion1 = particlesAtlas.a(1);
		topParticleRegion = particlesAtlas.a(10);
		midParticleRegion = particlesAtlas.a(11);
		bottomParticleRegion = particlesAtlas.a(12);
		rightParticleRegion = particlesAtlas.a(13);
		confettiRegion = particlesAtlas.a(14);
		try {
			// Loaded from infoWindow.xml, and its three entries 0 to 2 go to the info window
			// fields.
			infoWindowPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "infoWindow.xml");
			infoWindowPacker.c();
			infoWindowAtlas = infoWindowPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		infoWindowRegion0 = infoWindowAtlas.a(0);
		infoWindowRegion1 = infoWindowAtlas.a(1);
		infoWindowRegion2 = infoWindowAtlas.a(2);
		try {
			// Reads the four large creature entries, indices 0 to 3.
			largeCreaturesPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "largeCreaturesTexture.xml");
			largeCreaturesPacker.c();
			largeCreaturesAtlas = largeCreaturesPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		largeCreatureRegion0 = largeCreaturesAtlas.a(0);
		largeCreatureRegion1 = largeCreaturesAtlas.a(1);
		largeCreatureRegion2 = largeCreaturesAtlas.a(2);
		largeCreatureRegion3 = largeCreaturesAtlas.a(3);
		try {
			// Map indices 0 to 13 go to numbered fields, and 14 to 17 to the border, box info and
			// safe box fields.
			mapPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "mapTexture.xml");
			mapPacker.c();
			mapAtlas = mapPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		mapRegion9 = mapAtlas.a(9);
		mapRegion10 = mapAtlas.a(10);
		mapRegion7 = mapAtlas.a(7);
		mapRegion8 = mapAtlas.a(8);
		mapRegion3 = mapAtlas.a(3);
		mapRegion4 = mapAtlas.a(4);
		mapRegion5 = mapAtlas.a(5);
		mapRegion6 = mapAtlas.a(6);
		mapRegion11 = mapAtlas.a(11);
		mapRegion0 = mapAtlas.a(0);
		mapRegion1 = mapAtlas.a(1);
		mapRegion2 = mapAtlas.a(2);
		mapRegion12 = mapAtlas.a(12);
		mapRegion13 = mapAtlas.a(13);
		borderCornerRegion = mapAtlas.a(14);
		borderWallRegion = mapAtlas.a(15);
		boxInfoRegion = mapAtlas.a(16);
		safeBoxRegion = mapAtlas.a(17);
		// Must stay below the mapRegion7 to mapRegion10 assignments, since the arrays capture
		// whatever those fields hold at this moment.
		mapTiledRegion1 = new org.andengine.opengl.c.d.f(mapPacker.a(), new b[]{mapRegion9, mapRegion10});
		mapTiledRegion2 = new org.andengine.opengl.c.d.f(mapPacker.a(), new b[]{mapRegion7, mapRegion8});
		try {
			// Stroke indices 0 to 7 fill the numbered fields, and 8 to 11 the four panel fields.
			itemsStrokePacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "itemsStrokeTexture.xml");
			itemsStrokePacker.c();
			itemsStrokeAtlas = itemsStrokePacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		itemsStrokeRegion0 = itemsStrokeAtlas.a(0);
		itemsStrokeRegion1 = itemsStrokeAtlas.a(1);
		itemsStrokeRegion7 = itemsStrokeAtlas.a(7);
		itemsStrokeRegion2 = itemsStrokeAtlas.a(2);
		itemsStrokeRegion3 = itemsStrokeAtlas.a(3);
		itemsStrokeRegion4 = itemsStrokeAtlas.a(4);
		itemsStrokeRegion5 = itemsStrokeAtlas.a(5);
		itemsStrokeRegion6 = itemsStrokeAtlas.a(6);
		topPanelRegion = itemsStrokeAtlas.a(8);
		midPanelRegion = itemsStrokeAtlas.a(9);
		bottomPanelRegion = itemsStrokeAtlas.a(10);
		rightPanelRegion = itemsStrokeAtlas.a(11);
	}

	public void unloadGameTextures() {}

	private void loadGameFonts() {}

	/**
	 * Unlike loadMenuAudio, sounds here are created through activity.u() rather than engine.k(),
	 * while the music still uses engine.l(). A single try means a failed file skips everything
	 * after it.
	 */
	private void loadGameAudio() {
		try {
			bombExplodeSound = org.andengine.a.c.b.a(activity.u(), activity, "mfx/bomb_explode.ogg");
			explosion2Sound = org.andengine.a.c.b.a(activity.u(), activity, "mfx/exposion2.ogg");
			timerTickSound = org.andengine.a.c.b.a(activity.u(), activity, "mfx/timerTick.ogg");
			gameThemeMusic = org.andengine.a.b.b.a(engine.l(), activity, "mfx/game_theme1.ogg");
			shortPopSound = org.andengine.a.c.b.a(activity.u(), activity, "mfx/short_pop_sound.ogg");
			winSound = org.andengine.a.c.b.a(activity.u(), activity, "mfx/winsound.ogg");
			// An alias, not a separate load: playing or adjusting bonusSound affects the same
			// object as shortPopSound.
			bonusSound = shortPopSound;
			// The settings calls run only when all six loads above succeeded: game music gets true
			// and 0.7, the timer tick 0.5, the bomb explosion 0.6 and the win sound 0.4.
			gameThemeMusic.a(true);
			gameThemeMusic.a(0.7F);
			timerTickSound.a(0.5F);
			bombExplodeSound.a(0.6F);
			winSound.a(0.4F);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Builds the onscreen control texture and five packed atlases. It also sets levelsAtlas, which
	 * loadMenuGraphics reads, so this method must run before loadMenuResources.
	 */
	public void loadCommonGraphics() {
		// Both control images share this 256 by 128 texture, with base passed 0, 0 and knob passed
		// 128, 0.
		onscreenControlTexture = new org.andengine.opengl.c.a.a.a_2(activity.s(), 256, 128, org.andengine.opengl.c.f.b);
		onscreenControlBase = org.andengine.opengl.c.a.a.b.a(onscreenControlTexture, activity, "gfx/onscreen_control_base.png", 0, 0);
		onscreenControlKnob = org.andengine.opengl.c.a.a.b.a(onscreenControlTexture, activity, "gfx/onscreen_control_knob.png", 128, 0);
		// g() is called once, after both images have been attached. Unlike the animation textures,
		// this texture gets no a() call.
		onscreenControlTexture.g();
		try {
			overlayPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "overlayTexture.xml");
			overlayPacker.c();
			overlayAtlas = overlayPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// The overlay atlas supplies only entry 0.
		overlayRegion = overlayAtlas.a(0);
		try {
			gameDecalsPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "gameDecalsTexture.xml");
			gameDecalsPacker.c();
			gameDecalsAtlas = gameDecalsPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// Decal indices 0 to 24 fill gameDecal0 to gameDecal24, and indices 25 to 31 fill the
		// label, board, shine, score, glow, timer and shadow fields.
		gameDecal2 = gameDecalsAtlas.a(2);
		gameDecal0 = gameDecalsAtlas.a(0);
		gameDecal23 = gameDecalsAtlas.a(23);
		gameDecal24 = gameDecalsAtlas.a(24);
		gameDecal4 = gameDecalsAtlas.a(4);
		gameDecal5 = gameDecalsAtlas.a(5);
		gameDecal14 = gameDecalsAtlas.a(14);
		gameDecal7 = gameDecalsAtlas.a(7);
		gameDecal13 = gameDecalsAtlas.a(13);
		gameDecal20 = gameDecalsAtlas.a(20);
		gameDecal21 = gameDecalsAtlas.a(21);
		gameDecal12 = gameDecalsAtlas.a(12);
		gameDecal9 = gameDecalsAtlas.a(9);
		gameDecal10 = gameDecalsAtlas.a(10);
		gameDecal11 = gameDecalsAtlas.a(11);
		gameDecal8 = gameDecalsAtlas.a(8);
		gameDecal15 = gameDecalsAtlas.a(15);
		gameDecal1 = gameDecalsAtlas.a(1);
		gameDecal17 = gameDecalsAtlas.a(17);
		gameDecal19 = gameDecalsAtlas.a(19);
		gameDecal18 = gameDecalsAtlas.a(18);
		gameDecal16 = gameDecalsAtlas.a(16);
		gameDecal6 = gameDecalsAtlas.a(6);
		gameDecal3 = gameDecalsAtlas.a(3);
		gameDecal22 = gameDecalsAtlas.a(22);
		failedLabelRegion = gameDecalsAtlas.a(25);
		completeBoardRegion = gameDecalsAtlas.a(26);
		completeShineRegion = gameDecalsAtlas.a(27);
		scorePanelRegion = gameDecalsAtlas.a(28);
		scoreGlowRegion = gameDecalsAtlas.a(29);
		timerPanelRegion = gameDecalsAtlas.a(30);
		shadowRegion = gameDecalsAtlas.a(31);
		// built from gameDecal14 with its last dimension halved
		gameDecalRect = new org.andengine.opengl.c.d.d(gameDecal14.c(), gameDecal14.d(), gameDecal14.e(), gameDecal14.f(), gameDecal14.g() / 2.0F);
		try {
			splashPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "newsplashTexture.xml");
			splashPacker.c();
			splashAtlas = splashPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// Splash entries 2 and 3 always go to their fields, while entries 0 and 1 are kept for the
		// app_lang choice.
		splashRegion3 = splashAtlas.a(3);
		splashRegion2 = splashAtlas.a(2);
		if (activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) != 0
				&& activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) != 2) {
			// With app_lang 1 this gives splash entry 1. With 0 or 2 the else branch gives entry
			// 0, and any other value leaves localizedSplashRegion unchanged.
			if (activity.getResources().getInteger(com.quametor.game.bombthats.R.integer.app_lang) == 1) {
				localizedSplashRegion = splashAtlas.a(1);
			}
		} else {
			localizedSplashRegion = splashAtlas.a(0);
		}
		try {
			gameDecals2Packer = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "gameDecals2Texture.xml");
			gameDecals2Packer.c();
			gameDecals2Atlas = gameDecals2Packer.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		// The gameDecals2 atlas supplies only entry 0.
		gameDecals2Region0 = gameDecals2Atlas.a(0);
		try {
			// This is the only place levelsAtlas is assigned. Its entries 6 and 7 are left for
			// loadMenuGraphics to read as localizedRegion.
			levelsPacker = new org.andengine.d.a.a.a.a.a.c(activity.s(), "gfx/packer/").a(activity.getAssets(), "levelsTexture.xml");
			levelsPacker.c();
			levelsAtlas = levelsPacker.b();
		} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
			org.andengine.g.e.a.a(exception);
		}
		levelIcon0 = levelsAtlas.a(0);
		levelIcon2 = levelsAtlas.a(2);
		levelIcon3 = levelsAtlas.a(3);
		levelIcon4 = levelsAtlas.a(4);
		levelIcon1 = levelsAtlas.a(1);
		levelIcon5 = levelsAtlas.a(5);
		levelIcon8 = levelsAtlas.a(8);
		levelIcon9 = levelsAtlas.a(9);
		levelIcon11 = levelsAtlas.a(11);
		levelIcon10 = levelsAtlas.a(10);
		titleRegion = levelsAtlas.a(12);
		titleGlowRegion = levelsAtlas.a(13);
		shineRegion = levelsAtlas.a(14);
		sparkRegion = levelsAtlas.a(15);
	}

	public void unloadCommonGraphics() {}

	/**
	 * Stores the engine, activity, scene manager and vertex buffer manager on the singleton, and
	 * gives it a fresh GameSettings. Each call overwrites all five fields, and every loader
	 * depends on activity and engine being set here first.
	 */
	public static void prepareManager(org.andengine.b.a_2 engine, MainActivity activity, org.andengine.b.a.b sceneManager, org.andengine.opengl.e.e vertexBufferManager) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().sceneManager = sceneManager;
		getInstance().vertexBufferManager = vertexBufferManager;
		getInstance().scenes = new GameSettings();
		// The MainActivity flag is raised only after all five instance fields have been written.
		MainActivity.resourcesPrepared = true;
	}
	
	/**
	 * Because the static field is created eagerly, the first call already finds an instance and
	 * simply returns it.
	 */
	public static GameResources getInstance() {
		if (instance == null) {
			instance = new GameResources();
		}
		return instance;
	}

}
