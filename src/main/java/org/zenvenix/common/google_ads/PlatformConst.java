/*
 * Config names for AdMob. The app key is "googleads-key", while the two unit id entries carry no
 * platform prefix.
 */
package org.zenvenix.common.google_ads;

public class PlatformConst {
    public static final String PLATFORM = "googleads";
    public static final String PLATFORMKEY = PLATFORM + "-key";
    //插屏广告id
    public static final String PLATFORMUNITID_INTERSTITIAL = "unitid-interstitial";
    //激励视频广告id
    public static final String PLATFORMUNITID_REWARDEDVIDEO = "unitid-rewardedvideo";
}
