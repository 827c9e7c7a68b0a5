/*
 * Stand-in for the Firebase servers that the app's Firebase libraries (firebase-installations,
 * firebase-config) call, which cannot be reached from here: Firebase Installations (an
 * installation's registration and its auth tokens) and the Remote Config server (fetch), served
 * on the backend stand-in's port. The libraries run unchanged; their fixed https hosts
 * (firebaseinstallations.googleapis.com, firebaseremoteconfig.googleapis.com) are sent to this
 * server by a URL handler on this machine, and every other https address goes out as before.
 *
 * The Remote Config values that the Firebase project would serve: values, when a test sets them,
 * else remote-config.json in the state folder (BackendSettings), a flat JSON object of key to value
 * (read at each fetch; a value that is not a string is served as its JSON text). Without either the
 * project has no template and the app keeps its defaults.
 */
package com.ralrivan.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

public final class FirebaseServers {
    /** The Remote Config values served when set (tests); null: remote-config.json in the state folder. */
    public static volatile Map<String, String> values;

    private static final String ROUTE_PROPERTY = "ralrivan.firebase.servers";
    private static final String INSTALLATIONS_HOST = "firebaseinstallations.googleapis.com";
    private static final String REMOTE_CONFIG_HOST = "firebaseremoteconfig.googleapis.com";

    private FirebaseServers() {
    }

    /** Sends the Firebase hosts to [baseUrl] from now on (the handler is set once per machine process). */
    static synchronized void routeTo(String baseUrl) {
        boolean installed = System.getProperty(ROUTE_PROPERTY) != null;
        System.setProperty(ROUTE_PROPERTY, baseUrl);
        if (installed) {
            return;
        }
        URL anyHttps;
        try {
            anyHttps = new URL("https://" + REMOTE_CONFIG_HOST + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        URLStreamHandler https = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String host = url.getHost();
                if (host.equals(INSTALLATIONS_HOST) || host.equals(REMOTE_CONFIG_HOST)) {
                    return new URL(System.getProperty(ROUTE_PROPERTY) + url.getFile()).openConnection();
                }
                // A URL made in the context of one from before the handler keeps the JDK's own handler.
                return new URL(anyHttps, url.toExternalForm()).openConnection();
            }
        };
        URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? https : null);
    }

    /** Answers /v1/projects/...: installations, their tokens, and the Remote Config fetch. */
    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        exchange.getRequestBody().readAllBytes();
        JsonObject answer = new JsonObject();
        int code = 200;
        if (path.endsWith("/installations")) {
            String fid = UUID.randomUUID().toString();
            answer.addProperty("name", path.substring(4) + "/" + fid);
            answer.addProperty("fid", fid);
            answer.addProperty("refreshToken", UUID.randomUUID().toString());
            answer.add("authToken", token());
        } else if (path.endsWith("/authTokens:generate")) {
            answer = token();
        } else if (path.endsWith(":fetch")) {
            JsonObject entries = entries();
            answer.addProperty("state", entries == null ? "NO_TEMPLATE" : "UPDATE");
            if (entries != null) {
                answer.add("entries", entries);
                answer.addProperty("templateVersion", "1");
            }
        } else {
            code = 404;
            answer.addProperty("error", "No Firebase server at " + path);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject token() {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("expiresIn", "604800s");
        return token;
    }

    /** The values as Remote Config entries (strings), or null when the project serves none. */
    private static JsonObject entries() throws IOException {
        JsonObject entries = new JsonObject();
        Map<String, String> set = values;
        if (set != null) {
            set.forEach(entries::addProperty);
            return entries;
        }
        File dir = BackendSettings.stateDir();
        File file = dir == null ? null : new File(dir, "remote-config.json");
        if (file == null || !file.isFile()) {
            return null;
        }
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            entries.addProperty(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return entries;
    }
}
