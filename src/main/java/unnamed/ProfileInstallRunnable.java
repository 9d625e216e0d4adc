/*
 * Runnable that delivers an int code and a data object to a ProfileInstaller.DiagnosticsCallback
 * through one of two static ProfileInstaller helpers picked by kind.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallRunnable implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;

    /**
     * The second argument is the code and the fourth is the kind, with the data object between
     * them.
     */
    public ProfileInstallRunnable(ProfileInstaller.DiagnosticsCallback callback, int i, Object o, int i1) {
        kind = i1;
        this.callback = callback;
        code = i;
        data = o;
    }

    @Override
    public final void run() {
        // Kind 0 calls a and every other value calls b, and both receive the same callback, code
        // and data.
        switch (kind) {
            case 0:
                {
                    int code = this.code;
                    Object data = this.data;
                    ProfileInstaller.a(callback, code, data);
                    return;
                }
            default:
                {
                    int code = this.code;
                    Object data = this.data;
                    ProfileInstaller.b(callback, code, data);
                    return;
                }
        }
    }
}
