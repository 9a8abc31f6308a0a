/* Stand-in of AndEngine's ScreenOrientation (org.andengine.engine.options.ScreenOrientation), under the obfuscated name the game calls. */
package org.andengine.b.c;

public enum e {
    LANDSCAPE_FIXED, LANDSCAPE_SENSOR, PORTRAIT_FIXED, PORTRAIT_SENSOR
}
