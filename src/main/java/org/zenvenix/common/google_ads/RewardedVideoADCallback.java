/*
 * Listens to the rewarded video ad for one unit id. It starts the first load in the constructor
 * and loads again after each close or failed load, using a shared request builder. Load results go
 * first to the optional AdLoadedListener and then to SDK.instance. Open, close and completion are
 * forwarded to SDK.instance, while reward, start and leave-application events are ignored.
 */
package org.zenvenix.common.google_ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.zenvenix.common.base.SDK;

class RewardedVideoADCallback implements RewardedVideoAdListener {

    private String unitID;
    private RewardedVideoAd rewardedVideoAd;
    private AdRequest.Builder mBuilder;
    private AdLoadedListener loadedListener;

    public RewardedVideoADCallback(String unitID, RewardedVideoAd rewardedVideoAd, AdLoadedListener loadedListener) {
        this.unitID = unitID;
        this.rewardedVideoAd = rewardedVideoAd;
        this.loadedListener = loadedListener;

        mBuilder = new AdRequest.Builder();

        this.rewardedVideoAd.loadAd(unitID, mBuilder.build());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Reported on the calling thread, in order, so it cannot overwrite the retry's success.
        if (loadedListener != null) {
            loadedListener.onLoad(false);
        }
        SDK.instance.onRewardVideoADLoadFailed();
        // Each failure triggers another load request with the same unit id.
        rewardedVideoAd.loadAd(unitID, mBuilder.build());
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completion is forwarded to SDK.instance; onRewarded itself does nothing with the
        // RewardItem.
        SDK.instance.onRewardVideoADCompleted();
    }

    @Override
    public void onRewarded(RewardItem item) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Reported on the calling thread, before SDK is notified.
        if (loadedListener != null) {
            loadedListener.onLoad(true);
        }
        SDK.instance.onRewardVideoADLoaded();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        SDK.instance.onRewardVideoADOpen();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        SDK.instance.onRewardVideoADClose();
        // Reloading on close prepares the next video. The ready flag, cleared when the video was
        // shown, stays false until this load succeeds.
        rewardedVideoAd.loadAd(unitID, mBuilder.build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
