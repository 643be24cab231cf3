/* Stand-in for a Widevine licence server (set wvLicenseServerUrl to its url): an HTTP server on
 * 127.0.0.1 that refuses every request with 403 and counts the requests it refused. */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefusingLicenseServer {
    public final AtomicInteger refused = new AtomicInteger();
    public final HttpServer server;

    public RefusingLicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            refused.incrementAndGet();
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/license";
    }
}
