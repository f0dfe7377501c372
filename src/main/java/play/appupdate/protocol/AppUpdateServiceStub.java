/*
 * Converts a raw binder into an AppUpdateService. It returns the local object when one is attached
 * under the service descriptor and otherwise wraps the binder in AppUpdateServiceProxy.
 */
package play.appupdate.protocol;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends CallbackStubBase implements AppUpdateService {
    protected AppUpdateServiceStub() {
        super((String)null);
    }

    public static AppUpdateService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // queryLocalInterface returns an object only when one was attached in this process
            // under this exact descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            return localInterface instanceof AppUpdateService ? (AppUpdateService)localInterface : new AppUpdateServiceProxy(binder);
        }
    }
}
