package com.tradplus.ads.open.interstitial;

import android.content.Context;

import com.tradplus.ads.open.TPBaseAd;

/** Stand-in for the TradPlus SDK's interstitial ad (see TPBaseAd). */
public class TPInterstitial extends TPBaseAd<InterstitialAdListener> {

    /**
     * Both arguments are ignored; TradPlus loads this ad unit.
     */
    public TPInterstitial(Context context, String adUnitId) {
    }
}
