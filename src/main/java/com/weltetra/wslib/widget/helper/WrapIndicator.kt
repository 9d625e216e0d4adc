/*
 * Pager indicator that draws a rounded background behind each tab and a rounded selection box that
 * slides between tabs as the pager scrolls, with an optional plain or gradient border.
 * onPositionDataProvide stores the tabs' content bounds. onPageScrolled turns them into the padded
 * selection rectangle mRect and invalidates, and onDraw paints backgrounds, selection and border
 * from that shared state. Scrolling does nothing until position data has been provided.
 */
package com.weltetra.wslib.widget.helper

import android.content.Context
import android.graphics.Canvas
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

    /**
     * The color fields use 0 to mean off: bgColor 0 draws no tab backgrounds, borderStartColor 0
     * draws no border, and borderEndColor 0 gives a solid rather than a gradient border.
     */
    var bgColor:Int = 0
    var selectColor:Int = 0
    var borderSize:Float = 1.5F.dp.toFloat()
    var borderStartColor:Int =0
    var borderEndColor:Int =0
    var horizontalPadding:Int
    var verticalPadding:Int
    /**
     * When true, no selection fill is drawn and the border colors fill the selection box instead.
     */
    var fullMode:Boolean = false

    private var mPositionDataList: List<PositionData>? = null
    private var mStartInterpolator: Interpolator? = LinearInterpolator()
    private var mEndInterpolator: Interpolator? = LinearInterpolator()
    private var mRoundRadius = 0f
    private var mRoundRadiusSet = false
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private  val mRect: RectF = RectF()
    var startInterpolator: Interpolator?
        get() = mStartInterpolator
        set(startInterpolator) {
            // Null falls back to linear, so onPageScrolled can dereference it with !!.
            mStartInterpolator = startInterpolator ?: LinearInterpolator()
        }

    var endInterpolator: Interpolator?
        get() = mEndInterpolator
        set(endInterpolator) {
            mEndInterpolator = endInterpolator ?: LinearInterpolator()
        }

    var roundRadius: Float
        get() = mRoundRadius
        set(roundRadius) {
            // Once set, onPageScrolled stops replacing the radius with half the box height.
            mRoundRadius = roundRadius
            mRoundRadiusSet = true
        }

    init {
        mPaint.style = Paint.Style.FILL
        // Initial value; onDraw applies the current borderSize before drawing the border.
        mPaint.strokeWidth = borderSize
        verticalPadding = UIUtil.dip2px(context, 6.0)
        horizontalPadding = UIUtil.dip2px(context, 10.0)
    }

    /**
     * Paints tab backgrounds, then the selection, then the border; the style is reset to fill at
     * the start because the border pass can leave the paint in stroke style.
     */
    override fun onDraw(canvas: Canvas) {
        // 绘制填充矩形
        mPaint.style = Paint.Style.FILL
        if(bgColor != 0){
            mPaint.color = bgColor
            mPositionDataList?.forEach {
                // Skips the tab whose padded left equals the selection box's left, so no
                // background is drawn under the settled selection; before any scroll mRect.left is
                // 0.
                if (it != null && (it.mContentLeft-horizontalPadding).toFloat() != mRect.left){
                    canvas.drawRoundRect(
                        (it.mContentLeft-horizontalPadding).toFloat(),
                        it.mContentTop.toFloat() - verticalPadding,
                        it.mContentRight.toFloat() + horizontalPadding,
                        it.mContentBottom.toFloat() + verticalPadding,
                        mRoundRadius,
                        mRoundRadius,
                        mPaint
                    )
                }
            }
        }

        if (!fullMode) {
            mPaint.color = selectColor
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
        }
        if (borderStartColor != 0) {
            mPaint.strokeWidth = borderSize
            mPaint.style = if (fullMode) Paint.Style.FILL else Paint.Style.STROKE
            if (borderEndColor == 0) {
                mPaint.color = borderStartColor
                canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
            } else {
                // Horizontal gradient across the box at its vertical center; the shader is cleared
                // afterwards so the next frame's fills use plain colors.
                val btmLeftF = mRect.centerY()
                val gradient = LinearGradient(mRect.left, btmLeftF,
                    mRect.right, btmLeftF, borderStartColor, borderEndColor, Shader.TileMode.CLAMP)
                mPaint.shader = gradient
                canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint)
                mPaint.shader = null
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val dataList = mPositionDataList ?: return
        if (dataList.isEmpty()) {
            return
        }
        val current =
            FragmentContainerHelper.getImitativePositionData(dataList, position)
        val next =
            FragmentContainerHelper.getImitativePositionData(dataList, position + 1)
        // Left follows the end interpolator and right the start one, so the two edges can move at
        // different rates; for example, lefts 100 and 300, padding 30 and offset 0.5 with linear
        // interpolation give 100 - 30 + 100 = 170.
        mRect.left =
            current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * mEndInterpolator!!.getInterpolation(
                positionOffset
            )
        // Top and bottom come from the current tab only, padded vertically.
        mRect.top = (current.mContentTop - verticalPadding).toFloat()
        mRect.right =
            current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * mStartInterpolator!!.getInterpolation(
                positionOffset
            )
        mRect.bottom = (current.mContentBottom + verticalPadding).toFloat()
        if (!mRoundRadiusSet) {
            // A default radius of half the height makes a pill shape.
            mRoundRadius = mRect.height() / 2
        }
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        mPositionDataList = dataList
    }

}
