/*
 * Packs five one-argument callbacks into one class by forwarding three captured values plus the
 * runtime argument to a target chosen by kind. The fields are typed Any and cast back inside each
 * branch. An instance built with values of the wrong types therefore fails with ClassCastException
 * only when invoked, not when built. Kinds 0 to 3 each pick one target, and any other kind goes to
 * VipViewModel.onLoadResult.
 */
package unnamed

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.weltetra.wslib.CouponUtils
import com.weltetra.wslib.PayUtils
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.vip.VipAdapter
import com.weltetra.wslib.vip.VipProduct
import com.weltetra.wslib.vip.VipViewModel
import kotlin.jvm.internal.Ref

// Shared one-argument callback; [kind] picks the target and the three captured values are its leading arguments.
class UnaryThunkDispatcher(
  @JvmField val firstArg: Any,
  @JvmField val secondArg: Any,
  @JvmField val kind: Int,
  @JvmField val thirdArg: Any
) : (Any?) -> Any? {
  /**
   * Builds the payment case by fixing kind to 1, with the order string in firstArg and the
   * callback in secondArg to match the casts in branch 1.
   */
  constructor(
    arg0: Function2<*, *, *>,
    arg1: String,
    arg2: Activity
  ) : this(
    kind = 1,
    firstArg = arg1,
    secondArg = arg0,
    thirdArg = arg2
  ) {
  }

  /**
   * Every branch except 2 casts arg to the type its target expects; branch 2 passes arg uncast, so
   * any value, null included, reaches its target.
   */
  override operator fun invoke(arg: Any?): Any? =
    when (kind) {
      0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f(
        firstArg as String,
        secondArg as String,
        thirdArg as Array<Any>,
        arg as SupportSQLiteDatabase
      )
      // The target takes secondArg first, reversing the field order, which undoes the swap the
      // secondary constructor makes when storing its arguments.
      1 -> PayUtils.startOrderPayment(
        secondArg as Function2<*, *, *>,
        firstArg as String,
        thirdArg as Activity,
        arg as String
      )
      2 -> Transformations.a(
        firstArg as Function1<*, *>,
        secondArg as Ref.ObjectRef<*>,
        thirdArg as MediatorLiveData<*>,
        arg
      )
      3 -> VipAdapter.bindCouponNote(
        firstArg as CouponUtils,
        secondArg as Array<out CharSequence>,
        thirdArg as VipProduct,
        arg as TextView
      )
      else -> VipViewModel.onLoadResult(
        firstArg as List<*>,
        secondArg as Function0<*>,
        thirdArg as VipViewModel,
        arg as ResponseWrapper
      )
    }
}
