/*
 * Receives the binding callbacks for an IOpenID service and publishes the resulting interface
 * through the shared ServiceHolder. It then notifies the holder's lock so a thread waiting on that
 * lock can continue. Disconnection only clears the holder's service field and notifies no one.
 */
package org.dranetix.openid.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import org.dranetix.openid.client.aidl.IOpenID;

public class OpenIdServiceConnection implements ServiceConnection {
    public final ServiceHolder holder;

    public OpenIdServiceConnection(ServiceHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final void onServiceConnected(ComponentName class_name, IBinder binder) {
        IOpenID iOpenID;
        ServiceHolder serviceHolder = this.holder;
        int transactionCode = IOpenID.Stub.transactionCode;
        if (binder == null) {
            iOpenID = null;
        } else {
            // A binder from the same process returns a local IOpenID object here, which is used
            // directly. Any other binder is wrapped in a Proxy2 that holds it as remote.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenID)) {
                IOpenID.Stub.Proxy2 proxy2 = new IOpenID.Stub.Proxy2();
                proxy2.remote = binder;
                iOpenID = proxy2;
            } else {
                iOpenID = (IOpenID) queryLocalInterface;
            }
        }
        serviceHolder.service = iOpenID;
        // Wake up the thread waiting for the service binding.
        synchronized (this.holder.lock) {
            this.holder.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName class_name) {
        this.holder.service = null;
    }
}
