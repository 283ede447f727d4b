// Stand-in for Modrinth's API server, on 127.0.0.1: GET /v2/project/{id}/version answers, as a JSON list,
// the versions published here for that project, newest first.
package com.modrinth.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

public class ModrinthApiServer implements AutoCloseable {
    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    private final Map<String, List<Map<String, String>>> versions = new ConcurrentHashMap<>();
    public final AtomicInteger answered = new AtomicInteger();

    public ModrinthApiServer() throws IOException {
        server.createContext("/v2/project/", this::answer);
        server.start();
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void publish(String projectId, String versionNumber) {
        // Each version holds only version_number here, while Modrinth's version objects also carry
        // fields such as id, name, files and date_published.
        versions.computeIfAbsent(projectId, id -> new CopyOnWriteArrayList<>()).addFirst(Map.of("version_number", versionNumber));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        List<Map<String, String>> list = path.length == 5 && path[4].equals("version") ? versions.get(path[3]) : null;
        byte[] body = new Gson().toJson(list == null ? Map.of("error", "not_found") : list).getBytes();
        exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    @Override
    public void close() { server.stop(0); }
}
