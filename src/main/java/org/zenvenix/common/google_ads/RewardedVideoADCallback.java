package org.zenvenix.common.google_ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.zenvenix.common.base.SDK;

/**
 * Rewarded video listener that keeps one ad loading for unitID, reloading after a close or
 * failure.
 */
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

        // The first load starts during construction.
        this.rewardedVideoAd.loadAd(unitID, mBuilder.build());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The false result arrives on a worker thread, possibly after SDK is notified.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) {
                    loadedListener.onLoad(false);
                }
            }
        }).start();
        SDK.instance.onRewardVideoADLoadFailed();
        AdRequest adBuild = mBuilder.build();
        // Retries at once with the same unit id, with no limit.
        rewardedVideoAd.loadAd(unitID, adBuild);
    }

    @Override
    public void onRewardedVideoCompleted() {
        SDK.instance.onRewardVideoADCompleted();
    }

    @Override
    public void onRewarded(RewardItem item) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The true result arrives on a worker thread; SDK may be notified first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) {
                    loadedListener.onLoad(true);
                }
            }
        }).start();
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
        AdRequest adBuild = mBuilder.build();
        // Reloads after close, which lets isRewardVideoReady become true again.
        rewardedVideoAd.loadAd(unitID, adBuild);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
