/*
 * Runs once the update service binds. It stores the service interface on the connector, announces
 * the connection and clears the connecting flag. It then runs the queued tasks in list order and
 * empties the queue.
 */
package play.appupdate.protocol;

import android.os.IBinder;

import java.util.Iterator;

final class ServiceConnectedTask extends ConnectionTask {
    final AppUpdateServiceConnection host;
    final IBinder binder;

    ServiceConnectedTask(AppUpdateServiceConnection host, IBinder binder) {
        this.host = host;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceConnector.setService(host.connector, AppUpdateServiceStub.asInterface(this.binder));
        ServiceConnector.notifyConnected(host.connector);
        ServiceConnector.setConnecting(host.connector, false);
        Iterator iterator = ServiceConnector.getPendingTasks(host.connector).iterator();

        while(iterator.hasNext()) {
            Runnable task = (Runnable)iterator.next();
            task.run();
        }

        // If a task throws, this clear is skipped and the whole list, including tasks that already
        // ran, stays queued.
        ServiceConnector.getPendingTasks(host.connector).clear();
    }
}
