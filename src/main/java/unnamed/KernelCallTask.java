/*
 * Holds a single call to the captured i worker's b method, with every argument fixed at
 * construction, so the call can run later as a Runnable.
 */
package unnamed;

import android.content.Context;

import com.unicom.online.account.kernel.f;
import com.unicom.online.account.kernel.i;

import java.util.concurrent.CountDownLatch;

/**
 * @Description Task that calls the kernel worker's b with the captured arguments.
 */
public final class KernelCallTask implements Runnable {

    public final Context context;
    public final long timeout;
    public final CountDownLatch latch;
    public final i worker;
    public final int code;
    public final f callback;

    public KernelCallTask(i worker, CountDownLatch latch, long timeout, Context context, int code, f callback) {
        this.worker = worker;
        this.context = context;
        this.latch = latch;
        this.timeout = timeout;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The argument order differs from the constructor's: context comes first here, and the
        // worker is the receiver rather than an argument.
        worker.b(context, latch, timeout, code, callback);
    }
}
