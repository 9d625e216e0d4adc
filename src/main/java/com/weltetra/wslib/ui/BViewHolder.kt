/*
 * Lets an adapter bind a RecyclerView item by chaining calls: each setter finds a child of
 * itemView by id, changes one property when the lookup succeeds, and returns this same holder. The
 * setters share one lookup, the generic findViewById, so a missing id makes most setters do
 * nothing. Image setters pass the ImageView to GlideUtils extension functions. String, color and
 * drawable lookups use the item view's context. The holder keeps no state beyond the inherited
 * itemView, so calls may come in any order and be repeated on each rebind.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.GlideUtils

/**
 * 可链式调用ViewHolder
 */
open class BViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Stores any object on the view. A List of Rect set on an EditText is read by
     * BaseActivity.dispatchTouchEvent as extra screen areas where a tap keeps that field focused.
     */
    fun tag(@IdRes id: Int, tag: Any?): BViewHolder {
        findViewById<View>(id)?.tag = tag
        return this
    }

    fun context(): Context {
        return itemView.context
    }

    fun getString(@StringRes resId: Int): String {
        return context().getString(resId)
    }

    fun getColor(@ColorRes id: Int): Int {
        // Resolves through the item view's context, so the color follows that context's theme and
        // configuration.
        return context().getColor(id)
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return context().getDrawable(id)
    }

    /**
     * 添加子View
     */
    fun addView(@IdRes id: Int, vararg view: View): BViewHolder {
        // Acts only when the id resolves to a ViewGroup. The views are appended in argument order,
        // and an empty vararg leaves the layout as it is.
        if (findViewById<View>(id) is ViewGroup) {
            findViewById<ViewGroup>(id)?.let { viewGroup ->
                if (view.isNotEmpty()) {
                    view.map {
                        viewGroup.addView(it)
                    }
                }
            }
        }
        return this
    }

    /**
     * 不添加子View, 仅返回当前ViewHolder
     */
    fun addView(@IdRes id: Int, v: View?, params: ViewGroup.LayoutParams?): BViewHolder {
        return this
    }

    /**
     * 从父View中移除子View
     */
    fun removeView(@IdRes id: Int, v: View?): BViewHolder {
        // Any view that is not a ViewGroup, or a missing id, returns the holder unchanged.
        if (findViewById<View>(id) is ViewGroup) {
            findViewById<ViewGroup>(id)?.removeView(v)
        }
        return this
    }

    fun removeAllViews(@IdRes id: Int): BViewHolder {
        if (findViewById<View>(id) is ViewGroup) {
            findViewById<ViewGroup>(id)?.removeAllViews()
        }
        return this
    }

    fun visibility(@IdRes id: Int, visibility: Int): BViewHolder {
        findViewById<View>(id)?.visibility = visibility
        return this
    }

    fun enable(@IdRes id: Int, enable: Boolean): BViewHolder {
        findViewById<View>(id)?.isEnabled = enable
        return this
    }

    /*checked/pressed/selected*/
    fun selected(@IdRes id: Int, selected: Boolean): BViewHolder {
        findViewById<View>(id)?.isSelected = selected
        return this
    }
    /**
     * The safe cast skips views that do not implement Checkable instead of throwing.
     */
    fun checked(@IdRes id: Int, checked: Boolean): BViewHolder {
        (findViewById<View>(id) as? Checkable)?.isChecked = checked
        return this
    }
    fun pressed(@IdRes id: Int, pressed: Boolean): BViewHolder {
        findViewById<View>(id)?.isPressed = pressed
        return this
    }

    /**
     * 设置view透明度, 参数范围0~1, 0-透明, 1-不透明
     */
    fun alpha(@IdRes id: Int, alpha: Float): BViewHolder {
        findViewById<View>(id)?.alpha = alpha
        return this
    }

    /**
     * These three shortcuts delegate to visibility: GONE also frees the layout space, while
     * INVISIBLE keeps it.
     */
    fun visible(@IdRes id: Int): BViewHolder {
        visibility(id, View.VISIBLE)
        return this
    }

    fun gone(@IdRes id: Int): BViewHolder {
        visibility(id, View.GONE)
        return this
    }

    fun invisible(@IdRes id: Int): BViewHolder {
        visibility(id, View.INVISIBLE)
        return this
    }

    fun disable(@IdRes id: Int): BViewHolder {
        enable(id, false)
        return this
    }

    fun enable(@IdRes id: Int): BViewHolder {
        enable(id, true)
        return this
    }

    fun text(@IdRes id: Int, @StringRes stringId: Int): BViewHolder {
        findViewById<TextView>(id)?.setText(stringId)
        return this
    }

    fun text(@IdRes id: Int, text: CharSequence?): BViewHolder {
        findViewById<TextView>(id)?.text = text
        return this
    }

    fun textColor(@IdRes id: Int, color: Int): BViewHolder {
        findViewById<TextView>(id)?.setTextColor(color)
        return this
    }

    /**
     * TextView.textSize takes sp units, so an argument of 14 becomes 14f sp.
     */
    fun textSize(@IdRes id: Int, sp: Int): BViewHolder {
        findViewById<TextView>(id)?.textSize = sp.toFloat()
        return this
    }

    /**
     * There is no null guard here. The looked-up view goes straight to the callback, so the id is
     * expected to exist in itemView. find passes the view as a parameter and findView passes it as
     * the receiver.
     */
    fun <T : View> find(@IdRes id: Int, view: (T) -> Unit): BViewHolder {
        view.invoke(findViewById(id))
        return this
    }
    fun <T: View> findView(@IdRes id: Int, view: T.() -> Unit): BViewHolder{
        view.invoke(findViewById(id))
        return this
    }

    /**
     * 通过GlideUtils加载图片
     */
    fun image(@IdRes id: Int, any: Any): BViewHolder {
        // Kotlin picks the overload by static type: an Int argument goes to the @DrawableRes
        // overload, a Drawable to setImageDrawable, and anything else to GlideUtils.loads.
        findViewById<ImageView>(id)?.let {
            with(GlideUtils) { it.loads(any) }
        }
        return this
    }

    fun image(@IdRes id: Int, drawable: Drawable?): BViewHolder {
        findViewById<ImageView>(id)?.let {
            it.setImageDrawable(drawable)
        }
        return this
    }

    fun image(@IdRes id: Int, @DrawableRes res: Int): BViewHolder {
        findViewById<ImageView>(id)?.let {
            it.setImageResource(res)
        }
        return this
    }

    /**
     * Passes the nullable url and radius unchanged to GlideUtils.loadRound; avatar below does the
     * same with loadCircle.
     */
    fun image(@IdRes id: Int, url: String?, radius: Int): BViewHolder {
        findViewById<ImageView>(id)?.let {
            with(GlideUtils) { it.loadRound(url, radius) }
        }
        return this
    }

    fun avatar(@IdRes id: Int, url: String?): BViewHolder {
        findViewById<ImageView>(id)?.let {
            with(GlideUtils) { it.loadCircle(url) }
        }
        return this
    }

    /**
     * The search covers only the subtree under itemView. The type argument is an unchecked cast,
     * so asking for a TextView on an ImageView id fails where the result is used.
     */
    fun <T : View?> findViewById(@IdRes id: Int): T {
        return itemView.findViewById(id)
    }

    fun background(@IdRes id: Int, @DrawableRes res: Int): BViewHolder {
        findViewById<View>(id)?.let {
            it.setBackgroundResource(res)
        }
        return this
    }

    fun background(@IdRes id: Int, drawable: Drawable?): BViewHolder {
        findViewById<View>(id)?.let {
            it.background = drawable
        }
        return this
    }

    /**
     * Passing null removes the current listener; longClicked below works the same way.
     */
    fun clicked(@IdRes id: Int, onClickListener: View.OnClickListener?): BViewHolder {
        findViewById<View>(id)?.let {
            it.setOnClickListener(onClickListener)
        }
        return this
    }

    fun longClicked(@IdRes id: Int, onLongClickListener: View.OnLongClickListener?): BViewHolder {
        findViewById<View>(id)?.let {
            it.setOnLongClickListener(onLongClickListener)
        }
        return this
    }
}
