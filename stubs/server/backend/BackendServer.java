package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * answers the app's ApiService calls from in-memory state, seeded from backend-seed.json. The
 * calls change that state: renewing marks the package renewed, sent steps are kept per hour.
 * Tests reach the state through the public fields; failing makes every call answer 500.
 */
public class BackendServer {

    public JsonObject user;
    public JsonObject packageEntity;
    public final Map<Long, Integer> steps = new TreeMap<>();
    public boolean renewed;
    public volatile boolean failing;

    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer() {
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = gson.fromJson(reader, JsonObject.class);
            user = seed.getAsJsonObject("user");
            packageEntity = seed.getAsJsonObject("package");
            putSteps(seed.getAsJsonArray("steps"));
        } catch (IOException e) {
            throw new IllegalStateException("backend-seed.json", e);
        }
    }

    /**
     * Starts on a free port of the loopback address; returns the base URL for the app settings.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        JsonElement answer = null;
        int status = 200;
        if (failing) {
            status = 500;
        } else if (call.equals("GET /user")) {
            answer = user;
        } else if (call.equals("GET /package")) {
            answer = packageEntity;
        } else if (call.equals("POST /package/renew")) {
            renewed = true;
            packageEntity.addProperty("isRenewAvailable", false);
        } else if (call.equals("POST /steps")) {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                putSteps(gson.fromJson(reader, JsonArray.class));
            }
        } else {
            status = 404;
        }
        byte[] body = (answer == null ? "{}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A later count for an hour replaces the earlier one.
     */
    private void putSteps(JsonArray stepsArray) {
        for (JsonElement element : stepsArray) {
            JsonObject hourSteps = element.getAsJsonObject();
            steps.put(hourSteps.get("hour").getAsLong(), hourSteps.get("steps").getAsInt());
        }
    }
}
