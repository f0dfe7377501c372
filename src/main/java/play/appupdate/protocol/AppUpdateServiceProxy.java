/*
 * Client-side proxy that writes the package name, bundle and callback binder into a parcel and
 * sends them to the remote service as transaction code 2. AppUpdateServiceStub.asInterface builds
 * it when the binder has no matching local interface.
 */
package play.appupdate.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends AppUpdateProxyBase implements AppUpdateService {
    AppUpdateServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void startUpdate(String packageName, Bundle bundle, AppUpdateCallback callback) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(packageName);
        ParcelUtils.writeParcelable(parcel, bundle);
        // The callback is cast to IBinder, so it must be a Binder-backed object such as an
        // AppUpdateCallbackStub subclass; any other implementation throws ClassCastException.
        parcel.writeStrongBinder((IBinder)callback);
        this.transactAndRecycle(2, parcel);
    }
}
