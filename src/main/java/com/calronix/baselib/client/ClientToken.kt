/*
 * Builds Retrofit services over OkHttp clients that send common headers, log full bodies and time
 * out after 120 seconds, and builds JSON and multipart request bodies. One instance is shared
 * through the lazily made INSTANCE. Each create call reads the saved token from
 * SharedPreferencesManager at that moment, so a service made earlier keeps the token it was built
 * with. The progress form also wraps each response body in ProgressResponseBody together with the
 * given listener.
 */
package com.calronix.baselib.client

import android.os.Build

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

/**
 * Desc : WebService请求对象
 */
class ClientToken {
    /**
     * Both are in seconds and turned to Long at each use; DEFAULT_READ_TIME_OUT is read only by
     * the two-argument create, for its write and read timeouts.
     */
    private val DEFAULT_TIME_OUT = 120
    private val DEFAULT_READ_TIME_OUT = 120
    /**
     * Made anew at each use, so the token saved last is the one sent.
     */
    private val commonInterceptor
            get() = HttpCommonInterceptor.Builder()
            .addHeaderParams("Content-Type", "application/json;charset=utf-8")
            .addHeaderParams("Connection", "keep-alive")
            .addHeaderParams("Accept", "*/*")
            .addHeaderParams("token", SharedPreferencesManager.loadString("TOKEN", ""))
            .build()

    /**
     * BODY level logs headers and bodies, the token header included, at EasyLog's error level;
     * this one interceptor is shared by every client built here.
     */
    private var logging = HttpLoggingInterceptor { message -> EasyLog.DEFAULT.e(message) }.setLevel(HttpLoggingInterceptor.Level.BODY)

    // A new builder at each use, with the common interceptor of that moment.
    private val builder get() = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(commonInterceptor)
            .addInterceptor(logging)

    /**
     * Made once, at construction, with the call adapter and Gson converter; only the progress
     * create uses it, setting baseUrl on this shared builder at each call.
     */
    private val mRetrofitBuilder = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

    // Kotlin使用单例写法
    companion object {
        // SYNCHRONIZED makes the first access from any thread build a single instance, which later
        // accesses return.
        val INSTANCE: ClientToken by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ClientToken() }
    }

    /**
     * Builds a new client and Retrofit at each call, adding cid, phone-model, system-version,
     * is-root and is-usb-debug headers; is-root falls back to "0", the other stored values to
     * empty strings.
     */
    fun <S> create(baseUrl: String, service: Class<S>): S {
        val retrofit = Retrofit.Builder()
                .client(OkHttpClient.Builder()
                        .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(HttpCommonInterceptor.Builder()
                                .addHeaderParams("Content-Type", "application/json;charset=utf-8")
                                .addHeaderParams("Connection", "keep-alive")
                                .addHeaderParams("Accept", "*/*")
                                .addHeaderParams("token", SharedPreferencesManager.loadString("TOKEN", ""))
                                .addHeaderParams("cid", SharedPreferencesManager.loadString("cid", ""))
                                .addHeaderParams("phone-model", Build.MODEL)
                                .addHeaderParams("system-version", SharedPreferencesManager.loadString("system_version", ""))
                                .addHeaderParams("is-root", SharedPreferencesManager.loadString("is_root_num", "0"))
                                .addHeaderParams("is-usb-debug", SharedPreferencesManager.loadString("is_usb_debug", ""))
                                .build())
                        .addInterceptor(logging)
                        .build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
        return retrofit.create(service)
    }

    /**
     * 进度回调
     */
    fun <S> create(baseUrl: String, service: Class<S>, listener: OnProgressResponseListener): S {
        // The network interceptor goes on a builder of this call's own, so only this listener
        // receives the progress.
        val client = builder.addNetworkInterceptor { chain ->
            EasyLog.newBuilder("start intercept")
            // As a network interceptor this sees the response as it comes from the network, before
            // it goes back to the caller.
            val originalResponse = chain.proceed(chain.request())
            // Copies the response, keeping its code and headers, and replaces only the body with
            // one wrapping the original body and the listener.
            originalResponse.newBuilder()
                    ?.body(ProgressResponseBody(originalResponse.body(), listener))
                    ?.build()
        }.build()
        // The service gets the client built now, with the token saved last.
        val retrofit = mRetrofitBuilder.baseUrl(baseUrl).build().newBuilder().client(client).build()
        return retrofit.create(service)
    }

    fun responseBodyFnc(params: Any): RequestBody {
        // serializeNulls keeps null fields, so a params object whose name is null gives
        // {"name":null} instead of {}.
        val gson = GsonBuilder().serializeNulls().create()
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params))
    }

    fun responseBodyFncVideoFile(filePath: String, fileName: String): RequestBody {
        // The saved token goes as a form field beside the video_file part, which is named fileName
        // and holds the file at filePath.
        return MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", SharedPreferencesManager.loadString("TOKEN", ""))
                .addFormDataPart("video_file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), File(filePath)))
                .build()
    }
}
