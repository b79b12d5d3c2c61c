/*
 * Callback that delivers either one result of type T or an error message.
 */
package com.calronix.baselib.imp

/**
 * T是单个数据实体
 */
interface BaseCallback<T> {
    fun onSuccess(result: T)
    fun onError(message: String?)
}
