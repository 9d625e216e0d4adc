package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

/**
 * Consumer that passes the captured FragmentManager and the accepted value to one of four static
 * FragmentManager methods, chosen by kind.
 *
 *   kind 0: (Configuration)                       FragmentManager.e
 *   kind 1: (Integer)                             FragmentManager.a
 *   kind 2: (MultiWindowModeChangedInfo)          FragmentManager.d
 *   other:  (PictureInPictureModeChangedInfo)     FragmentManager.c
 */
public final class FragmentManagerConsumer implements Consumer {
    public final int kind;
    /**
     * Both fields are final, so every accept call uses the same manager and kind.
     */
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void accept(Object value) {
        int kind = this.kind;
        FragmentManager manager = this.manager;
        // A value of the wrong type for the kind throws ClassCastException, while a null value
        // passes the cast and reaches the chosen method.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    FragmentManager.c(manager, (PictureInPictureModeChangedInfo) value);
                    return;
                }
                FragmentManager.d(manager, (MultiWindowModeChangedInfo) value);
                return;
            }
            FragmentManager.a(manager, (Integer) value);
            return;
        }
        FragmentManager.e(manager, (Configuration) value);
    }
}
