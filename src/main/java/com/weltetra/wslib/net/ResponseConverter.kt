/*
 * Retrofit converter that reads the whole body once and fills a ResponseWrapper from its top-level
 * code, msg and data. It marks success for code 0 or 200, and it decrypts data that does not start
 * with "{" using NetConfig's AES key and IV. Two other body shapes, status with pois and status
 * with result, then override those fields. A blank body or the text "null" gives a failed wrapper
 * with the PROXY or the PARSE_ERROR reason.
 */
package com.weltetra.wslib.net

import com.blankj.utilcode.util.StringUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class ResponseConverter : Converter<ResponseBody,ResponseWrapper>{


    companion object{
        /**
         * Created on the first newInstance call and reused after that.
         */
        var instance : ResponseConverter?=null
        /**
         * When set, it receives the raw text and the finished wrapper of every non-empty body,
         * after all the fields are filled.
         */
        var responseConverterHandle : ((t: String,wrapper: Any) -> Unit)?=null
        fun newInstance(): ResponseConverter {
            if (instance==null) {
                instance = ResponseConverter()
            }
            return instance!!
        }
    }


    override fun convert(value: ResponseBody): ResponseWrapper {

        val wrapper = ResponseWrapper()
        // string() consumes the body, so the text is read here once and reused for every parse
        // below.
        val responseData = value.string()

        return if (!StringUtils.isSpace(responseData)  && responseData != "null") {
            wrapper.responseData = responseData
            // org.json throws JSONException when the text is not an object, and that exception
            // leaves convert.
            var jsonObject = JSONObject(responseData)
            wrapper.code = JUtils.getJNum(jsonObject, "code")
            wrapper.msg = JUtils.getJStr(jsonObject, "msg") ?: ""
            wrapper.data = JUtils.getJStr(jsonObject, "data")?:""
            wrapper.success = wrapper.code == 0 || wrapper.code == 200
            // Arrays and plain strings also go through decrypt. If decryption fails, the error is
            // logged and data keeps its raw value.
            if (!wrapper.data.startsWith("{")) {
                try {
                    wrapper.data = Encrypt.decrypt(wrapper.data,NetConfig.instance?.aesKey()?:"",NetConfig.instance?.aesIv()?:"")
                }catch (e : java.lang.Exception){
                    Logs.w("Http", "decrypt err:${e.message}")
                }
            }

            // For this shape, code comes from status.infocode and success holds only when it is
            // 1000. msg comes from status.cndesc, with a fixed fallback message.
            if (jsonObject.has("status") && jsonObject.has("pois")) {
             var code :Int = JUtils.parse(jsonObject.toString(), Int::class.javaObjectType, "status", "infocode")?:0
                wrapper.code = code
                wrapper.data = JUtils.getJStr(jsonObject, "pois") ?: ""
                wrapper.success = code == 1000
                wrapper.msg = JUtils.parse(jsonObject.toString(), String::class.java, "status", "cndesc")?:"网络链接出错~"
            }

            // When a body has both pois and result, this block runs last, so its code, data and
            // success win.
            if (jsonObject.has("status") && jsonObject.has("result")) {
                wrapper.code = JUtils.getJNum(jsonObject, "status")
                wrapper.data = JUtils.getJStr(jsonObject, "result") ?: ""
                wrapper.success = wrapper.code == 0
            }

            responseConverterHandle?.invoke(responseData, wrapper)
            wrapper
        }

         else {

            // An empty body is reported as a proxy rejection while sniffing is detected, and as a
            // parse error otherwise.
            if (AntiPacketSniffer.isBeingSniffed()) {
                wrapper.code = ExceptionReason.PROXY.code
                wrapper.msg = ExceptionReason.PROXY.msg
                wrapper.success = false
                wrapper
            } else {
                wrapper.code = ExceptionReason.PARSE_ERROR.code
                wrapper.msg = ExceptionReason.PARSE_ERROR.msg
                wrapper.success = false
                wrapper
            }

        }
    }
}
