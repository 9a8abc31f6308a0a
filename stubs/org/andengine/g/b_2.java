/* Stand-in of AndEngine's HorizontalAlign (org.andengine.util.HorizontalAlign), under the obfuscated name the game calls. */
package org.andengine.g;

public enum b_2 {
    LEFT, CENTER, RIGHT
}
