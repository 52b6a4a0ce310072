// Stand-in for the maker's personal-ads server, which can't be had here: a small working
// replacement on loopback. The path of FirstActivity's Adlink answers with the ads of <dir>/ads.json,
// where "{server}" stands for this server's own host:port, and /banners/ serves <dir>/banners.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AdServer {

    /** Starts on a free loopback port and points the app's "adhost" setting at it. */
    public static HttpServer start(Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String self = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/Apppp_Api/index.php/App/getpersonalads", exchange -> send(exchange,
                Files.readString(dir.resolve("ads.json")).replace("{server}", self).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/banners/", exchange -> {
            Path banner = dir.resolve("banners").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            send(exchange, Files.isRegularFile(banner) ? Files.readAllBytes(banner) : null);
        });
        server.start();
        System.setProperty("adhost", self);
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
