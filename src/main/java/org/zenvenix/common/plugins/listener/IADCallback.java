package org.zenvenix.common.plugins.listener;

/**
 * Receives the ad events that SDK passes on, registered with SDK.registerADCallback.
 */
public interface IADCallback {
    void onRewardVideoADOpen();

    void onRewardVideoADClose();

    void onRewardVideoADLoadFailed();

    void onRewardVideoADLoaded();

    void onRewardVideoADCompleted();

    void onInterstitialADClose();

    void onInterstitialADLoadFailed();

    void onInterstitialADLoaded();

    void onInterstitialADOpen();
}
