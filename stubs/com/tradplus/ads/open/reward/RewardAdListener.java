package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

/** Stand-in for the TradPlus SDK's rewarded video callbacks (see TradPlusSdk). */
public interface RewardAdListener extends InterstitialAdListener {
    void onAdReward(TPAdInfo info);
}
