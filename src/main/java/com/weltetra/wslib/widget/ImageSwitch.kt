/*
 * An image view acting as a two-state switch: it reads an initial checked flag and two drawable
 * resources from XML, shows one image per state, and flips on click. A click toggles first and
 * then reports the new state to listener; setChecked only changes state and image and never calls
 * listener.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.weltetra.wslib.R

class ImageSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 1) : AppCompatImageView(context, attrs, defStyleAttr),Checkable{
    private var checked=false
    var checkedImg=0
    var checkedNorImg=0
    init {
        val attributeSet:IntArray = intArrayOf(android.R.attr.checked)
        val sw=context.obtainStyledAttributes(attrs,attributeSet,0,0)
        // Read through its own one-entry attribute array, so index 0 is android:checked; absent
        // means unchecked.
        checked=sw.getBoolean(0,false)
        sw.recycle()
        val styleable=R.styleable.ImageSwitch
        val sty=context.obtainStyledAttributes(attrs,styleable,defStyleAttr,0)
        checkedImg=sty.getResourceId(R.styleable.ImageSwitch_is_checked,0)
        checkedNorImg=sty.getResourceId(R.styleable.ImageSwitch_is_checked_nor,0)
        sty.recycle()
        setImgState()
        setOnClickListener {
            if(isEnabled){
                toggle()
                listener?.invoke(this,checked)
            }
        }
    }
   private fun setImgState(){
       // Both images must be set; if either resource id is 0 the current image is left as it is.
       if(checkedImg==0 || checkedNorImg==0){return}
       setImageResource(if(!checked) checkedNorImg else checkedImg)
    }
    override fun isChecked(): Boolean {
       return checked
    }

    override fun setChecked(p0: Boolean) {
        checked=p0
        setImgState()
    }

    override fun toggle() {
       if(!isEnabled) return
        checked=!checked
        setImgState()
    }
    var listener:((ImageSwitch,Boolean)->Unit)?=null
}
