/*
 * Wraps platform calls for view inspection, accessibility and TLS in static methods, so callers
 * reach them through one class. The mapping helpers register a named attribute with a
 * PropertyMapper and return the integer id it assigns, which an InspectionCompanion later uses to
 * read that property. The remaining helpers construct a TouchDelegateInfo or an
 * UninitializedPropertyMapException, or turn on session tickets for a socket.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.Map;
import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public abstract class ViewPropertyMapper {
    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("autoSizeMinTextSize", id);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("autoSizeStepGranularity", id);
    }

    /**
     * mapIntEnum also takes a function that turns an int value into the name the inspector shows
     * for it.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int id, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("autoSizeTextType", id, intFunction);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("backgroundTint", id);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("backgroundTintMode", id);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("drawableTintMode", id);
    }

    /**
     * The map pairs screen regions with the views they delegate touches to, as TouchDelegateInfo
     * expects.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Passes true, so this helper can only enable session tickets, never disable them.
     */
    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
