/*
 * Minimal callback that receives either data of type T or an error message.
 */
package com.calronix.baselib.imp

/**
 * 简易回调
 */
interface ISimpleCallback<T> {
    fun error(msg: String?)
    fun result(data: T)
}
