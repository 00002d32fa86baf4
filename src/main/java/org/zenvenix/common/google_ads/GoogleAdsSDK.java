/*
 * Drives AdMob interstitial and rewarded video ads for the host SDK and tracks whether each is
 * ready to show. onCreate keeps the activity and, on the UI thread, initializes MobileAds with
 * config values and creates both ad objects. Their callback objects start the first load and load
 * again after each close or failure. The callbacks report load results through two listener fields
 * that set volatile ready flags, which the game polls. Show calls move to the UI thread, check the
 * ad's own loaded state and clear the flag before showing.
 */
package org.zenvenix.common.google_ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.tapjoy.Tapjoy;

import org.zenvenix.common.base.IActivityCallback;
import org.zenvenix.common.base.IApplicationCallback;
import org.zenvenix.common.base.SDK;
import org.zenvenix.common.plugins.base.ABSPlugin;
import org.zenvenix.common.plugins.base.IADPlugin;

public class GoogleAdsSDK extends ABSPlugin implements IApplicationCallback, IActivityCallback, IADPlugin {

    /**
     * Set in onCreate. The show methods post to its UI thread, so they need onCreate to have run
     * first.
     */
    private Activity activity;

    private InterstitialAd interstitialAd = null;
    private RewardedVideoAd rewardedVideoAd = null;
    private volatile boolean isLoadedInterstitialAD;
    private volatile boolean isLoadedRewardAd;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        Tapjoy.setUserConsent("1");
        // The ad objects are created inside this UI-thread runnable, so rewardedVideoAd and
        // interstitialAd stay null until it has run.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String googleAdsKey = SDK.instance.getConfigParamString(name(), PlatformConst.PLATFORMKEY);
                String interstitialKey = SDK.instance.getConfigParamString(name(), PlatformConst.PLATFORMUNITID_INTERSTITIAL);
                String rewardedVideoKey = SDK.instance.getConfigParamString(name(), PlatformConst.PLATFORMUNITID_REWARDEDVIDEO);
                MobileAds.initialize(SDK.instance.getActivity(), googleAdsKey);
                interstitialAd = new InterstitialAd(SDK.instance.getActivity());
                interstitialAd.setAdUnitId(interstitialKey);
                interstitialAd.setAdListener(new InterstitialAdCallback(interstitialAd, interstitialLoadedListener));
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(SDK.instance.getActivity());
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoADCallback(rewardedVideoKey, rewardedVideoAd, rewardLoadedListener));
            }
        });
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Forwards the activity lifecycle to the rewarded video ad. This relies on rewardedVideoAd
        // already being assigned by the runnable posted in onCreate.
        rewardedVideoAd.resume(SDK.instance.getActivity());
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(SDK.instance.getActivity());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(SDK.instance.getActivity());
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
    }

    @Override
    public void onCreateApplication(Application application) {
    }

    @Override
    public String name() {
        return PlatformConst.PLATFORM;
    }

    @Override
    public void init() {
        SDK.instance.registerActivityCallback(this);
        SDK.instance.registerApplicationCallback(this);
    }

    @Override
    public void showRewardVideo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoAd.isLoaded()) {
                    // The flag is cleared before showing, so isRewardVideoReady reports false
                    // until a later load reports success again.
                    isLoadedRewardAd = false;
                    rewardedVideoAd.show();
                }
            }
        });
    }

    @Override
    public boolean isRewardVideoReady() {
        // Set from the load callbacks; volatile, as the game reads it on its own thread.
        return isLoadedRewardAd;
    }

    @Override
    public void showInterstitialAD() {
        // Returns early when no load has been reported, without posting to the UI thread. The
        // UI-thread isLoaded check still guards the actual show.
        if (!isLoadedInterstitialAD) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    isLoadedInterstitialAD = false;
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    public boolean isInterstitialReady() {
        return isLoadedInterstitialAD;
    }

    /**
     * Field initializers run when the plugin is constructed, so both listeners already exist when
     * onCreate hands them to the callback objects. Interstitial load successes arrive here on a
     * separate thread started by InterstitialAdCallback.
     */
    AdLoadedListener interstitialLoadedListener = new AdLoadedListener() {

        @Override
        public void onLoad(boolean success) {
            isLoadedInterstitialAD = success;
        }
    };

    AdLoadedListener rewardLoadedListener = new AdLoadedListener() {

        @Override
        public void onLoad(boolean success) {
            isLoadedRewardAd = success;
        }
    };

    @Override
    public boolean canUse() {
        return true;
    }
}
