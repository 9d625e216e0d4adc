/*
 * Binds clicks by reflection. If the target implements ClickListener, the first declared method
 * annotated OnClick is called with the clicked view, for each id found under root and each view
 * from clickView. Only one annotated method is used, declaredMethods order is not fixed, and
 * inherited methods are not searched.
 */
package com.weltetra.wslib

import android.view.View

import java.lang.reflect.Method

class ClickBind(private var obj: Any, private var root: View) {

    fun initOnClick() {
        val c: Class<*> = obj.javaClass
        if (obj is ClickListener) {
            val methods = c.declaredMethods
            for (method in methods) {
                if (method.getAnnotation(OnClick::class.java) != null) {
                    //绑定点击事件
                    bindClick(method, (obj as ClickListener).clickIds())
                    bindClick(method, (obj as ClickListener).clickView())
                    break
                }
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClick(method: Method, id: IntArray) {
        val listener = View.OnClickListener { view ->
            method.isAccessible = true
            method.invoke(obj, view)
        }
        for (i in id) {
            // Ids not found under root give null and are skipped.
            val v = root.findViewById<View>(i)
            v?.setOnClickListener(listener)
        }
    }

    private fun bindClick(method: Method, id: Array<out View?>) {
        val listener = View.OnClickListener { view ->
            method.isAccessible = true
            method.invoke(obj, view)
        }
        for (i in id) {
            i?.setOnClickListener(listener)
        }
    }

    companion object {
        fun bind(obj: Any, root: View) {
            ClickBind(obj, root).initOnClick()
        }
    }

}
