/*
 * Builds OkHttp multipart file parts and plain-text request bodies for uploads. Every file part
 * goes through part, which wraps the file with a multipart/form-data media type.
 */
package com.weltetra.wslib.net

import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PartUtils {
    /**
     * Uses the fixed form field "files[]" for any image.
     */
    fun imgPart(file: File): MultipartBody.Part {
        return part("files[]", file)
    }

    /**
     * The form field name is fileName, or the file name without its extension when fileName is
     * null. The part's filename keeps the extension, so /x/a.jpg gives the field "a" and the
     * filename "a.jpg".
     */
    fun part(fileName: String?, file: File): MultipartBody.Part {
        val part = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            fileName ?: FileUtils.getFileNameNoExtension(file.path),
            file.name,
            part
        )
    }

    /**
     * All paths share fileName as the field name; when it is null, each file gets its own name
     * without the extension.
     */
    fun parts(fileName: String?, files: List<String>): List<MultipartBody.Part> {
        val list = ArrayList<MultipartBody.Part>()
        for (file in files) {
            list.add(part(fileName, File(file)))
        }
        return list
    }

    fun File.toRequestBody(fileName: String? = null): MultipartBody.Part {
        return part(fileName ?: FileUtils.getFileNameNoExtension(this.path), this)
    }

    fun String.toRequestBody(): RequestBody {
        return toRequestBody("text/plain".toMediaType())
    }
}
