/*
 * Rewrites outgoing OkHttp requests according to a comma-separated option list carried in a "host"
 * request header, then forwards them down the chain. intercept reads those options and strips the
 * header. It can redirect the request to a base URL from HOST_URL, and for other requests it adds
 * signature headers and public fields (appId, deviceCode, plateformId, channelId, userId) read
 * from NetConfig.instance. The fields go into the query string for GET and DELETE, and into the
 * body for PUT and POST, as JSON or as a form depending on the options. deviceCode is included
 * only while RetrofitUtils.allowPrivacy is true.
 */
package com.weltetra.wslib.net

import android.util.ArrayMap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.util.Locale
import kotlin.random.Random

class HostInterceptor : Interceptor {

    companion object {
        /**
         * Option names are matched exactly against the tokens from split(","), so in "json,
         * original" the second token is " original" and matches nothing.
         */
        const val HOST = "host"
        const val ORIGINAL = "original"
        const val JSON = "json"
        const val ORIGINAL_JSON = "original_json"
        const val DOWNLOAD = "download"

        /**
         * Maps a first option token to a replacement base URL; a token not listed here leaves the
         * request on its own host and gives it the public headers.
         */
        val HOST_URL = ArrayMap<String, String>().apply {
            put("tianditu", "http://api.tianditu.gov.cn")
        }
    }

    private fun addPublicValue(url: HttpUrl, pathSegment: String?): HttpUrl {
        var urlKey = "${url.scheme}://${url.host}:${url.port}"
        urlKey = urlKey.trim()
        var newUrl = url.encodedQuery ?: ""
        newUrl = if (urlKey.contains(NetConfig.instance?.url() ?: "*")) {
            var n = addParams(newUrl, "appId", NetConfig.instance?.appId()?.toString())
            if (RetrofitUtils.allowPrivacy) {
                n = addParams(n, "deviceCode", DeviceUtils.getUniqueDeviceId())
            }
            n = addParams(n, "plateformId", NetConfig.instance?.platformId())
            n = addParams(n, "channelId", NetConfig.instance?.channelId())
            if (!StringUtils.isSpace(NetConfig.instance?.userId())) {
                n = addParams(n, "userId", NetConfig.instance?.userId())
            }
            n
        } else {
            newUrl
        }
        newUrl = "$urlKey${pathSegment ?: ""}?$newUrl"
        return newUrl.toHttpUrl()
    }

    /**
     * Appends "&key=value" without checking for an existing key; a null value yields "key=" with
     * an empty value.
     */
    private fun addParams(newUrl: String, key: String, value: String?): String {
        return "$newUrl&$key=${value ?: ""}"
    }

    /**
     * Builds a body holding only the public fields as JSON; with addPublicValue false the map
     * stays empty.
     */
    private fun baseBody(addPublicValue: Boolean = true): JsonBody {
        val map = ArrayMap<String, Any?>()
        if (addPublicValue) {
            map["appId"] = NetConfig.instance?.appId()
            if (RetrofitUtils.allowPrivacy) {
                map["deviceCode"] = DeviceUtils.getUniqueDeviceId()
            }
            map["plateformId"] = NetConfig.instance?.platformId()
            map["channelId"] = NetConfig.instance?.channelId()
            if (!StringUtils.isSpace(NetConfig.instance?.userId())) {
                map["userId"] = NetConfig.instance?.userId()
            }
        }
        return JsonBody.Builder(map).build()
    }

    /**
     * sign is the MD5 hex of headerPrefix + timestamp + nonce + version, using the same timestamp
     * and nonce values sent in their own headers. A null prefix adds nothing, while a null version
     * is templated as the text "null".
     */
    private fun addPublicHeader(builder: Request.Builder) {
        val timestamp = TimeUtils.getNowMills()
        // nextLong spans the whole Long range, so the nonce string can be negative.
        val nonce = (Random.nextLong() + 100000000L).toString()
        builder.addHeader("Content-Type", "application/json")
            .addHeader("timestamp", timestamp.toString())
            .addHeader("nonce", nonce)
            .addHeader(
                "sign", EncryptUtils.encryptMD5ToString(
                    "${NetConfig.instance?.headerPrefix() ?: ""}$timestamp$nonce${NetConfig.instance?.version()}"
                )
            )

        // A non-blank token takes precedence; the interim token is sent only when the token is
        // blank, and no appUserToken header is added when both are blank.
        if (!StringUtils.isSpace(NetConfig.instance?.token())) {
            builder.addHeader("appUserToken", NetConfig.instance?.token() ?: "")
        } else if (!StringUtils.isSpace(NetConfig.instance?.interimToken())) {
            builder.addHeader("appUserToken", NetConfig.instance?.interimToken() ?: "")
        }
    }

    /**
     * Converts a form or JSON body into a JsonBody carrying the public fields; any other non-empty
     * body type is returned unchanged.
     */
    private fun toJsonBody(requestBody: RequestBody, addPublicValue: Boolean = true): RequestBody {
        if (requestBody is FormBody) {
            val paramMap = ArrayMap<String, Any?>()
            for (i in 0 until requestBody.size) {
                // Names and values are read decoded, and a repeated name keeps only its last
                // value.
                paramMap[requestBody.name(i)] = requestBody.value(i)
            }
            // Existing form values win for appId, deviceCode, plateformId and channelId, but a
            // configured userId always replaces the caller's value.
            if (addPublicValue) {
                if (!paramMap.containsKey("appId")) {
                    paramMap["appId"] = NetConfig.instance?.appId()
                }
                if (RetrofitUtils.allowPrivacy && !paramMap.containsKey("deviceCode")) {
                    paramMap["deviceCode"] = DeviceUtils.getUniqueDeviceId()
                }
                if (!paramMap.containsKey("plateformId")) {
                    paramMap["plateformId"] = NetConfig.instance?.platformId()
                }
                if (!paramMap.containsKey("channelId")) {
                    paramMap["channelId"] = NetConfig.instance?.channelId()
                }
                if (!StringUtils.isSpace(NetConfig.instance?.userId())) {
                    paramMap["userId"] = NetConfig.instance?.userId()
                }
            }
            return JsonBody.Builder(paramMap).build()
        } else if (requestBody.contentLength() == 0L) {
            return baseBody()
        } else if (requestBody is JsonBody) {
            if (StringUtils.isSpace(requestBody.json)) {
                return baseBody()
            }
            // JSONObject throws on text that is not a JSON object, and nothing here catches it, so
            // the exception leaves intercept.
            val paramJSON = JSONObject(requestBody.json)
            if (addPublicValue) {
                JUtils.puts(paramJSON, arrayOf("appId"), NetConfig.instance?.appId())
                if (RetrofitUtils.allowPrivacy) {
                    JUtils.puts(paramJSON, arrayOf("deviceCode"), DeviceUtils.getUniqueDeviceId())
                }
                JUtils.puts(paramJSON, arrayOf("plateformId"), NetConfig.instance?.platformId())
                JUtils.puts(paramJSON, arrayOf("channelId"), NetConfig.instance?.channelId())
                if (!StringUtils.isSpace(NetConfig.instance?.userId())) {
                    JUtils.puts(paramJSON, arrayOf("userId"), NetConfig.instance?.userId())
                }
            }
            return JsonBody.Builder(paramJSON.toString()).build()
        }
        return requestBody
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any versionCode already present, and every path below starts from this
        // builder.
        val builder = request.newBuilder()
            .header("versionCode", AppUtils.getAppVersionCode().toString())
            .method(request.method, request.body)

        val hostList = request.headers(HOST)
        if (hostList.isEmpty()) {
            // Without a "host" header, only signature headers are added, and only when the URL
            // contains the configured service URL.
            if (request.url.toString().contains(NetConfig.instance?.url() ?: "")) {
                addPublicHeader(builder)
            }
            return chain.proceed(builder.build())
        }

        // the "host" header carries comma-separated options
        val hosts = hostList[0].split(",")
        // download is checked before any other option and forwards the request with only the
        // option header removed.
        if (hosts.contains(DOWNLOAD)) {
            builder.removeHeader(HOST)
            return chain.proceed(builder.build())
        }

        val url = request.url

        builder.removeHeader(HOST)
        if (hosts.isEmpty()) {
            if (url.pathSegments[0] == "com") {
                addPublicHeader(builder)
            }
            return chain.proceed(request)
        }

        // Only the first token selects a base URL, so "tianditu,json" redirects and
        // "json,tianditu" does not; a redirected request gets no signature headers.
        val host = if (HOST_URL.containsKey(hosts[0])) HOST_URL[hosts[0]]?.toHttpUrlOrNull() else null
        if (host == null) {
            addPublicHeader(builder)
        }

        when (request.method.lowercase(Locale.getDefault()).trim()) {
            "get", "delete" -> {
                if (host != null) {
                    val newUrlBuilder = url.newBuilder()
                        .scheme(host.scheme)
                        .host(host.host)
                        .port(host.port)
                    // drop the three leading path segments of "com" routes
                    if (url.pathSegments[0] == "com") {
                        // Example: /com/a/b/c/list becomes /c/list on the new host.
                        repeat(3) { newUrlBuilder.removePathSegment(0) }
                    }
                    builder.url(newUrlBuilder.build())
                } else {
                    // Unmapped requests keep their host and encoded path but get public query
                    // parameters.
                    builder.url(addPublicValue(url, url.encodedPath))
                }
                return chain.proceed(builder.build())
            }

            "put", "post" -> {
                if (host != null) {
                    val newUrlBuilder = url.newBuilder()
                        .scheme(host.scheme)
                        .host(host.host)
                        .port(host.port)
                    if (url.pathSegments[0] == "com") {
                        repeat(3) { newUrlBuilder.removePathSegment(0) }
                    }
                    builder.url(newUrlBuilder.build())
                }

                val requestBody = request.body

                // original_json is checked before json, so it wins when both are listed. json
                // converts the body to a JsonBody with public fields. Otherwise the form path adds
                // public fields unless original is listed. A missing body under either JSON option
                // becomes baseBody.
                val newBody = when {
                    hosts.contains(ORIGINAL_JSON) -> requestBody?.let { toJsonBody(it, false) } ?: baseBody(addPublicValue = false)
                    hosts.contains(JSON) -> requestBody?.let { toJsonBody(it) } ?: baseBody()
                    else -> addPublicValue(requestBody, !hosts.contains(ORIGINAL))
                }

                if (request.method.lowercase(Locale.getDefault()).trim() == "put") {
                    builder.put(newBody)
                } else {
                    builder.post(newBody)
                }
                return chain.proceed(builder.build())
            }

            else -> {
                // Other methods go on with versionCode set and the option header removed, and with
                // no public fields added to the query or body.
                return chain.proceed(builder.build())
            }
        }
    }

    /**
     * Rebuilds a form body, or an empty one when the body is null, with the original encoded pairs
     * followed by the public fields; non-form bodies pass through unchanged.
     */
    private fun addPublicValue(oldBody: RequestBody?, addPublicValue: Boolean): RequestBody {
        if (oldBody == null || oldBody is FormBody) {
            val newBody = FormBody.Builder()
            if (oldBody != null) {
                for (i in 0 until (oldBody as FormBody).size) {
                    newBody.addEncoded((oldBody as FormBody).encodedName(i), (oldBody as FormBody).encodedValue(i))
                }
            }
            if (addPublicValue) {
                // toString on the nullable appId writes the text "null" when NetConfig.instance or
                // appId is null.
                newBody.addEncoded("appId", NetConfig.instance?.appId().toString())
                if (RetrofitUtils.allowPrivacy) {
                    newBody.addEncoded("deviceCode", DeviceUtils.getUniqueDeviceId())
                }
                newBody.addEncoded("plateformId", NetConfig.instance?.platformId() ?: "")
                    .addEncoded("channelId", NetConfig.instance?.channelId() ?: "")
                if (!StringUtils.isSpace(NetConfig.instance?.userId())) {
                    newBody.addEncoded("userId", NetConfig.instance?.userId() ?: "")
                }
            }
            return newBody.build()
        }
        return oldBody
    }
}
