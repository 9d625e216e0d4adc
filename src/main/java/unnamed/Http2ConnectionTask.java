/*
 * Defers one of two Http2Connection calls as a Kotlin Function0, holding the connection, stream id
 * and error code until invoke runs. Mode 0 selects Http2Connection.i and any other mode selects c.
 * Both get the same three values, and their result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Function0 {
    public final int mode;
    public final ErrorCode errorCode;
    public final Http2Connection http2Connection;
    public final int streamId;

    public Http2ConnectionTask(final Http2Connection http2Connection, final int streamId, final ErrorCode errorCode, final int mode) {
        this.mode = mode;
        this.http2Connection = http2Connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        return switch (this.mode) {
            case 0 -> Http2Connection.i(this.http2Connection, this.streamId, this.errorCode);
            default -> Http2Connection.c(this.http2Connection, this.streamId, this.errorCode);
        };
    }
}
