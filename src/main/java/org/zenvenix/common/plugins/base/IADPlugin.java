/*
 * The ad calls ADPluginManager passes to SDK's chosen plugin.
 */
package org.zenvenix.common.plugins.base;

public interface IADPlugin {
    void showInterstitialAD();

    boolean isInterstitialReady();

    boolean isRewardVideoReady();

    void showRewardVideo();
}
