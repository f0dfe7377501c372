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
 *
 * Robolectric loads this class once per test sandbox, so the running server is kept in the JVM's
 * system properties: a start() from another sandbox replaces it, and stop() stops whichever runs.
 */
public final class LocalServer {
    /** The port the app's server addresses name (res/values/strings.xml). */
    public static final int PORT = 8089;
    private static final String RUNNING = "quran.localserver";
    private static HttpServer server;

    private LocalServer() {}

    public static synchronized void start() throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (running != null && running == server) return;
        if (running != null) ((HttpServer) running).stop(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        AudioFiles.register(server);
        server.createContext("/shareayat/backgrounds/", new Backgrounds());
        CityLookup.register(server);
        BackupApi.register(server);
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) ((HttpServer) running).stop(0);
        server = null;
    }
}
