// Stand-in for the Facebook Graph API server: a local HTTP server on this machine's loopback
// address that reads what the SDK sends (URL query, gzip form body or multipart parts, the "batch"
// JSON with each entry's relative_url, body and attached_files) and answers each request with what
// it was sent: {"id": last path segment, "method", "path", "params", "attachments"}. A request
// without an access_token gets the Graph error for it (HTTP 400, OAuthException code 104).
package graphserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Start it with start(), point the SDK at it with the system property graph.url.base set to
 * baseUrl(), and stop() it when done.
 */
public final class GraphServer {
    private final HttpServer server;

    private GraphServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address, on a free port. */
    public static GraphServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GraphServer graphServer = new GraphServer(server);
        server.createContext("/", graphServer::handle);
        server.start();
        return graphServer;
    }

    /** The server's address, such as "http://127.0.0.1:40123". */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> params = parseForm(rawQuery != null ? rawQuery : "");
            Map<String, Part> files = new LinkedHashMap<>();
            if ("POST".equals(method)) {
                InputStream in = exchange.getRequestBody();
                if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    in = new GZIPInputStream(in);
                }
                byte[] body = in.readAllBytes();
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
                    parseMultipart(body, boundary, params, files);
                } else {
                    params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
            }
            if (params.containsKey("batch")) {
                JSONArray batch = new JSONArray(params.get("batch"));
                JSONArray results = new JSONArray();
                for (int i = 0; i < batch.length(); i++) {
                    results.put(answerBatchEntry(batch.getJSONObject(i), files));
                }
                respond(exchange, 200, results.toString());
            } else {
                JSONObject answer = answer(method, exchange.getRequestURI().getPath(), params, files);
                respond(exchange, answer.has("error") ? 400 : 200, answer.toString());
            }
        } catch (JSONException | RuntimeException e) {
            respond(exchange, 500, "{\"error\":{\"message\":" + JSONObject.quote(String.valueOf(e))
                    + ",\"type\":\"GraphMethodException\",\"code\":1}}");
        }
    }

    /** One batch entry's {"code", "headers", "body"}: the body is the entry's answer as JSON text. */
    private JSONObject answerBatchEntry(JSONObject entry, Map<String, Part> allFiles) throws JSONException {
        // The entry's "name" and any {result=...} references in later entries are ignored, unlike
        // the Graph API, which fills such references from earlier answers in the batch.
        String relativeUrl = entry.getString("relative_url");
        int queryStart = relativeUrl.indexOf('?');
        String path = queryStart >= 0 ? relativeUrl.substring(0, queryStart) : relativeUrl;
        Map<String, String> params = parseForm(queryStart >= 0 ? relativeUrl.substring(queryStart + 1) : "");
        params.putAll(parseForm(entry.optString("body", "")));
        Map<String, Part> files = new LinkedHashMap<>();
        String attached = entry.optString("attached_files", "");
        for (String name : attached.split(",")) {
            if (allFiles.containsKey(name)) {
                files.put(name, allFiles.get(name));
            }
        }
        // Only the access_token in the entry's own relative_url or body counts; the batch's
        // top-level access_token is not passed down, unlike the Graph API, which uses it for
        // entries that carry none.
        JSONObject answer = answer(entry.optString("method", "GET"), path, params, files);
        return new JSONObject()
                .put("code", answer.has("error") ? 400 : 200)
                .put("headers", new JSONArray().put(new JSONObject()
                        .put("name", "Content-Type").put("value", "text/javascript; charset=UTF-8")))
                .put("body", answer.toString());
    }

    private JSONObject answer(String method, String path, Map<String, String> params, Map<String, Part> files)
            throws JSONException {
        if (!params.containsKey("access_token")) {
            return new JSONObject().put("error", new JSONObject()
                    .put("message", "An access token is required to request this resource.")
                    .put("type", "OAuthException")
                    .put("code", 104));
        }
        JSONObject attachments = new JSONObject();
        for (Map.Entry<String, Part> file : files.entrySet()) {
            Part part = file.getValue();
            attachments.put(file.getKey(), new JSONObject()
                    .put("filename", part.filename)
                    .put("content_type", part.contentType)
                    .put("size", part.content.length));
        }
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return new JSONObject()
                .put("id", trimmed.substring(trimmed.lastIndexOf('/') + 1))
                .put("method", method)
                .put("path", path)
                .put("params", new JSONObject(params))
                .put("attachments", attachments);
    }

    /** "k=v&k2=v2" (a trailing '&' is allowed), URL-decoded. */
    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * Splits a multipart body on "--boundary" lines. A part with a filename is a file; any other
     * part is a field.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
            Map<String, Part> files) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8);
        // The body opens with the boundary line itself, with no line break before it.
        int position = ("--" + boundary + "\r\n").length();
        while (position < body.length) {
            int end = indexOf(body, delimiter, position);
            if (end < 0) {
                end = body.length;
            }
            byte[] part = Arrays.copyOfRange(body, position, end);
            int headersEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0);
            String headers = new String(part, 0, headersEnd, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, headersEnd + 4, part.length);
            String name = headerParameter(headers, "name");
            String filename = headerParameter(headers, "filename");
            if (filename != null) {
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.regionMatches(true, 0, "Content-Type:", 0, "Content-Type:".length())) {
                        contentType = line.substring("Content-Type:".length()).trim();
                    }
                }
                files.put(name, new Part(filename, contentType, content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            position = end + delimiter.length;
            if (position + 2 <= body.length && body[position] == '-' && body[position + 1] == '-') {
                break;
            }
            position += 2;
        }
    }

    private static String headerParameter(String headers, String name) {
        String marker = "; " + name + "=\"";
        int start = headers.indexOf(marker);
        if (start < 0) {
            return null;
        }
        start += marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/javascript; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** An uploaded file. */
    private static final class Part {
        final String filename;
        final String contentType;
        final byte[] content;

        Part(String filename, String contentType, byte[] content) {
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }
    }
}
