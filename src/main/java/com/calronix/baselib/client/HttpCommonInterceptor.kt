/*
 * Builder gathers header pairs in insertion order, and build hands that same map to the
 * interceptor, which stamps each pair onto every outgoing request.
 */
package com.calronix.baselib.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Desc : 公共请求头拦截器
 * Adds the headers given to its Builder to every request.
 */
class HttpCommonInterceptor private constructor(private val headerParams: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header replaces an existing value of the same name instead of adding a second one.
        headerParams.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }

    class Builder {
        private val headerParams = LinkedHashMap<String, String>()

        fun addHeaderParams(name: String, value: String): Builder {
            // A repeated name keeps its first position but takes the latest value.
            headerParams[name] = value
            return this
        }

        /**
         * The builder's own map is passed, so headers added after build still reach this
         * interceptor.
         */
        fun build() = HttpCommonInterceptor(headerParams)
    }
}
