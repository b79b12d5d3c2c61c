/*
 * Lazily creates one ClientErrorEncode that maps a Throwable to a display message by testing types
 * in order. Null gives an empty string. Timeouts and refused connections, Fault, unknown host,
 * JSON parse failures and HttpException each get fixed text, and anything else falls back to its
 * message or an empty string.
 */
package com.calronix.baselib.client

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**错误解析单例
 */
class ClientErrorEncode {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ClientErrorEncode()
        }
    }

    fun errorEncode(e: Throwable?):String {
        return if (e == null) {
            ""
        } else if (e is SocketTimeoutException || e is ConnectException) {
            "网络中断，请检查您的网络状态"
        } else if (e is Fault) {
            if (e.errorCode == 401) {
                "登录失效 401"
            } else if (e.errorCode == 404) {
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
            // Only 404, 500 and 501 are named here, so an HttpException with 401 or any other code
            // gives an empty string.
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
