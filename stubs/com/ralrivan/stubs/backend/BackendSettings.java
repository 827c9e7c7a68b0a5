/*
 * Settings shared by the stand-ins for the app's hosts (the REST backend server and the Cognito
 * sign-in stand-in), each read from a system property or else an environment variable:
 *  - ralrivan.backend.port / RALRIVAN_BACKEND_PORT: the port of the backend on 127.0.0.1
 *    (default 8787; 0 picks a free port once per class loader, for tests);
 *  - ralrivan.stubs.dir / RALRIVAN_STUBS_DIR: a folder where the backend (backend.json, files/)
 *    and the sign-in stand-in (cognito.json) keep their state between runs; unset, the backend
 *    keeps its files in a temporary folder and the state lives only in memory.
 * pointProfileApiAtBackend makes the app's Amplify configuration agree with the port in use.
 */
package com.ralrivan.stubs.backend;

import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.core.category.CategoryConfiguration;
import com.amplifyframework.core.category.CategoryType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

public final class BackendSettings {
    public static final String PORT_PROPERTY = "ralrivan.backend.port";
    public static final String DIR_PROPERTY = "ralrivan.stubs.dir";
    public static final int DEFAULT_PORT = 8787;
    /** The name of the REST API in the app's Amplify configuration. */
    public static final String API_NAME = "profile";

    private static Integer port;

    private BackendSettings() {
    }

    public static synchronized int port() {
        if (port == null) {
            String value = read(PORT_PROPERTY);
            int wanted = value == null || value.trim().isEmpty() ? DEFAULT_PORT : Integer.parseInt(value.trim());
            port = wanted != 0 ? wanted : freePort();
        }
        return port;
    }

    /** The state folder, or null when none is set. */
    public static File stateDir() {
        String value = read(DIR_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        File dir = new File(value.trim());
        dir.mkdirs();
        return dir;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Sets the endpoint of the "profile" REST API to this machine's backend port. */
    public static void pointProfileApiAtBackend(AmplifyConfiguration configuration) {
        CategoryConfiguration api = configuration.forCategoryType(CategoryType.API);
        JSONObject plugin = api == null ? null : api.getPluginConfig("awsAPIPlugin");
        JSONObject profile = plugin == null ? null : plugin.optJSONObject(API_NAME);
        if (profile == null) {
            return;
        }
        try {
            profile.put("endpoint", baseUrl());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(String property) {
        String value = System.getProperty(property);
        if (value == null) {
            value = System.getenv(property.toUpperCase().replace('.', '_'));
        }
        return value;
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("No free port for the backend", e);
        }
    }
}
