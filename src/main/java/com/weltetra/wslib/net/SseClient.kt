/*
 * Sends an HTTP request that asks for a text/event-stream response and reads the reply line by
 * line. createConnection builds the request, picking a JSON, URL-encoded form or multipart body
 * from isForm and params, and writes that body before returning. get wraps it in a RequestTask, an
 * AsyncTask that passes each non-empty response line to an EventSourceListener, while the suspend
 * connect gives the caller a reader over the raw response instead.
 */
package com.weltetra.wslib.net

import android.os.AsyncTask
import com.blankj.utilcode.util.FileUtils
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SseClient {
    /**
     * Fixed once when the object loads, so every multipart request shares this delimiter in both
     * its header and its body.
     */
    private val boundary: String = "*****" + System.currentTimeMillis() + "*****"

    /**
     * onOpen, onEvent and the non-200 onFailure run on the worker thread; onPostExecute delivers
     * onClosed or the exception failure on the main thread.
     */
    abstract class EventSourceListener {
        /**
         * When the EventSource is created and a connection is made to the
         * server, this will be called.
         */
        open fun onOpen(task: RequestTask) {}


        /**
         * When an event is returned from the server, this will be called.
         */
        open fun onEvent(task: RequestTask, data: String) {}

        /**
         * When the EventSource connection closes, this will be called.
         */
        open fun onClosed(task: RequestTask) {}


        /**
         * When the EventSource cannot recover from a connection problem, this
         * method will be invoked.
         */
        open fun onFailure(task: RequestTask, t: Throwable?) {}
    }

    class RequestTask(
        private val url: String,
        private val params: Map<String, Any>? = null,
        private val header: Map<String, String>? = null,
        private val isForm: Boolean = false,
        private val method: String = "POST",
        private val listener: EventSourceListener,
    ) :
        AsyncTask<Void, Void, String>() {
        private var exception: Exception? = null
        /**
         * The result string is unused; only exception tells onPostExecute how the request ended.
         */
        override fun doInBackground(vararg voids: Void?): String? {
            try {
                connection()
            } catch (e: Exception) {
                exception = e
                return null
            }
            return null
        }

        /**
         * A stored exception yields onFailure and returns; otherwise onClosed runs, also after a
         * non-200 status was already reported.
         */
        override fun onPostExecute(result: String?) {
            if (exception != null) {
                listener?.onFailure(this, exception!!)
                return
            }
            listener?.onClosed(this)
        }


        private fun connection() {
            val connection = createConnection(
                url = url,
                params = params,
                header = header,
                isForm = isForm,
                method = method
            )
            // Called after the body is sent but before the status is read, so it does not mean the
            // server accepted the request.
            listener?.onOpen(this)
            // Only 200 counts as a stream; every other code, other 2xx ones too, takes the error
            // branch.
            if (connection.responseCode == 200) {
                val inputStream = connection.inputStream
                processSseStream(inputStream)
                inputStream.close()
            } else {
                val errorStream = connection.errorStream
                var errorResponse: String? = null
                if (errorStream != null) {
                    // Reads the whole error body as UTF-8 in 8192-char chunks; without an error
                    // stream the failure message is empty.
                    InputStreamReader(errorStream, Charsets.UTF_8).buffered().use {
                        val sw = StringWriter()
                        val buffer = CharArray(8192)
                        var len: Int
                        while (it.read(buffer).also { len = it } >= 0) {
                            sw.write(buffer, 0, len)
                        }
                        errorResponse = sw.toString()
                    }
                }
                listener?.onFailure(
                    this,
                    Exception(errorResponse ?: "")
                )
            }
        }


        /**
         * Lines go to the listener unchanged, so prefixes such as data: stay, and blank lines,
         * which separate SSE events, are skipped. Reading uses the default charset and ends at end
         * of stream.
         */
        private fun processSseStream(inputStream: InputStream) {
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            while (true) {
                val line: String = bufferedReader?.readLine()
                    ?: break
                if (line.isNotEmpty()) {
                    listener?.onEvent(this, line)
                }
            }
        }
    }

    /**
     * Sets headers and, for any method but GET, writes and closes the body; the returned
     * connection has not yet read its response.
     */
    internal fun createConnection(
        url: String,
        params: Map<String, Any>? = null,
        header: Map<String, String>? = null,
        isForm: Boolean = false,
        method: String = "POST",
    ): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // A read timeout of 0 waits indefinitely, which a long-lived event stream needs.
        connection.connectTimeout = 30000
        connection.readTimeout = 0
        connection.setRequestProperty("Accept", "text/event-stream")
        header?.forEach { (key, value) ->
            connection.setRequestProperty(key, value)
        }
        connection.doOutput = method != "GET"
        // JSON needs isForm false and JSONBODY as the only key, e.g. mapOf(JSONBODY to json);
        // isForm true always gives FORM; anything else, null or empty params included, is
        // MULTIPART.
        val contentType =
            if (!isForm && params?.size == 1 && params?.containsKey(JSONBODY) == true) ContentType.JSON else if (isForm) ContentType.FORM else ContentType.MULTIPART

        when (contentType) {
            ContentType.MULTIPART -> {
                connection.setRequestProperty(
                    "Content-Type",
                    "multipart/form-data; boundary=$boundary"
                )
            }

            ContentType.FORM -> {
                connection.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded; charset=utf-8"
                )
            }

            ContentType.JSON -> {
                connection.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=utf-8"
                );
            }
        }
        // A GET still gets a Content-Type header but no body.
        if (!connection.doOutput) return connection
        val os = connection.outputStream
        if (params != null) {
            when (contentType) {
                ContentType.MULTIPART -> handleMultipartRequest(params, os)
                ContentType.FORM -> handleFormRequest(params, os)
                ContentType.JSON -> os.write(
                    params[JSONBODY].toString().toByteArray(charset = Charsets.UTF_8)
                ).run {
                    os.flush()
                }
            }
        }
        os.close()
        return connection
    }

    /**
     * Suspending form of get: on the IO dispatcher it returns a reader for HTTP 200 that the
     * caller must close, otherwise it disconnects and throws IOException with the status message.
     */
    suspend fun connect(
        url: String,
        params: Map<String, Any>? = null,
        header: Map<String, String>? = null,
        isForm: Boolean = false,
        method: String = "POST",
    ): BufferedReader? = withContext(Dispatchers.IO) {
        val connection = createConnection(url, params, header, isForm, method)
        return@withContext if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            val inputStream = connection.inputStream
            BufferedReader(InputStreamReader(inputStream))
        } else {
            connection.disconnect()
            throw IOException(connection.responseMessage)
        }
    }


    /**
     * AsyncTask.execute queues on the shared serial executor, so an open stream delays tasks
     * started after it.
     */
    fun get(
        url: String,
        params: Map<String, Any>? = null,
        header: Map<String, String>? = null,
        isForm: Boolean = false,
        method: String = "POST",
        listener: EventSourceListener,
    ): Unit {
        RequestTask(
            url = url,
            params = params,
            header = header,
            isForm = isForm,
            method = method,
            listener = listener
        ).execute()
    }


    enum class ContentType {
        JSON, FORM, MULTIPART
    }


    /**
     * Params key whose value is sent as the raw body in JSON mode.
     */
    const val JSONBODY: String = "jsonBody"

    private fun handleFormRequest(
        params: Map<String, Any>,
        os: OutputStream,
    ) {

        // Skips File values and JSONBODY and encodes only values, e.g. a to "x y" and b to 1 give
        // a=x+y&b=1.
        val paramEntry = params.entries
            .filterNot { it.value is File }.filterNot {
                it.key == (JSONBODY)
            }.joinToString(separator = "&") {
                it.key.toString() + '=' + URLEncoder.encode(it.value.toString(), "UTF-8")
            }
        Logs.i("Sse", "params:" + paramEntry)
        val writer = OutputStreamWriter(BufferedOutputStream(os))
        writer.write(paramEntry)
        writer.flush()
        writer.close()
    }

    private fun handleMultipartRequest(params: Map<String, Any>, os: OutputStream) {
        val outputStream: OutputStream = os.buffered()
        val writer = PrintWriter(outputStream)

        // Every entry, File values and JSONBODY included, becomes a text part holding its
        // toString().
        for ((key, value) in params) {
            writer.append("--$boundary").append("\r\n")
            writer.append("Content-Disposition: form-data; name=\"$key\"").append("\r\n")
            writer.append("\r\n")
            writer.append(value.toString()).append("\r\n")
            writer.flush()
        }

        // The JSONBODY value is sent again as a part named data with a JSON content type.
        if (params.containsKey(JSONBODY)) {
            writer.append("--$boundary").append("\r\n")
            writer.append("Content-Disposition: form-data; name=\"data\"").append("\r\n")
            writer.append("Content-Type: application/json; charset=utf-8").append("\r\n")
            writer.append("\r\n")
            writer.append(params[JSONBODY].toString()).append("\r\n")
            writer.flush()
        }
        // Send file
        val fileEntry = params.entries.firstOrNull { it.value is File }
        // Only the first File entry is uploaded as binary, named after its file.
        if (fileEntry != null) {
            val file = fileEntry.value as File
            writer.append("--$boundary").append("\r\n")
            writer.append("Content-Disposition: form-data; name=\"" + fileEntry.key + "\"; filename=\"" + FileUtils.getFileName(file.absolutePath) + "\"")
                .append("\r\n")
            writer.append("Content-Type: application/octet-stream").append("\r\n")
            writer.append("Content-Transfer-Encoding: binary").append("\r\n")
            writer.append("\r\n")
            // The writer buffers, so its headers must be flushed before raw bytes go to the same
            // stream, or they would land after the file data.
            writer.flush()

            val inputStream = FileInputStream(file)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            inputStream.close()
            outputStream.flush()

            writer.append("\r\n")
        }


        // The closing delimiter ends with --; closing the writer flushes and closes os.
        writer.append("--$boundary--").append("\r\n")
        writer.close()
    }
}
