/*
 * Function0 that, when invoked, returns the result of one of two ComponentDialog static methods
 * applied to the stored dialog: kind 0 picks a, and any other value picks c.
 */
package unnamed;

import androidx.activity.ComponentDialog;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogSupplier
implements Function0 {
    public final int kind;
    
    public final ComponentDialog dialog;

    public ComponentDialogSupplier(ComponentDialog componentdialog, int i) {
        this.kind = i;
        this.dialog = componentdialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ComponentDialog.a(this.dialog);
            }
            default: {
                return ComponentDialog.c(this.dialog);
            }
        }
    }
}
