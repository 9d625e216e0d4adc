/*
 * A Kotlin Function0 that calls an OkHttp internal step on a Lockable with a stored nanosecond
 * value and returns the result. Kind 0 calls Http2Connection.f and any other kind calls
 * RealWebSocket.d.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.concurrent.Lockable;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class LockableLongInvoker
implements Function0 {
    public final int kind;
    public final Lockable lockable;
    public final long nanos;

    /**
     * The lockable must be the class its kind casts to, or invoke throws a ClassCastException.
     */
    public LockableLongInvoker(Lockable lockable, long l, int n) {
        this.kind = n;
        this.lockable = lockable;
        this.nanos = l;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return RealWebSocket.d((RealWebSocket)this.lockable, this.nanos);
            }
            case 0: 
        }
        return Http2Connection.f((Http2Connection)this.lockable, this.nanos);
    }
}
