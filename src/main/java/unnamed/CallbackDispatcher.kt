/*
 * Wraps a stored one-argument callback in a function object whose selector, fixed at construction,
 * picks which static handler gets the callback and the incoming value on each call. Every branch
 * casts the value to the type its handler takes, so a selector paired with a value of another type
 * fails with a ClassCastException. Selectors 0 to 14 each have their own branch, and any other
 * selector, including a negative one, falls through to the last one.
 */
package unnamed

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement

import com.weltetra.wslib.LocationUtils
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.PhotoSelector
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.ui.popup.AiMarkAlert
import com.weltetra.wslib.ui.popup.Alert
import com.lxj.xpopup.XPopup

import org.json.JSONObject

/**
 * The selector must match the kind of value later passed to invoke, because the casts are not
 * checked in advance.
 */
class CallbackDispatcher(@JvmField val selector: Int, @JvmField val callback: (Any?) -> Any?) :
    Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        val callback = callback
        return when (selector) {
            0 -> AiMarkAlert.configurePopupBuilder(callback, value as XPopup.Builder)
            1 -> Alert.applyBuilderDefaults(callback, value as XPopup.Builder)
            2 -> {
                val value = value as Throwable
                // The copied exception is kept only if it still carries the original message
                runCatching {
                    val copy = callback.invoke(value) as Throwable
                    // Example: an original with message "boom" keeps a copy with message "boom",
                    // and also a copy whose message equals the original's toString(); a copy with
                    // any other message is dropped.
                    if (value.message != copy.message && copy.message != value.toString()) null else copy
                }.getOrNull()
            }
            3 -> LocationUtils.firstAddressToCallback(value as List<*>, callback)
            4 -> LocationUtils.deliverEmptySearch(callback, value as ResponseWrapper<*>)
            5 -> LocationUtils.deliverSearchResults(value as List<*>, callback)
            6 -> LoginUtils.onUserInfoFailed(callback, value as ResponseWrapper<*>)
            7 -> LoginUtils.onUserInfoLoaded(callback, value as LoginUtils.UserData)
            8 -> PayUtils.cachePayMethods(value as List<*>, callback)
            9 -> PhotoSelector.onUploadFailure(callback, value as ResponseWrapper<*>)
            10 -> RoomRawQuery.b(callback, value as SQLiteStatement)
            11 -> WSUtils.onMemberServiceUrlResult(callback, value as JSONObject)
            12 -> WSUtils.onSdkUrlResult(callback, value as JSONObject)
            13 -> WSUtils.cacheAppInfo(callback, value as String)
            14 -> WSUtils.onUserUrlResult(callback, value as JSONObject)
            else -> WSUtils.onPrivacyUrlResult(callback, value as JSONObject)
        }
    }
}
