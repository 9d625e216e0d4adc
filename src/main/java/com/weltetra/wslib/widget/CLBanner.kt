/*
 * Banner view that takes a typed list, copies it into a list of Any for BAdapter, registers itself
 * with a lifecycle owner and uses a circle indicator when none is given.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.Indicator

class CLBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Banner<Any, BAdapter>(context, attrs, defStyleAttr) {
    fun <T : Any> submitList(
        context: LifecycleOwner,
        list: List<T>,
        indicator: Indicator? = null,
        dataBindView: (imageView: ImageView, data: Any) -> Unit
    ) {
        // Copying into a MutableList<Any> lets a List<T> feed the adapter's Any-typed list, and
        // later changes to the caller's list are not seen.
        val items = mutableListOf<Any>()
        items.addAll(list)
        this.addBannerLifecycleObserver(context)
            .setAdapter(BAdapter(items, dataBindView))
            .setIndicator(indicator ?: CircleIndicator(this.context))
    }
}
