/*
 * GameAnalytics platform name plus its config entry names, "gameanalytics-key" and
 * "gameanalytics-secret".
 */
package org.zenvenix.common.gameanalytics;

public class PlatformConst {
    public static final String PLATFORM = "gameanalytics";
    public static final String PLATFORMKEY = PLATFORM + "-key";
    public static final String PLATFORMSECRET = PLATFORM + "-secret";
}
