/*
 * Relays ad-plugin events to Unity for one GameObject, whose name is fixed at construction. Only
 * reward-video completion is forwarded, through UnitySendMessage; the other reward-video and
 * interstitial events are received and ignored.
 */
package com.ObviTia.taptapgo;

import com.unity3d.player.UnityPlayer;

import org.zenvenix.common.plugins.listener.IADCallback;

class CustomeADCallback implements IADCallback{
    /**
     * Name of the Unity GameObject that receives messages; it is set once and never changed.
     */
    private String mGameObject;

    public CustomeADCallback(String gameObject)
    {
        mGameObject = gameObject;
    }

    @Override
    public void onRewardVideoADOpen() {

    }

    @Override
    public void onRewardVideoADClose() {

    }

    @Override
    public void onRewardVideoADLoadFailed() {

    }

    @Override
    public void onRewardVideoADLoaded() {

    }

    @Override
    public void onRewardVideoADCompleted() {
        // Calls the GameObject's onRewardVideoADCompleted method with the fixed string argument
        // "0".
        UnityPlayer.UnitySendMessage(mGameObject, "onRewardVideoADCompleted", "0");
    }

    @Override
    public void onInterstitialADClose() {

    }

    @Override
    public void onInterstitialADLoadFailed() {

    }

    @Override
    public void onInterstitialADLoaded() {

    }

    @Override
    public void onInterstitialADOpen() {

    }
}
