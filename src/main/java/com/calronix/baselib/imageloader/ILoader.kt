package com.calronix.baselib.imageloader

/**
 * Desc : 图片加载
 */
interface ILoader {
    /**
     * The resource shown while an image loads and the one shown when it fails.
     */
    class Options(val loadingResId: Int, val loadErrorResId: Int)
}
