/*
 * No-argument Function0 that holds nothing but its id. Invoke calls one of nine static factories
 * or callbacks, chosen by the id given at construction, and returns the result.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;

import com.weltetra.dreamface.model.vm.VideoVM;
import com.weltetra.dreamface.ui.VideoResultFrag;
import com.weltetra.wslib.WSClient;
import com.weltetra.wslib.WStandardKt;
import com.weltetra.wslib.vip.VipAdapter;

import kotlin.jvm.functions.Function0;

public final class StaticInvoker implements Function0 {
    public final int id;

    public StaticInvoker(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 7 map one-to-one to the listed helpers, and 8 and every other value call
        // WStandardKt.noopSensitive. Each invoke calls the helper again, and nothing here caches
        // the result, for example the LiveData from id 1.
        switch (this.id) {
            case 0:
                return VideoResultFrag.createBlurOptions();
            case 1:
                return VideoVM.createTempsLiveData();
            case 2:
                return ViewModelLazy.a();
            case 3:
                return VipAdapter.returnUnitCallback();
            case 4:
                return VipAdapter.returnUnit();
            case 5:
                return WSClient.openMarketFromUpdate();
            case 6:
                return WStandardKt.noopVerifyUse();
            case 7:
                return WStandardKt.noopVerifyUseCode();
            default:
                return WStandardKt.noopSensitive();
        }
    }
}
