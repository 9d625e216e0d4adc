/*
 * Gives activities a shared setup: a font scale and orientation taken from configuration, a choice
 * of content setup, and one-time init hooks. onCreate runs initObj before super.onCreate. It then
 * uses data binding, view binding found by reflection on the subclass's type argument, or a plain
 * view or layout id. After that it styles the status bar, may register with EventBus and applies
 * navigation bar padding. onPostCreate runs initView then initData once, and the first onResume
 * runs loadData once, each guarded by a flag. dispatchTouchEvent hides the soft keyboard when a
 * tap lands outside the focused EditText.
 */
package com.weltetra.wslib.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.BaseConfig
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.WRouter
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.model.ViewModelFactory
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

open class BaseActivity<T : ViewBinding> : AppCompatActivity(), ClickListener {

    /**
     * Assigned only on the two binding paths of onCreate. On the plain-content path it stays
     * uninitialized, which is why onDestroy checks isInitialized before touching it.
     */
    lateinit var viewBind: T
    /**
     * Each flag makes its hook run once per instance, even though onResume runs again on every
     * return to the foreground.
     */
    private var hasPostCreate = false
    private var hasResume = false


    /**
     * -1f means no override, so getResources keeps the system font scale.
     */
    open fun fontScale() : Float {
        return if(NetConfig.instance is BaseConfig) {
            (NetConfig.instance as BaseConfig).fontScale()
        }else{
            -1f
        }
    }

    /**
     * Every resource read passes through here. With a configured scale of 1.0 and a system setting
     * of 1.3, text is sized at 1.0. The configuration update runs on each call, even when the
     * values already match.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if(resources != null && fontScale() != -1f) {
            val config: Configuration? = resources.configuration
            if(config != null && config.fontScale != fontScale()) {
                config.fontScale = fontScale()
            }
            resources.updateConfiguration(config, resources.displayMetrics)
            return resources
        }
        return super.getResources()
    }


    fun <VM : ViewModel> getViewModel(modelClass: Class<VM>): VM {
        return ViewModelFactory.viewModel(this, modelClass)
    }

    /**
     * Read only on the data binding path, where it is handed to the binding's setViewModel.
     */
    open fun viewModel(): ViewModel? {
        return null
    }

    /**
     * Pads the content view's bottom by the system inset and consumes the insets, so child views
     * do not apply them again.
     */
    fun immersiveMode(){
        findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * Returning false sends every touch straight to the default Activity dispatch.
     */
    open fun touchHideSoftInput():Boolean {
        return true
    }

    /**
     * Runs before super.onCreate, so the requested orientation and WRouter.inject take effect
     * before the framework's own creation work.
     */
    open fun initObj() {
        requestedOrientation = orientation()
        WRouter.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initObj()
        super.onCreate(savedInstanceState)

        Logs.d("Base", "${javaClass.name}  onCreate")

        // contentViewId must return a real layout here. getDeclaredMethod matches the exact
        // runtime class of the view model, so if the setter declares a supertype the lookup
        // throws, and the catch leaves the binding without a view model.
        if (isDataBind()) {//dataBinding
            viewBind = DataBindingUtil.setContentView<ViewDataBinding>(this, contentViewId()) as T
            //dataBind设置viewModel
            val viewModel = viewModel()
            viewModel?.let {
                try {
                    val m =
                        viewBind.javaClass.getDeclaredMethod("setViewModel", viewModel.javaClass)
                    m.invoke(viewBind, viewModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ClickBind.bind(this, viewBind.root)
        } else if (isBind()) {//viewBind
            // The direct superclass must be BaseActivity with the binding class as its concrete
            // first type argument; an intermediate subclass without that argument breaks the cast.
            // The generated static inflate(LayoutInflater) is invoked with a null receiver.
            val type = javaClass.genericSuperclass as ParameterizedType
            val cls = type.actualTypeArguments[0] as Class<T>
            val method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
            viewBind = method.invoke(null, layoutInflater) as T
            setContentView(viewBind.root)
            ClickBind.bind(this, viewBind.root)
        } else {//normal
            // contentView wins over contentViewId. If both keep their defaults, no content is set.
            if (contentView() != null) {
                setContentView(contentView() as View)
            } else if (contentViewId() != 0) {
                setContentView(contentViewId())
            }
        }
        setStatusBarLightMode(statusBarLightMode())

        // isEvent must return the same value here and in onDestroy so that register and unregister
        // pair up. EventBus rejects registration of a class that has no @Subscribe methods.
        if (isEvent()) {
            EventBus.getDefault().register(this)
        }

        if(enableImmersiveMode()) {
            WSUtils.applyNavigationBarPadding(this)
        }
    }

    open fun enableImmersiveMode():Boolean {
        return true
    }

    private fun setStatusBarLightMode(isLightMode: Boolean){
        BarUtils.transparentStatusBar(this);//沉浸式状态栏
        BarUtils.setStatusBarLightMode(this, isLightMode);//状态栏字符颜色
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if(!hasPostCreate) {
            initView()
            initData()
            hasPostCreate = true
        }
    }

    override fun onResume() {
        super.onResume()
        if(!hasResume) {
            loadData()//loadData 避免重复加载
            hasResume = true
        }
    }

    open fun loadData() {
    }

    open fun orientation(): Int {
        return if(NetConfig.instance != null && NetConfig.instance is BaseConfig) {
            (NetConfig.instance as BaseConfig).orientation()
        } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    open fun initView() {
    }

    open fun initData() {
    }

    open fun statusBarLightMode(): Boolean {
        return WSClient._statusBarLightMode
    }

    open fun contentView(): View? {
        return null
    }

    open fun contentViewId(): Int {
        return 0
    }

    open fun isDataBind(): Boolean {
        return false
    }

    /**
     * Defaults to true, so a subclass that supplies contentView or contentViewId without a binding
     * must also override this to return false.
     */
    open fun isBind(): Boolean {
        return true
    }

    open fun isEvent(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEvent()) {
            EventBus.getDefault().unregister(this)
        }
        Logs.d("Base","${javaClass.simpleName}  onDestroy")
        if (this::viewBind.isInitialized) {
            if (viewBind is ViewDataBinding) {
                (viewBind as ViewDataBinding).unbind()
            }
        }
    }

    /**
     * Empty by default, so ClickBind gets no views or ids unless a subclass overrides these.
     */
    override fun clickView(): Array<View> {
        return arrayOf()
    }

    override fun clickIds(): IntArray {
        return intArrayOf()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (touchHideSoftInput()) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                // 获得当前得到焦点的View，并判断是否是EditText
                val tmpEditText = currentFocus
                if (tmpEditText is EditText) {
                    // The tag may carry a List of Rect in screen coordinates. They are compared
                    // with raw event coordinates, just like the field's global visible rect.
                    val otherViewsRectList = tmpEditText.tag
                    val eventRect = Rect()
                    tmpEditText.getGlobalVisibleRect(eventRect)//获取editText显示区域的rect
                    val eventX = ev.rawX.toInt()
                    val eventY = ev.rawY.toInt()
                    // Example: the field covers (0,100)-(720,200) and a tap lands at y=300, so the
                    // tag rects are checked next. If none contains the tap and its view does not
                    // consume the event, focus is cleared and the keyboard hidden.
                    if (!eventRect.contains(eventX, eventY)) {
                        //判断是否点击在指定Rect范围内
                        if (otherViewsRectList is List<*>) {
                            var rect: Rect
                            try {
                                for (any in otherViewsRectList) {
                                    rect = any as Rect
                                    if (rect.contains(eventX, eventY) && window.superDispatchTouchEvent(ev)) {
                                        return true
                                    }
                                }
                                tmpEditText.clearFocus()
                                KeyboardUtils.hideSoftInput(this)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            tmpEditText.clearFocus()
                            //失去焦点的同时隐藏软键盘
                            KeyboardUtils.hideSoftInput(this)
                        }
                    }
                } else {
                    // While the soft keyboard shows, the ACTION_DOWN is consumed here and reaches no view.
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this)
                        return true
                    }
                }
            }
            // The window hierarchy gets the event first; only when no view consumes it does the
            // default Activity dispatch run.
            if (!window.superDispatchTouchEvent(ev)) {
                return super.dispatchTouchEvent(ev)
            }
            return true
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }
}
