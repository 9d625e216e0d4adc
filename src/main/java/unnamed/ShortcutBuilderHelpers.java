/*
 * Thin static wrappers around ShortcutInfo.Builder setters, a builder constructor and one
 * EditorInfo field write, so each platform call becomes a single static call. The setters change
 * the given builder in place and return nothing. The caller therefore creates the builder with
 * createShortcutBuilder, keeps its own reference, runs the apply methods on it and calls build
 * itself.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutBuilderHelpers {
    public static void applyDisabledMessage(ShortcutInfo.Builder builder, CharSequence charSequence) {
        builder.setDisabledMessage(charSequence);
    }

    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }

    /**
     * Does nothing and has no side effects.
     */
    public static void noop() {
    }

    public static void applyRank(ShortcutInfo.Builder builder, int i) {
        builder.setRank(i);
    }

    public static void applyActivity(ShortcutInfo.Builder builder, ComponentName componentName) {
        builder.setActivity(componentName);
    }

    public static void applyIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void applyExtras(ShortcutInfo.Builder builder, PersistableBundle persistableBundle) {
        builder.setExtras(persistableBundle);
    }

    public static void applyLongLabel(ShortcutInfo.Builder builder, CharSequence charSequence) {
        builder.setLongLabel(charSequence);
    }

    public static void applyCategories(ShortcutInfo.Builder builder, Set set) {
        builder.setCategories(set);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // Stores the caller's array itself rather than a copy, so later changes to that array are
        // seen through the field.
        editorInfo.contentMimeTypes = strArr;
    }
}
