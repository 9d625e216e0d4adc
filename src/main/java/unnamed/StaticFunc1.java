/*
 * Groups thirty single-argument callbacks into one Function1. The id fixed at construction picks a
 * branch, which casts the argument to the type it needs and returns the result of a static helper.
 * The callbacks cover log text, login and payment user data, network response wrappers, permission
 * popups and lists, and layout inflation or layout-parameter setup for several fragments. No state
 * beyond the id is held, so any two instances with the same id behave identically.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltetra.dreamface.ui.MainActivity;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.PictureFrag;
import com.weltetra.wslib.LoginUtils;
import com.weltetra.wslib.PayUtils;
import com.weltetra.wslib.Permissions;
import com.weltetra.wslib.net.LogPost;
import com.weltetra.wslib.net.NetStandardKt;
import com.weltetra.wslib.net.ResponseWrapper;
import com.weltetra.wslib.permission.PermissionDescription;
import com.weltetra.wslib.permission.PermissionInterceptor;
import com.weltetra.wslib.ui.frag.OpinionFrag;
import com.weltetra.wslib.ui.frag.OpinionFrag$adapter$2$1;
import com.weltetra.wslib.ui.frag.PreferenceFrag;
import com.weltetra.wslib.ui.frag.PrivacyCenterFrag;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.lxj.xpopup.XPopup;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StaticFunc1 implements Function1 {
    /**
     * Ids 0 to 28 have their own branches. 29 and every other value reach the default.
     */
    public final int id;

    public StaticFunc1(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int i = this.id;
        switch (i) {
            case 0:
                // Ids 0 and 1 pass a String to LogPost, and id 2 passes one to
                // LoginUtils.fixPointConfig.
                return LogPost.handleLogEntry((String) it);
            case 1:
                return LogPost.handleLogMessage((String) it);
            case 2:
                return LoginUtils.fixPointConfig((String) it);
            case 3:
                // Ids 3, 4, 12 and 13 all take LoginUtils.UserData but route it to different
                // owners. The id alone decides whether the data reaches LoginUtils, MainActivity
                // or PayUtils.
                return LoginUtils.ignoreUserData((LoginUtils.UserData) it);
            case 4:
                return MainActivity.onUserData((LoginUtils.UserData) it);
            case 5:
                // Ids 5, 6, 8 and 10 cast the argument to ResponseWrapper. Id 7 needs an RxJava
                // Disposable instead, and id 9 a String.
                return NetStandardKt.ignoreWrapperError((ResponseWrapper) it);
            case 6:
                return NetStandardKt.ignoreWrapperNext((ResponseWrapper) it);
            case 7:
                return NetStandardKt.handleDisposable((Disposable) it);
            case 8:
                return NetStandardKt.ignoreWrapperGet((ResponseWrapper) it);
            case 9:
                return NetStandardKt.identityString((String) it);
            case 10:
                return OpinionFrag.onFeedbackResponse((ResponseWrapper) it);
            case 11:
                return OpinionFrag$adapter$2$1.setupLayoutParams((ViewGroup.MarginLayoutParams) it);
            case 12:
                return PayUtils.discardUserData((LoginUtils.UserData) it);
            case 13:
                return PayUtils.discardUserDataOnRefresh((LoginUtils.UserData) it);
            case 14:
                // Ids 14 to 17 and 27 each hand an XPopup.Builder to the popup setup helper of a
                // different owner.
                return PermissionDescription.configurePopup((XPopup.Builder) it);
            case 15:
                return PermissionInterceptor.configurePopup((XPopup.Builder) it);
            case 16:
                return Permissions.configureExplainPopup((XPopup.Builder) it);
            case 17:
                return Permissions.configureRationalePopup((XPopup.Builder) it);
            case 18:
                // Ids 18, 19 and 22 take a raw List, so the element types are not checked here.
                return Permissions.ignoreDeniedList((List) it);
            case 19:
                return Permissions.ignoreGrantedList((List) it);
            case 20:
                // Ids 20, 23 and 26 produce bindings from a LayoutInflater. Ids 11, 21, 24 and the
                // default adjust ViewGroup.MarginLayoutParams.
                return PictureDynamicFrag.inflateHistoryBinding((LayoutInflater) it);
            case 21:
                return PictureDynamicFrag.configureHistoryParams((ViewGroup.MarginLayoutParams) it);
            case 22:
                return PictureDynamicFrag.RecordAudioHelper.onPermissionDenied((List) it);
            case 23:
                return PictureDynamicFrag.TempHelper.inflateTempBinding((LayoutInflater) it);
            case 24:
                return PictureDynamicFrag.TempHelper.configureTempParams((ViewGroup.MarginLayoutParams) it);
            case 25:
                return PictureDynamicFrag.UploadAudioHelper.configureSelectionModel((PictureSelectionModel) it);
            case 26:
                return PictureFrag.TempHelper.inflateItemBinding((LayoutInflater) it);
            case 27:
                return PreferenceFrag.configurePopup((XPopup.Builder) it);
            case 28:
                // Id 28 is the only branch in this class that takes a Context.
                return PrivacyCenterFrag.createTitleView((Context) it);
            default:
                // Covers id 29 and any out-of-range id. The argument must be MarginLayoutParams.
                return PrivacyCenterFrag.configureLayoutParams((ViewGroup.MarginLayoutParams) it);
        }
    }
}
