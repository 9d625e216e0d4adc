/*
 * Comparator whose kind picks the ordering. Kind 0 compares two MaterialButtons through
 * MaterialButtonGroup.a with the stored group, and any other kind compares two
 * SessionConfig.OutputConfig values through SurfaceSorter.a with the stored sorter. The target is
 * cast only when compare runs, so a target that does not match its kind fails there.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

public final class ButtonComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ButtonComparator(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MaterialButtonGroup.a((MaterialButtonGroup) this.target, (MaterialButton) obj, (MaterialButton) obj2);
            default:
                return SurfaceSorter.a((SurfaceSorter) this.target, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
        }
    }
}
