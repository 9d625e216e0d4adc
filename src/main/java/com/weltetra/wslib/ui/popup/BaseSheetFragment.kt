/*
 * A bottom sheet fragment base that builds its content view once and reuses it across dialog
 * recreation. The view comes from a binding inflated from the type argument, an overridden
 * getContentView, or a layout id. onCreateDialog installs the view in a SheetDialog with zero dim
 * and the chosen soft input mode. onStart clears the sheet background, sizes the sheet and its
 * peek height, and attaches behaviorCallBack. initObj runs in onCreate, cacheInit runs once per
 * instance, and initView, initData and loadData run on each onActivityCreated; dismissing calls
 * onDismiss and removes the fragment.
 */
package com.weltetra.wslib.ui.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.net.model.ViewModelFactory
import com.blankj.utilcode.util.FragmentUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

open class BaseSheetFragment<T : ViewBinding> : BottomSheetDialogFragment(), ClickListener {
    lateinit var mContext: Context
    private lateinit var contentView: View
    lateinit var viewBind: T
    /**
     * Must be set before onStart to be registered. It is removed from the behavior in onDestroy.
     */
    var behaviorCallBack: BottomSheetBehavior.BottomSheetCallback? = null
    private var behavior: BottomSheetBehavior<View>? = null
    override fun clickView(): Array<View> {
        return arrayOf()
    }

    override fun clickIds(): IntArray {
        return intArrayOf()
    }

    open fun getContentView(): View? {
        if (::contentView.isInitialized) {
            return contentView
        }
        return null
    }

    val isShowing: Boolean
        get() = if (dialog != null) {
            dialog!!.isShowing
        } else {
            false
        }

    open fun show(manager: FragmentManager) {
        try {
            super.show(manager, javaClass.simpleName)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        initObj()
        setStyle(STYLE_NORMAL, style())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (behaviorCallBack != null && behavior != null) {
            behavior!!.removeBottomSheetCallback(behaviorCallBack!!)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isInit belongs to the instance, so cacheInit runs once even if this callback repeats.
        // Exceptions from the three init hooks are swallowed.
        if (!isInit) {
            cacheInit()
            isInit = true
        }
        try {
            initView()
            initData()
            loadData()
        } catch (e: Exception) {
        }
    }

    open fun cacheInit() {}
    open fun initObj() {}
    open fun initView() {

    }

    open fun loadData() {

    }

    open fun initData() {

    }

    open fun style(): Int {
        return com.weltetra.wslib.R.style.TransBottomSheetDialogStyle_Dim
    }

    open val isBind: Boolean
        get() = true

    open fun contentViewId(): Int {
        return 0
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return ViewModelFactory.viewModel(this, modelClass)
    }

    /**
     * Searches contentView, so it throws if called before onCreateDialog has built it.
     */
    fun <T : View> findViewById(@IdRes id: Int): T {
        return contentView.findViewById<T>(id)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(requireContext(), theme)
        dialog.sheetDialogPreDismissListener = object : SheetDialog.SheetDialogPreDismissListener {
            override fun sheetDialogPreDismiss() {
                preDismiss()
            }
        }
        val win = dialog.window
        val lp = win?.attributes
        lp?.dimAmount = 0.0f
        win?.attributes = lp
        win?.setSoftInputMode(softInputMode())
        // The content is built only the first time, so a recreated dialog reuses the same view
        // without binding clicks again.
        if (!::contentView.isInitialized) {
            if (isBind) {
                // Inflates the binding class given as the type argument
                val type = javaClass.genericSuperclass as ParameterizedType
                val clazz = type.actualTypeArguments[0] as Class<T>
                val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                viewBind = method.invoke(null, layoutInflater) as T
                this.contentView = viewBind.root
            } else if (getContentView() != null) {
                contentView = getContentView()!!
            } else if (contentViewId() != 0) {
                val inflater = LayoutInflater.from(context)
                contentView = inflater.inflate(contentViewId(), null)
            }
            ClickBind.bind(this, contentView)
        }
        // A reused view may still sit in the previous dialog's container, and a view cannot be
        // added while it has a parent.
        if (contentView.parent != null) {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        dialog.setContentView(
            contentView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                peekHeight
            )
        )
        // After setContentView the parent is the container the dialog placed the view in, and its
        // background is made transparent.
        val parent = contentView.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog as BottomSheetDialog
        val win = sheetDialog.window
        // R here is the material library's, which supplies the sheet id. The wslib style is
        // therefore named in full.
        val bottomSheetInternal =
            if (win != null) win.findViewById<View>(R.id.design_bottom_sheet) else null
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundResource(0)
        }
        val bottomSheet: View? =
            sheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            var height = 0
            // Values of zero or below, such as the default WRAP_CONTENT (-2), trigger measuring. A
            // peekHeight of 900 sets both the sheet height and the peek height to 900, while
            // content that measures 480 px makes both 480.
            if (peekHeight <= 0) {
                // Measure the content to size the sheet to it
                var cParams = contentView.layoutParams
                if (cParams == null) {
                    cParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // With a zero parent spec, a MATCH_PARENT or WRAP_CONTENT width gets an
                // UNSPECIFIED spec. The height is EXACTLY only for a positive fixed height, so
                // otherwise the content measures at its natural height.
                val w = ViewGroup.getChildMeasureSpec(0, 0, cParams.width)
                var hs = 0
                val h = cParams.height
                hs = if (h > 0) {
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                contentView.measure(w, hs)
                // Index 1 selects measuredHeight.
                height = intArrayOf(contentView.measuredWidth, contentView.measuredHeight)[1]
            } else {
                height = peekHeight
            }
            params.height = height
            bottomSheet.layoutParams = params
            behavior = BottomSheetBehavior.from(bottomSheet)
            if (behaviorCallBack != null && behavior != null) {
                behavior!!.addBottomSheetCallback(behaviorCallBack!!)
            }
            behavior?.setPeekHeight(height)
        }
        // Replaces the dialog's dismiss listener. It runs the onDismiss hook and then removes the
        // fragment through FragmentUtils.
        sheetDialog.setOnDismissListener {
            onDismiss()
            FragmentUtils.remove(this)
        }
    }

    open val peekHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun softInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    private var isInit = false

    open fun onDismiss() {

    }

    open fun preDismiss() {

    }
}
