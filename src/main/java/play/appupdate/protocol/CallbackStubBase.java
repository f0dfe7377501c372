/*
 * Shared Binder base for the stubs. It attaches itself as the local interface, checks the
 * interface token on user transactions and forwards every transaction it does not consume to
 * dispatchTransaction, which subclasses override to decode arguments. The descriptor argument is
 * not used; the fixed callback descriptor is attached in every case.
 */
package play.appupdate.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class CallbackStubBase extends Binder implements IInterface {
    /**
     * The base version throws a NullPointerException, so every subclass that receives transactions
     * must override it.
     */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    protected CallbackStubBase(String descriptor) {
        this.attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction are handled by Binder itself first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from the
            // attached descriptor, so dispatch is never reached for a mismatched call.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // Reached for user codes after the token check, and for system codes that Binder did not
        // handle.
        return this.dispatchTransaction(code, data, reply, flags);
    }
}
