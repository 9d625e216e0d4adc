/*
 * A Kotlin Function3 that releases a kotlinx MutexImpl for a stored owner each time it is invoked.
 * All three arguments are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.MutexImpl;

public final class MutexUnlockHandler implements Function3 {
    public final MutexImpl mutex;
    public final Object owner;

    public MutexUnlockHandler(final MutexImpl mutex, final Object owner) {
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Throwable t = (Throwable)o;
        final CoroutineContext coroutineContext = (CoroutineContext)o3;
        final AtomicReferenceFieldUpdater ownerUpdater = MutexImpl.i;
        // Mutex.unlock throws IllegalStateException if the mutex is not locked or the owner does
        // not match. This handler therefore needs the lock to still be held by owner when it runs.
        mutex.unlock(owner);
        return Unit.INSTANCE;
    }
}
