/*
 * One Function1 class stands in for many unrelated single-argument callbacks. The id given at
 * construction chooses a branch, and that branch casts the argument to the type it needs. It then
 * either delegates to a static helper or does a small job inline. No state is kept besides the id,
 * so one instance always runs the same branch. Inline branches return Unit, delegating branches
 * return the helper's result, and the two coroutine-element branches return null when the element
 * does not match.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.animation.AnimatorKt;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.weltetra.dreamface.Config;
import com.weltetra.dreamface.Nav;
import com.weltetra.dreamface.ui.EffectsGenerateFrag;
import com.weltetra.dreamface.ui.HistoryFrag;
import com.weltetra.dreamface.ui.HomeFrag;
import com.weltetra.wslib.GlobalExtKt;
import com.weltetra.wslib.LocationUtils;
import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.net.LogPost;
import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;
import com.weltetra.wslib.ui.BHMultiAdapter;
import com.weltetra.wslib.ui.BHQuickAdapter;
import com.weltetra.wslib.ui.BVQuickAdapter;
import com.weltetra.wslib.ui.frag.CollectDetailsFrag;
import com.weltetra.wslib.widget.WActionBar;
import com.lxj.xpopup.XPopup;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class MixedFunc1 implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own branches, and every other value,
     * including negatives, falls to the default log-collecting branch.
     */
    public final int id;

    public MixedFunc1(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        CoroutineDispatcher coroutineDispatcher;
        int i = this.id;
        // Shared Unit result for the branches that only perform side effects.
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                return AnimatorKt.b((Animator) it);
            case 1:
                return AnimatorKt.a((Animator) it);
            case 2:
                // Ignores its argument and navigates with the fixed arguments 2 and null.
                Nav.navigate(2, null);
                return unit2;
            case 3:
                // Styles an action bar. The title, if present, is sized 18 in unit 2, which
                // TextView.setTextSize treats as scaled pixels, and the style is set to White.
                WActionBar config = (WActionBar) it;
                TextView titleTv = config.getTitleTv();
                // getTitleTv may return null. In that case only the text size is skipped, and the
                // style is still applied.
                if (titleTv != null) {
                    titleTv.setTextSize(2, 18.0f);
                }
                config.setStyle(WActionBar.Style.White);
                return unit2;
            case 4:
                // Ids 4 to 7 run task DAO operations on the SQLiteConnection passed in. They count
                // all tasks, count processing tasks, delete all tasks and query all tasks.
                return AppDatabase_TaskDao_Impl.countAllTasks((SQLiteConnection) it);
            case 5:
                return AppDatabase_TaskDao_Impl.countProcessingTasks((SQLiteConnection) it);
            case 6:
                return AppDatabase_TaskDao_Impl.deleteAllTasks((SQLiteConnection) it);
            case 7:
                return AppDatabase_TaskDao_Impl.queryAllTasks((SQLiteConnection) it);
            case 8:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) it);
            case 9:
                // Ids 9, 10, 12, 13 and 19 take ViewGroup.MarginLayoutParams, while ids 11 and 14
                // take a Context and a LayoutInflater instead. Passing the wrong one throws
                // ClassCastException.
                return BHMultiAdapter.passThroughLayoutParams((ViewGroup.MarginLayoutParams) it);
            case 10:
                return BHMultiAdapter.ignoreLayoutParams((ViewGroup.MarginLayoutParams) it);
            case 11:
                return BHQuickAdapter.emptyView((Context) it);
            case 12:
                return BHQuickAdapter.ignoreLayoutParams((ViewGroup.MarginLayoutParams) it);
            case 13:
                return BVQuickAdapter.ignoreLayoutParams((ViewGroup.MarginLayoutParams) it);
            case 14:
                return CollectDetailsFrag.createItemBinding((LayoutInflater) it);
            case 15:
                // Sets up a popup builder so that a back press does not dismiss it and the popup
                // does not request focus.
                XPopup.Builder config2 = (XPopup.Builder) it;
                Config appConfig = Config.instance;
                config2.dismissOnBackPressed(Boolean.FALSE);
                config2.dismissOnBackPressed(Boolean.FALSE);
                config2.isRequestFocus(false);
                return unit2;
            case 16:
                // Returns the element as a CoroutineDispatcher if it is one, and null otherwise. A
                // caller mapping over context elements therefore gets null for every
                // non-dispatcher element.
                CoroutineContext.Element element = (CoroutineContext.Element) it;
                if (element instanceof CoroutineDispatcher) {
                    coroutineDispatcher = (CoroutineDispatcher) element;
                } else {
                    coroutineDispatcher = null;
                }
                return coroutineDispatcher;
            case 17:
                return CreationExtrasKt.a((MutableCreationExtras) it);
            case 18:
                return EffectsGenerateFrag.inflateHistoryBinding((LayoutInflater) it);
            case 19:
                return EffectsGenerateFrag.setHistoryItemSize((ViewGroup.MarginLayoutParams) it);
            case 20:
                // Same pattern as id 16 but narrower: only an ExecutorCoroutineDispatcher passes.
                // A plain CoroutineDispatcher still yields null here.
                ExecutorCoroutineDispatcher executorCoroutineDispatcher = null;
                CoroutineContext.Element element2 = (CoroutineContext.Element) it;
                if (element2 instanceof ExecutorCoroutineDispatcher) {
                    executorCoroutineDispatcher = (ExecutorCoroutineDispatcher) element2;
                }
                return executorCoroutineDispatcher;
            case 21:
                // Ids 21 to 23 each receive one piece of login data (user info, user data or VIP
                // info) and hand it to the matching GlobalExtKt save helper.
                return GlobalExtKt.saveLoginInfo((LoginUtils.UserInfo) it);
            case 22:
                return GlobalExtKt.saveUserData((LoginUtils.UserData) it);
            case 23:
                return GlobalExtKt.saveVipInfo((LoginUtils.VipInfo) it);
            case 24:
                return HistoryFrag.HistoryHelper.inflateBinding((LayoutInflater) it);
            case 25:
                return HomeFrag.inflateEffectBinding((LayoutInflater) it);
            case 26:
                // Ids 26 and 27 take a raw List. The cast is unchecked, so the element types are
                // not verified at this point.
                return LocationUtils.discardAddressList((List) it);
            case 27:
                return LocationUtils.discardAddresses((List) it);
            case 28:
                return LogPost.handleLogText((String) it);
            default:
                // Reached for id 29 and any unlisted id. The argument must be a String.
                return LogPost.collectLog((String) it);
        }
    }
}
