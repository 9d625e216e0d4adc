/*
 * Callable that returns the result of AndroidSchedulers.a on each call and keeps no state of its
 * own.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class MainSchedulerCallable implements Callable {
    @Override
    public final Object call() {
        return AndroidSchedulers.a();
    }
}
