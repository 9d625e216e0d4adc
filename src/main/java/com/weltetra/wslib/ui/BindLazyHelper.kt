/*
 * Lazy-loading helper for an item view whose binding is made on first access.
 */
package com.weltetra.wslib.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

//没做数据缓存文件如需在复杂的列表页再开启缓存可在loadData时做判断。
open class BindLazyHelper<VB : ViewBinding>(itemView: View) : LazyHelper() {
    @Suppress("UNCHECKED_CAST")
    val viewBind by lazy {
        // Calls the static bind(View) of the direct superclass's type argument, so subclasses must
        // name a concrete binding class.
        val ty = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        (ty as Class<*>).getDeclaredMethod("bind", View::class.java)
            .invoke(null, itemView) as VB
    }

    override fun loadData() {
    }
}
