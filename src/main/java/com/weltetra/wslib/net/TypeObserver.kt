/*
 * Converts each successful ResponseWrapper into a value of the requested Type and passes it to the
 * success callback, while failed responses and parse exceptions go to the error callback. When a
 * LifecycleOwner is given, the observer registers itself at construction. It then disposes the
 * subscription on stop, drops responses that arrive after that, and unregisters on completion
 * before calling end.
 */
package com.weltetra.wslib.net

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TypeObserver<O>(
    private val lifecycleOwner: LifecycleOwner? = null,
    private val success: (data: O) -> Unit,
    private val outType: Type? = String::class.java,//要转换的Type
    private val error: (err: ResponseWrapper) -> Unit = { _ -> },
    private val end: () -> Unit = {},
    private val explainData: (data: String) -> String = { it }
) : DefaultObserver(), DefaultLifecycleObserver {

    // Set by onStop and cleared by onStart; while it is true, onResponseNext ignores every
    // response.
    private var isStop = false
    private var disposable: Disposable? = null

    /**
     * 按outType解析Json
     */
    @Throws(JSONException::class)
    private fun parsing(json: String) {
        // A null outType goes to the else branch, where JUtils.parse falls back to
        // String::class.java.
        val data: Any? = when (outType) {
            String::class.java -> json
            JSONObject::class.java -> JSONObject(json)
            JSONArray::class.java -> JSONArray(json)
            Unit::class.java -> Unit
            else -> JUtils.parse(json, outType ?: String::class.java)
        }
        success(data as O)
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onComplete() {
        super.onComplete()
        // Unregistering here means the lifecycle no longer holds this observer once the stream
        // ends.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        end()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isStop = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStop = true
        disposable?.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        disposable = d
    }

    override fun onResponseNext(t: ResponseWrapper) {
        super.onResponseNext(t)
        if (isStop) {
            return
        }
        if (t.success) {
            try {
                if (outType == Unit::class.java) {
                    success(Unit as O)
                } else {
                    // explainData can reshape the raw data string before parsing; by default it
                    // returns the string unchanged.
                    val json = explainData(t.data)
                    parsing(json)
                }
            } catch (e: Exception) {
                Logs.i("Http", "e:$e")
                // A parse failure overwrites code and msg on the same wrapper, so error receives
                // PARSE_ERROR instead of the server's values.
                val reason = ExceptionReason.PARSE_ERROR
                t.code = reason.code
                t.msg = reason.msg
                error(t)
            }
        } else {
            error(t)
        }
    }

}
