// Shared plumbing of the loopback stand-in servers: a MockWebServer whose Dispatcher computes every answer.
package com.evdavia.standins;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;

/**
 * Base of every stand-in: start() binds 127.0.0.1 on a free port (with the test TLS identity when
 * the subclass asks for https), baseUrl() gives the address, close() stops it. Each request goes
 * to {@link #handle}; an exception there becomes a 500 with the message, never a hang.
 */
public abstract class StandInServer implements AutoCloseable {
    protected final MockWebServer server = new MockWebServer();
    private final boolean tls;
    private volatile boolean started;
    private int bindPort = 0;
    private final java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    protected StandInServer(boolean tls) {
        this.tls = tls;
    }

    public synchronized StandInServer start() throws IOException {
        if (started) return this;
        if (tls) server.useHttps(StandInTls.get().serverSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request.getMethod() + " " + request.getPath());
                try {
                    MockResponse response = handle(request);
                    return response != null ? response : error(404, "not found");
                } catch (Exception e) {
                    return error(500, String.valueOf(e.getMessage()));
                }
            }
        });
        // A free port is chosen here rather than by MockWebServer, which sets SO_REUSEADDR only for a
        // given port: a server brought back on its port must find every earlier socket there reusable.
        if (bindPort == 0) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                bindPort = probe.getLocalPort();
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), bindPort);
        started = true;
        return this;
    }

    /** Binds the next start() to this port (0: a free one), e.g. to bring a server back where it was. */
    public StandInServer onPort(int port) {
        bindPort = port;
        return this;
    }

    /** "http://127.0.0.1:PORT" or "https://127.0.0.1:PORT", without a trailing slash. */
    public String getBaseUrl() {
        String url = server.url("/").toString();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public int getPort() {
        return server.getPort();
    }

    /** Every request received so far, as "METHOD /path?query", in order. */
    public java.util.List<String> receivedRequests() {
        return new java.util.ArrayList<>(received);
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    @Override
    public void close() throws IOException {
        if (started) {
            started = false;
            try {
                server.shutdown();
            } catch (IOException e) {
                // The port is closed; only MockWebServer's wait for its connection threads timed out (a busy machine).
                if (!String.valueOf(e.getMessage()).startsWith("Gave up waiting")) throw e;
            }
        }
    }

    protected abstract MockResponse handle(RecordedRequest request) throws Exception;

    // ---- helpers ----

    protected static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(String.valueOf(body));
    }

    protected static MockResponse json(Object body) {
        return json(200, body);
    }

    /** An error body with both "detail" (cloud style) and "error.message" (Moonraker style). */
    protected static MockResponse error(int code, String message) {
        try {
            JSONObject body = new JSONObject().put("detail", message)
                    .put("error", new JSONObject().put("code", code).put("message", message));
            return json(code, body);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(code).setBody(message);
        }
    }

    protected static String path(RecordedRequest request) {
        String p = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : request.getPath();
        int q = p.indexOf('?');
        return q >= 0 ? p.substring(0, q) : p;
    }

    protected static Map<String, String> query(RecordedRequest request) {
        Map<String, String> out = new LinkedHashMap<>();
        String full = request.getPath();
        int q = full == null ? -1 : full.indexOf('?');
        if (q < 0) return out;
        for (String part : full.substring(q + 1).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : decode(part.substring(eq + 1));
            out.put(k, v);
        }
        return out;
    }

    protected static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    protected static String bodyText(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    protected static JSONObject bodyJson(RecordedRequest request) throws Exception {
        String text = bodyText(request).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    protected static String bearer(RecordedRequest request) {
        String h = request.getHeader("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        return h.substring(7).trim();
    }
}
