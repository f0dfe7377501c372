package play.appupdate.protocol;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class to construct a proxy class to interact with AppUpdateService.
 */
public class AppUpdateProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected AppUpdateProxyBase(IBinder remoteObject, String descriptor) {
        remote = remoteObject;
        // The given descriptor is ignored; the service descriptor is fixed.
        this.descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    }

    /**
     * The interface token goes first so the receiving stub can check it before reading any
     * arguments.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The parcel is always recycled, even when transact throws, so callers must not touch it after
     * this call.
     */
    protected final void transactAndRecycle(int code, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 makes this a one-way call without a reply parcel.
            this.remote.transact(code, parcel, (Parcel)null, 1);
        } finally {
            parcel.recycle();
        }

    }
}
