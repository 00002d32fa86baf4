package org.zenvenix.common.plugins;

import org.zenvenix.common.plugins.base.IADPlugin;

/**
 * Passes the game's ad calls on to the ad plugin that SDK hands to it.
 */
public class ADPluginManager {
    public static final ADPluginManager instance = new ADPluginManager();

    private IADPlugin plugin;

    public void setPlugin(IADPlugin plugin) {
        this.plugin = plugin;
    }

    public void showInterstitialAD() {
        plugin.showInterstitialAD();
    }

    public boolean isInterstitialReady() {
        return plugin.isInterstitialReady();
    }

    public boolean isRewardVideoReady() {
        return plugin.isRewardVideoReady();
    }

    public void showRewardVideo() {
        plugin.showRewardVideo();
    }
}
