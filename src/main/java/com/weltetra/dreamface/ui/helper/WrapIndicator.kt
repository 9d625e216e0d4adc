/*
 * Draws a MagicIndicator pager indicator as a rounded rectangle that slides between tab content
 * bounds as pages scroll. onPositionDataProvide stores each tab's bounds; onPageScrolled
 * interpolates mRect from the current tab toward the next, widened by the paddings, and
 * invalidates. onDraw then paints optional background pills for the tabs, the selection fill
 * unless fullMode is on, and an optional solid or gradient border. One Paint is reused for all
 * layers, so its style, color and shader are reset before each.
 */
package com.weltetra.dreamface.ui.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.weltetra.wslib.dp
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class WrapIndicator(context: Context) : View(context), IPagerIndicator {
    private var mPaint  = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 边框线宽
     */
    var borderSize:Float = 1.5f.dp.toFloat()
    /**
     * 边框颜色（设置结束色时为渐变起始色）
     */
    var borderStartColor = Color.TRANSPARENT
    /**
     * When left transparent the border is drawn in borderStartColor alone; any other value turns
     * the border into a horizontal gradient.
     */
    var borderEndColor = Color.TRANSPARENT
    /**
     * 指示器相对内容的内边距
     */
    var verticalPadding = 0
    var horizontalPadding = 0
    /**
     * 选中矩形框的颜色
     */
    var selectColor = Color.TRANSPARENT
    /**
     * 背景颜色
     */
    var bgColor = Color.TRANSPARENT

    /**
     * When true, the selection fill is skipped and the border paint fills mRect instead of
     * stroking it, so the border colors become the whole indicator.
     */
    var fullMode = false


    /**
     * Holds the padded, interpolated selection bounds written by onPageScrolled and read by
     * onDraw.
     */
    private val mRect = RectF()

    private var mRoundRadius = 0f

    /**
     * Once roundRadius is assigned, onPageScrolled stops deriving the radius from mRect's height.
     */
    private var mRoundRadiusSet = false

    private var mStartInterpolator: Interpolator? = LinearInterpolator()
    private var mEndInterpolator: Interpolator? = LinearInterpolator()

    /**
     * Null until the navigator supplies bounds; onDraw and onPageScrolled do nothing with it while
     * it is null.
     */
    private var mPositionDataList: List<PositionData>? = null

    /**
     * 圆角半径，设置后不再按高度自动计算
     */
    var roundRadius: Float
        get() = mRoundRadius
        set(roundRadius) {
            mRoundRadius = roundRadius
            mRoundRadiusSet = true
        }

    /**
     * 控件右边位置的动画差值器
     */
    var startInterpolator: Interpolator?
        get() = mStartInterpolator
        set(startInterpolator) {
            mStartInterpolator = startInterpolator
            // A null interpolator falls back to linear, which is why onPageScrolled can use !! on
            // both.
            if (mStartInterpolator == null) {
                mStartInterpolator = LinearInterpolator()
            }
        }


    /**
     * 控件左边位置的动画差值器
     */
    var endInterpolator: Interpolator?
        get() = mEndInterpolator
        set(endInterpolator) {
            mEndInterpolator = endInterpolator
            if (mEndInterpolator == null) {
                mEndInterpolator = LinearInterpolator()
            }
        }

    override fun onDraw(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        if (bgColor != Color.TRANSPARENT) {
            mPaint.color = bgColor
            mPositionDataList?.also {
                for (it in it) {
                    if (it != null) {
                        // A tab whose padded left edge equals mRect.left is skipped, so when
                        // scrolling has settled no background pill is drawn under the selected
                        // tab; mid-scroll, no pill matches and all are drawn.
                        if ((it.mContentLeft - horizontalPadding).toFloat() == mRect.left) {
                            continue
                        }
                        canvas.drawRoundRect(
                            it.mContentLeft - horizontalPadding.toFloat(),
                            it.mContentTop - verticalPadding.toFloat(),
                            it.mContentRight + horizontalPadding.toFloat(),
                            it.mContentBottom + verticalPadding.toFloat(),
                            mRoundRadius,
                            mRoundRadius,
                            mPaint
                        )
                    }
                }
            }
        }
        if(!fullMode){
            mPaint.color = selectColor
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
        }
        if (borderStartColor != Color.TRANSPARENT) {
            mPaint.strokeWidth = borderSize
            if(fullMode){
                mPaint.style = Paint.Style.FILL
            }else{
                mPaint.style = Paint.Style.STROKE
            }
            if (borderEndColor == Color.TRANSPARENT) {
                mPaint.color = borderStartColor
                canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
            } else {
                // The gradient runs along mRect's horizontal center line from its left to its
                // right edge, so its colors move with the indicator.
                val linearGradient = LinearGradient(
                    mRect.left,
                    mRect.centerY(),
                    mRect.right,
                    mRect.centerY(),
                    borderStartColor,
                    borderEndColor,
                    Shader.TileMode.CLAMP
                )
                mPaint.shader = linearGradient
                canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
                // Cleared so the shader does not tint the background and selection layers on the
                // next draw.
                mPaint.shader = null
            }

        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mPositionDataList?.apply {
            if (isEmpty()) {
                return
            }

            // 计算锚点位置
            val current = FragmentContainerHelper.getImitativePositionData(this, position)
            val next = FragmentContainerHelper.getImitativePositionData(this, position + 1)
            // Left edge from endInterpolator, right edge from startInterpolator. Example with
            // linear interpolators, horizontalPadding 30, current left 100, next left 300 and
            // positionOffset 0.5: left = (100 - 30) + 200 * 0.5 = 170. Top and bottom come from
            // the current tab only.
            mRect.left =
                (current.mContentLeft - horizontalPadding).toFloat() + (next.mContentLeft - current.mContentLeft).toFloat() * mEndInterpolator!!.getInterpolation(
                    positionOffset
                )
            mRect.top = (current.mContentTop - verticalPadding).toFloat()
            mRect.right =
                (current.mContentRight + horizontalPadding).toFloat() + (next.mContentRight - current.mContentRight).toFloat() * mStartInterpolator!!.getInterpolation(
                    positionOffset
                )
            mRect.bottom = (current.mContentBottom + verticalPadding).toFloat()
            // A 40 px tall rectangle gets radius 20, giving fully rounded ends.
            if (!mRoundRadiusSet) {
                mRoundRadius = mRect.height() / 2
            }
            invalidate()
        }
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * No invalidate here; new bounds are first drawn after the next onPageScrolled.
     */
    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        mPositionDataList = dataList
    }

    init {
        mPaint.style = Paint.Style.FILL
        // Initial value; onDraw applies the current borderSize before drawing the border.
        mPaint.strokeWidth = borderSize
        // Default paddings of 6 dp vertically and 10 dp horizontally, converted to pixels for this
        // context; callers may overwrite them.
        verticalPadding = UIUtil.dip2px(context, 6.0)
        horizontalPadding = UIUtil.dip2px(context, 10.0)
    }
}
