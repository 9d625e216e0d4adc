/*
 * Supplies Retrofit with one shared converter factory. Request bodies are serialised through Gson
 * adapters from JUtils.GSON(). Response bodies go to ResponseConverter when the declared type is
 * exactly ResponseWrapper, and to a Gson-based converter otherwise.
 */
package com.weltetra.wslib.net

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class ConverterFactory : Converter.Factory() {

    companion object {
        private val INSTANCE = ConverterFactory()
        fun create(): ConverterFactory {
            return INSTANCE
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = JUtils.GSON().getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // This is an exact class comparison, so subclasses or parameterised types of
        // ResponseWrapper fall through to the Gson path.
        if (type == ResponseWrapper::class.java)
            return ResponseConverter.newInstance()
        val adapter: TypeAdapter<*> = JUtils.GSON().getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(adapter)
    }
}
