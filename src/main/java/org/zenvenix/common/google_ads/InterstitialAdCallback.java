/*
 * Listens to one interstitial ad. It starts the first load in the constructor and loads again
 * after each close or failed load, reusing one request builder. Each event is forwarded to
 * SDK.instance, and load results also go to the optional AdLoadedListener.
 */
package org.zenvenix.common.google_ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.zenvenix.common.base.SDK;

public class InterstitialAdCallback extends AdListener {

    private InterstitialAd interstitialAd;
    private AdRequest.Builder mBuilder;
    private AdLoadedListener loadedListener;

    public InterstitialAdCallback(InterstitialAd interstitialAd, AdLoadedListener loadedListener) {
        this.interstitialAd = interstitialAd;

        this.loadedListener = loadedListener;

        mBuilder = new AdRequest.Builder();
        this.interstitialAd.loadAd(mBuilder.build());
    }

    @Override
    public void onAdOpened() {
        SDK.instance.onInterstitialADOpen();
    }

    @Override
    public void onAdClosed() {
        SDK.instance.onInterstitialADClose();
        interstitialAd.loadAd(mBuilder.build());
    }

    @Override
    public void onAdLoaded() {
        SDK.instance.onInterstitialADLoaded();
        // Success is reported on a newly started thread, while a failure below is reported on the
        // callback's own thread, so the two can arrive out of order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) {
                    loadedListener.onLoad(true);
                }
            }
        }).start();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SDK.instance.onInterstitialADLoadFailed();
        if (loadedListener != null) {
            loadedListener.onLoad(false);
        }
        interstitialAd.loadAd(mBuilder.build());
    }
}
