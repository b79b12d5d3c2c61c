package com.calronix.baselib.client

/**
 * Desc : 响应进度监听
 */
interface OnProgressResponseListener {
    /** 下载进度 */
    fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean)
    /** 错误 */
    fun onError()
}
