package com.calronix.baselib.imageloader

import android.graphics.drawable.Drawable

/**
 * 加载回调
 */
abstract class LoadCallback {
    /**
     * Called when loading is canceled
     */
    internal fun onLoadCanceled(){}

    /**
     * Called when image is ready to be displayed
     *
     * @param resource The [Drawable] being loaded into the
     * [ImageView].
     */
    abstract fun onLoadReady(resource: Drawable?)

    /**
     * Called when loading fails
     */
    internal fun onLoadFailed(){}
}
