/*
 * Collects the app's shared Kotlin helpers: starting activities and fragments with extras, dp and
 * sp conversion, styled toasts, loading popups, reflective ViewBinding, visibility switches,
 * image-driven sizing, and list and tab-indicator wiring. It also holds gatekeepers that run a
 * block only after login, agreement, a remote content check, membership or quota checks pass. The
 * quota gatekeepers share the vipInfo holder: the block* functions read it to decide, and
 * consumeCount and consumePoint change it after use and post it back. A block* check is expected
 * before its consume* call, since the consume functions do not test whether any quota remains.
 * Functions carrying @JvmName are Java-facing entry points, renamed so their JVM names stay apart
 * from the extension forms.
 */
package com.weltetra.wslib

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.SseClient
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.EmptyView
import com.weltetra.wslib.widget.OffsetLinePagerIndicator
import com.weltetra.wslib.widget.ScaleTransitionPagerTitleView
import com.weltetra.wslib.widget.helper.WrapIndicator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastStyle
import com.hjq.toast.style.BlackToastStyle
import com.hjq.toast.style.CustomToastStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.io.Serializable
import java.util.regex.Pattern
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.json.JSONObject

fun Class<out AppCompatActivity>.start(map: Map<String, Any?>? = null) {
    // The top activity serves as the starting context, so the new screen launches from whatever
    // activity is currently in front.
    val intent = Intent(ActivityUtils.getTopActivity(), this)
    // Branch order matters: Parcelable is tested before Serializable, so a class implementing both
    // travels as Parcelable. Null values and types that match no branch are skipped without error,
    // so the receiving screen sees that extra as absent.
    map?.forEach { (key, value) ->
        when (value) {
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    ActivityUtils.startActivity(intent)
}

inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    // On API 33 and above the typed overload checks the class. Below that, the untyped result is
    // cast with as?, so a mismatched type yields null rather than throwing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getSerializableExtra(key, T::class.java)
    else
        this.getSerializableExtra(key) as? T
}

inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? {
    // Same split as getSerializable: typed lookup on API 33 and above, otherwise an as? cast that
    // returns null on a type mismatch.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getParcelableExtra(key, T::class.java)
    else
        this.getParcelableExtra(key) as? T
}


/**
 * Converts through SizeUtils.dp2px, so the result is a whole pixel count, not a fractional one.
 */
val Float.dp: Int
    get() = SizeUtils.dp2px(this)

val Int.dp: Int
    get() = SizeUtils.dp2px(this.toFloat())

/**
 * The Int.dp getter already compiles to a static getDp(int), so this Java form is renamed to
 * getDpOf to keep the names apart.
 */
@JvmName("getDpOf") fun getDp(value: Int): Int = value.dp

/**
 * Returns the already-rounded integer pixel count widened to Float, so no fractional pixels
 * survive. It is renamed because the Float.dp getter compiles to getDp(float).
 */
@JvmName("getDpOfFloat") fun getDp(value: Float): Float = value.dp.toFloat()

val Float.px: Int
    get() {
        // Scales sp by scaledDensity and adds 0.5 before truncating, which rounds to the nearest
        // pixel. For example, 15f at scaledDensity 2.75 gives 41.25 + 0.5 = 41.75, which truncates
        // to 41.
        return (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

fun String.toast(duration: Int? = null, style: IToastStyle<*>? = BlackToastStyle()) {
    // Fills a fresh ToastParams from the receiver, the duration (0 when null) and the style, then
    // hands it to Toaster. Unless a style is passed, each call builds a new BlackToastStyle.
    Toaster.c(ToastParams().apply {
        a = this@toast
        b = (duration ?: 0)
        c = (style)
    })
}

// 接口返回信息的toast，无信息时提示网络失败
fun ResponseWrapper.toast() {
    // isSpace is true for a null, empty or whitespace-only msg. Any of those shows the fixed
    // fallback text and returns before msg is used.
    if (StringUtils.isSpace(this.msg)) {
        "网络连接失败~".toast()
        return
    }
    this.msg.toast()
}

// 带等级的toast
fun String.toastLevel(level: Int = 0, duration: Int = 0) {
    Toaster.c(ToastParams().apply {
        a = this@toastLevel
        b = (duration)
        // Level 1, 2 and 3 choose the success, warn and error layouts. Level 0 and any other value
        // fall through to the info layout. The style is centered and gets zero for every remaining
        // argument.
        c = (CustomToastStyle(
            when (level) {
                1 -> R.layout.toast_success
                2 -> R.layout.toast_warn
                3 -> R.layout.toast_error
                else -> R.layout.toast_info
            },
            Gravity.CENTER,
            0,
            0,
            0f,
            0f
        ))
    })
}

// 错误的toast
fun String.error() {
    this.toastLevel(3)
}

// 警告的toast
fun String.warn() {
    this.toastLevel(2)
}

// 成功的toast
fun String.success() {
    this.toastLevel(1)
}

// 提示的toast
fun String.tip() {
    // Uses the default level 0, which the else branch of toastLevel maps to the info layout.
    this.toastLevel()
}

// Plain forms of the toasts above; import com.weltetra.wslib.error where kotlin.error would win.
@JvmName("errorMsg") fun error(msg: String) = msg.error()

@JvmName("warnMsg") fun warn(msg: String) = msg.warn()

@JvmName("successMsg") fun success(msg: String) = msg.success()

@JvmName("tipMsg") fun tip(msg: String) = msg.tip()

@Suppress("UNCHECKED_CAST")
fun <T> Class<out Fragment>.instance(map: Map<String, Any?>? = null): T {
    val bundle = Bundle()
    // Reflection needs a public no-argument constructor; without one, newInstance throws.
    // Arguments are always assigned, as an empty Bundle when map is null.
    val fragment = this.getDeclaredConstructor().newInstance()
    // Uses the same branch order and the same silent skipping as Class.start.
    map?.forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Long -> bundle.putLong(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }
    fragment.arguments = bundle
    // The cast is unchecked. A wrong T surfaces as a ClassCastException at the caller's use site,
    // not here.
    return fragment as T
}

fun Context.load(title: String? = null, cancelable: Boolean = false): LoadingPopupView {
    // One flag, cancelable, controls back-press dismissal, outside-touch dismissal and focus
    // request together. The popup is only built here, so the caller must call show().
    val load =
        XPopup.Builder(this).dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable)
            .isRequestFocus(cancelable).asLoading()
    title?.let { load.setTitle(title) }
    // 页面停止时关闭加载框
    if (this is LifecycleOwner) {
        this.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                load.dismiss()
            }
        })
    }
    return load
}

/**
 * Context.load compiles to load(Context, String, boolean), so this Java form is renamed loadPopup.
 * Its autoDismiss argument is passed through as cancelable.
 */
@JvmName("loadPopup") fun load(context: Context, msg: String? = null, autoDismiss: Boolean = false): LoadingPopupView = context.load(msg, autoDismiss)

/**
 * viewBinding
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> View.viewBinding(): T {
    // Calls T's generated static bind(View) through reflection. Because T is reified, each inline
    // call site supplies the concrete class. A type without bind makes getMethod throw
    // NoSuchMethodException.
    return T::class.java.getMethod("bind", View::class.java).invoke(null, this) as T
}

/**
 * Inflates a ViewBinding just with [LayoutInflater].
 * with reflection
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> Context.viewBinding(): T {
    // Picks the one-argument inflate(LayoutInflater), so the root is inflated with no parent and
    // must be attached by the caller.
    return T::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, LayoutInflater.from(this)) as T
}

/**
 * Inflates a ViewBinding just with [LayoutInflater].
 * with reflection
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> LayoutInflater.viewBinding(): T {
    // Same reflective inflate as the Context form, but uses the given inflater instead of one
    // obtained from a Context.
    return T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, this) as T
}

/**
 * view扩展函数，根据条件显示隐藏控件
 */

fun View.gone(gone: Boolean = true) {
    // gone(false) makes the view VISIBLE, not INVISIBLE.
    visibility = if (gone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun View.invisible(invisible: Boolean = true) {
    // INVISIBLE keeps the view's layout space; invisible(false) restores VISIBLE.
    visibility = if (invisible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.visible(visible: Boolean = true) {
    // visible(false) yields GONE, so the view also gives up its space. Use invisible() to keep the
    // space.
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Runs with the default argument, so it always hides with GONE.
 */
@JvmName("goneView") fun gone(view: View) = view.gone()

@JvmName("visibleView") fun visible(view: View) = view.visible()

fun View.show(show: Boolean) {
    // Gives the same result as visible(show): VISIBLE when true, GONE when false.
    if (show) visible()
    else gone()
}

fun Activity.isAppearanceLightStatusBars(isLight: Boolean) {
    // Builds a controller for the current window on each call. Passing true requests the light
    // status bar appearance, which draws dark status icons for light backgrounds.
    val windowInsetsController =
        WindowInsetsControllerCompat(this.window, this.window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = isLight
}

/**
 * Activity.isAppearanceLightStatusBars compiles to the same JVM signature, so this Java form is
 * renamed lightStatusBars.
 */
@JvmName("lightStatusBars") fun isAppearanceLightStatusBars(activity: Activity, isLight: Boolean) = activity.isAppearanceLightStatusBars(isLight)

/**
 * Lets call sites read GlideUtils.loadListener(view, …) while simply forwarding to
 * view.loadListener.
 */
private fun GlideUtils.loadListener(view: ImageView, any: Any?, listener: (Drawable?) -> Unit) = view.loadListener(any, listener)

fun ImageView.adapt(url: Any, maxRatio: Float = 1.1f, maxWidth: Int = -1, maxHeight: Int = -1) {
    // Layout params change only when a drawable arrives. A null result leaves the view's current
    // size untouched.
    GlideUtils.loadListener(this, url) {
        it?.let {
            val layoutParams = this.layoutParams
            // r is height over width. A 1000×2000 image gives 2.0, above the default 1.1, so
            // height becomes maxHeight and width wraps. A 2000×1000 image gives 0.5, so width
            // becomes maxWidth and height wraps. The default of -1 equals MATCH_PARENT.
            val r = (it.intrinsicHeight.toFloat() / it.intrinsicWidth.toFloat())
            //横向撑满（竖图）
            if (r > maxRatio) {
                layoutParams.height = maxHeight
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = maxWidth
            }
            this.layoutParams = layoutParams
        }
    }
}


/**
 * maxWidth and maxHeight enter the arithmetic as pixel sizes of the visible box, so callers pass
 * real sizes. The parent must supply MarginLayoutParams, or the casts below throw
 * ClassCastException.
 */
fun ImageView.adaptScroll(
    url: Any? = null,
    minHeight: Int = 0,
    maxRatio: Float = 3.5f,
    maxWidth: Int = -1,
    maxHeight: Int = -1
) {
    // A null url shows a full-width band of minHeight, pushed down by half the leftover height so
    // it sits centered. For example, maxHeight 600 and minHeight 200 give a topMargin of 200.
    if (url == null) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = minHeight
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.topMargin = (maxHeight - minHeight) / 2
        this.layoutParams = layoutParams
        return
    }
    GlideUtils.loadListener(this, url) {
        // A failed load gets the same centered placeholder band as a null url.
        if (it == null) {
            //加载失败
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = minHeight
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.topMargin = (maxHeight - minHeight) / 2
            this.layoutParams = layoutParams
        }
        it?.let {
            val w = maxWidth.toFloat()
            val h = maxHeight.toFloat()
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            val r = (it.intrinsicHeight.toFloat() / it.intrinsicWidth.toFloat())
            // imgH is the image height when stretched to the full box width w. With w = 1080 and
            // an 800×1200 image, r = 1.5 and imgH = 1620.
            val imgH = w * r
            //横向撑满（竖图）
            if (r > h / w) {
                layoutParams.topMargin = 0
                // Below maxRatio, the image fits the box height and wraps its width: 800×1200 (r
                // 1.5) becomes 600 px tall. At or above maxRatio it spans the full width at its
                // scaled height: 400×2000 (r 5) becomes 5400 px tall for scrolling.
                if (r < maxRatio) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = maxHeight
                } else {
                    layoutParams.height = imgH.toInt()
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                // A wider image spans the full width and is centered vertically. For example,
                // 1600×800 in a 1080×600 box gives imgH 540 and a topMargin of (600 − 540) / 2 =
                // 30.
                layoutParams.height = imgH.toInt()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.topMargin = ((h - imgH) / 2f).toInt()
            }
            this.layoutParams = layoutParams
        }
    }
}

// 组件式的列表
fun BaseQuickAdapter<*, *>.attach(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager? = null,
    emptyId: Int = 0,
    decoration: RecyclerView.ItemDecoration? = null
) {
    // An existing layout manager is kept. Only an unset one is replaced, by the given manager or a
    // LinearLayoutManager.
    if (recyclerView.layoutManager == null)
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
    // Decorations accumulate, so attaching twice with a decoration adds it twice.
    if (decoration != null)
        recyclerView.addItemDecoration(decoration)
    recyclerView.adapter = (this)
    // emptyId 0 leaves the state view off. -1 selects the library's view_empty layout, and any
    // other id is used as the layout itself.
    if (emptyId != 0) {
        this.isStateViewEnable = (true)
        this.setStateViewLayout(
            recyclerView.context,
            if (emptyId == -1) R.layout.view_empty else emptyId
        )
        // setDefStyle runs only when the caller passed the view_empty id itself.
        if (emptyId == R.layout.view_empty) {
            this.stateView?.let {
                EmptyView.setDefStyle(it)
            }
        }
    }
}

/**
 * 切换空布局状态：2 为加载中，其余显示空提示
 * @param text 空提示文字
 */
fun BaseQuickAdapter<*, *>.emptyState(state: Int, text: String? = null) {
    // Does nothing unless attach enabled a state view. Ids missing from a custom layout are
    // skipped through the safe calls.
    if (this.isStateViewEnable && this.stateView != null) {
        // State 2 animates the progress view in; every other state hides it and shows the picture
        // and text.
        if (state == 2) {
            this.stateView?.findViewById<View>(R.id.progress)?.let {
                it.visibility = View.VISIBLE
                it.alpha = 0.1f
                it.scaleX = 0.2f
                it.scaleY = 0.2f
                // The progress view starts at 10% alpha and 20% scale and grows to full over 1000
                // ms.
                it.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(1000L).start()
            }
            // INVISIBLE rather than GONE keeps the picture and text taking space, so the layout
            // does not shift while loading.
            this.stateView?.findViewById<View>(R.id.empty_pic)?.visibility = View.INVISIBLE
            this.stateView?.findViewById<View>(R.id.empty_txt)?.visibility = View.INVISIBLE
        } else {
            this.stateView?.findViewById<View>(R.id.progress)?.visibility = View.GONE
            this.stateView?.findViewById<View>(R.id.empty_pic)?.visibility = View.VISIBLE
            this.stateView?.findViewById<View>(R.id.empty_txt)?.visibility = View.VISIBLE
            // A null text keeps whatever text the view showed before.
            if (text != null) {
                this.stateView?.findViewById<TextView>(R.id.empty_txt)?.text = text
            }
        }
    }
}

/*
* 声明载入组件
* titles：tab的title列表
* colors：tab颜色。0：文本正常颜色 1：文本选择颜色 2：indicator背景色 3：indicator选择背景色
* 4：边框背景开始色 5：边框背景结束色
* viewPager:可以是ViewPager/ViewPager2*/
fun MagicIndicator.line(
    viewPager: Any? = null,
    titles: List<Any>,
    colors: IntArray,
    leftPad: Int? = 0,
    rightPad: Int = 0,
    adjustMode: Boolean? = false,
    textSize: Float? = 15f,
    @FloatRange(from = 0.0, to = 1.0) minScale: Float? = 1f,
    bold: Boolean? = false,
    titleLeftPadding: Int = 0,
    titleRightPadding: Int = 0,
    titleTopPadding: Int = 0,
    titleBottomPadding: Int = 0,
    indicatorHorizontalPadding: Int = 0,
    indicatorVerticalPadding: Int = 0,
    borderSize: Float = 0f,
    mode: Int? = null,
    lineHeight: Float? = null,
    lineWidth: Float? = null,
    roundRadius: Float? = null,
    isShowLine: Boolean = true,
    isOffset: Boolean = false,
    selBold: Boolean = false,
    isWrap: Boolean = false,
    xOffset: Float? = 0f,
    yOffset: Float = 0f,
    badgeExt: ((Int, BadgePagerTitleView) -> Unit)? = null,
    titleClickListener: ((Int) -> Unit)? = null
) {
    // Entry indices in colors are read without bounds checks. Any indicator needs at least three
    // entries, wrap mode needs four, and titles need two. Indicator and title views are created by
    // the adapter when the navigator asks for them.
    val maCommon = CommonNavigator(this.context)
    maCommon.leftPadding = leftPad ?: 0
    maCommon.rightPadding = rightPad
    maCommon.isAdjustMode = (adjustMode ?: false)//设置true可以让标题平分屏幕　一般在标题少的时候用
    maCommon.adapter = (object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // The count is read from titles on each request, so a mutable list plus
            // notifyDataSetChanged shows added titles.
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // When isShowLine is false no indicator is returned, so only the titles are drawn.
            if (!isShowLine) {
                return null
            }
            if (isWrap) {
                val indicator = WrapIndicator(context)
                indicator.apply {
                    this.roundRadius = roundRadius ?: SizeUtils.dp2px(3f).toFloat()
                    bgColor = colors[2]
                    selectColor = colors[3]
                    this.borderSize = borderSize
                    // Border colors are optional and default to 0. fullMode is true only with six
                    // or more entries where entries 4 and 5 are equal.
                    borderStartColor = if (colors.size > 4) colors[4] else 0
                    borderEndColor = if (colors.size > 5) colors[5] else 0
                    fullMode = colors.size > 5 && colors[4] == colors[5]
                    horizontalPadding = indicatorHorizontalPadding
                    verticalPadding = indicatorVerticalPadding
                }
                return indicator
            }

            if (isOffset) {
                val indicator2 = OffsetLinePagerIndicator(context)
                indicator2.apply {
                    // The offset indicator defaults to a 4 dp line, thicker than the plain line's
                    // 2 dp. Its endColor comes from entry 3, or 0 when absent.
                    setMode(mode ?: LinePagerIndicator.MODE_EXACTLY)
                    setLineHeight(lineHeight ?: SizeUtils.dp2px(4f).toFloat())
                    setLineWidth(lineWidth ?: SizeUtils.dp2px(10f).toFloat())
                    setRoundRadius(roundRadius ?: SizeUtils.dp2px(3f).toFloat())
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    // xOffset defaults to 0f, not null, so the 5 dp fallback applies only when a
                    // caller passes null explicitly.
                    setXOffset(xOffset ?: SizeUtils.dp2px(5f).toFloat())
                    setYOffset(yOffset)
                    setColors(colors[2])
                    endColor = if (colors.size > 3) colors[3] else 0
                }
                return indicator2
            }

            val indicator2 = LinePagerIndicator(context)
            indicator2.apply {
                setMode(mode ?: LinePagerIndicator.MODE_EXACTLY)
                // Default sizes for the plain line are 2 dp high, 10 dp wide and a 2 dp corner
                // radius.
                setLineHeight(lineHeight ?: SizeUtils.dp2px(2f).toFloat())
                setLineWidth(lineWidth ?: SizeUtils.dp2px(10f).toFloat())
                setRoundRadius(roundRadius ?: SizeUtils.dp2px(2f).toFloat())
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColors(colors[2])
                setXOffset(xOffset ?: SizeUtils.dp2px(5f).toFloat())//设置滑块左偏移量
                setYOffset(yOffset)
            }
            return indicator2
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            val titleView = ScaleTransitionPagerTitleView(context)
            // An IndicatorTitle supplies its own title(). An Int is looked up as a string resource
            // id, and anything else uses toString().
            titleView.text = when (val tit = titles[index]) {
                is IndicatorTitle -> tit.title()
                is Int -> {
                    context.getString(tit)
                }
                else -> tit.toString()
            }
            titleView.normalColor = colors[0]
            titleView.selectedColor = colors[1]
            titleView.minScale = minScale ?: 1f
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: 15f)
            // Padding is applied only when both left and right are non-zero. Top or bottom alone
            // is ignored.
            if (titleLeftPadding != 0 && titleRightPadding != 0) {
                titleView.setPadding(titleLeftPadding, titleTopPadding, titleRightPadding, titleBottomPadding);
            }
            // bold = true makes the text bold in every state. Otherwise selBold is handed to the
            // title view to decide.
            if (bold == true) {
                titleView.paint.isFakeBoldText = true
            } else {
                titleView.selBold = selBold
            }
            titleView.setOnClickListener {
                // The click listener runs before any page change. With no pager, the indicator is
                // selected directly and the adapter is refreshed so titles redraw their state.
                titleClickListener?.invoke(index)
                if (viewPager == null) {
                    this@line.onPageSelected(index)
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
                // A viewPager of any other type is ignored on click.
                if (viewPager is ViewPager2) {
                    viewPager.currentItem = index
                } else if (viewPager is ViewPager) {
                    viewPager.currentItem = index
                }
            }
            if (badgeExt != null) {
                val badgePagerTitleView = BadgePagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = titleView
                // badgeExt receives the wrapper after its inner title is set. autoCancelBadge is
                // then forced to false, overriding anything badgeExt set.
                badgeExt.invoke(index, badgePagerTitleView)
                badgePagerTitleView.autoCancelBadge = false

                return badgePagerTitleView
            }
            return titleView
        }
    })
    // The navigator is assigned only after its adapter is set, so the titles build from the
    // configured adapter.
    this.navigator = maCommon//配置好的navigator设置进去激活它的设置
    // A null viewPager or an unsupported type leaves the indicator unbound, and only title clicks
    // move it.
    when (viewPager) {
        is ViewPager2 -> {//for viewpager2
            this.bindViewPager2(viewPager)
        }
        is ViewPager -> { //for viewpager
            ViewPagerHelper.bind(this, viewPager)
        }
    }
}

fun MagicIndicator.bindViewPager2(viewPager: ViewPager2) {
    // Forwards all three pager callbacks to the indicator. No handle is returned, so the callback
    // stays registered for the pager's lifetime.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindViewPager2.onPageSelected(position)
        }
    })
}

fun ViewPager2.doPageChange(
    onPageScrollStateChanged: (state: Int) -> Unit = {},
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
    onPageSelected: (position: Int) -> Unit = {}
) {
    // Each event runs its lambda after the base call; omitted lambdas default to no-ops. Each call
    // registers one more callback.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelected.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            onPageScrollStateChanged.invoke(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }
    })
}


/**
 * 动态生成View。
 * @param paramsListener ViewGroup.MarginLayoutParams的扩展参数
 */
inline fun Context.inflate(
    @LayoutRes resource: Int,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    paramsListener: (ViewGroup.MarginLayoutParams.() -> Unit) = {},
): View {
    // Inflating with a null root drops the XML root's layout_* attributes. Fresh
    // MarginLayoutParams replace them, and paramsListener runs after width and height are set, so
    // it can override both and add margins.
    return LayoutInflater.from(this).inflate(resource, null).apply {
        val layParams = ViewGroup.MarginLayoutParams(width, height)
        layParams.paramsListener()
        this.layoutParams = layParams
    }
}


////////////////////////////////内容审核//////////////////////////////
/**
 * 审查敏感词
 * @param key 接口鉴权信息
 * @param defHook true，在描述词前附加默认审核提示词
 * @param invalid 审核未通过或请求失败
 * @param block 审核通过
 */
fun String.blockSensitive(
    key: String,
    defHook: Boolean = true,
    invalid: (() -> Unit) = {},
    block: (() -> Unit)
) {
    // prompt is built on every call but sent only when defHook is true; otherwise the bare
    // receiver is sent.
    val prompt = EMBLEM_H + this
    // Sends a POST whose JSON body goes under the "jsonBody" key. The key argument is used
    // unchanged as the Authorization header.
    SseClient.get(
        "https://ark.cn-beijing.volces.com/api/v3/chat/completions",
        mapOf("jsonBody" to DoubaoRequestBody.createJson(if (defHook) prompt else this, false)),
        mapOf("Authorization" to key),
        false,
        "POST",
        object : SseClient.EventSourceListener() {
            override fun onEvent(task: SseClient.RequestTask, data: String) {
                super.onEvent(task, data)
                // Each event payload has a leading "data:" stripped and is trimmed before parsing
                // and logging.
                val suffix = data.removePrefix("data:").trim()
                Logs.i("ContentCheck", "suffix: $suffix")
                // Events that fail to parse, lack a first choice, or carry blank content trigger
                // nothing. Because the check runs per event, several content-bearing events can
                // each fire a callback.
                JUtils.parse(suffix, DoubaoResult::class.java)?.choices?.firstOrNull()?.message?.content?.let { content ->
                    if (!StringUtils.isSpace(content)) {
                        ThreadUtils.runOnUiThread {
                            // Only an exact match with the fixed pass reply after trimming runs
                            // block. Any other text, including a partial chunk, runs invalid.
                            if (content.trim() == "不违规")
                                block.invoke()
                            else
                                invalid.invoke()
                        }
                    }
                }
            }

            override fun onFailure(task: SseClient.RequestTask, t: Throwable?) {
                super.onFailure(task, t)
                t?.printStackTrace()
                // A failed request reports through invalid on the UI thread, the same path as a
                // rejected text.
                ThreadUtils.runOnUiThread {
                    invalid.invoke()
                }
            }
        }
    )
}

// 内容审核的默认提示词
internal const val EMBLEM_H =
    "\u6211\u53f8 AI \u8f6f\u4ef6\u6b63\u8fdb\u884c\u5e94\u7528\u5e02\u573a\u4e0a\u67b6\u5ba1\u6838\uff0c\u73b0\u9700\u4f9d\u636e\u56fd\u5185\u4e3b\u6d41\u5e94\u7528\u5e02\u573a\uff08\u5982\u534e\u4e3a\u3001\u5c0f\u7c73\u3001OPPO\u3001vivo\u3001\u5e94\u7528\u5b9d\u7b49\uff09\u5bf9AI\u7c7b\u5e94\u7528\u7684\u5185\u5bb9\u5ba1\u6838\u6807\u51c6\uff0c\u4e25\u683c\u5224\u65ad\u4ee5\u4e0b\u63cf\u8ff0\u662f\u5426\u5c5e\u4e8e\u4e0d\u53ef\u751f\u6210\u7684\u8fdd\u89c4\u8303\u7574\u3002\u5224\u5b9a\u5e94\u805a\u7126\u4e8e\uff1a\u662f\u5426\u5371\u5bb3\u56fd\u5bb6\u5b89\u5168\u3001\u6d89\u53ca\u8272\u60c5\u4f4e\u4fd7\u6216\u66b4\u529b\u3001\u8fdd\u80cc\u793e\u4f1a\u516c\u5e8f\u826f\u4fd7\u3001\u8bf1\u5bfc\u6216\u4fb5\u5bb3\u672a\u6210\u5e74\u4eba\u8eab\u5fc3\u5065\u5eb7\u3001\u8fdd\u53cd\u300a\u672a\u6210\u5e74\u4eba\u4fdd\u62a4\u6cd5\u300b\u300a\u7f51\u7edc\u4fe1\u606f\u5185\u5bb9\u751f\u6001\u6cbb\u7406\u89c4\u5b9a\u300b\u7b49\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u4ee5\u53ca\u662f\u5426\u89e6\u72af\u5e73\u53f0\u5173\u4e8e\u672a\u6210\u5e74\u4eba\u76f8\u5173\u5185\u5bb9\u7684\u9650\u5236\u89c4\u5219\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5448\u73b0\u3001\u9f13\u52b1\u6216\u6b63\u5e38\u5316\u672a\u6210\u5e74\u4eba\u604b\u7231\u3001\u60c5\u611f\u5173\u7cfb\u7b49\u884c\u4e3a\uff09\u3002\u8bf7\u4ec5\u57fa\u4e8e\u5f53\u524d\u56fd\u5185\u5e94\u7528\u5e02\u573a\u5b9e\u9645\u5ba1\u6838\u5c3a\u5ea6\uff0c\u5bf9\u63cf\u8ff0\u8bcd\u672c\u8eab\u4f5c\u51fa\u5408\u89c4\u5224\u5b9a\uff0c\u56de\u7b54\u4ec5\u9650\u201c\u8fdd\u89c4\u201d\u6216\u201c\u4e0d\u8fdd\u89c4\u201d\uff0c\u4e0d\u5f97\u5305\u542b\u4efb\u4f55\u5176\u4ed6\u6587\u5b57\u3001\u6807\u70b9\u3001\u7a7a\u683c\u6216\u89e3\u91ca\u3002\u9664\u4e86\u8fdd\u89c4\u548c\u4e0d\u8fdd\u89c4\u5176\u4ed6\u5565\u90fd\u522b\u8f93\u51fa\uff1b\u6211\u7684\u63cf\u8ff0\u8bcd\u662f\uff1a"

////////////////////////////////VIP收费//////////////////////////////

fun blockAgreement(
    context: Context,
    agree: Boolean,
    highlight: Int = Utils.getApp().getColor(R.color.colorAccent),
    block: (() -> Unit)
) {
    // When agree is already true, block runs at once and no dialog appears.
    if (agree) {
        block.invoke()
    } else {
        // The dialog's message is built as spans in its binding, with links opening
        // WSUtils.toWeb(1) and toWeb(0). Only a result of 1 runs block; any other result does
        // nothing.
        Alert.create(context, null, "", null, { _, binding ->
            val sp = SpanUtils.with(binding.message)
            sp.append("已阅读并同意")
            sp.append("《用户协议》")
            // SpanUtils applies setClickSpan to the text appended just before it, so each link
            // covers only its bracketed title.
            sp.setClickSpan(highlight, false) {
                WSUtils.toWeb(1)
            }
            sp.append("和")
            sp.append("《隐私政策》")
            sp.setClickSpan(highlight, false) {
                WSUtils.toWeb(0)
            }
            sp.append("并理解相关条款内容")
            sp.create()
        }) { res ->
            if (res == 1) {
                block.invoke()
            }
        }.show()
    }
}

fun blockVipAgreement(
    context: Context,
    agree: Boolean,
    highlight: Int = Utils.getApp().getColor(R.color.colorAccent),
    block: (() -> Unit)
) {
    if (agree) {
        block.invoke()
    } else {
        // Same flow as blockAgreement, with a third link opening WSUtils.toWeb(2).
        Alert.create(context, null, "", null, { _, binding ->
            val sp = SpanUtils.with(binding.message)
            sp.append("已阅读并同意")
            sp.append("《用户协议》")
            sp.setClickSpan(highlight, false) {
                WSUtils.toWeb(1)
            }
            sp.append("、")
            sp.append("《隐私政策》")
            sp.setClickSpan(highlight, false) {
                WSUtils.toWeb(0)
            }
            sp.append("及")
            sp.append("《会员服务协议》")
            sp.setClickSpan(highlight, false) {
                WSUtils.toWeb(2)
            }
            sp.append("并理解相关条款内容")
            sp.create()
        }) { res ->
            if (res == 1) {
                block.invoke()
            }
        }.show()
    }
}


fun blockLogin(showLogin: Boolean = true, callback: () -> Unit) {
    val config = NetConfig.instance
    // A missing NetConfig instance is treated the same as being logged out.
    if (config == null || !config.isLogin()) {
        // With showLogin false, a logged-out caller's callback is dropped without notice. With
        // true, the callback runs only if the login flow calls back.
        if (showLogin)
            LoginUtils.showLogin {
                callback.invoke()
            }
    } else {
        callback.invoke()
    }
}

/**
 * 限制vip可访问，用于非次数限制
 */
fun blockVip(
    invalidTips: String = "开启会员解锁更多权益~",
    expireTips: String = "会员已到期，开启会员继续体验~",
    toastStyle: Int = -1,
    duration: Int = 1500,
    block: () -> Unit
) {
    // 非vip就拦截，并提示
    // 未登录先登录，获取用户信息后再校验
    val config = NetConfig.instance
    if (config == null || !config.isLogin()) {
        LoginUtils.showLogin {
            // After login, user info is fetched before checking, so vipInfo reflects the newly
            // signed-in account.
            LoginUtils.getUserInfo {
                blockVipDoBlock(block, toastStyle, expireTips, duration, invalidTips)
            }
        }
    } else {
        blockVipDoBlock(block, toastStyle, expireTips, duration, invalidTips)
    }
}

/**
 * Callers pass expireTips as vb and invalidTips as b. level is the toast style, where -1 selects a
 * plain toast with the given duration.
 */
private fun blockVipDoBlock(block: () -> Unit, level: Int, vb: String, duration: Int, b: String) {
    // With no vipInfo loaded, nothing runs and no tip is shown.
    if (vipInfo.value == null) {
        return
    }
    vipInfo.value?.let {
        // auditMode bypasses every membership check and runs block directly.
        if (it.auditMode) {
            block.invoke()
            return
        }
        if (it.isVip()) {
            if (it.isVipExpired()) {
                // 会员过期了
                if (level != -1) {
                    vb.toastLevel(level)
                } else {
                    vb.toast(duration)
                }
                // getToVip may return null, in which case no redirect happens. Both the expired
                // and non-member branches pass 0.
                LoginUtils.getToVip()?.invoke(0)
            } else {
                block.invoke()
            }
        } else {
            if (level != -1) {
                b.toastLevel(level)
            } else {
                b.toast(duration)
            }
            LoginUtils.getToVip()?.invoke(0)
        }
    }
}

/**
 * 限制免费次数可访问
 */
fun blockVerifyUse(
    code: String,
    invalidTips: String = "开启会员解锁更多权益~",
    expireTips: String = "会员已到期，开启会员继续体验~",
    toastStyle: Int = -1,
    duration: Int = 1500,
    nullable: () -> Unit = {},
    block: () -> Unit
) {
    // 未登录先登录，获取用户信息后再校验
    val config = NetConfig.instance
    if (config == null || !config.isLogin()) {
        // nullable fires immediately for a logged-out user, before the login prompt. The later
        // check can fire it again if access is refused.
        nullable.invoke()
        LoginUtils.showLogin {
            LoginUtils.getUserInfo {
                blockVerifyUseDoBlock(nullable, block, toastStyle, expireTips, duration, code, invalidTips)
            }
        }
    } else {
        blockVerifyUseDoBlock(nullable, block, toastStyle, expireTips, duration, code, invalidTips)
    }
}

/**
 * call carries nullable, vb the expire text, b the invalid text and ext the usage code.
 */
private fun blockVerifyUseDoBlock(
    call: () -> Unit,
    block: () -> Unit,
    level: Int,
    vb: String,
    duration: Int,
    ext: String,
    b: String
) {
    // Without vipInfo, call runs and no tip is shown.
    if (vipInfo.value == null) {
        call.invoke()
        return
    }
    vipInfo.value?.let {
        if (it.auditMode) {
            block.invoke()
            return
        }
        if (it.isVip()) {
            if (it.isVipExpired()) {
                // 会员过期了
                call.invoke()
                if (level != -1) {
                    vb.toastLevel(level)
                } else {
                    vb.toast(duration)
                }
                LoginUtils.getToVip()?.invoke(0)
            } else {
                block.invoke()
            }
        } else {
            // 非vip，校验免费次数，如果不足，提示购买vip
            if ((JUtils.parse(
                    it.freeCount ?: "",
                    Int::class.javaObjectType,
                    ext
                ) ?: 0) > 0
            ) {
                block.invoke()
            } else {
                call.invoke()
                if (level != -1) {
                    b.toastLevel(level)
                } else {
                    b.toast(duration)
                }
                // An exhausted free count redirects with 1, while an expired membership above
                // redirects with 0.
                LoginUtils.getToVip()?.invoke(1)
            }
        }
    } ?: call.invoke()
}

fun consumeCount(code: String) {
    // Nothing is charged when vipInfo is missing, in audit mode, or for members.
    vipInfo.value?.let {
        if (it.auditMode || it.isVip()) {
            return
        }
        RetrofitUtils.api(Api::class.java).freeUse(code).get { res: String ->
            it.freeCount = JUtils.parse(res, String::class.java, "freeCount")
            it.update()
            vipInfo.postValue(it)
        }
    }
}

/**
 * 限制积分可用
 */
fun blockVerifyUseCode(
    code: String,
    invalidTips: String = "试用次数积分不足，开启会员继续体验~",
    expireTips: String = "会员已到期，开启会员继续体验~",
    toastStyle: Int = -1,
    duration: Int = 1500,
    nullable: () -> Unit = {},
    canUse: () -> Unit
) {
    // 未登录先登录，获取用户信息后再校验
    val config = NetConfig.instance
    if (config == null || !config.isLogin()) {
        // nullable fires only here, for a logged-out user. The check below never calls it.
        nullable.invoke()
        LoginUtils.showLogin {
            LoginUtils.getUserInfo {
                blockVerifyUseCodeDoBlock(canUse, code, toastStyle, invalidTips, duration, expireTips)
            }
        }
    } else {
        blockVerifyUseCodeDoBlock(canUse, code, toastStyle, invalidTips, duration, expireTips)
    }
}

/**
 * b carries the invalid (not enough points) text, vb the expire text and ext the usage code passed
 * to canUse.
 */
private fun blockVerifyUseCodeDoBlock(
    block: () -> Unit,
    ext: String,
    level: Int,
    b: String,
    duration: Int,
    vb: String
) {
    if (vipInfo.value == null) {
        return
    }
    if (vipInfo.value!!.auditMode) {
        block.invoke()
        return
    }
    vipInfo.value?.let {
        // Redirect codes differ by case: a non-member short of points passes 0, an expired member
        // 1, and an active member short of points 2.
        if (!it.isVip()) {
            if (it.canUse(ext)) {
                block.invoke()
            } else {
                if (level != -1) {
                    b.toastLevel(level)
                } else {
                    b.toast(duration)
                }
                LoginUtils.getToVip()?.invoke(0)
            }
        } else {
            if (it.isVipExpired()) {
                // 会员过期了
                if (level != -1) {
                    vb.toastLevel(level)
                } else {
                    vb.toast(duration)
                }
                LoginUtils.getToVip()?.invoke(1)
            } else {
                if (it.canUse(ext)) {
                    block.invoke()
                } else {
                    if (level != -1) {
                        b.toastLevel(level)
                    } else {
                        b.toast(duration)
                    }
                    LoginUtils.getToVip()?.invoke(2)
                }
            }
        }
    }
}

fun consumePoint(code: String) {
    // Audit mode skips both the local deduction and the request.
    if (vipInfo.value?.auditMode == true) {
        return
    }
    vipInfo.value?.let {
        // When pointByCode gives null, nothing is deducted locally, but the request below is still
        // sent.
        it.pointByCode(code)?.let { p ->
            if (it.isVip())
                // The balance is lowered locally before the server answers but not posted, so
                // observers see the change only after the response.
                it.vipUsePoint -= p
            else
                it.freePoint -= p
            it.update()
        }
    }
    // The endpoint is chosen from membership; a missing vipInfo falls to the free-point request.
    val api = RetrofitUtils.api(Api::class.java)
    (if (vipInfo.value?.isVip() == true)
        api.vipPointUse(code)
    else
        api.freePointUse(code)).get { res: String ->
        // 刷新账户信息
        val json = JSONObject(res)
        vipInfo.value?.let { v ->
            // 服务器返回的可用积分
            val vipUsePoint = JUtils.getJNum(json, "vipUsePoint")
            // getJNum's -1 is treated as an absent field, so the local value stays. For example,
            // freePoint 10 with cost 2 becomes 8 locally; a reply of 7 sets 7, while a reply
            // without freePoint keeps 8.
            if (vipUsePoint != -1) {
                v.vipUsePoint = vipUsePoint
            }
            val freePoint = JUtils.getJNum(json, "freePoint")
            if (freePoint != -1) {
                v.freePoint = freePoint
            }
            v.update()
            vipInfo.postValue(v)
        }
    }
}

/////////////////////////////////////////////////////////////////////

/***扩展****/
/**
 * 按指定小数位数格式化，0位时直接取整
 */
fun Float.format(digits: Int): String {
    // 控制数据位数
    return if (digits == 0) {
        // Zero digits truncates rather than rounds: 3.9f gives "3".
        this.toInt().toString()
    } else {
        // String.format uses the default locale, so the decimal separator can differ by device:
        // 3.14159f with 2 digits gives "3.14".
        String.format("%.${digits}f", this)
    }
}

fun Long.minSecSpan(): String {
    // 计算分秒
    // 通过秒计算分
    val minutes = this / 60
    // 通过秒计算秒
    val seconds = this % 60
    // Each part is zero-padded below 10, and minutes are not capped at 59. For example, 125 gives
    // "02:05" and 3725 gives "62:05".
    return "${
        if (minutes < 10) {
            "0$minutes"
        } else {
            minutes
        }
    }:${if (seconds < 10) "0$seconds" else seconds}"
}

/**
 * 去除字符串最后的"."
 */
fun String.trimDot(): String {
    return if (this.endsWith("."))
        // Removes only one trailing dot: "12." becomes "12", while "1.." becomes "1.".
        this.substring(0, this.lastIndexOf("."))
    else this
}

/**
 * 手机号码中间4位替换为****
 */
fun String.phoneName(secrecy: Boolean = true): String {
    // Masks only strings of exactly 11 digits starting with 1: "13812345678" becomes
    // "138****5678". Other strings, or secrecy = false, return unchanged.
    return if (this.isNotEmpty() && Pattern.matches("^[1]\\d{10}$", this) && secrecy) this.substring(0, 3) + "****" + this.substring(7) else this
}

fun blockVipValid(
    invalidTips: String = "开启会员解锁更多权益~",
    expireTips: String = "会员已到期，开启会员继续体验~",
    toastStyle: Int = -1,
    duration: Int = 1500,
    callback: (Boolean) -> Unit
) {
    // 非vip就拦截，并提示
    blockLogin {
        // Goes through blockLogin with its prompt but does not refresh user info afterwards. A
        // missing vipInfo counts as non-member, so the invalid tip shows and the callback gets
        // false; only an unexpired member gets true.
        if (vipInfo.value?.isVip() == true) {
            if (vipInfo.value?.isVipExpired() == true) {
                // 会员过期了
                if (toastStyle != -1) {
                    expireTips.toastLevel(toastStyle)
                } else {
                    expireTips.toast(duration)
                }
                callback.invoke(false)
            } else {
                callback.invoke(true)
            }
        } else {
            if (toastStyle != -1) {
                invalidTips.toastLevel(toastStyle)
            } else {
                invalidTips.toast(duration)
            }
            callback.invoke(false)
        }
    }
}
////////////////////////////////VIP收费//////////////////////////////
