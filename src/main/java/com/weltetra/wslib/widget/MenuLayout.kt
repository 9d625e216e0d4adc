/*
 * Turns the child views that implement Menu into a single-selection menu bar. Items come from
 * inflated children, and optionally from a menu XML resource that MenuAttrParser reads into
 * CustomMenuAttrs and that PicMenu.build turns into views during construction. After inflation,
 * the Menu children are indexed by tag and share one click listener. Every click, and every page
 * change from a bound ViewPager or ViewPager2, goes through selChange. selChange keeps selIndex,
 * the menu states, the pagers and a bound fragment list in step, and it reports through
 * MenuListener and animListener.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.weltetra.wslib.R
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.shape.layout.ShapeLinearLayout
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class MenuLayout : ShapeLinearLayout {
    /**
     * Holds only the children that implement Menu, in child order; a menu's position here equals
     * the Int stored in its tag, and click handling relies on that.
     */
    private val menus: MutableList<Menu> = mutableListOf()

    var menuListener: MenuListener? = null

    /**
     * Assigning a listener runs it at once for every menu already collected, with its index; if it
     * is set before onFinishInflate, the list is still empty and nothing runs.
     */
    var initViewListener: ((MenuLayout, Menu, Int) -> Unit)? = null
        set(value) {
            field = value
            menus.forEachIndexed { index, menu ->
                value?.invoke(this@MenuLayout, menu, index)
            }
        }

    /**
     * Gets a menu and a state code from selChange: 2 when the selected item is clicked again, 0
     * for the item losing selection and 1 for the item gaining it.
     */
    var animListener: ((Menu, Int) -> Unit)? = null

    /**
     * Index into menus of the current selection; it starts at the first item and only selChange
     * changes it.
     */
    private var selIndex = 0
    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null
    /**
     * Set by the fragment bind; when non-null, selChange shows the fragment at the new index and
     * hides the rest.
     */
    private var _frags: List<Fragment>? = null

    // Each menu item carries its index as tag
    private val itemClickListener: View.OnClickListener = View.OnClickListener { v ->
        selChange(v.tag as Int)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Styled attributes give shared colors and sizes for the items built from a menu resource;
        // getDimension returns pixels, and the 14f and 20f fallbacks are used as pixel values
        // without scaling.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Menu, defStyleAttr, 0)
        val txtColor = typedArray.getColor(
            R.styleable.Menu_menu_text_color,
            context.getColor(R.color.colorAccent)
        )
        val txtColorSel = typedArray.getColor(
            R.styleable.Menu_menu_text_color_select,
            context.getColor(R.color.colorAccentLight)
        )
        val txtSize = typedArray.getDimension(R.styleable.Menu_menu_text_size, 14f)
        val iconSize = typedArray.getDimension(R.styleable.Menu_menu_icon_size, 20f)
        val resourceId = typedArray.getResourceId(R.styleable.Menu_menu_res, 0)
        // Without menu_res, nothing is added here and the layout relies on its inflated children.
        if (resourceId != 0) {
            val data = MenuAttrParser.parseMenuWithCustomAttrs(context, resourceId)
            Logs.d("MenuLayout", "data:$data")
            // The parser's map keeps insertion order, so items are added in XML order, each with
            // the shared defaults plus its own attrs.
            data.values.forEach { attrs ->
                addView(PicMenu.build(context, txtColor, txtColorSel, txtSize, iconSize, attrs))
            }
        }
        typedArray.recycle()
    }

    /**
     * Adds every fragment to the container hidden, then shows only the one at showIndex; selIndex
     * is not changed here, and later selections pick the shown fragment through selChange.
     */
    fun bind(frags: List<Fragment>, fm: FragmentManager, showIndex: Int = 0, @IdRes containerId: Int) {
        _frags = frags
        frags.forEach { f -> FragmentUtils.add(fm, f, containerId, true) }
        FragmentUtils.showHide(showIndex, frags)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Scans direct children only; non-Menu children stay in place but get no tag or listener,
        // so tags count Menu items, not child positions: the children Menu, divider, Menu get tags
        // 0 and 1.
        for (i in 0 until childCount) {
            getChildAt(i).let { v ->
                if (v is Menu) {
                    v.tag = menus.size
                    menus += v
                    v.setOnClickListener(itemClickListener)
                }
            }
        }
        // Needs at least one Menu child, since menus[selIndex] is read right after; this first
        // menuSelect reaches only a menuListener that is already set.
        menus.forEachIndexed { index, menu ->
            menu.select(index == selIndex)
        }
        menuListener?.menuSelect(this, menus[selIndex], selIndex)
    }

    /**
     * Called from item clicks, pager callbacks or directly, and index must be a valid position in
     * menus. For example, with selIndex 0, selChange(2) deselects item 0 with code 0 and selects
     * item 2 with code 1. It then moves any bound pager to page 2, reports menuSelect and shows
     * fragment 2.
     */
    fun selChange(index: Int) {
        // Picking the current item changes no state; it only reports a click and the code 2.
        if (index == selIndex) {
            menuListener?.menuClick(this, menus[selIndex], selIndex)
            animListener?.invoke(menus[selIndex], 2)
        } else {
            menus[selIndex].select(false)
            animListener?.invoke(menus[selIndex], 0)
            // Updated before the pager moves, so its onPageSelected sees an equal index and does
            // not re-enter selChange.
            selIndex = index
            menus[selIndex].select(true)
            animListener?.invoke(menus[selIndex], 1)
            // Both pagers may be bound at once, and each one present is moved.
            viewPager2?.setCurrentItem(index)
            viewPager?.setCurrentItem(index)
            menuListener?.menuSelect(this, menus[selIndex], selIndex)
            _frags?.let { FragmentUtils.showHide(index, it) }
        }
    }

    /**
     * Page positions are used directly as menu indices, so pages and Menu items must line up one
     * to one.
     */
    fun bind(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position != selIndex) selChange(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Same contract as the ViewPager overload, through the ViewPager2 callback API.
     */
    fun bind(viewPager: ViewPager2) {
        viewPager2 = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != selIndex) selChange(position)
            }
        })
    }

    /**
     * Lets callers override only the callback they need.
     */
    abstract class SimpleMenuListener : MenuListener {
        override fun menuSelect(menuLayout: MenuLayout, menu: Menu, index: Int) {}

        override fun menuClick(menuLayout: MenuLayout, menu: Menu, index: Int) {}
    }

    /**
     * menuSelect fires on a change of selection and once after inflation; menuClick fires only
     * when the selected item is clicked again.
     */
    interface MenuListener {
        fun menuSelect(menuLayout: MenuLayout, menu: Menu, index: Int)
        fun menuClick(menuLayout: MenuLayout, menu: Menu, index: Int)
    }

    /**
     * MenuLayout calls select for every item after inflation, and for the two affected items on
     * each change.
     */
    interface Menu {
        fun select(isSelect: Boolean)
    }

    object MenuAttrParser {

        /**
         * Walks the pull parser event by event and, for each item start tag, stores its parsed
         * attrs keyed by its android:id resource id, or 0 if there is none. Items sharing a key,
         * including all items without an id, replace the earlier value while keeping its position.
         * On XML or IO errors, the items read so far are returned.
         */
        fun parseMenuWithCustomAttrs(
            context: Context,
            menuResId: Int
        ): Map<Int, CustomMenuAttrs> {
            val menuItems = mutableMapOf<Int, CustomMenuAttrs>()
            try {
                val parser = context.resources.getXml(menuResId)
                var eventType = parser.eventType

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            if (parser.name == "item") {
                                val attrs = parseMenuItemAttributes(context, parser)
                                menuItems += parser.getAttributeResourceValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "id",
                                    0
                                ) to attrs
                            }
                        }
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
                Logs.e("MenuAttrParser", "XML parsing error")
            } catch (e: IOException) {
                e.printStackTrace()
                Logs.e("MenuAttrParser", "IO error")
            }
            return menuItems
        }

        /**
         * Matches attributes by local name, ignoring namespace. In compiled XML a reference reads
         * as @ followed by the decimal resource id, so substring(1).toInt() yields the id. Unknown
         * attributes are ignored, and absent ones keep 0 or an empty title.
         */
        private fun parseMenuItemAttributes(
            context: Context,
            parser: XmlPullParser
        ): CustomMenuAttrs {
            var id = 0
            var title = ""
            var icon = 0
            var iconSel = 0
            var txtColor = 0
            var txtColorSel = 0
            var txtSize = 0f
            var iconSize = 0f

            val attrCount = parser.attributeCount
            for (i in 0 until attrCount) {
                val attrName = parser.getAttributeName(i)
                val attrValue = parser.getAttributeValue(i)
                Logs.d("MenuAttrParser", "Parsing attribute $attrName: $attrValue")

                when (attrName) {
                    "id" -> id = attrValue.substring(1).toInt()
                    "title" -> title = parseStringValue(context, attrValue)
                    "menu_icon" -> icon = if (StringUtils.isSpace(attrValue)) 0 else attrValue.substring(1).toInt()
                    "menu_icon_select" -> iconSel = if (StringUtils.isSpace(attrValue)) 0 else attrValue.substring(1).toInt()
                    "menu_text_size" -> txtSize = parseSizeValue(context, attrValue)
                    "menu_txt_color" -> txtColor = parseColorValue(context, attrValue)
                    "menu_txt_color_select" -> txtColorSel = parseColorValue(context, attrValue)
                    "menu_icon_size" -> iconSize = parseSizeValue(context, attrValue)
                }
            }

            return CustomMenuAttrs(
                id = id,
                title = title,
                icon = icon,
                iconSelect = iconSel,
                textSize = txtSize,
                textColor = txtColor,
                textColorSelect = txtColorSel,
                iconSize = iconSize
            )
        }

        /**
         * A reference resolves to its string resource, any other value is used as written, and a
         * failure yields an empty title.
         */
        private fun parseStringValue(context: Context, value: String): String {
            return try {
                if (value.startsWith("@")) {
                    val resId = value.substring(1).toInt()
                    context.resources.getString(resId)
                } else {
                    value
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.w("MenuAttrParser", "Failed to parse String: $value")
                ""
            }
        }

        /**
         * References resolve through the resources; every other value, with or without a leading
         * #, goes to Color.parseColor, and any failure yields 0.
         */
        private fun parseColorValue(context: Context, value: String): Int {
            return try {
                when {
                    value.startsWith("@") -> {
                        val resId = value.substring(1).toInt()
                        context.resources.getColor(resId, null)
                    }

                    value.startsWith("#") -> {
                        android.graphics.Color.parseColor(value)
                    }

                    else -> {
                        android.graphics.Color.parseColor(value)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.w("MenuAttrParser", "Failed to parse color: $value")
                0
            }
        }

        /**
         * sp values use the system scaledDensity and round to whole pixels: 14sp at 2.0 gives
         * 14*2+0.5=28.5, truncated to 28f. Other values have dp stripped and are multiplied by the
         * context density without rounding: 20dp at 3.0 gives 60f. Any failure yields 0f.
         */
        private fun parseSizeValue(context: Context, value: String): Float {
            return try {
                when {
                    value.startsWith("@") -> {
                        val resId = value.substring(1).toInt()
                        context.resources.getDimension(resId)
                    }

                    value.endsWith("sp") -> {
                        val size = value.replace("sp", "").toFloat()
                        // sp to px
                        (size * android.content.res.Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
                            .toFloat()
                    }

                    else -> {
                        val size = value.replace("dp", "").toFloat()
                        // dp to px
                        size * context.resources.displayMetrics.density
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.w("MenuAttrParser", "Failed to parse size: $value")
                0f
            }
        }

        /**
         * Zero or empty fields mean the attribute was absent or could not be parsed.
         */
        data class CustomMenuAttrs(
            val id: Int = 0,
            val title: String = "",
            val icon: Int = 0,
            val iconSelect: Int = 0,
            val textColor: Int = 0,
            val textColorSelect: Int = 0,
            val textSize: Float = 0f,
            val iconSize: Float = 0f
        )
    }
}
