/*
 * Shares one image loader, a GlideLoader made on first use, plus default options.
 */
package com.calronix.baselib.imageloader

import com.calronix.baselib.R

/**
 * Desc : 图片加载工厂
 */
object ILFactory {
    val loader: ILoader by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GlideLoader() }
    val option: ILoader.Options = ILoader.Options(-1, R.color.black)
}
