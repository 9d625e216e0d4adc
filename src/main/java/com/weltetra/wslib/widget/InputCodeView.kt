/*
 * Shows a row of per-digit boxes for a numeric code while an invisible EditText underneath takes
 * the typing. Its text is split into single characters kept in codes, and showCode pushes each one
 * into its box. Once every box is filled, showCode hides the keyboard and passes the joined code
 * to codeListener. Boxes are inflated from the code_layout resource in onFinishInflate; their
 * children with ids code_txt and code_bg are looked up by id and may be absent.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.weltetra.wslib.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils

class InputCodeView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle:Int=0) : FrameLayout(context, attrs, defStyle){
    private var codeNum=6
    private val codes= arrayListOf<String>()
    private var codeResource=0
    private var margin=0f
    private var isPsd=false
    private var itemViews=arrayOfNulls<View>(0)
    private lateinit var codeVp:LinearLayout
    private lateinit var editText:EditText
    init {
        val sty=context.obtainStyledAttributes(attrs,R.styleable.InputCodeView,defStyle,0)
        //初始化默认值
        codeNum=sty.getInt(R.styleable.InputCodeView_code_count,6)
        codeResource=sty.getResourceId(R.styleable.InputCodeView_code_layout,0)
        margin=sty.getDimension(R.styleable.InputCodeView_code_margin,0f)
        val bgColor=sty.getColor(R.styleable.InputCodeView_code_bg_color,0)
        isPsd=sty.getBoolean(R.styleable.InputCodeView_code_psd,false)
        sty.recycle()
        // One slot per digit, filled in by getItemTxtView.
        itemViews=arrayOfNulls(codeNum)
        //隐藏输入框
        editText= EditText(context)
        editText.inputType=InputType.TYPE_CLASS_NUMBER
        // Limits input to codeNum characters, so codes never holds more entries than itemViews.
        editText.filters=arrayOf(InputFilter.LengthFilter(codeNum))
        editText.isCursorVisible=false
        editText.setTextColor(Color.TRANSPARENT)
        editText.setBackgroundColor(Color.TRANSPARENT)
        // Added first so the box row added next is drawn over it; transparent text and background
        // keep only the boxes visible.
        addView(editText, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
        //显示视图
        codeVp= LinearLayout(context)
        if(bgColor!=0){
            codeVp.setBackgroundColor(bgColor)
        }
        addView(codeVp, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))

    }
    private fun getItemTxtView(i:Int):View{
        val tmp= LayoutInflater.from(context).inflate(codeResource,null)
        val item=LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT)
        // Only boxes after the first get a left margin, so the gaps fall between boxes; width 0
        // with weight 1 splits the row evenly.
        if(i!=0){ item.leftMargin=margin.toInt()}
        item.weight=1f
        tmp.layoutParams=item
        itemViews[i]=tmp
        setState((tmp as ViewGroup),null)
        return tmp
    }


    private fun setState(v:ViewGroup, txt:String?){
        v.findViewById<TextView>(R.id.code_txt)?.text=when{
            // Null or blank text empties the box, and with isPsd a filled box shows * instead of
            // the digit; code_bg is selected only while the box holds a character.
            StringUtils.isSpace(txt)->""
            isPsd->"*"
            else->txt
        }
        v.findViewById<View>(R.id.code_bg)?.isSelected=!StringUtils.isSpace(txt)
        itemStateChangeListener?.invoke(txt,v.findViewById(R.id.code_txt),v.findViewById(R.id.code_bg))
    }
    var itemStateChangeListener:((state:String?, codeTxtView:TextView?, codeBgView:View?) ->Unit)?=null
        set(value) {
            // Calls the new listener once for every existing box with a null state, so boxes built
            // before it was assigned get styled as empty.
            field=value
            (0 until codeVp.childCount).forEach {
                val vg=codeVp.getChildAt(it) as ViewGroup
                value?.invoke(null,vg.findViewById(R.id.code_txt),vg.findViewById(R.id.code_bg))
            }
        }
    private fun showCode(){
        (itemViews.indices).forEach {
            setState(itemViews[it] as ViewGroup,when{it<codes.size->codes[it] else->null})
        }
        // Reached when all digits are present, for example 6 of 6; it fires again each time an
        // edit makes the text full after a deletion.
        if(codes.size==itemViews.size){
            KeyboardUtils.hideSoftInput(editText)
            val stb= StringBuilder()
            codes.forEach { stb.append(it) }
            codeListener?.invoke(stb.toString())
            hideKeyboard()
        }
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        (0 until codeNum).forEach { codeVp.addView(getItemTxtView(it)) }
        editText.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                if(p0.isNullOrEmpty()){codes.clear()}else{
                    // split("") also yields an empty string at both ends, for example "12" gives
                    // "", "1", "2", ""; the isSpace check drops those, so codes holds one entry
                    // per character.
                    val tmp=p0.toString().split("")
                    codes.clear()
                    tmp.forEach {
                        if(!StringUtils.isSpace(it)){codes.add(it)}
                    }
                }
                showCode()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }
    private var codeListener:((code:String)->Unit)?=null
    fun setOnCodeListener(codeListener:(code:String)->Unit){
        this.codeListener=codeListener
    }
    fun setTextColor(color:Int){
        (0 until codeVp.childCount).forEach {
            codeVp.getChildAt(it).findViewById<TextView>(R.id.code_txt).setTextColor(color)
        }
    }
    fun clear(){
        codes.clear()
        // Clearing the EditText also triggers afterTextChanged, which empties codes and redraws
        // the boxes.
        editText.setText("")
        showCode()
    }
    fun getCodeStr():String{
        val stb=StringBuilder()
        codes.forEach {stb.append(it)  }
        return stb.toString()
    }
    fun hideKeyboard(){KeyboardUtils.hideSoftInput(editText)}
    fun showKeyboard(){KeyboardUtils.showSoftInput(editText)}
    interface CodeListener{
        fun code(code:String)
    }
}
