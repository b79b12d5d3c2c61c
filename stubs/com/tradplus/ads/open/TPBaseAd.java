package com.tradplus.ads.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

/**
 * Stand-in for the TradPlus SDK's full-screen ads (see TradPlusSdk): loadAd finishes a moment
 * later on the main looper, as a network load would; showAd plays the ad through its callbacks and
 * the next ad loads once it is closed.
 */
public abstract class TPBaseAd<L extends InterstitialAdListener> {

    static final long LOAD_MILLIS = 500;
    static final long PLAY_MILLIS = 1000;

    protected L listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private TPAdInfo showing;
    private final Runnable playToEnd = () -> {
        played(showing);
        close();
    };

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds here, so onAdFailed is never called; a TradPlus load can fail.
     */
    public void loadAd() {
        handler.postDelayed(() -> {
            ready = true;
            listener.onAdLoaded(new TPAdInfo());
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        showing = new TPAdInfo();
        listener.onAdImpression(showing);
        listener.onAdVideoStart(showing);
        handler.postDelayed(playToEnd, PLAY_MILLIS);
    }

    /**
     * Closes the ad that is showing, as its close button would, before it has played to its end.
     */
    public void close() {
        if (showing == null) {
            return;
        }
        handler.removeCallbacks(playToEnd);
        TPAdInfo info = showing;
        showing = null;
        listener.onAdClosed(info);
        loadAd();
    }

    protected void played(TPAdInfo info) {
        listener.onAdVideoEnd(info);
    }
}
