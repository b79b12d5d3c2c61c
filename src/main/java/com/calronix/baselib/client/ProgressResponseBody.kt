package com.calronix.baselib.client

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import java.io.IOException

/**
 * Desc : 下载进度
 * Wraps a response body and tells the listener, as the body is read, how many bytes came so far,
 * the whole length and whether the body is done; a failed read calls onError.
 */
class ProgressResponseBody(
    body: ResponseBody?,
    private val listener: OnProgressResponseListener
) : ResponseBody() {

    // A network response always has a body; OkHttp 3 only declares it nullable.
    private val responseBody: ResponseBody = body!!

    /**
     * Lazy, so every source() call shares one wrapper and one running count.
     */
    private val source: BufferedSource by lazy {
        Okio.buffer(object : ForwardingSource(responseBody.source()) {
            var bytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = try {
                    super.read(sink, byteCount)
                } catch (e: IOException) {
                    // The listener hears of the failure, and the reader still gets the exception.
                    listener.onError()
                    throw e
                }
                // -1 marks the end of the body.
                if (read != -1L) bytesRead += read
                // contentLength is -1 when the length is unknown. Example: a 1000-byte body read
                // as 600 then 400 reports 600, then 1000, then 1000 with done true.
                listener.onResponseProgress(bytesRead, responseBody.contentLength(), read == -1L)
                return read
            }
        })
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = source
}
