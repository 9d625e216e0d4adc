/*
 * Adapts many three-argument Kotlin callbacks into one class that holds a mode and an untyped
 * target. invoke casts the target and the three arguments to the types the chosen mode expects and
 * forwards them to a fragment, helper or coroutine sync routine. Modes 0 and 11 only call through
 * and return Unit.INSTANCE, mode 4 returns a new MutexUnlockHandler, and the rest return their
 * callee's result. A target or argument of the wrong type for its mode throws ClassCastException
 * when invoke runs.
 */
package unnamed;

import com.weltetra.dreamface.databinding.ItemHistoryBinding;
import com.weltetra.dreamface.databinding.ItemTempBinding;
import com.weltetra.dreamface.model.vm.VideoVM;
import com.weltetra.dreamface.ui.HistoryFrag;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.dreamface.ui.helper.PhotoPictureHelper;
import com.weltetra.dreamface.ui.helper.PhotoVideoHelper;
import com.weltetra.dreamface.ui.helper.TextVideoHelper;
import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.databinding.ItemCollectDetailsBinding;
import com.weltetra.wslib.task.TaskEntity;
import com.weltetra.wslib.ui.RecordAudioAct;
import com.weltetra.wslib.ui.frag.CollectDetailsFrag;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class ResultDispatcher implements Function3 {
    /**
     * Values 0 to 12 have their own branch; any other value needs a VideoFrag target.
     */
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int mode = this.mode;
        Object obj = this.target;
        // Starts as Unit so that branches which only perform an action still return a value.
        Object result = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Only the first argument, cast to Throwable, reaches the handler's invoke.
                kotlinx.coroutines.sync.b handler = (kotlinx.coroutines.sync.b) obj;
                Throwable cause = (Throwable) p1;
                Throwable error = cause;
                CoroutineContext context = (CoroutineContext) p3;
                AtomicIntegerFieldUpdater decisionUpdater = CancellableContinuationImpl.f;
                handler.invoke(error);
                break;
            case 1:
                // Modes 1 and 2 take an item binding, an Integer and a data item, and return the
                // callee's result.
                result = CollectDetailsFrag.c((CollectDetailsFrag) obj, (ItemCollectDetailsBinding) p1, (Integer) p2, (CollectDetailsFrag.CollectData) p3);
                break;
            case 2:
                HistoryFrag.HistoryHelper historyHelper = (HistoryFrag.HistoryHelper) obj;
                ItemHistoryBinding itemHistoryBinding = (ItemHistoryBinding) p1;
                result = HistoryFrag.HistoryHelper.a(historyHelper, itemHistoryBinding, (Integer) p2, (TaskEntity) p3);
                break;
            case 3:
                result = LoginUtils.k((Function2) obj, (Integer) p1, (String) p2, (String) p3);
                break;
            case 4:
                // Builds and returns a MutexUnlockHandler from the mutex target and the second
                // argument.
                MutexImpl mutexImpl = (MutexImpl) obj;
                SelectInstance selectInstance = (SelectInstance) p1;
                AtomicReferenceFieldUpdater ownerUpdater = MutexImpl.i;
                result = new MutexUnlockHandler(mutexImpl, p2);
                break;
            case 5:
                // Modes 5, 6, 7 and 12 take (Boolean, Long, String), and modes 8 and 10 take
                // (Integer, Long, String). A null argument passes these casts, while a value of
                // the wrong type throws.
                result = PhotoPictureHelper.j((PhotoPictureHelper) obj, (Boolean) p1, (Long) p2, (String) p3);
                break;
            case 6:
                result = PhotoVideoHelper.g((PhotoVideoHelper) obj, (Boolean) p1, (Long) p2, (String) p3);
                break;
            case 7:
                result = PictureDynamicFrag.q((PictureDynamicFrag) obj, (Boolean) p1, (Long) p2, (String) p3);
                break;
            case 8:
                result = PictureDynamicFrag.RecordAudioHelper.e((PictureDynamicFrag.RecordAudioHelper) obj, (Integer) p1, (Long) p2, (String) p3);
                break;
            case 9:
                // Mode 9 uses the order (Boolean, String, Boolean), so its arguments do not line
                // up with those of modes 5 to 7.
                result = ProfileFrag.d((ProfileFrag) obj, (Boolean) p1, (String) p2, (Boolean) p3);
                break;
            case 10:
                result = RecordAudioAct.u((RecordAudioAct) obj, (Integer) p1, (Long) p2, (String) p3);
                break;
            case 11:
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) obj;
                Throwable releaseCause = (Throwable) p1;
                Unit unit = (Unit) p2;
                CoroutineContext releaseContext = (CoroutineContext) p3;
                AtomicReferenceFieldUpdater headUpdater = SemaphoreAndMutexImpl.c;
                // Releases the semaphore or mutex whatever cause and context arrive, then returns
                // Unit.
                semaphoreAndMutexImpl.release();
                break;
            case 12:
                result = TextVideoHelper.h((TextVideoHelper) obj, (Boolean) p1, (Long) p2, (String) p3);
                break;
            default:
                // Default expects a VideoFrag target with an ItemTempBinding, an Integer and a
                // VideoVM.TempTypeData.
                result = VideoFrag.k((VideoFrag) obj, (ItemTempBinding) p1, (Integer) p2, (VideoVM.TempTypeData) p3);
                break;
        }
        return result;
    }

    /**
     * Stores mode and target without validation; the pairing is only checked by the casts in
     * invoke.
     */
    public ResultDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
