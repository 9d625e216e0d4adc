/*
 * Times each call from just before proceed to the arrival of the response headers and logs one
 * line; if proceed throws, the exception passes through with nothing logged.
 */
package com.weltetra.wslib.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method, url, status and time taken (debug builds only, see Logs).
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        Logs.d("Http", "${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start}ms)")
        return response
    }
}
