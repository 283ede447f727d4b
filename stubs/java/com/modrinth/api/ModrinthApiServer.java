// Stand-in for Modrinth's API server, on 127.0.0.1: GET /v2/project/{id}/version answers, as a JSON list,
// the versions published here for that project, newest first.
package com.modrinth.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ModrinthApiServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> versions = new ConcurrentHashMap<>();
    /** How many requests have been answered. */
    public final AtomicInteger answered = new AtomicInteger();

    public ModrinthApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v2/project/", this::answer);
        server.start();
    }

    /** The API base that a client is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void publish(String projectId, String versionNumber) {
        versions.computeIfAbsent(projectId, id -> new CopyOnWriteArrayList<>())
                .addFirst(Map.of("project_id", projectId, "version_number", versionNumber));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        List<Map<String, String>> list = exchange.getRequestMethod().equals("GET") && path.length == 5 && path[4].equals("version")
                ? versions.get(path[3]) : null;
        byte[] body = (list == null ? "{\"error\":\"not_found\"}" : new Gson().toJson(list)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
