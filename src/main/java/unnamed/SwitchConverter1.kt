/*
 * Dispatches one argument to a handler chosen by the integer kind fixed at construction, so a
 * single class can stand in for many different one-argument lambdas. invoke casts the argument to
 * the type that kind's branch expects and forwards it, returning the handler's result. Kind 1 is
 * handled inline and renders a KTypeProjection as text, and the TypeReference constructor always
 * produces kind 1. Kinds 0 to 28 each have a named branch, and every other value, negatives
 * included, goes to the ZipEntry branch.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.weltetra.dreamface.ui.VIPFrag
import com.weltetra.dreamface.ui.VideoFrag
import com.weltetra.dreamface.ui.VideoTempFrag
import com.weltetra.wslib.LoginUtils
import com.weltetra.wslib.WRouter
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.applyPointResponse
import com.weltetra.wslib.ignoreLayoutParams
import com.weltetra.wslib.ignorePageIndex
import com.weltetra.wslib.ignorePageSelected
import com.weltetra.wslib.net.TypeObserver
import com.weltetra.wslib.vip.VipAdapter
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import org.json.JSONObject

/**
 * An instance keeps one kind for its whole life, so the kind number is the only link between
 * whoever constructs the object and the handler that later runs.
 */
class SwitchConverter1(
    val kind: Int
) : Function1<Any?, Any?> {
    // The reference is not kept; it only selects the projection formatter.
    @Suppress("UNUSED_PARAMETER")
    constructor(reference: TypeReference) : this(1)

    /**
     * Every branch casts p1 to a non-null type, so no kind accepts null. An argument whose type
     * does not match the instance's kind throws ClassCastException before any handler runs.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> TypeObserver.onText(p1 as String)
        1 -> {
            // Formats a type projection as in Kotlin source, e.g. "out T" or "*".
            val projection = p1 as KTypeProjection
            // s is nullable because the unmatched-variance branch assigns null to it.
            var s: String?
            if (projection.variance == null) {
                s = "*"
            } else {
                val type = projection.type
                // A TypeReference is rendered with asString(true), and any other KType falls back
                // to toString().
                val reference = if (type is TypeReference) type else null
                s = if (reference != null) {
                    reference.asString(true)
                } else {
                    projection.type.toString()
                }
                // For variance OUT and a type rendered as "kotlin.String", s becomes "out
                // kotlin.String", and IN gives "in kotlin.String". INVARIANT leaves the bare
                // "kotlin.String".
                when (projection.variance) {
                    KVariance.INVARIANT -> {}
                    KVariance.IN -> s = "in $s"
                    KVariance.OUT -> s = "out $s"
                    else -> {
                        WhenBranches.noMatch()
                        s = null
                    }
                }
            }
            s
        }
        // Kinds 2 to 28 forward the cast argument unchanged to one static handler each.
        // Renumbering any branch silently changes behaviour for every place that constructs an
        // instance with that number.
        2 -> VIPFrag.inflateBinding(p1 as LayoutInflater)
        3 -> VIPFrag.updateMargins(p1 as ViewGroup.MarginLayoutParams)
        4 -> VIPFrag.updateItemMargins(p1 as ViewGroup.MarginLayoutParams)
        5 -> VIPFrag.configurePopup(p1 as XPopup.Builder)
        6 -> VideoFrag.inflateBinding(p1 as LayoutInflater)
        7 -> VideoFrag.createForContext(p1 as Context)
        8 -> VideoFrag.createItemForContext(p1 as Context)
        9 -> VideoFrag.updateMargins(p1 as ViewGroup.MarginLayoutParams)
        10 -> VideoFrag.inflateItemBinding(p1 as LayoutInflater)
        11 -> VideoFrag.updateItemMargins(p1 as ViewGroup.MarginLayoutParams)
        12 -> VideoTempFrag.inflateBinding(p1 as LayoutInflater)
        13 -> VipAdapter.styleText(p1 as TextView)
        14 -> VipAdapter.updateMargins(p1 as ViewGroup.MarginLayoutParams)
        15 -> VipAdapter.updateItemMargins(p1 as ViewGroup.MarginLayoutParams)
        16 -> VipAdapter.inflateBinding(p1 as LayoutInflater)
        17 -> WRouter.onUserData(p1 as LoginUtils.UserData)
        18 -> WSClient.onUserData(p1 as LoginUtils.UserData)
        19 -> WSUtils.onCode(p1 as Int)
        20 -> WSUtils.onJson(p1 as JSONObject)
        21 -> WSUtils.onTextResult(p1 as String)
        22 -> WSUtils.onTextLoaded(p1 as String)
        23 -> WSUtils.onTextChanged(p1 as String)
        24 -> WSUtils.onTextReceived(p1 as String)
        25 -> ignoreLayoutParams(p1 as ViewGroup.MarginLayoutParams)
        26 -> applyPointResponse(p1 as String)
        27 -> ignorePageIndex(p1 as Int)
        28 -> ignorePageSelected(p1 as Int)
        else -> ZipFilesKt.b(p1 as ZipEntry)
    }
}
