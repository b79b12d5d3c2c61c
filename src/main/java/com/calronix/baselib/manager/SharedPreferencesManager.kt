/*
 * Stores and reads app settings in one SharedPreferences file named by fileName, going through
 * SharedPreferencesUtils with the Application held by EasyCore. The constants are the keys that
 * callers pass to the typed put and load methods. Every method reads EasyCore.applicationContext,
 * so EasyCore.init must have run with a non-null Application first, or the call throws.
 */
package com.calronix.baselib.manager

import android.text.TextUtils
import com.calronix.baselib.safe.EasyCore
import com.calronix.baselib.utils.SharedPreferencesUtils

object SharedPreferencesManager {
    const val fileName = "SPSSetting"
    const val token = "TOKEN"
    const val cashierIdKey = "cashierId"
    const val FIRSTStart = "FIRSTStart"
    const val oneMl="oneMl"
    const val twoMl="twoMl"
    const val threeMl="threeMl"
    const val dayMl="dayMl"

    //================商品信息================
    const val goodsName = "goodsName"
    const val goodsNum = "goodsNum"
    const val goodsPrice = "goodsPrice"
    const val cid = "cid"

    const val openId = "openId"
    const val images="images"
    const val imagesLocalMedia="imagesLocalMedia"
    const val imageUrl="imageUrl"

    /**
     * 当前系统版本
     */
    const val system_version = "system_version"

    /**
     * 是否拥有root权限
     */
    const val is_root_num = "is_root_num"

    /**
     * 是否开启 USB 调试
     */
    const val is_usb_debug = "is_usb_debug"

    /**
     * Passes on the Boolean returned by SharedPreferencesUtils.putCommit.
     */
    fun putString(key: String, value: String): Boolean {
        return SharedPreferencesUtils.putCommit(EasyCore.applicationContext, key, value, fileName)
    }


    /**
     * The value from get is cast to String, so a key that holds another stored type makes this
     * call throw.
     */
    fun loadString(key: String, default: String): String {
        return SharedPreferencesUtils.get(
            EasyCore.applicationContext, key, default, fileName) as String
    }



    fun putBoolean(key: String, value: Boolean): Boolean {
        return SharedPreferencesUtils.putCommit(EasyCore.applicationContext, key, value, fileName)
    }


    fun loadBoolean(key: String, defValue: Boolean): Boolean {
        return SharedPreferencesUtils.get(
            EasyCore.applicationContext, key, defValue, fileName) as Boolean
    }


 /**
  * Returns true when FIRSTStart is missing or empty, because the default passed for it is an empty
  * string.
  */
 fun checkLogin() = TextUtils.isEmpty(loadString(FIRSTStart, ""))


    fun clear() {
        SharedPreferencesUtils.clear(EasyCore.applicationContext, fileName)
    }
}
