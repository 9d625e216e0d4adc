/*
 * Overlays an inflated empty/loading panel on the layout's own content children and switches
 * visibility between the panel and the content through state(). Content children are tracked in
 * views: those present at inflation are collected in onFinishInflate, later ones through the
 * one-argument addView, and removeView drops them. A lambda held in the companion can restyle
 * every panel when it is inflated, or any view bound to the same layout through setDefStyle(view).
 * After inflation the state starts as EMPTY when there is no content and HIDE otherwise.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.weltetra.wslib.databinding.ViewEmptyBinding
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Shared by all instances; it is applied in onFinishInflate and by setDefStyle(view).
         */
        private var defStyle: ((ViewEmptyBinding) -> Unit)? = null
        fun getDefStyle(): ((ViewEmptyBinding) -> Unit)? {
            return defStyle
        }

        fun setDefStyle(view: View) {
            val emptyBind = ViewEmptyBinding.bind(view)
            getDefStyle()?.invoke(emptyBind)
        }

        fun setDefStyle(defStyle: ((ViewEmptyBinding) -> Unit)?) {
            this.defStyle = defStyle
        }
    }

    /**
     * Int constants for state(); the annotation has source retention only, and values outside 0..2
     * match no branch and change nothing.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class State {
        companion object {
            const val HIDE = 0
            const val EMPTY = 1
            const val LOADING = 2
        }
    }

    private val viewBind by lazy { ViewEmptyBinding.inflate(LayoutInflater.from(context)) }
    private val views by lazy { ArrayList<View>() }

    /**
     * Only this one-argument overload records the child, skipping the panel root and duplicates.
     */
    override fun addView(child: View?) {
        super.addView(child)
        if (child != null && child != viewBind.root && !views.contains(child)) {
            views.add(child)
        }

    }

    fun loadColor(@ColorInt colors: IntArray){
        viewBind.progress.circleColors = colors
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The panel is attached here, which Android calls after inflation from XML, and it fills
        // the layout as its last child so it draws above the content.
        addView(viewBind.root, LayoutParams(-1, -1))
        getDefStyle()?.invoke(viewBind)
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view != viewBind.root){
                views.add(view)
            }
        }
        // With no content children the panel opens in its empty state; otherwise the content is
        // shown.
        state(if (views.isNullOrEmpty()) EmptyView.State.EMPTY else EmptyView.State.HIDE)
    }

    override fun removeView(view: View?) {
        super.removeView(view)
        views.remove(view)
    }

    fun setEmptyIcon(@DrawableRes resId: Int) {
        viewBind.emptyPic.setImageResource(resId)
    }

    fun setEmptyMessage(@StringRes resId: Int) {
        viewBind.emptyTxt.setText(resId)
    }

    fun setEmptyMessage(msg: CharSequence) {
        viewBind.emptyTxt.text = msg
    }

    fun state(@State state: Int) {
        when (state) {
            // HIDE does not change this view's own visibility, unlike the other two states.
            EmptyView.State.HIDE -> {
                views.forEach { it.visibility = View.VISIBLE }
                viewBind.root.visibility = View.GONE
            }
            EmptyView.State.EMPTY -> {
                this.visibility = VISIBLE
                viewBind.root.visibility = VISIBLE
                viewBind.progress.visibility = View.GONE
                viewBind.emptyPic.visibility = VISIBLE
                viewBind.emptyTxt.visibility = VISIBLE
                views.forEach { it.visibility = View.GONE }
            }
            EmptyView.State.LOADING -> {
                this.visibility = View.VISIBLE
                viewBind.root.visibility = View.VISIBLE
                viewBind.progress.visibility = View.VISIBLE
                // INVISIBLE keeps the icon and text in the layout so the panel's size stays the
                // same while the spinner shows.
                viewBind.emptyPic.visibility = View.INVISIBLE
                viewBind.emptyTxt.visibility = View.INVISIBLE

                views.forEach { it.visibility = GONE }
            }
        }
    }

    fun textColor(@ColorInt color: Int) {
        viewBind.emptyTxt.setTextColor(color)
    }

    fun tint(@ColorInt color: Int) {
        viewBind.emptyPic.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Applies the same color to both the text and the icon tint.
     */
    fun theme(@ColorInt color: Int) {
        viewBind.emptyTxt.setTextColor(color)
        viewBind.emptyPic.imageTintList = ColorStateList.valueOf(color)
    }

    fun viewBind(): ViewEmptyBinding {
        return viewBind
    }
}
