/*
 * A dialog fragment that inflates its binding from the class's type argument, binds clicks to the
 * fragment, and hosts the binding root in an inner BaseDialog. That dialog's preDismiss and
 * softInputMode forward back to this fragment. onCreateDialog runs preInitView, creates the
 * dialog, then calls initView and show. initData and loadData run on every onStart.
 */
package com.weltetra.wslib.ui.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.R
import java.lang.reflect.ParameterizedType

open class BaseDialogFragment<T : ViewBinding> : AppCompatDialogFragment(), ClickListener {
    lateinit var viewBind: T
    /**
     * Created in onCreateDialog. baseDialog() and setCanceledOnTouchOutside throw before that.
     */
    private lateinit var dialog: BaseDialog<T>
    fun baseDialog(): BaseDialog<*> {
        return dialog
    }

    override fun clickView(): Array<View> {
        return arrayOf()
    }

    override fun clickIds(): IntArray {
        return intArrayOf()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflates the binding class given as the type argument
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<T>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        viewBind = method.invoke(null, layoutInflater) as T
        ClickBind.bind(this, viewBind.root)
        preInitView()
        dialog = object : BaseDialog<T>(requireContext(), themeResId()) {
            override fun contentView(): View? {
                return this@BaseDialogFragment.viewBind.root
            }

            override fun preDismiss() {
                this@BaseDialogFragment.preDismiss()
            }

            override fun softInputMode(): Int {
                return this@BaseDialogFragment.softInputMode()
            }

            // The anonymous subclass has no concrete type argument, so its viewBinding would fail.
            // Returning false sends onCreate to contentView() instead.
            override val isBind: Boolean
                get() = false
        }
        // preDismiss can run from this listener as well as from the inner dialog's dismiss and its
        // outside-touch handling.
        dialog.setOnDismissListener { preDismiss() }
        initView()
        dialog.show()
        return dialog
    }

    open fun preInitView() {}
    open fun initView() {}
    open fun initData() {}
    open fun loadData() {}
    open fun themeResId(): Int {
        return R.style.alert_dialog
    }

    open fun preDismiss() {
    }

    override fun onStart() {
        super.onStart()
        initData()
        loadData()
    }

    /**
     * Reaches the window only if setMatch is called on the inner dialog.
     */
    open fun softInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    fun setCanceledOnTouchOutside(isOutSide: Boolean) {
        dialog.setCanceledOnTouchOutside(isOutSide)
    }
    open fun show(manager:FragmentManager){
        try {
            // Tagged with the class's simple name. Any exception from show is swallowed.
            super.show(manager, javaClass.simpleName)
        }catch (e:Exception){

        }
    }
}
