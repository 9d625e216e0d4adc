/*
 * Implements a two-argument function whose branch is picked by id and which also holds two values
 * captured at construction. Each branch casts the captured values together with the call's own
 * arguments and passes all four on. Ids 0 to 2 have their own branches, and any other id goes to
 * VipViewModel.onPayFinished.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.weltetra.dreamface.ui.LoginFrag
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.vip.VipViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Two-argument callback with two captured values, selected by [id].
class SwitchInvoker(val id: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val contexts = first as Array<CoroutineContext?>;
                val index = second as Ref.IntRef;
                val element = p2 as CoroutineContext.Element;
                // Writes the element at the current index and then advances the index, so
                // successive calls fill the array in order. One call more than the array's length
                // throws an ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element;
                Unit
            }
            1 -> LoginFrag.countdown(first as LoginFrag, second as View, p1 as Boolean, p2 as Long)
            2 -> PayUtils.onPayResult(
                    first as Function2<String, String, Unit>,
                    second as String,
                    p1 as String,
                    p2 as String
                 )
            else -> VipViewModel.onPayFinished(
                    first as Function0<Unit>,
                    second as LoadingPopupView,
                    p1 as Boolean,
                    p2 as String
                 )
        }
    }
}
