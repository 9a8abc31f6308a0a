/* Stand-in of AndEngine's LimitedFPSEngine (org.andengine.engine.LimitedFPSEngine), under the obfuscated name the game
   calls: the frame loop runs framesPerSecond times a second. */
package org.andengine.b;

public class b_2 extends a_2 {
    public b_2(org.andengine.b.c.b options, int framesPerSecond) {
        super(options);
        // A rate of zero gives an infinite frame length here, where AndEngine's integer division
        // throws ArithmeticException.
        frameMillis = 1000.0 / framesPerSecond;
    }
}
