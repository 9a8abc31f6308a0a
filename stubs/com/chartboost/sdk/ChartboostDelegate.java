/* Stand-in of the Chartboost SDK's delegate interface (com.chartboost.sdk.ChartboostDelegate); the game passes null. */
package com.chartboost.sdk;

public interface ChartboostDelegate {
}
