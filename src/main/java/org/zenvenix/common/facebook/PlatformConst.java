/*
 * Holds the platform name and the config key derived from it, "facebook-key".
 */
package org.zenvenix.common.facebook;

public class PlatformConst {
    public static final String PLATFORM = "facebook";
    public static final String FACEBOOKKEY = PLATFORM + "-key";
}
