/*
 * Checks that a failed rewarded load is reported as not ready and retried, so the last reported
 * result is the retry's success.
 */
package org.zenvenix.common.google_ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoADCallbackTest {

    @Test
    public void failedLoadThenRetrySuccessLeavesReadyLast() {
        List<Boolean> results = new ArrayList<>();
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd();
        RewardedVideoADCallback callback = new RewardedVideoADCallback("unit", rewardedVideoAd, results::add);
        rewardedVideoAd.setRewardedVideoAdListener(callback);
        // Idling the main looper delivers the first load's result, the first true.
        shadowOf(Looper.getMainLooper()).idle();

        // The error code is passed straight in; the callback reports false and starts a retry,
        // whose success the next idle delivers.
        callback.onRewardedVideoAdFailedToLoad(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(true, false, true), results);
    }
}
