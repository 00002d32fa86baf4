// Stand-in for Google Mobile Ads' RewardItem (an ad service that can't be had here).
package com.google.android.gms.ads.reward;

public class RewardItem {
}
