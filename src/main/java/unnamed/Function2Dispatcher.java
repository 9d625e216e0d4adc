/*
 * Two-argument function that dispatches on a type code to one of seven handlers, and each handler
 * reads the stored target as a different type. Most branches forward to a static method. Code 5
 * performs the flow context check itself. It works as a fold step: it takes a running count and
 * one element of the emitting coroutine's context, and returns the next count. It throws when an
 * emission comes from a coroutine other than the collecting job.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import com.weltetra.dreamface.model.vm.VideoVM;
import com.weltetra.dreamface.ui.HomeFrag;
import com.weltetra.wslib.BaseConfig;
import com.weltetra.wslib.databinding.DialogAlertBinding;
import com.weltetra.wslib.permission.PermissionDescription;
import com.weltetra.wslib.permission.PermissionInterceptor;
import com.weltetra.wslib.ui.frag.ReportFrag;
import com.weltetra.wslib.ui.popup.Alert;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class Function2Dispatcher implements Function2 {
    public final int type;
    /**
     * Its type depends on the code: a config, a fragment, a string, an activity, a fragment or a
     * flow collector for codes 0 to 5, and a video view model otherwise.
     */
    public final Object target;

    public Function2Dispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return BaseConfig.resetUserId((BaseConfig) this.target, (Boolean) obj, (String) obj2);
            case 1:
                return HomeFrag.onDataLoaded((HomeFrag) this.target, (Boolean) obj, (List) obj2);
            case 2:
                return PermissionDescription.bindDescriptionAlert((String) this.target, (Alert) obj, (DialogAlertBinding) obj2);
            case 3:
                return PermissionInterceptor.bindPermissionAlert((Activity) this.target, (Alert) obj, (DialogAlertBinding) obj2);
            case 4:
                return ReportFrag.applySpacing((ReportFrag) this.target, (Rect) obj, (Integer) obj2);
            case 5: {
                SafeCollector collector = (SafeCollector) this.target;
                int count = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                // Looks up the collector's own element under the same key, so it can be compared
                // with the emitting coroutine's element.
                CoroutineContext.Element collectElement = collector.b.get(key);
                // The Job key needs a separate check because an emission from a nested scope
                // coroutine under the collector's job is still allowed, so comparing identity
                // alone would reject it.
                if (key == Job.Key.a) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    // walk up through scope coroutines to the job that actually emits
                    while (true) {
                        // Reaching null means the chain of parents ended without reaching the
                        // collector's job.
                        if (emissionParent == null) {
                            emissionParent = null;
                            break;
                        }
                        // Stops at the collector's job or at the first job that is not a scope
                        // coroutine; only scope coroutines are walked through.
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                            break;
                        }
                        emissionParent = ((ScopeCoroutine) emissionParent).getParent();
                    }
                    // Any other stopping point, including null when the collector does have a job,
                    // means a different coroutine emitted the value.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // If the collector has no job and the walk ends at null, the check passes, but
                    // the element is not counted.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A mismatch on any other key forces the count to Integer.MIN_VALUE, so later
                    // matches cannot bring it back to a valid total: for example, ten more matches
                    // leave it at MIN_VALUE+10.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            default:
                // Default branch: the target is read as a video view model and given a Boolean and
                // a list.
                return VideoVM.onTempsLoaded((VideoVM) this.target, (Boolean) obj, (List) obj2);
        }
    }
}
