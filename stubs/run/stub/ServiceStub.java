/*
 * Stand-in for the outside URL-check and product-lookup service, which can't be had. A small HTTP
 * server on this machine, at the port the app's barcode_service_url setting names:
 *   GET /urlcheck?url=ADDRESS  answers "unsafe" when the address's host is listed in
 *                              stubs/data/unsafe-hosts.txt, else "safe";
 *   GET /product?code=CODE     answers "name TAB price TAB country TAB company" from the row of
 *                              stubs/data/products.tsv that starts with the code, else 404.
 * Started by the tests and the start run, or alone: java stubs/run/stub/ServiceStub.java
 * (from the project's root, where the data files are read).
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public final class ServiceStub {

    public static final int PORT = 8631;

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("service stand-in on http://localhost:" + PORT + "/");
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/urlcheck", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String host = null;
                try {
                    host = URI.create(param(ex, "url")).getHost();
                } catch (RuntimeException e) {
                    // not an address: not on the list
                }
                boolean unsafe = host != null && data("unsafe-hosts.txt").contains(host.toLowerCase());
                reply(ex, 200, unsafe ? "unsafe" : "safe");
            }
        });
        server.createContext("/product", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String prefix = param(ex, "code") + "\t";
                for (String row : data("products.tsv")) {
                    if (row.startsWith(prefix)) {
                        reply(ex, 200, row.substring(prefix.length()));
                        return;
                    }
                }
                reply(ex, 404, "unknown product");
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static String param(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static List<String> data(String file) throws IOException {
        return Files.readAllLines(Paths.get("stubs", "data", file), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
