/*
 * Callback that delivers a possibly null list of T or an error message.
 */
package com.calronix.baselib.imp

/**
 * 集合
 */
interface BaseCallbackByCollections<T> {
    fun onSuccess(result: List<T>?)
    fun onError(message: String?)
}
