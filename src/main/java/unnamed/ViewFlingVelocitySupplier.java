/*
 * Supplies one fling-velocity limit from a ViewConfiguration as a boxed Integer. Mode 0 gives the
 * scaled maximum and any other mode the scaled minimum, both in pixels per second for the display
 * density.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class ViewFlingVelocitySupplier implements Supplier {
    public final int mode;
    public final ViewConfiguration configuration;

    public ViewFlingVelocitySupplier(final ViewConfiguration configuration, final int mode) {
        this.mode = mode;
        this.configuration = configuration;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                return this.configuration.getScaledMaximumFlingVelocity();
            }
            default: {
                return this.configuration.getScaledMinimumFlingVelocity();
            }
        }
    }
}
