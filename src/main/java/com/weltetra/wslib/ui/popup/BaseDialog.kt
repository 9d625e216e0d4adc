/*
 * A dialog base that chooses its content in onCreate from a view binding inflated from the class's
 * type argument, a supplied view, or a layout id, and then runs initView and initData. When built
 * with a context that is a LifecycleOwner, it registers an observer from onStart to onStop, so the
 * owner's ON_DESTROY dismisses the dialog if it is showing. preDismiss is a hook called from
 * dismiss and from a touch-down outside the window. The setMatch overloads size, place, pad and
 * dim the window.
 */
package com.weltetra.wslib.ui.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.R
import java.lang.reflect.ParameterizedType

open class BaseDialog<T:ViewBinding> : Dialog, ClickListener {


    /**
     * Filled by viewBinding(). Because it is lateinit, reading it before that call throws.
     */
    lateinit var viewBind: T

    /**
     * This and lifecycleObserver stay null when the context is not a LifecycleOwner, so the calls
     * in onStart and onStop do nothing.
     */
    private var ownerLifecycle: Lifecycle? = null

    private var lifecycleObserver: LifecycleEventObserver? = null


    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId) {
        // Dismiss the dialog together with the owning screen
        if (context is LifecycleOwner){
            ownerLifecycle = context.lifecycle
            lifecycleObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
                when(event){
                    Lifecycle.Event.ON_DESTROY->if(isShowing){
                        dismiss()
                    }
                    else->{}
                }
            }
        }
    }

    constructor(context: Context) : this(context, R.style.alert_dialog)

    override fun onStart() {
        super.onStart()
        // The owner holds the observer only between onStart and onStop.
        lifecycleObserver?.let { ownerLifecycle?.addObserver(it) }
    }

    override fun onStop() {
        super.onStop()
        lifecycleObserver?.let { ownerLifecycle?.removeObserver(it) }
    }


    override fun clickView(): Array<View> {
        return arrayOf()
    }

    override fun clickIds(): IntArray {
        return intArrayOf()
    }


    override fun dismiss() {
        // preDismiss runs before super.dismiss, while the window still exists.
        preDismiss()
        super.dismiss()
    }

     open fun preDismiss() {

     }


     /**
      * Writes width, height and dimAmount into the window attributes and reassigns them, then pads
      * the decor view and sets the gravity. softInputMode is applied only when a subclass returns
      * nonzero. The fullscreen flag is set only when isFull is exactly true, so null behaves like
      * false. Nothing happens if the dialog has no window.
      */
     fun setMatch(
        gravity: Int, width: Int, height: Int, dimAmount: Float,
        left: Int, top: Int, right: Int, bottom: Int, isFull: Boolean? = false
    ) {
        val win = window
        if (win != null) {
            val lp = win.attributes
            lp?.width = width
            lp?.height = height
            lp?.dimAmount = dimAmount
            win.attributes = lp
            win.decorView.setPadding(left, top, right, bottom)
            win.setGravity(gravity)
            if (softInputMode() != 0) {
                win.setSoftInputMode(softInputMode())
            }
            if (isFull == true) {
                win.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                   WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
    }
    open fun softInputMode(): Int {
        return 0
    }

    /**
     * Coordinates are relative to the window, widened by the touch slop. With a width of 600 and a
     * slop of 16, an x of 616 counts as inside and 617 as outside; an x of -17 is also outside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    private fun shouldCloseOnTouch(context: Context, event: MotionEvent): Boolean {
        return event.action == MotionEvent.ACTION_DOWN && isOutOfBounds(
            context,
            event
        ) && window!!.peekDecorView() != null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // preDismiss fires on the outside touch-down itself. super.onTouchEvent still decides
        // whether the dialog is cancelled.
        if (isShowing && shouldCloseOnTouch(context, event)) {
            preDismiss()
        }
        return super.onTouchEvent(event)
    }

    open val isBind: Boolean
        get() = true

    fun string(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    open fun contentView(): View? {
        return null
    }

    open fun contentViewId(): Int {
        return 0
    }

    fun setMatch(gravity: Int,left: Int, top: Int, right: Int, bottom: Int){
       setMatch(gravity,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,left,top,right,bottom)
    }
    fun setMatch(gravity: Int,width: Int, height: Int){
        setMatch(gravity,width,height,0.3f,0,0,0,0)
    }

    fun setMatch(gravity: Int,width: Int, height: Int,left: Int, top: Int, right: Int, bottom: Int){
        setMatch(gravity,width,height,0.3f,left,top,right,bottom)
    }

    /**
     * setMatch(Gravity.BOTTOM) gives MATCH_PARENT width, WRAP_CONTENT height, dim 0.3 and zero
     * padding, through the five- and seven-argument overloads.
     */
    fun setMatch(gravity: Int){
        setMatch(gravity,0,0,0,0)
    }


    // Inflates the binding class given as the type argument on first use
    fun viewBinding(): T {
        // Requires the runtime class to extend BaseDialog directly with a concrete binding class;
        // otherwise the casts throw. The binding class's static inflate(LayoutInflater) is invoked
        // with a null receiver.
        if (!::viewBind.isInitialized){
            val type = javaClass.genericSuperclass as ParameterizedType
            val clazz = type.actualTypeArguments[0] as Class<T>
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            viewBind = method.invoke(null, layoutInflater) as T
        }
        return viewBind
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // isBind takes priority. contentView() and then contentViewId() are consulted only when it
        // is false. If none of the three yields content, no view is set before initView.
        if (isBind){
            setContentView(viewBinding().root)
            ClickBind.bind(this,viewBinding().root)
        }else if ( contentView()!=null){
            setContentView(contentView()!!)
        }else if ( contentViewId()!=0){
            setContentView(contentViewId())
        }
        initView()
        initData()
    }


    open fun initView() {

    }

    open fun initData() {

    }

}
