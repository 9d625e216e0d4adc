/*
 * Acts as a no-argument Kotlin function that returns one of many unrelated objects, chosen by an
 * int mode fixed at construction. Most modes forward to a static factory or accessor in the app or
 * its libraries. Mode 3 builds a kotlinx serial descriptor for kotlin.Unit inline, and mode 5
 * returns a fixed list of five image address strings. Nothing here caches results: each invoke
 * repeats the call or the build, so a caller that wants one shared value has to keep it.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.weltetra.dreamface.model.PhotoResource;
import com.weltetra.dreamface.model.task.Task;
import com.weltetra.dreamface.model.vm.PictureDynamicVM;
import com.weltetra.dreamface.model.vm.PictureVM;
import com.weltetra.dreamface.ui.PictureResultFrag;
import com.weltetra.dreamface.ui.ProfileFrag;
import com.weltetra.dreamface.ui.VIPFrag;
import com.weltetra.dreamface.ui.VideoFrag;
import com.weltetra.wslib.net.NetStandardKt;
import com.weltetra.wslib.net.RetrofitUtils;
import com.weltetra.wslib.net.Special;
import com.weltetra.wslib.net.TypeObserver;
import com.weltetra.wslib.player.MusicPlayer;
import com.weltetra.wslib.task.SpecialBaseTask;
import com.weltetra.wslib.task.SpecialTaskUtils;
import com.weltetra.wslib.ui.frag.OpinionFrag;
import com.weltetra.wslib.ui.frag.PreferenceFrag;
import com.weltetra.wslib.ui.frag.ReportFrag;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DefaultValueProvider implements Function0 {
    /**
     * Values 0 to 28 have their own branch; any other value falls to the default.
     */
    public final int mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return MusicPlayer.getInstance();
            case 1:
                return NetStandardKt.unitResultOnStart();
            case 2:
                return NetStandardKt.unitResult();
            case 3: {
                // Builds the object descriptor for kotlin.Unit
                int i = 0;
                // An empty array, so the descriptor is built with no element type descriptors.
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // A blank name skips the build and calls ArgumentChecks.fail with the
                // prohibited-name message. The literal "kotlin.Unit" is not blank, so the build
                // path runs.
                boolean blank = StringsKt.isBlank("kotlin.Unit");
                SerialDescriptorImpl impl = null;
                if (!blank) {
                    StructureKind classKind = StructureKind.CLASS.INSTANCE;
                    StructureKind objectKind = StructureKind.OBJECT.INSTANCE;
                    // Builds only when the OBJECT kind is not the same object as the CLASS kind.
                    // The local i is 0, so the comparison yields 1 only when the two kinds match.
                    if ((objectKind == classKind ? 1 : i) == 0) {
                        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        builder.setAnnotations(EmptyList.INSTANCE);
                        // The element count is read from the builder's element names. No elements
                        // are added before this point, so the count is whatever the builder starts
                        // with.
                        impl = new SerialDescriptorImpl("kotlin.Unit", objectKind,
                                builder.getElementNames$kotlinx_serialization_core().size(),
                                ArraysKt.Q(descriptors), builder);
                    } else {
                        ArgumentChecks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        impl = null;
                    }
                } else {
                    ArgumentChecks.fail("Blank serial names are prohibited");
                }
                // Null is returned when the build path was not taken and ArgumentChecks.fail
                // returned normally.
                return impl;
            }
            case 4:
                return OpinionFrag.newAdapter();
            case 5: {
                PhotoResource photoResource = PhotoResource.INSTANCE;
                // Returns a list built by CollectionsKt.I from five fixed address strings, kept in
                // the order written, so every invoke yields the same entries.
                return CollectionsKt.I(new String[]{"https://kkimgs.yisou.com/ims?kt=url&at=ori&key=aHR0cHM6Ly9jLXNzbC5kdWl0YW5nLmNvbS91cGxvYWRzL2l0ZW0vMjAyMDA3LzA4LzIwMjAwNzA4MjA0MDAzX3d2cGl5LnRodW1iLjEwMDBfMC5qcGc=&sign=yx:9OsTAEDXurnH3su5hngXWlFGLho=&tv=0_0",
                        "https://kkimgs.yisou.com/ims?kt=url&at=ori&key=aHR0cHM6Ly9jLXNzbC5kdHN0YXRpYy5jb20vdXBsb2Fkcy9pdGVtLzIwMjAwNS8xNi8yMDIwMDUxNjA4MjIyOV9xYnV1di50aHVtYi4xMDAwXzAuanBn&sign=yx:CfXOSDb7W7x7Yf0m6UX_gOTcCLo=&tv=0_0",
                        "https://kkimgs.yisou.com/ims?kt=url&at=ori&key=aHR0cDovL2ltZzE3LjNsaWFuLmNvbS9kL2ZpbGUvMjAxNzAyLzE4L2U3NjgwYmUwMmJjNjhhZGRjYmFmZjhhNzliOTA1ZjE4LmpwZw==&sign=yx:aYgRiONiQT8J10OPlD_hsm8ZBr8=&tv=0_0",
                        "https://kkimgs.yisou.com/ims?kt=url&at=ori&key=aHR0cDovL3AzLnBzdGF0cC5jb20vb3JpZ2luL3BnYy1pbWFnZS8xNTM2NzMxNzMwNzM0NDFiY2RhMjgwZg==&sign=yx:AS9lwlY_XuuwNchxy2hxt2zJ-Ak=&tv=0_0",
                        "https://kkimgs.yisou.com/ims?kt=url&at=ori&key=aHR0cHM6Ly9kZXNrLWZkLnpvbC1pbWcuY29tLmNuL3Rfczk2MHg2MDBjNS9nNS9NMDAvMDIvMDMvQ2hNa0oxYkt4bzZJR2VQOUFDT19fMVBKTzBBQUFMSG5BRHVyTlFBSThBWDMyNy5qcGc=&sign=yx:b7C_pLlYG3EJHQ_6bjKOI4AN8e8=&tv=0_0"});
            }
            case 6:
                return PictureDynamicVM.createTempTypeLiveData();
            case 7:
                return PictureDynamicVM.createRepo();
            case 8:
                return PictureResultFrag.createBlurOptions();
            case 9:
                return PictureVM.createTempTypeLiveData();
            case 10:
                return PreferenceFrag.readAigcMark();
            case 11:
                return ProfileFrag.createBlurOptions();
            case 12:
                return ProfileFrag.createStrongBlurOptions();
            case 13:
                return ProfileFrag.openMarket();
            case 14:
                return ReportFrag.createAdapter();
            case 15:
                return RetrofitUtils.getRetrofit();
            case 16:
                return SavedStateRegistryImpl.b();
            case 17:
                return Special.ResponseConverter.getInstance2();
            case 18:
                return SpecialBaseTask.provideDefault();
            case 19:
                return SpecialTaskUtils.createListenerList();
            case 20:
                Task.Companion companion = Task.INSTANCE;
                // A new empty ArrayList is created on every invoke, so no two callers share the
                // list.
                return new ArrayList();
            case 21:
                return TriggerBasedInvalidationTracker.d();
            case 22:
                return TriggerBasedInvalidationTracker.a();
            case 23:
                return TriggerBasedInvalidationTracker.f();
            case 24:
                return TriggerBasedInvalidationTracker.e();
            case 25:
                return TriggerBasedInvalidationTracker.b();
            case 26:
                return TypeObserver.defaultEnd();
            case 27:
                return VIPFrag.onVipLoadFailed();
            case 28:
                return VideoFrag.lazyTypeTypeRes();
            // Reached for mode 29 and for any unmatched value, including negatives.
            default:
                return VideoFrag.createTopAdapter();
        }
    }

    /**
     * Ignores the serializer argument and fixes mode at 3, so invoke always builds the kotlin.Unit
     * descriptor.
     */
    public DefaultValueProvider(ObjectSerializer objectSerializer) {
        this.mode = 3;
    }

    public DefaultValueProvider(int i) {
        this.mode = i;
    }
}
