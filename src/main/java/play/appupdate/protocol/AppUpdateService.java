/*
 * Remote update service with one call that starts an update and reports back through a callback.
 */
package play.appupdate.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService extends IInterface {
    void startUpdate(String packageName, Bundle bundle, AppUpdateCallback callback) throws RemoteException;
}
