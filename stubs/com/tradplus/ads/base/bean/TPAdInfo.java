package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus SDK's ad description (see TradPlusSdk). */
public class TPAdInfo {
}
