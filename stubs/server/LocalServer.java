package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's remote servers, which are not here (cloud backup API, recitation zips,
 * share-ayat backgrounds): one small HTTP server on this machine's loopback address. The app's
 * string resources hold its addresses (http://127.0.0.1:8089/...); each part of it registers its
 * paths in start(). The launcher and the tests start it.
 */
public final class LocalServer {
    /** The port the app's server addresses name (res/values/strings.xml). */
    public static final int PORT = 8089;
    private static HttpServer server;

    private LocalServer() {}

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        BackupApi.register(server);
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }
}
