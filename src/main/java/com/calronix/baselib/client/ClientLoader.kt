/*
 * Abstract base whose observe subscribes and unsubscribes on the io scheduler and delivers results
 * on the Android main thread, while errorEncode turns a Throwable into a display message.
 */
package com.calronix.baselib.client

import com.google.gson.JsonParseException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

abstract class ClientLoader {
    protected fun <T> observe(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun errorEncode(e: Throwable?):String {
        return if (e == null) {
            ""
        } else if (e is SocketTimeoutException || e is ConnectException) {
            "网络中断，请检查您的网络状态"
        } else if (e is Fault) {
            // Unlike ClientErrorEncode there is no 401 branch, so a Fault with errorCode 401
            // returns its own message, or an empty string if that message is null.
            if (e.errorCode == 404) {
                "无效链接 404"
            } else if (e.errorCode == 500) {
                "服务异常 500"
            } else if (e.errorCode == 501) {
                "服务异常 501"
            } else {
                e.message ?: ""
            }
        } else if (e is UnknownHostException) {
            "请检查您的网络状态"
        } else if (e is JsonParseException) {
            "数据解析失败"
        } else if (e is HttpException) {
            // Other HTTP codes, such as 403, give an empty string rather than the exception
            // message.
            if (e.code() == 404) {
                "无效链接 404"
            } else if (e.code() == 500) {
                "服务异常 500"
            } else if (e.code() == 501) {
                "服务异常 501"
            } else {
                ""
            }
        } else {
            e.message ?: ""
        }
    }
}
