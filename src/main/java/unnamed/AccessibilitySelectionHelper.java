/*
 * Static wrappers around the AccessibilityNodeInfo selection API. The three position factories
 * build SelectionPosition endpoints, newSelection pairs two of them into a Selection, and
 * clearSelection removes a node's selection by setting it to null. Both endpoints are built before
 * they are paired, and the class keeps no state.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilitySelectionHelper {
    public static AccessibilityNodeInfo.Selection newSelection(AccessibilityNodeInfo.SelectionPosition start, AccessibilityNodeInfo.SelectionPosition end) {
        return new AccessibilityNodeInfo.Selection(start, end);
    }

    public static AccessibilityNodeInfo.SelectionPosition newSelectionPosition(View view, int value) {
        return new AccessibilityNodeInfo.SelectionPosition(view, value);
    }

    /**
     * Passes the virtual descendant id along with the offset, unlike newSelectionPosition, which
     * gives only the view and a single int.
     */
    public static AccessibilityNodeInfo.SelectionPosition newSelectionPositionRange(View view, int virtualDescendantId, int offset) {
        return new AccessibilityNodeInfo.SelectionPosition(view, virtualDescendantId, offset);
    }

    public static AccessibilityNodeInfo.SelectionPosition newNodeSelectionPosition(AccessibilityNodeInfo info, int value) {
        return new AccessibilityNodeInfo.SelectionPosition(info, value);
    }

    public static void noOp() {
        // empty
    }

    public static void clearSelection(AccessibilityNodeInfo info) {
        info.setSelection(null);
    }

    public static void noOpAlt() {
        // empty
    }
}
