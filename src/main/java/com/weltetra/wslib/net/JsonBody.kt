/*
 * Request body that sends a fixed string as UTF-8 JSON; its Builder takes either ready JSON text
 * or a map to serialize.
 */
package com.weltetra.wslib.net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class JsonBody(val json: String) : RequestBody() {

    override fun contentType(): MediaType? {
        return "application/json; charset=utf-8".toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(json)
    }

    class Builder {
        private var map: Map<String, Any?>? = null
        private var json: String? = null

        constructor(json: String){
            this.json = json
        }

        constructor(map: Map<String, Any?>){
            this.map = map
        }

        fun build(): JsonBody{
            // Ready JSON text is used as given; a map is serialized with the Gson from
            // JUtils.GSON().
            val j = this.json ?: map?.let { JUtils.GSON().toJson(map) } ?: ""
            return JsonBody(j)
        }
    }
}
