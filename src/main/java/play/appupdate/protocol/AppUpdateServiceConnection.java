package play.appupdate.protocol;

/**
 * The service connection of one {@link ServiceConnector}.
 */
final class AppUpdateServiceConnection {
    final ServiceConnector connector;

    AppUpdateServiceConnection(ServiceConnector connector) {
        this.connector = connector;
    }
}
