/*
 * Turns a Retrofit response body into a value through the given Gson TypeAdapter, reading
 * leniently but requiring that the whole body is consumed.
 */
package com.weltetra.wslib.net

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val gson: Gson = JUtils.GSON()
        val jsonReader = gson.newJsonReader(value.charStream())

        jsonReader.setStrictness(Strictness.LEGACY_STRICT)

        // use closes the body even when reading throws, and any content after the value raises
        // JsonIOException.
        value.use {
            val result = adapter.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
