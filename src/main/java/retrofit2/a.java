/*
 * Runnable that hands a stored call, callback and payload to one of two static methods of
 * DefaultCallAdapterFactory$ExecutorCallbackCall$1. Kind 0 casts the payload to Response and calls
 * d, and any other kind casts it to Throwable and calls c.
 */
package retrofit2;

public final class a implements Runnable {
    public final int a;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 b;
    public final Callback c;
    public final Object d;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, int kind) {
        this.a = kind;
        this.b = call;
        this.c = callback;
        this.d = payload;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.d(this.b, this.c, (Response) this.d);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.c(this.b, this.c, (Throwable) this.d);
                return;
        }
    }
}
