/*
 * Static helpers that register layout attributes such as gravity, orientation and weightSum with a
 * PropertyMapper. Each returns the property id the mapper assigns, which is needed later to read
 * values back during inspection. One extra helper changes a Window setting. Helpers for attributes
 * public in android.R pass the framework attribute id themselves; the others take it from the
 * caller.
 */
package unnamed;

import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewAttributeMapper {
    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    /**
     * divider, dividerPadding, iconPadding, measureWithLargestChild and showDividers take the
     * attribute id as a parameter. The caller must pass the resource id that matches the property
     * name.
     */
    public static int mapDivider(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("divider", attributeId);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("dividerPadding", attributeId);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("iconPadding", attributeId);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("measureWithLargestChild", attributeId);
    }

    /**
     * The IntFunction turns an int value into its display name. The android.view.inspector API,
     * including mapIntEnum, is available from API 29.
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    /**
     * Here the IntFunction must return the set of flag names present in a value, as mapIntFlag
     * expects.
     */
    public static int mapShowDividers(PropertyMapper propertyMapper, int attributeId, IntFunction intFunction) {
        return propertyMapper.mapIntFlag("showDividers", attributeId, intFunction);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    /**
     * Stops the system from enforcing a contrast scrim behind the status bar. This call is
     * available from API 29.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
