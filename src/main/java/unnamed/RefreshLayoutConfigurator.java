/*
 * Implements three global hooks of the refresh layout library: the initializer, the default header
 * creator and the default footer creator. Each hook forwards to a matching BaseApp helper,
 * together with one captured Function3. All three share that function, so a single instance can be
 * registered for every hook.
 */
package unnamed;

import android.content.Context;

import com.weltetra.wslib.BaseApp;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import kotlin.jvm.functions.Function3;

public final class RefreshLayoutConfigurator implements DefaultRefreshInitializer, DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
    /**
     * This function is passed as the first argument to every BaseApp helper; this class never
     * invokes it itself.
     */
    public final Function3 function;

    public RefreshLayoutConfigurator(Function3 function) {
        this.function = function;
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        // Returns the footer that BaseApp creates for this context and layout, without checking or
        // wrapping it.
        return BaseApp.createDefaultFooter(this.function, context, refreshLayout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
        return BaseApp.createDefaultHeader(this.function, context, refreshLayout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
    public void initialize(Context context, RefreshLayout refreshLayout) {
        // The helper receives the function, the context and the layout, in that order.
        BaseApp.initDefaultRefresh(this.function, context, refreshLayout);
    }
}
