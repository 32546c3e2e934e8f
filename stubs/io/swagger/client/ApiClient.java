// Stand-in for the app's back end and its generated client (io.swagger.client): the back end runs
// in this process and answers each API from a data file, whose path the system property
// "backend.data" gives (default: the sample store, stubs/data/sample-store.json).
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ApiClient {
    private static final Gson GSON = new Gson();

    private final Map<String, String> defaultHeaders = new HashMap<>();
    private String basePath = "http://localhost/api";

    /**
     * In this stub the default headers are only stored, and execute never uses them. The generated
     * client sends them with every request.
     */
    public ApiClient addDefaultHeader(String name, String value) {
        defaultHeaders.put(name, value);
        return this;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /** The same as setBasePath, under its obfuscated name. */
    public ApiClient m(String basePath) {
        return setBasePath(basePath);
    }

    /** The same as addDefaultHeader, under its obfuscated name. */
    public ApiClient a(String name, String value) {
        return addDefaultHeader(name, value);
    }

    /** The back end's answer to one API: the data file's section of that name, read as type. */
    public <T> T execute(String api, Type type) throws ApiException {
        String path = System.getProperty("backend.data", "stubs/data/sample-store.json");
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("backend");
        } catch (IOException | RuntimeException e) {
            throw new ApiException("The back end can't be reached at " + basePath + ": " + e.getMessage());
        }
        JsonElement section = data == null ? null : data.get(api);
        if (section == null) {
            throw new ApiException("404 Not Found: " + basePath + "/" + api);
        }
        return GSON.fromJson(section, type);
    }
}
