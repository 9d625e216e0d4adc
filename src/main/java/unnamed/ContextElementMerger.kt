/*
 * Acts as a two-argument fold function in one of two modes chosen by the constructor. Mode 0 folds
 * coroutine context elements into an accumulated context and may shrink the context held in the
 * shared ObjectRef. Mode 1 passes its stored flag and callback, together with the Boolean and list
 * it receives, to a payment-method loader.
 */
package unnamed

import com.weltetra.wslib.PayUtils

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CopyableThreadContextElement

class ContextElementMerger : Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val target: Any
    @JvmField val flag: Boolean
    constructor(target: Ref.ObjectRef<CoroutineContext?>, flag: Boolean) {
        mode = 0
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: (Any?) -> Any?) {
        mode = 1
        this.flag = flag
        this.target = target
    }

    override operator fun invoke(value: Any?, other: Any?): Any? = when (mode) {
        0 ->  {
            // Copyable elements are copied for a new coroutine or merged with the element left in ref
            val ref = target as Ref.ObjectRef<CoroutineContext?>
            val target = value as CoroutineContext?
            val flag = other as CoroutineContext.Element
            // A non-copyable element is added unchanged. A copyable element with no match in
            // ref.element is added as is when flag is false, or as its copyForChild() when flag is
            // true.
            if (flag !is CopyableThreadContextElement<*>) target!!.plus(flag) else if (ref.element!![flag.key] == null) target!!.plus(
                if (!this.flag) flag as CopyableThreadContextElement<*> else (flag as CopyableThreadContextElement<*>).copyForChild()
            ) else {
                val leftover = ref.element!![flag.key]!!
                // Removing the matched key means each leftover element is merged at most once, so
                // after the fold ref.element holds only elements that found no match.
                ref.element = ref.element!!.minusKey(flag.key)
                target!!.plus((flag as CopyableThreadContextElement<*>).mergeForChild(leftover))
            }
        }
        else -> PayUtils.loadPayMethods(flag, target as Function1<Any?, Unit>, value as Boolean, other as List<*>)
    }
}
