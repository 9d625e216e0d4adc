/*
 * Builds the shared networking stack. `okHttp` assembles a client with host, logging and optional
 * anti-sniffing interceptors, and it bypasses proxies outside debug. `retrofit` wraps a client
 * with RxJava3 and coroutine call adapters. A default Retrofit is created lazily from the
 * `NetConfig` URL, and the `api` getter caches one `Api` built from it. `json` stamps common
 * identity fields into a request map or JSONObject before it is serialized with Gson.
 */
package com.weltetra.wslib.net

import com.weltetra.wslib.net.api.Api
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object RetrofitUtils {
    // Created from the default Retrofit on first access
    var api: Api? = null
        get() {
            if (field == null) {
                field = api(Api::class.java)
            }
            return field
        }
    var isEncrypt = true
    var allowAccessProxy = true
    var isAntiPacketSniffer = true
    /**
     * Read once from the "DoPreTask" preference when this object is first initialized.
     */
    var allowPrivacy: Boolean =
        SPUtils.getInstance().getBoolean("DoPreTask", false)

    /**
     * Built once on first use. Changes made later to `isAntiPacketSniffer` or to the `NetConfig`
     * URL don't reach the default client or `api`.
     */
    private val defRetrofit: Retrofit by lazy {
        retrofit(NetConfig.instance?.url() ?: "", okHttp())
    }

    fun <T> api(service: Class<T>): T = defRetrofit.create(service)

    @Throws(JSONException::class)
    fun json(element: Any): RequestBody {
        // The `!!` calls throw when `NetConfig.instance` or a value is null. Elements that are
        // neither a map nor a JSONObject are serialized unchanged.
        if (element is MutableMap<*, *>) {
            (element as MutableMap<String, Any>).apply {
                put("appId", NetConfig.instance?.appId()!!)
                put("deviceCode", DeviceUtils.getUniqueDeviceId())
                put("plateformId", NetConfig.instance?.platformId()!!)
                put("channelId", NetConfig.instance?.channelId()!!)
                val instance = NetConfig.instance
                // `isSpace` is true for null, empty or whitespace, so `userId` is added only when
                // it has visible text.
                if (!StringUtils.isSpace(instance?.userId())) {
                    put("userId", NetConfig.instance?.userId()!!)
                }
            }
        } else if (element is JSONObject) {
            (element as JSONObject).apply {
                // Unlike the map branch there is no `!!` here. In org.json, putting a null value
                // removes the key instead of throwing.
                put("appId", NetConfig.instance?.appId())
                put("deviceCode", DeviceUtils.getUniqueDeviceId())
                put("plateformId", NetConfig.instance?.platformId())
                put("channelId", NetConfig.instance?.channelId())
                val instance = NetConfig.instance
                if (!StringUtils.isSpace(instance?.userId())) {
                    put("userId", NetConfig.instance?.userId())
                }
            }
        }
        return jsonBody(element)
    }

    fun jsonBody(element: Any): RequestBody {
        return JUtils.exposeGson().toJson(element)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Interceptors run in the order they are added: host, log, anti-sniffing, then HTTP body
     * logging. `okhttpListener` runs last, so it sees and can extend the fully configured builder.
     */
    fun okHttp(okhttpListener: ((OkHttpClient.Builder) -> Unit)? = null): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(HostInterceptor())
            .addInterceptor(LogInterceptor())
            .retryOnConnectionFailure(true)

        if (isAntiPacketSniffer) {
            builder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // If sniffing is detected, the request is never sent. The caller gets a
                    // synthetic 200 response with an empty text body and this message.
                    return if (AntiPacketSniffer.isBeingSniffed()) {
                        Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("检测到抓包")
                            .body("".toResponseBody("text/plain".toMediaType())).build()
                    } else
                        chain.proceed(chain.request())
                }
            })
        }

        // In non-debug builds, both the fixed proxy and the selector return NO_PROXY, so system
        // proxy settings are ignored.
        if (!Logs.debug) {
            builder.proxy(Proxy.NO_PROXY)
                .proxySelector(object : ProxySelector() {
                    override fun select(uri: URI?): List<Proxy> =
                        Collections.singletonList(Proxy.NO_PROXY)

                    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
                })
        }

        if (Logs.debug) {
            // Logs each line URL-decoded
            builder.addInterceptor(
                HttpLoggingInterceptor { message ->
                    try {
                        // Decoding throws on malformed percent sequences, such as a lone "%". In
                        // that case the raw line is logged as an error together with the exception
                        // message.
                        val decoded = URLDecoder.decode(
                            message,
                            "utf-8"
                        )
                        Logs.d("Http", decoded)
                    } catch (e: Exception) {
                        Logs.e("Http", e.message + " " + message)
                    }
                }.setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }

        okhttpListener?.invoke(builder)
        return builder.build()
    }

    fun retrofit(url: String, client: OkHttpClient): Retrofit {
        // Call adapters are tried in the order they are registered, so RxJava3 return types are
        // matched before coroutine ones. Bodies go through `ConverterFactory`.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
