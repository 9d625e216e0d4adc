/*
 * A toolbar built from a background view at child index 0 and an inflated content layout at index
 * 1, whose three slots hold the center (0), left (1) and right (2) views. XML attributes are read
 * in init and applied in onFinishInflate: default back arrow, background color, title, then the
 * global style hook. Measuring gives the bar height plus the status bar height when immersesBar is
 * on, and layout pushes the content below the status bar while the background fills everything. In
 * edit mode everything is a fixed 45dp.
 */
package com.weltetra.wslib.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltetra.wslib.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

class WActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Spans the whole measured height, status bar area included, so the bar color shows behind it.
     */
    lateinit var bgView: View
    /**
     * Read by onMeasure and onLayout to add or offset by the status bar height.
     */
    var immersesBar: Boolean = true
        set(v) {
            field = v
            invalidate()
        }
    /**
     * Bar height without the status bar; once nonzero, later measures keep it whatever spec
     * arrives.
     */
    private var mHeight = 0
    private var titleSize = 18f
    private var defaultBack = true

    /**
     * 1 means white arrow tint and text, anything else black; matches Style.style.
     */
    private var mStyle = 0
    private var mBg = 0
    private var mTitle: String? = null

    private lateinit var contentView: ViewGroup

    var titleTv: TextView? = null

    val leftView: ViewGroup
        get() = getContentVp(ContentVp.Left)

    val rightView: ViewGroup
        get() = getContentVp(ContentVp.Right)

    /**
     * Holds only while the first child of the left slot is an ImageView, as showDefaultBack makes
     * it.
     */
    val backView: ImageView
        get() = leftView.getChildAt(0) as ImageView

    val centerView: ViewGroup
        get() = getContentVp(ContentVp.Center)

    /**
     * The cast fails until setTitle has added a TextView to the center slot.
     */
    val titleView: TextView
        get() = centerView.getChildAt(0) as TextView


    init {
        bgView = View(context)
        bgView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Index 0 draws it behind; onMeasure treats children from index 2 on as extra views.
        addView(bgView, 0)
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_action_bar, null) as ViewGroup
        // Outside edit mode the MATCH_PARENT height is replaced by mHeight in onMeasure.
        addView(
            contentView,
            LayoutParams(LayoutParams.MATCH_PARENT, if (isInEditMode) SizeUtils.dp2px(45f) else LayoutParams.MATCH_PARENT)
        )
        context.obtainStyledAttributes(attrs, R.styleable.WActionBar, defStyleAttr, 0).apply {
            mStyle = getInt(R.styleable.WActionBar_ab_style, 0)
            mTitle = getString(R.styleable.WActionBar_ab_title)
            immersesBar = getBoolean(R.styleable.WActionBar_ab_immersesBar, true)
            defaultBack = getBoolean(R.styleable.WActionBar_ab_back, true)
            mBg = getColor(R.styleable.WActionBar_ab_bg, 0)
            titleSize = getFloat(R.styleable.WActionBar_ab_title_size, 18f)
        }.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only for XML inflation, so bars built in code get no default back,
        // background, title or style hook.
        if (defaultBack) {
            showDefaultBack()
        }
        if (mBg != 0) {
            bgView.setBackgroundColor(mBg)
        }
        if (!StringUtils.isSpace(mTitle)) {
            setTitle(mTitle ?: "")
        }
        // Runs last so a global hook can override anything the attributes set.
        style?.invoke(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isInEditMode) {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v == bgView) {
                    v.layout(
                        0, 0, width, SizeUtils.dp2px(45f)
                    )
                } else {
                    val params: MarginLayoutParams = v.layoutParams as MarginLayoutParams
                    // Uses the larger of leftMargin and marginStart.
                    var measuredLeft = if (params.leftMargin >= params.marginStart) {
                        params.leftMargin
                    } else params.marginStart
                    v.layout(
                        measuredLeft,
                        0,
                        width - params.rightMargin, SizeUtils.dp2px(45f)
                    )
                }
            }
        } else {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v == bgView) {
                    v.layout(
                        0, 0, width, height
                    )
                } else {
                    val params: MarginLayoutParams = v.layoutParams as MarginLayoutParams
                    var measuredLeft = if (params.leftMargin >= params.marginStart) {
                        params.leftMargin
                    } else params.marginStart
                    // The right margin is not applied here; the content spans to the full width.
                    v.layout(
                        measuredLeft,
                        if (immersesBar) BarUtils.getStatusBarHeight() else 0,
                        width,
                        height
                    )
                }
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures the children first; the measured size is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) {
            setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                SizeUtils.dp2px(45f)
            )
            return
        }
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(
            width,
            height + if (immersesBar) BarUtils.getStatusBarHeight() else 0
        )
        contentView.layoutParams = (contentView.layoutParams as LayoutParams).apply {
            this.height = mHeight
        }
        // The cast requires each slot to sit in a ConstraintLayout, so view_action_bar's root must
        // be one.
        repeat(contentView.childCount) {
            contentView.getChildAt(it).apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = mHeight
                }
            }
        }
        // Children added beyond the background and content, such as XML children, also get
        // mHeight.
        if (childCount > 2) {
            repeat(childCount - 2) {
                getChildAt(it + 2).apply {
                    layoutParams = layoutParams.apply {
                        this.height = mHeight
                    }
                }
            }
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        val _specMode = MeasureSpec.getMode(measureSpec)
        val _specSize = MeasureSpec.getSize(measureSpec)

        // For example, a first AT_MOST pass sets 45dp, and later passes reuse it.
        mHeight = when (_specMode) {
            MeasureSpec.EXACTLY -> {
                // We were told how big to be
                if (mHeight == 0) _specSize else mHeight
            }
            MeasureSpec.AT_MOST -> {
                // Fall back to the default bar height
                if (mHeight == 0) SizeUtils.dp2px(45f) else mHeight
            }
            else -> {
                // Use the given size
                if (mHeight == 0) _specSize else mHeight
            }
        }

        return mHeight
    }

    private fun measureWidth(measureSpec: Int): Int {
        val width: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // A wrap_content width becomes the app screen width, not the spec size.
        width = if (specMode == MeasureSpec.AT_MOST) {
            ScreenUtils.getAppScreenWidth()
        } else {
            // We were told how big to be
            specSize
        }
        return width
    }

    /**
     * A 40dp arrow with 2dp padding, tinted white only for style 1; a click goes back only when
     * context is itself an Activity.
     */
    private fun showDefaultBack() {
        defaultBack = true
        val imgView =
            getImgView(R.drawable.ic_arrow_left_black, SizeUtils.dp2px(2f))
        if (mStyle == 1) {
            imgView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
        getContentVp(ContentVp.Left).addView(imgView)
        imgView.setOnClickListener {
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
    }

    /**
     * Depends on the child order of view_action_bar.
     */
    fun getContentVp(type: ContentVp): ViewGroup {
        return when (type) {
            ContentVp.Left -> contentView.getChildAt(1)
            ContentVp.Right -> contentView.getChildAt(2)
            ContentVp.Center -> contentView.getChildAt(0)
        } as ViewGroup
    }

    fun getImgView(@DrawableRes resId: Int, padding: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(resId)
            layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(40f), SizeUtils.dp2px(40f))
            setPadding(padding, padding, padding, padding)
        }
    }

    fun setTitle(@StringRes res: Int) {
        setTitle(context.getString(res))
    }

    /**
     * A null title clears mTitle but leaves existing text. The first non-null title creates a bold
     * view with 40dp side margins, matching the arrow width. Later calls change only the text, so
     * size and color come from the first call.
     */
    fun setTitle(title: CharSequence?) {
        mTitle = title?.toString()
        if (title != null) {
            if (titleTv == null) {
                titleTv = getTextView(title, titleSize)
                titleTv!!.paint.isFakeBoldText = true
                titleTv!!.layoutParams =
                    (titleTv!!.layoutParams as LinearLayout.LayoutParams).apply {
                        leftMargin = SizeUtils.dp2px(40f)
                        rightMargin = SizeUtils.dp2px(40f)
                    }
                getContentVp(ContentVp.Center).addView(titleTv)
            } else {
                titleTv?.text = title
            }
        }
    }

    fun getTextView(txt: CharSequence, size: Float): TextView {
        return TextView(context).apply {
            text = txt
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            // Color is fixed at creation; setStyle recolors later.
            setTextColor(if (mStyle == 1) Color.WHITE else Color.BLACK)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    enum class ContentVp {
        Left, Right, Center
    }

    /**
     * Acts only when the style changes, and uses 0xFF333333 for dark, not the Color.BLACK used at
     * creation. The title recolor casts center child 0 to TextView whenever mTitle is not blank.
     */
    fun setStyle(style: Style) {
        if (mStyle != style.style) {
            mStyle = style.style
            if (defaultBack) {
                (getContentVp(ContentVp.Left).getChildAt(0) as? ImageView)
                    ?.imageTintList = ColorStateList.valueOf(if (style == Style.White) Color.WHITE else 0xFF333333.toInt())
            }
            if (!StringUtils.isSpace(mTitle)) {
                (getContentVp(ContentVp.Center).getChildAt(0) as TextView).setTextColor(
                    if (style == Style.White) Color.WHITE else 0xFF333333.toInt()
                )
            }
        }
    }

    enum class Style(val style: Int) {
        White(1), Black(0)
    }

    companion object {
        /**
         * A global hook applied in onFinishInflate to every XML-inflated bar.
         */
        var style: ((WActionBar) -> Unit)? = null
    }
}
