/*
 * Replacement for the game catalogue server that GamejoActivity loads from, which can't be had here.
 * Serves games.json beside this file at /v3/games, with {base} replaced by this server's address,
 * the placeholder thumbnails at /thumbs/NAME.png and a plain page for each game at /play/CODE.
 * Start it from the project's root: java stubs/catalogue/CatalogueServer.java [port]
 */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogueServer {
    private static final Path DIR = Paths.get("stubs", "catalogue");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Catalogue at http://127.0.0.1:" + server.getAddress().getPort() + "/v3/games");
    }

    /** Starts the server on 127.0.0.1 at port (0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/v3/games", exchange -> {
            String json = new String(Files.readAllBytes(DIR.resolve("games.json")), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", json.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/thumbs/", exchange -> {
            Path file = DIR.resolve("thumbs").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/play/", exchange -> {
            String code = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            send(exchange, 200, "text/html", ("<html><body><h1>" + code + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
