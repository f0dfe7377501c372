/*
 * Receives binder transactions from the update service and turns them into calls on the two
 * callback methods, which subclasses implement. The inherited onTransact checks the interface
 * token before calling dispatchTransaction here.
 */
package play.appupdate.protocol;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Binder stub that dispatches incoming callback transactions to {@link AppUpdateCallback}.
 */

public abstract class AppUpdateCallbackStub extends CallbackStubBase implements AppUpdateCallback {
    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel parcel, Parcel reply, int flags) {
        Bundle bundle;
        switch (transactionCode) {
            // Codes 2 and 3 each carry a single Bundle. Unknown codes return false, so Binder
            // reports them as unhandled.
            case 2:
                bundle = (Bundle)ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                this.onInfoReceived(bundle);
                return true;
            case 3:
                bundle = (Bundle)ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                this.onUpdateCompleted(bundle);
                return true;
            default:
                return false;
        }
    }
}
