/*
 * Builds one lazily created Retrofit for a second base URL, sharing RetrofitUtils' OkHttp client.
 * ResponseConverter's factory is added before ConverterFactory, so methods returning StringResult
 * are read by it and every other type falls through to ConverterFactory.
 */
package com.weltetra.wslib.net

import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Retrofit for the generation API at NetConfig.specialUrl(), built like RetrofitUtils' one for the
 * main url. Replies are {code, msg, data}; data reaches StringResult as text (JSON stays JSON text).
 */
object Special {

    /**
     * The base URL is read once, on first use.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(RetrofitUtils.okHttp())
            .baseUrl(NetConfig.instance?.specialUrl() ?: "")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ResponseConverter.factory)
            .addConverterFactory(ConverterFactory.create())
            .build()
    }

    /**
     * Retrofit.create makes a new proxy on each call over the one shared Retrofit.
     */
    fun <T> api(service: Class<T>): T = retrofit.create(service)

    /**
     * Reads the envelope into a StringResult; a body that is not JSON gives code -1 with the text
     * as msg.
     */
    class ResponseConverter : Converter<ResponseBody, StringResult> {

        override fun convert(value: ResponseBody): StringResult {
            // use closes the body after reading it as text, whether or not parsing then succeeds.
            val text = value.use { it.string() }
            return try {
                val json = JSONObject(text)
                // A missing code gives -1 and a missing msg or data gives an empty string; a
                // nested data object comes out as its JSON text through getJStr.
                StringResult(
                    JUtils.getJNum(json, "code"),
                    JUtils.getJStr(json, "msg") ?: "",
                    JUtils.getJStr(json, "data") ?: ""
                )
            } catch (e: Exception) {
                Logs.w("Special", "convert err:${e.message}")
                StringResult(msg = text)
            }
        }

        companion object {
            val factory = object : Converter.Factory() {
                override fun responseBodyConverter(
                    type: Type,
                    annotations: Array<Annotation>,
                    retrofit: Retrofit
                ): Converter<ResponseBody, *>? =
                    if (type == StringResult::class.java) ResponseConverter() else null
            }
        }
    }
}
