/*
 * ThreadFactory that passes its stored name prefix and the runnable to a Media3 Util helper and
 * returns the thread that helper gives back. Kind 0 uses Util.e, and any other kind uses Util.d.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String prefix;

    public NamedThreadFactory(String str, int kind2) {
        this.kind = kind2;
        this.prefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return Util.e(this.prefix, runnable);
            default:
                return Util.d(this.prefix, runnable);
        }
    }
}
