package play.appupdate.protocol;

/**
 * A step of the connection to the update service, run by its {@link ServiceConnector}.
 */
abstract class ConnectionTask {
    public abstract void execute();
}
