/*
 * Holds player progress and preferences in public fields, fills them from two private
 * SharedPreferences files in loadSettings and writes them back in save. "settings" holds sound,
 * music, vibrate, tutorial, social, launch and joystick values; "data" holds the unlocked level,
 * player stats, special bomb counts and per-level stars. The constructor sizes the star list
 * before loading, and loadSettings needs GameResources' activity to be ready. save can first copy
 * live values from GameWorld.player through captureGame and captureBombs.
 */
package com.quametor.game.bombthats;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public class GameSettings {

	public boolean firstLaunch = false;
	public boolean showTutorial = true;
	public boolean facebookLiked = false;
	public boolean vkLiked = false;
	public int levelUnlocked = 0;
	public int launchCount = 0;
	/**
	 * Sets both the size of levelStars and how many "<i>_stars" keys are read and written.
	 */
	public int levelCount = 75; //number of levels stored
	public int finalLevel = 69;
	public int currentLevel = 0;
	public boolean soundOn = false;
	public boolean musicOn = false;
	public boolean vibrateOn = false;
	public boolean gpAutoLogin = false;
	public int health = 0;
	public int maxBombs = 0;
	public int bombRange = 0;
	public int speed = 0;
	public int scoreLimit = 1000;
	public int bombsRed = 0;
	public int bombsPoison = 0;
	public float lastJoystickX = -1;
	public float lastJoystickY = -1;
	public float defaultJoystickAlpha = 0.4f;
	public float defaultJoystickScale = 1.25f;
	public float joystickX = -1;
	public float joystickY = -1;
	/**
	 * Reads defaultJoystickAlpha, which is already 0.4f only because it is declared above; Java
	 * runs field initializers in declaration order.
	 */
	public float joystickAlpha = defaultJoystickAlpha;
	public float joystickScale = defaultJoystickScale;
	public int extraCounter = 0;
	public float floatReserved = 0;
	/**
	 * Holds one star value per level index, and captureGame only ever raises an entry.
	 */
	List<Integer> levelStars = new ArrayList<Integer>();
	public List<Integer> unlockedLevels = new ArrayList<Integer>();
	List<GridCell> tileSpawnsShort = new ArrayList<GridCell>();
	List<GridCell> tileSpawnsLong = new ArrayList<GridCell>();

	SharedPreferences settingsPrefs;
	SharedPreferences dataPrefs;

	public GameSettings() {
		// The list must be filled before loadSettings, because ArrayList.set on a missing index
		// throws IndexOutOfBoundsException.
		for (int i=0; i<levelCount; i++)
			levelStars.add(0);
		loadSettings();
		
		unlockedLevels.add(4);
		unlockedLevels.add(7);
		unlockedLevels.add(12);
		unlockedLevels.add(18);
		unlockedLevels.add(22);
		unlockedLevels.add(24);
		unlockedLevels.add(28);
		unlockedLevels.add(34);
		unlockedLevels.add(39);
		unlockedLevels.add(43);
		unlockedLevels.add(50);
		unlockedLevels.add(56);
		unlockedLevels.add(57);
		unlockedLevels.add(60);
		unlockedLevels.add(67);
		unlockedLevels.add(69);
		
		tileSpawnsLong.add(new GridCell(2,240));
		tileSpawnsShort.add(new GridCell(5,30));
		tileSpawnsLong.add(new GridCell(8,240));
		tileSpawnsLong.add(new GridCell(41,240));
		tileSpawnsShort.add(new GridCell(42,30));
		tileSpawnsLong.add(new GridCell(44,300));
		tileSpawnsShort.add(new GridCell(44,50));
		tileSpawnsShort.add(new GridCell(46,25));
		tileSpawnsLong.add(new GridCell(47,240));
		tileSpawnsShort.add(new GridCell(50,35));
		tileSpawnsLong.add(new GridCell(50,240));
}

	/**
	 * Both preference objects are fetched again and kept in fields. A missing key falls back to a
	 * default: sound, music, vibrate, firstlaunch and tutorial default to true, bomb range 1,
	 * health 3, max bombs 1 and speed 80.
	 */
	public void loadSettings() {
		
		settingsPrefs = GameResources.getInstance().activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
		dataPrefs = GameResources.getInstance().activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		soundOn = settingsPrefs.getBoolean("sound", true);
		musicOn = settingsPrefs.getBoolean("music", true);
		vibrateOn = settingsPrefs.getBoolean("vibrate", true);
		firstLaunch = settingsPrefs.getBoolean("firstlaunch", true);
		showTutorial = settingsPrefs.getBoolean("firstseentutorial", true);
		facebookLiked = settingsPrefs.getBoolean("facebookLiked", false);
		vkLiked = settingsPrefs.getBoolean("vkLiked", false);
		gpAutoLogin = settingsPrefs.getBoolean("gp_autologin", false);
		// The counter is raised on every load, from the stored value. A stored 4 becomes 5 in
		// memory and is written as 5 by save; loading twice without saving still gives 5.
		launchCount = settingsPrefs.getInt("launchcount", 0) + 1;
		joystickX = settingsPrefs.getFloat("joystick_X", -1);
		joystickY = settingsPrefs.getFloat("joystick_Y", -1);
		joystickAlpha = settingsPrefs.getFloat("joystick_alpha", defaultJoystickAlpha);
		joystickScale = settingsPrefs.getFloat("joystick_scale", defaultJoystickScale);

		levelUnlocked = dataPrefs.getInt("levelunlocked", 0);
		bombRange = dataPrefs.getInt("player_bombrange", 1);
		health = dataPrefs.getInt("player_health", 3);
		maxBombs = dataPrefs.getInt("player_maxbombs", 1);
		speed = dataPrefs.getInt("player_speed", 80);
		bombsRed = dataPrefs.getInt("player_bombsred", 0);
		bombsPoison = dataPrefs.getInt("player_bombspoison", 0);
		
		// With levelCount 75, this reads keys "0_stars" through "74_stars".
		for (int i=0; i<levelCount; i++) {
			int stars = dataPrefs.getInt("" + i + "_stars", 0);
			levelStars.set(i, stars);
		}
		
		// The ringer mode overrides the stored choices in memory. Silent turns music, sound and
		// vibrate off; vibrate mode turns music and sound off but keeps vibrate as stored; normal
		// keeps all three.
		AudioManager audio = (AudioManager) GameResources.getInstance().activity.getSystemService(Context.AUDIO_SERVICE);
		switch (audio.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			  musicOn = soundOn = vibrateOn = false;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			musicOn = soundOn = false;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			//You got phone ringing
			break;
		}
	}

	public void save(boolean champion, boolean bombs) {
		
		
		// Both captures are skipped when GameWorld.player is null, so the fields then keep their
		// earlier values.
		if (champion && GameWorld.player != null)
			captureGame();
		if (bombs && GameWorld.player != null)
			captureBombs();
		
		settingsPrefs = GameResources.getInstance().activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsPrefsEdit = settingsPrefs.edit();
		AudioManager audio = (AudioManager) GameResources.getInstance().activity.getSystemService(Context.AUDIO_SERVICE);
		// Only the flags that loadSettings did not force off are written. In vibrate mode, for
		// example, sound and music were forced to false, so writing them would overwrite the
		// user's stored choice.
		switch (audio.getRingerMode()) {
		case AudioManager.RINGER_MODE_NORMAL:
			settingsPrefsEdit.putBoolean("sound", soundOn);
			settingsPrefsEdit.putBoolean("music", musicOn);
			settingsPrefsEdit.putBoolean("vibrate", vibrateOn);
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			settingsPrefsEdit.putBoolean("vibrate", vibrateOn);
			break;
		case AudioManager.RINGER_MODE_SILENT:
			break;
		}
		// Written as false on every save, so the next loadSettings sees that the game has launched
		// before.
		settingsPrefsEdit.putBoolean("firstlaunch", false);
		settingsPrefsEdit.putBoolean("firstseentutorial", showTutorial);
		settingsPrefsEdit.putBoolean("facebookLiked", facebookLiked);
		settingsPrefsEdit.putBoolean("vkLiked", vkLiked);
		// Stores the current sign-in state of MainActivity.gameHelper, not the gpAutoLogin field.
		settingsPrefsEdit.putBoolean("gp_autologin", MainActivity.gameHelper.isSignedIn());
		settingsPrefsEdit.putInt("launchcount", launchCount);
		settingsPrefsEdit.putFloat("joystick_alpha", joystickAlpha);
		settingsPrefsEdit.putFloat("joystick_scale", joystickScale);
		settingsPrefsEdit.putFloat("joystick_X", joystickX);
		settingsPrefsEdit.putFloat("joystick_Y", joystickY);
		settingsPrefsEdit.commit();
		
		dataPrefs = GameResources.getInstance().activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor dataPrefsEdit = dataPrefs.edit();
		dataPrefsEdit.putInt("levelunlocked", levelUnlocked);
		dataPrefsEdit.putInt("player_bombrange", bombRange);
		dataPrefsEdit.putInt("player_health", health);
		dataPrefsEdit.putInt("player_maxbombs", maxBombs);
		dataPrefsEdit.putInt("player_speed", speed);
		dataPrefsEdit.putInt("player_bombspoison", bombsPoison );
		dataPrefsEdit.putInt("player_bombsred", bombsRed );
		
		// Writes every level's stars, including zeros, under the same keys loadSettings reads.
		for (int i=0; i<levelCount; i++) {
			int stars = levelStars.get(i);
			dataPrefsEdit.putInt("" + i + "_stars", stars);
		}
		
		dataPrefsEdit.commit();
}

	/**
	 * Copies the player's stats; speed is truncated to int, so 85.7 is saved as 85.
	 */
	public void captureGame() {
		health = GameWorld.player.health;
		bombRange = GameWorld.player.bombRange;
		maxBombs = GameWorld.player.bombCount;
		speed = (int) GameWorld.player.speed;
		// Parses the HUD moveCountText as an integer and keeps it only if it beats the stored
		// value for GameWorld.levelIndex. A stored 2 with text "3" becomes 3, and text "1" leaves
		// 2. Text that is not an integer makes Integer.valueOf throw NumberFormatException.
		if (GameWorld.hudScene != null && Integer.valueOf(GameWorld.hudScene.moveCountText.g().toString()) > levelStars.get(GameWorld.levelIndex))
			levelStars.set(GameWorld.levelIndex, Integer.valueOf(GameWorld.hudScene.moveCountText.g().toString()));
	}
	
	public void captureBombs() {
		bombsPoison = GameWorld.player.bombsPoison;
		bombsRed = GameWorld.player.bombsRed;
	}

	/**
	 * Writes only the two like flags, leaving every other stored setting as it was.
	 */
	public void saveSocialLikes() {
		settingsPrefs = GameResources.getInstance().activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsPrefsEdit = settingsPrefs.edit();
		settingsPrefsEdit.putBoolean("facebookLiked", facebookLiked);
		settingsPrefsEdit.putBoolean("vkLiked", vkLiked);
		settingsPrefsEdit.commit();
	}

}
