/*
 * Stand-in for the app's server (the launch module's config and state endpoints), on this machine only:
 * every GET is answered with the JSON of the data file (app_config.json beside this file); the form parameters of
 * every POST are stored and answered as JSON. Each request is printed: method, path and a POST's fields.
 * Start: java -cp target/classes appserver.AppServer PORT [DATA_FILE]
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
    public final List<Map<String, String>> posted = new CopyOnWriteArrayList<>();
    private final byte[] config;
    private final HttpServer server;

    public AppServer(int port, File data) throws IOException {
        config = Files.readAllBytes(data.toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer = config;
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> params = new LinkedHashMap<>();
            StringBuilder json = new StringBuilder();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                params.put(key, value);
                json.append(json.length() == 0 ? "{" : ",").append(quote(key)).append(':').append(quote(value));
            }
            posted.add(params);
            line += " " + params;
            answer = (json.length() == 0 ? "{}" : json + "}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(line);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/appserver/app_config.json"));
        System.out.println("app server: http://127.0.0.1:" + server.port() + "/");
    }
}
