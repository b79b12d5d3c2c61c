package com.tradplus.ads.open;

import android.content.Context;

/**
 * Stand-in for the TradPlus ad SDK (not served by the registry; an ad service is not rebuilt):
 * initSdk completes at once and calls the init listener.
 */
public class TradPlusSdk {

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    private static boolean isInit;
    private static TradPlusInitListener initListener;

    public static boolean getIsInit() {
        return isInit;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    /**
     * appId is ignored; TradPlus initialises with it.
     */
    public static void initSdk(Context context, String appId) {
        isInit = true;
        if (initListener != null) {
            initListener.onInitSuccess();
        }
    }
}
