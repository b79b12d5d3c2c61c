package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TPBaseAd;

/** Stand-in for the TradPlus SDK's rewarded video ad (see TPBaseAd): the reward follows the end. */
public class TPReward extends TPBaseAd<RewardAdListener> {

    /**
     * Both arguments are ignored; TradPlus loads this ad unit.
     */
    public TPReward(Context context, String adUnitId) {
    }

    @Override
    protected void played(TPAdInfo info) {
        super.played(info);
        listener.onAdReward(info);
    }
}
