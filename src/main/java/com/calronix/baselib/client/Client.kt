/*
 * Builds one shared OkHttp client with fixed headers and body logging, passes it to a Retrofit
 * builder with RxJava2 and Gson support, and creates service proxies for a given base URL. The
 * header values are read from SharedPreferencesManager only once, when INSTANCE is first used, so
 * the same values are sent for the life of INSTANCE. A second create variant wraps each network
 * response body so that download progress reaches a listener. The remaining helpers turn
 * parameters into JSON or multipart request bodies, and the multipart ones always start with the
 * stored token.
 */
package com.calronix.baselib.client

import android.os.Build
import android.util.ArrayMap

import com.calronix.baselib.manager.SharedPreferencesManager
import com.calronix.baselib.tools.EasyLog
import com.google.gson.GsonBuilder

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**网络请求组件
 */
class Client private constructor(){
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Client()
        }
    }

    private val DEFAULT_TIME_OUT = 1000 * 60 //超时时间 60s
    private val DEFAULT_READ_TIME_OUT = 1000 * 60

    /** params  start */
    private val commonInterceptor: HttpCommonInterceptor = HttpCommonInterceptor.Builder()
        .addHeaderParams("Content-Type", "multipart/form-data;charset:utf-8")
        .addHeaderParams("Connection", "keep-alive")
        .addHeaderParams("Accept", "*/*")
        .addHeaderParams("cid", SharedPreferencesManager.loadString("cid", ""))
        .addHeaderParams("phone-model", Build.MODEL)
        .addHeaderParams("system-version", SharedPreferencesManager.loadString("system_version", ""))
        .addHeaderParams("is-root", SharedPreferencesManager.loadString("is_root_num", ""))
        .addHeaderParams("is-usb-debug", SharedPreferencesManager.loadString("is_usb_debug", ""))
        .build()
    /**
     * Every log line goes to EasyLog.DEFAULT.e, and at BODY level that includes headers and the
     * full request and response bodies.
     */
    private var logging = HttpLoggingInterceptor {
        EasyLog.DEFAULT.e(it)
    }.setLevel(HttpLoggingInterceptor.Level.BODY)

    // 1.build client
    private val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)//设置连接超时时间
        .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)//设置写的超时时间
        .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)//设置读取超时时间
        .retryOnConnectionFailure(true) // 发生异常是否重试又叫失败重连
        .addInterceptor(commonInterceptor)
        .addInterceptor(logging)

    // 2.build retrofit
    private val mRetrofitBuilder = Retrofit.Builder()
        .client(builder.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())

        /** params  end */

    public fun <S> create(baseUrl: String, service: Class<S>):S = mRetrofitBuilder.baseUrl(baseUrl).build().create(service)

    public fun <S> create(baseUrl: String,service: Class<S>, listener: OnProgressResponseListener):S {
        // Adds to a copy of the shared builder, so each service's client reports to its own
        // listener alone and the shared builder keeps no listener.
        val client = builder.build().newBuilder().addNetworkInterceptor {
            EasyLog.newBuilder("start intercept")
            // As a network interceptor this runs once per network request, and swapping in
            // ProgressResponseBody makes each read of the response stream report to listener.
            val originalResponse = it.proceed(it.request())
            return@addNetworkInterceptor originalResponse.newBuilder()
                ?.body(
                    ProgressResponseBody(originalResponse.body(), listener)
                )?.build()
        }.build()
        // The base URL is set on the shared Retrofit builder before building, and the built
        // Retrofit is then copied so that only this service uses the progress client.
        return mRetrofitBuilder.baseUrl(baseUrl).build().newBuilder().client(client).build().create(service)
    }
    /** retrofit params encode start */
    public fun responseBodyFnc(params: Any): RequestBody {
        // serializeNulls keeps null fields, so an object with name = null becomes {"name":null}
        // rather than {}.
        val gson = GsonBuilder().serializeNulls().create()
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            gson.toJson(params)
        )
    }

    public fun responseBodyFncFile(filePath: String, fileName: String): RequestBody {
        // The file part streams File(filePath) only when the body is written, so a missing file
        // fails at send time rather than here.
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token", SharedPreferencesManager.loadString("TOKEN", ""))
            .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), File(filePath)))
            .build()
    }

    public fun responseBodyFormData(list: ArrayMap<String, String>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("token", SharedPreferencesManager.loadString("TOKEN", ""))
        // Entries follow the token part, and a key named token adds a second part with that name
        // rather than replacing the first.
        list.entries.forEach {
            builder.addFormDataPart(it.key, it.value)
        }
        return builder.build()
    }
    /** retrofit params encode end */
}
