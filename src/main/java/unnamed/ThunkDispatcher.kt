/*
 * Packs thirty zero-argument actions into one callable class, so one type can stand in for many
 * lambdas. A caller builds an instance with a selector and later calls invoke(). invoke() switches
 * on that integer and returns whatever the matching factory or action returns, typed as Any?.
 * Selector values 0 to 28 each map to their own branch, and any other value, negatives included,
 * falls through to the else branch.
 */
package unnamed

import androidx.activity.ImmLeaksCleaner
import androidx.activity.result.ActivityResultRegistry
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.weltetra.dreamface.Nav
import com.weltetra.dreamface.ui.HistoryFrag
import com.weltetra.dreamface.ui.HomeFrag
import com.weltetra.dreamface.ui.MainActivity
import com.weltetra.wslib.AppCoroutines
import com.weltetra.wslib.CouponUtils
import com.weltetra.wslib.GlideUtils
import com.weltetra.wslib.LocationUtils
import com.weltetra.wslib.createLoginInfoLiveData
import com.weltetra.wslib.createUserDataLiveData
import com.weltetra.wslib.createVipInfoLiveData
import com.weltetra.wslib.exo.EPlayerManager
import com.weltetra.wslib.net.model.BViewModel
import com.weltetra.wslib.task.AppDatabase
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.EmptyView
import kotlin.text.CharDirectionality
import kotlinx.coroutines.Dispatchers

// Shared no-argument factory; [selector] picks which value invoke() produces.
class ThunkDispatcher : () -> Any? {
  /**
   * Set once at construction, so every call on an instance runs the same branch.
   */
  @JvmField val selector: Int

  constructor(selector: Int) {
    this.selector = selector
  }

  /**
   * Nothing is cached here: each call reruns the chosen branch from scratch and returns that
   * call's result.
   */
  override operator fun invoke(): Any? =
    when (selector) {
      0 -> ActivityResultRegistry.a(
      )
      1 -> Alert.Companion.returnUnitForCancel(
      )
      2 -> Alert.Companion.returnUnitForConfirm(
      )
      3 -> AppCoroutines.scope(
        Dispatchers.IO
      )
      // The branch ends with Unit, so the caller always gets Unit whatever navigate returns.
      4 -> {
        Nav.navigate(
          1,
          null
        )
        Unit
      }
      5 -> AppDatabase.getDatabaseName(
      )
      6 -> BViewModel.newLoadStateLiveData(
      )
      7 -> BViewModel.newResponseLiveData(
      )
      // Maps each CharDirectionality's integer value to its entry; for example, key 0 gives
      // LEFT_TO_RIGHT and key -1 gives UNDEFINED.
      8 -> CharDirectionality.entries.associateBy(
        keySelector = { it.value }
      )
      9 -> CouponUtils.ignoreGetCoupon(
      )
      10 -> CouponUtils.ignoreBuyCoupon(
      )
      11 -> EPlayerManager.createWrappers(
      )
      12 -> EmptyView.createViews(
      )
      13 -> FrameworkSQLiteDatabase.g(
      )
      14 -> FrameworkSQLiteDatabase.a(
      )
      15 -> GlideUtils.buildOkHttpClient(
      )
      16 -> GlideUtils.buildMemoryCache(
      )
      17 -> GlideUtils.circleCropOptions(
      )
      18 -> GlideUtils.buildImageLoader(
      )
      19 -> createUserDataLiveData(
      )
      20 -> createVipInfoLiveData(
      )
      21 -> createLoginInfoLiveData(
      )
      22 -> HistoryFrag.HistoryHelper.createCoverBlurOptions(
      )
      23 -> HistoryFrag.HistoryHelper.createThumbBlurOptions(
      )
      24 -> HomeFrag.createPlaceholderOptions(
      )
      25 -> ImmLeaksCleaner.a(
      )
      26 -> LocationUtils.getSystemLocationManager(
      )
      27 -> LocationUtils.createGeocoder(
      )
      // Selector 28 exits through MainActivity, and the fallback below also calls into
      // MainActivity for 29 and any out-of-range selector.
      28 -> MainActivity.exitApp(
      )
      else -> MainActivity.createFrags(
      )
    }
}
