/* Stand-in of AndEngine's AutoWrap (org.andengine.entity.text.AutoWrap), under the obfuscated name the game calls. */
package org.andengine.c.g;

public enum a_2 {
    NONE, WORDS
}
