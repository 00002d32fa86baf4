/*
 * Flurry platform name and its config key, "flurry-key".
 */
package org.zenvenix.common.flurry;

public class PlatformConst {
    public static final String PLATFORM = "flurry";
    public static final String PLATFORMKEY = PLATFORM + "-key";
}
