package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus SDK's ad error (see TradPlusSdk). */
public class TPAdError {
}
