/*
 * Static wrappers for building custom font fallbacks and for registering view inspector properties
 * with a PropertyMapper. Each map method registers one named attribute under the given attribute
 * id and returns the property id used for later reads. The names registered are toolbar attributes
 * such as insets, margins, title and icons.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.inspector.PropertyMapper;

public abstract class ToolbarAttributeMapper {
    /**
     * Starts a Typeface builder whose first family is the one given. setSystemFallback then adds
     * the system font for a family name.
     */
    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * The int argument is the attribute id, and mapInt records the property as an int value.
     */
    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetLeft", n);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetRight", n);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetStart", n);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", n);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginEnd", n);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginStart", n);
    }

    /**
     * newFontFamilyBuilder and createFontFamilyBuilder both wrap the FontFamily.Builder
     * constructor and behave the same.
     */
    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * This method and noOp have empty bodies, so calling them has no effect.
     */
    public static void doNothing() {
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String string) {
        builder.setSystemFallback(string);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOp() {
    }

    /**
     * mapObject records the property as an object value. It is used for the logo, the
     * descriptions, the icons, the menu, the title and the subtitle.
     */
    public static int mapLogo(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("logo", n);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("logoDescription", n);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("collapseContentDescription", n);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("menu", n);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("navigationContentDescription", n);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("navigationIcon", n);
    }

    /**
     * popupTheme is the only property mapped as a resource id, so the inspector treats its value
     * as a reference rather than a plain number.
     */
    public static int mapPopupTheme(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapResourceId("popupTheme", n);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("subtitle", n);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("title", n);
    }

    /**
     * The title margins and content insets use mapInt, like the left and right insets above.
     */
    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginBottom", n);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginTop", n);
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("collapseIcon", n);
    }

    /**
     * The two end insets complete the set of six content inset properties mapped as ints.
     */
    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEnd", n);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEndWithActions", n);
    }
}
