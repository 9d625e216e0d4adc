/*
 * Serialises a Retrofit request value to JSON text with the given Gson adapter, then wraps that
 * text in a JsonBody.
 */
package com.weltetra.wslib.net

import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

internal class GsonRequestBodyConverter<T> constructor(private val adapter: TypeAdapter<T>) :
    Converter<T, RequestBody> {

    @Throws(java.io.IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = JUtils.GSON().newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this could miss characters still held by the writer.
        jsonWriter.close()
        val jsonBody = String(buffer.readByteArray(), StandardCharsets.UTF_8)
        return JsonBody.Builder(jsonBody).build()
    }
}
