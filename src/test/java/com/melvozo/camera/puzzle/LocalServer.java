/*
 * As an AutoCloseable it fits try-with-resources: the constructor starts the server and redirects
 * ApiConfig.baseUrl, and close stops the server and restores the earlier URL.
 */
package com.melvozo.camera.puzzle;

import com.melvozo.camera.puzzle.model.ApiConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An HTTP server on 127.0.0.1 that ApiConfig.baseUrl points at while it runs. Every request gets
 * the same reply; the form bodies received are kept in order.
 */
public final class LocalServer implements AutoCloseable {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    /**
     * Captured when the object is built, before the constructor overwrites baseUrl.
     */
    private final String previousBaseUrl = ApiConfig.baseUrl;

    public LocalServer(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each entry is the path, "?", then the body, for example "/login?name=a" for a POST
            // of name=a to /login.
            requests.add(exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is counted in bytes, so UTF-8 text with non-ASCII characters is sent
            // whole.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
        ApiConfig.baseUrl = previousBaseUrl;
    }
}
