/*
 * Base fragment that builds its view with data binding, view binding found by reflection, or a
 * plain layout. It then runs initView, initData and loadData, either when the view is created or
 * lazily the first time the fragment becomes visible. Changes in visibility from resume, pause,
 * hiding and the user-visible hint are passed on to registered ShowListeners. Subclasses pick the
 * behaviour by overriding the flag methods at the bottom. onCreate sets mContext and runs
 * injection before any view exists, and EventBus registration there is matched by unregistration
 * in onDestroy.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.WRouter
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.model.ViewModelFactory
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

//没做数据缓存文件如需在复杂的列表页再开启缓存可在loadData时做判断。
open class BaseFragment<T : ViewBinding> : Fragment(), ClickListener {
    /**
     * Set to the host activity in onCreate; color and string read through it, so they throw if
     * called before onCreate.
     */
    lateinit var mContext: Context
    /**
     * Guards lazyInit; onDestroyView clears it for binding fragments so a rebuilt view is
     * initialised again.
     */
    var isInit = false
    private val showListeners = ArrayList<ShowListener>()

    //view
    private var _viewBind: T? = null
    /**
     * Throws while _viewBind is null, that is before onCreateView, after onDestroyView, or when
     * neither binding mode is on.
     */
    val viewBind get() = _viewBind!!
    private lateinit var contentView: View

    /**
     * Throws UninitializedPropertyAccessException until contentView is assigned; onCreateView
     * catches this so a subclass override can supply a ready-made view.
     */
    open fun getContentView(): View = contentView

    //初始化对象
    open fun initObj() {
        WRouter.inject(this)
    }

    /**
     * Runs the three init steps at most once per isInit cycle.
     */
    private fun lazyInit() {
        if (isInit) return
        isInit = true
        initView()
        initData()
        loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            // Listeners get the inverse of hidden before the early return, so they hear both hide
            // and show.
            showListeners.forEach { it.show(!hidden) }
            if (hidden) return
            if (isLazy()) lazyInit()
        } catch (_: Exception) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Non-lazy fragments run initView and initData in onCreateView; loadData runs here, after
        // the view exists.
        if (!isLazy()) loadData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once, and again when its binding was cleared. Otherwise later calls
        // return the same view.
        if (!::contentView.isInitialized || ((isDataBind() || isBind()) && _viewBind == null)) {
            // Data binding is checked first, so it wins over isBind, which is true by default.
            contentView = if (isDataBind()) {
                _viewBind = DataBindingUtil.inflate(inflater, contentViewId(), container, false)
                // setViewModel is looked up by the exact runtime class of vm; if the lookup or
                // call fails, the trace is printed and the view is still returned.
                viewModel()?.let { vm ->
                    try {
                        viewBind::class.java.getDeclaredMethod(
                            "setViewModel",
                            vm::class.java
                        ).invoke(_viewBind, vm)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                viewBind.root
            } else if (isBind()) {
                // Takes T from the direct superclass's type arguments, so the subclass must extend
                // BaseFragment with a concrete binding class; the binding's static
                // inflate(LayoutInflater) is called without a parent.
                val ty = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                _viewBind = (ty as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as T
                viewBind.root
            } else {
                // A view supplied by getContentView is used first; otherwise contentViewId is
                // inflated with no parent.
                val view = try {
                    getContentView()
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                view ?: inflater.inflate(contentViewId(), null)
            }
            ClickBind.bind(this, contentView)
            // Lazy fragments defer these steps to lazyInit.
            if (!isLazy()) {
                initView()
                initData()
            }
        }
        return contentView
    }

    override fun onResume() {
        super.onResume()
        showListeners.forEach { it.show(true) }
        // A lazy fragment first initialises here, or when it is shown through onHiddenChanged or
        // setUserVisibleHint.
        if (isLazy()) lazyInit()
    }

    override fun onPause() {
        super.onPause()
        showListeners.forEach { it.show(false) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        showListeners.forEach { it.show(isVisibleToUser) }
        if (isVisibleToUser && isLazy()) lazyInit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity()
        Logs.d("Base", "${javaClass.name}  onCreate")
        initObj()
        // EventBus register throws for a subscriber without @Subscribe methods, so a subclass
        // returning true from isEvent needs at least one.
        if (isEvent()) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBind.let {
            // Only data bindings hold observers to release; a plain ViewBinding is simply dropped.
            if (it is ViewDataBinding) it.unbind()
        }
        _viewBind = null
        // Plain-layout fragments keep contentView and their init state, so onCreateView reuses the
        // old view without running init again.
        if (isDataBind() || isBind()) isInit = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEvent()) EventBus.getDefault().unregister(this)
        Logs.d("Base", "${javaClass.simpleName}  onDestroy")
    }

    fun color(@ColorRes res: Int): Int {
        return mContext.getColor(res)
    }

    open fun refresh() {
    }

    fun string(@StringRes res: Int): String {
        return mContext.getString(res)
    }


    fun <T : View> findViewById(@IdRes id: Int): T {
        return contentView.findViewById<T>(id)
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return ViewModelFactory.viewModel(this, modelClass)
    }

    fun <T : ViewModel> getViewModelByAct(modelClass: Class<T>): T {
        return ViewModelFactory.viewModel(requireActivity(), modelClass)
    }

    fun addShowListener(showListener: ShowListener) {
        // Duplicates, by equals, are ignored, so a listener is notified once per change.
        if (showListeners.contains(showListener)) return
        showListeners.add(showListener)
    }

    interface ShowListener {
        fun show(isShow: Boolean)
    }

    /*===子类重写===*/
    open fun isEvent() = false
    /**
     * Defaults: view binding on, lazy init on, no EventBus, and content id 0, which the plain and
     * data-binding paths need overridden.
     */
    open fun isBind() = true
    open fun isDataBind() = false
    open fun isLazy() = true
    open fun viewModel(): ViewModel? = null
    open fun contentViewId(): Int {
        return 0
    }

    open fun initView() {}
    open fun initData() {}
    open fun loadData() {}
    override fun clickView(): Array<View?> {
        return arrayOf()
    }

    override fun clickIds(): IntArray {
        return intArrayOf()
    }

}
