package play.appupdate.protocol;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the connected update service and the tasks that wait for it.
 */
final class ServiceConnector {
    private AppUpdateService service;
    private boolean connecting;
    /** A service whose process dies is dropped. */
    private final IBinder.DeathRecipient deathRecipient = () -> service = null;
    private final List<Runnable> pendingTasks = new ArrayList<>();

    static void setService(ServiceConnector connector, AppUpdateService service) {
        connector.service = service;
    }

    /**
     * Watches the connected service's binder, so the service is dropped when its process dies.
     */
    static void notifyConnected(ServiceConnector connector) {
        if (connector.service == null) return;
        try {
            connector.service.asBinder().linkToDeath(connector.deathRecipient, 0);
        } catch (RemoteException e) {
            connector.service = null;
        }
    }

    static void setConnecting(ServiceConnector connector, boolean connecting) {
        connector.connecting = connecting;
    }

    static List<Runnable> getPendingTasks(ServiceConnector connector) {
        return connector.pendingTasks;
    }
}
