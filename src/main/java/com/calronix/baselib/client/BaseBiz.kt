/*
 * Lazily creates a single BaseBiz whose getBaseRequest builds a new map on each call, holding the
 * saved token or an empty string when none is stored.
 */
package com.calronix.baselib.client

import android.util.ArrayMap

import com.calronix.baselib.manager.SharedPreferencesManager

/**公共参数线程安全单例
 */
class BaseBiz {
    companion object {
        val instances by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseBiz()
        }
    }

    fun getBaseRequest(): ArrayMap<String, Any> {
        val arrayMap: ArrayMap<String, Any> = ArrayMap()
        arrayMap["token"] = SharedPreferencesManager.loadString("TOKEN", "")
        return arrayMap
    }
}
