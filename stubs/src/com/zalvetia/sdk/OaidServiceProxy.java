// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a vendor OAID service bound by AbstractOpenIdProvider. */
public class OaidServiceProxy implements IInterface {
    public IBinder remote;
    public String descriptor;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Asks the service for the open id of the app with this package name and signature hash. */
    public String getOpenId(String packageName, String signatureHash) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(packageName);
            data.writeString(signatureHash);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
