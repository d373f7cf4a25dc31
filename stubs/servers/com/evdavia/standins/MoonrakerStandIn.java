// Stands in for a printer's Moonraker API (HTTP and the /websocket JSON-RPC) over a StandInPrinter.
package com.evdavia.standins;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Moonraker stand-in. The app is pointed at it through the printer's address (the Moonraker base
 * URL the user types, "http://192.168.1.100:7125" by default): use {@link #getBaseUrl()}. HTTP
 * answers are {"result": ...}; errors are {"error": {"code", "message"}}. The WebSocket at
 * /websocket answers JSON-RPC 2.0 for every HTTP route (method "printer.gcode.script" is POST
 * /printer/gcode/script, params are the body) plus printer.objects.subscribe, after which it
 * sends notify_status_update with the changed fields every 500 ms and notify_gcode_response for
 * gcode replies. Spoolman requests are proxied to an attached {@link SpoolmanStandIn}.
 */
public final class MoonrakerStandIn extends StandInServer {
    public final StandInPrinter printer;
    private SpoolmanStandIn spoolman;
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService pusher;
    private final List<String> notifications = new CopyOnWriteArrayList<>();

    private static final class Socket {
        final WebSocket ws;
        volatile Map<String, List<String>> subscription;
        volatile JSONObject last;

        Socket(WebSocket ws) {
            this.ws = ws;
        }
    }

    /** A JSON-RPC/HTTP error. */
    public static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public MoonrakerStandIn() {
        this(new StandInPrinter());
    }

    public MoonrakerStandIn(StandInPrinter printer) {
        super(false);
        this.printer = printer;
    }

    public MoonrakerStandIn attachSpoolman(SpoolmanStandIn spoolman) {
        this.spoolman = spoolman;
        return this;
    }

    @Override
    public synchronized MoonrakerStandIn start() throws java.io.IOException {
        super.start();
        if (pusher == null) {
            pusher = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "moonraker-standin-push");
                t.setDaemon(true);
                return t;
            });
            pusher.scheduleAtFixedRate(this::push, 500, 500, TimeUnit.MILLISECONDS);
        }
        return this;
    }

    @Override
    public void close() throws java.io.IOException {
        if (pusher != null) pusher.shutdownNow();
        for (Socket s : sockets) s.ws.close(1001, "server closing");
        sockets.clear();
        super.close();
    }

    /** The request's query, its values read as form values as Moonraker reads them ('+' is a space); hides StandInServer's. */
    protected static Map<String, String> query(RecordedRequest request) {
        Map<String, String> out = new LinkedHashMap<>();
        String full = request.getPath();
        int q = full == null ? -1 : full.indexOf('?');
        if (q < 0) return out;
        for (String part : full.substring(q + 1).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            out.put(java.net.URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : java.net.URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The WebSocket address the app derives from the base URL. */
    public String getWebSocketUrl() {
        return getBaseUrl().replaceFirst("^http", "ws") + "/websocket";
    }

    @Override
    protected MockResponse handle(RecordedRequest request) throws Exception {
        String path = path(request);
        if (path.equals("/websocket")) {
            return new MockResponse().withWebSocketUpgrade(new Listener());
        }
        if (path.startsWith("/server/files/") && request.getMethod().equals("GET") && !path.startsWith("/server/files/list")
                && !path.startsWith("/server/files/directory") && !path.startsWith("/server/files/metadata")
                && !path.startsWith("/server/files/roots") && !path.startsWith("/server/files/thumbnails")) {
            return download(path.substring("/server/files/".length()));
        }
        if (path.startsWith("/webcam")) {
            byte[] png = StandInPrinter.png(64, 48, (int) (System.currentTimeMillis() / 1000));
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        }
        JSONObject params = new JSONObject();
        for (Map.Entry<String, String> e : query(request).entrySet()) params.put(e.getKey(), e.getValue());
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            return wrap(() -> upload(request, contentType));
        }
        if (contentType != null && contentType.contains("json") && request.getBodySize() > 0) {
            JSONObject body = bodyJson(request);
            for (Iterator<String> it = body.keys(); it.hasNext(); ) {
                String k = it.next();
                params.put(k, body.get(k));
            }
        }
        String method = request.getMethod();
        if (path.equals("/printer/objects/query") || path.equals("/printer/objects/subscribe")) {
            // GET ?a&b=x,y form: every key is an object, its value the attribute list
            JSONObject objects = params.optJSONObject("objects");
            if (objects == null) {
                objects = new JSONObject();
                for (Map.Entry<String, String> e : query(request).entrySet()) {
                    objects.put(e.getKey(), e.getValue().isEmpty() ? JSONObject.NULL : new JSONArray(List.of(e.getValue().split(","))));
                }
            }
            params = new JSONObject().put("objects", objects);
        }
        final JSONObject p = params;
        return wrap(() -> route(method, path, p));
    }

    private interface Call {
        Object run() throws Exception;
    }

    private static MockResponse wrap(Call call) {
        try {
            return json(new JSONObject().put("result", call.run()));
        } catch (RpcError e) {
            return error(e.code, e.getMessage());
        } catch (IllegalArgumentException e) {
            return error(400, e.getMessage());
        } catch (IllegalStateException e) {
            return error(400, e.getMessage());
        } catch (Exception e) {
            return error(500, String.valueOf(e.getMessage()));
        }
    }

    // ---------------- routes (shared by HTTP and JSON-RPC) ----------------

    Object route(String method, String path, JSONObject p) throws Exception {
        StandInPrinter pr = printer;
        switch (path) {
            case "/server/info": {
                JSONObject o = new JSONObject();
                o.put("klippy_connected", true);
                o.put("klippy_state", pr.klippyState());
                o.put("components", new JSONArray(List.of("database", "file_manager", "klippy_apis", "machine", "data_store",
                        "history", "job_queue", "webcam", "announcements", "update_manager", "spoolman")));
                o.put("failed_components", new JSONArray());
                o.put("registered_directories", new JSONArray(List.of("gcodes", "config", "logs")));
                o.put("warnings", new JSONArray());
                o.put("websocket_count", sockets.size());
                o.put("moonraker_version", "v0.9.3-standin");
                o.put("missing_klippy_requirements", new JSONArray());
                o.put("api_version", new JSONArray(List.of(1, 5, 0)));
                o.put("api_version_string", "1.5.0");
                return o;
            }
            case "/printer/info": {
                JSONObject o = new JSONObject();
                o.put("state", pr.klippyState());
                o.put("state_message", pr.object("webhooks").optString("state_message"));
                o.put("hostname", pr.hostname);
                o.put("software_version", "v0.12.0-standin");
                o.put("cpu_info", "4 core ARMv7 Processor rev 4 (v7l)");
                o.put("klipper_path", "/home/pi/klipper");
                o.put("python_path", "/home/pi/klippy-env/bin/python");
                o.put("log_file", "/home/pi/printer_data/logs/klippy.log");
                o.put("config_file", "/home/pi/printer_data/config/printer.cfg");
                return o;
            }
            case "/printer/objects/list":
                return new JSONObject().put("objects", new JSONArray(pr.objectNames()));
            case "/printer/objects/query":
            case "/printer/objects/subscribe": {
                Map<String, List<String>> req = objectsRequest(p.optJSONObject("objects"));
                return new JSONObject().put("eventtime", StandInPrinter.now()).put("status", pr.query(req));
            }
            case "/printer/gcode/script": {
                String script = p.optString("script");
                if (script.isEmpty()) throw new RpcError(400, "No script given");
                List<String> replies;
                try {
                    replies = pr.runScript(script);
                } catch (IllegalArgumentException e) {
                    broadcast("notify_gcode_response", new JSONArray().put("!! " + e.getMessage()));
                    throw e;
                }
                for (String r : replies) broadcast("notify_gcode_response", new JSONArray().put(r));
                return "ok";
            }
            case "/printer/gcode/help":
                return pr.gcodeHelp();
            case "/printer/print/start":
                pr.startPrint(p.optString("filename"));
                return "ok";
            case "/printer/print/pause":
                pr.pause();
                return "ok";
            case "/printer/print/resume":
                pr.resume();
                return "ok";
            case "/printer/print/cancel":
                pr.cancel();
                return "ok";
            case "/printer/emergency_stop":
                pr.runScript("M112");
                return "ok";
            case "/printer/restart":
                pr.runScript("RESTART");
                return "ok";
            case "/printer/firmware_restart":
                pr.runScript("FIRMWARE_RESTART");
                return "ok";
            case "/server/files/roots": {
                JSONArray out = new JSONArray();
                for (String r : pr.roots.keySet()) {
                    out.put(new JSONObject().put("name", r).put("path", "/home/pi/printer_data/" + r)
                            .put("permissions", r.equals("logs") ? "r" : "rw"));
                }
                return out;
            }
            case "/server/files/list": {
                String root = p.optString("root", "gcodes");
                JSONArray out = new JSONArray();
                synchronized (pr) {
                    for (Map.Entry<String, StandInPrinter.StoredFile> e : files(root).entrySet()) {
                        if (e.getKey().contains(".thumbs/")) continue;
                        out.put(new JSONObject().put("path", e.getKey()).put("modified", e.getValue().modified)
                                .put("size", e.getValue().data.length).put("permissions", "rw"));
                    }
                }
                return out;
            }
            case "/server/files/directory":
                if (method.equals("POST")) return createDir(p.optString("path"));
                if (method.equals("DELETE")) return deleteDir(p.optString("path"), p.optBoolean("force", false));
                return directory(p.optString("path", "gcodes"));
            case "/server/files/metadata": {
                JSONObject m = pr.metadata(p.optString("filename"));
                if (m == null) throw new RpcError(404, "Metadata not available for <" + p.optString("filename") + ">");
                return m;
            }
            case "/server/files/thumbnails": {
                JSONObject m = pr.metadata(p.optString("filename"));
                if (m == null) throw new RpcError(404, "File not found");
                JSONArray out = new JSONArray();
                String f = p.optString("filename");
                String dir = f.contains("/") ? f.substring(0, f.lastIndexOf('/') + 1) : "";
                JSONArray th = m.getJSONArray("thumbnails");
                for (int i = 0; i < th.length(); i++) {
                    JSONObject t = new JSONObject(th.getJSONObject(i).toString());
                    t.put("thumbnail_path", dir + t.getString("relative_path"));
                    out.put(t);
                }
                return out;
            }
            case "/server/files/move":
            case "/server/files/copy":
                return moveOrCopy(p.getString("source"), p.getString("dest"), path.endsWith("copy"));
            case "/server/history/list": {
                int start = p.optInt("start", 0), limit = Math.max(0, Math.min(p.optInt("limit", 50), 1000));
                String order = p.optString("order", "desc");
                List<JSONObject> jobs;
                synchronized (pr) {
                    pr.tick();
                    jobs = new ArrayList<>(pr.history);
                }
                if (order.equals("asc")) java.util.Collections.reverse(jobs);
                JSONArray out = new JSONArray();
                for (int i = start; i < jobs.size() && out.length() < limit; i++) out.put(jobs.get(i));
                return new JSONObject().put("count", jobs.size()).put("jobs", out);
            }
            case "/server/history/totals":
                return new JSONObject().put("job_totals", pr.historyTotals()).put("auxiliary_totals", new JSONArray());
            case "/server/history/job": {
                String uid = p.optString("uid");
                synchronized (pr) {
                    for (Iterator<JSONObject> it = pr.history.iterator(); it.hasNext(); ) {
                        JSONObject j = it.next();
                        if (uid.equals(j.optString("job_id")) || p.optBoolean("all", false)) {
                            if (method.equals("DELETE")) {
                                it.remove();
                                if (!p.optBoolean("all", false)) return new JSONObject().put("deleted_jobs", new JSONArray().put(uid));
                            } else {
                                return new JSONObject().put("job", j);
                            }
                        }
                    }
                }
                if (method.equals("DELETE") && p.optBoolean("all", false)) return new JSONObject().put("deleted_jobs", new JSONArray());
                throw new RpcError(404, "Invalid job uid: " + uid);
            }
            case "/server/job_queue/status":
                return queueStatus();
            case "/server/job_queue/job":
                synchronized (pr) {
                    if (method.equals("POST")) {
                        JSONArray names = p.optJSONArray("filenames");
                        if (names == null) names = new JSONArray(List.of(p.optString("filenames").split(",")));
                        if (p.optBoolean("reset", false)) pr.queue.clear();
                        for (int i = 0; i < names.length(); i++) {
                            String f = names.getString(i);
                            if (!pr.roots.get("gcodes").containsKey(f)) throw new RpcError(400, "File not found: " + f);
                            pr.queue.add(new JSONObject().put("filename", f).put("job_id", String.format(Locale.ROOT, "%016X", System.nanoTime() + i))
                                    .put("time_added", StandInPrinter.now()).put("time_in_queue", 0.0));
                        }
                    } else if (method.equals("DELETE")) {
                        if (p.optBoolean("all", false)) {
                            pr.queue.clear();
                        } else {
                            List<String> ids = List.of(p.optString("job_ids").split(","));
                            JSONArray arr = p.optJSONArray("job_ids");
                            List<String> idList = new ArrayList<>(ids);
                            if (arr != null) for (int i = 0; i < arr.length(); i++) idList.add(arr.getString(i));
                            pr.queue.removeIf(j -> idList.contains(j.optString("job_id")));
                        }
                    }
                }
                broadcast("notify_job_queue_changed", new JSONArray().put(new JSONObject().put("action", "jobs_changed")
                        .put("queue_state", pr.queueState)));
                return queueStatus();
            case "/server/job_queue/pause":
                synchronized (pr) {
                    pr.queueState = "paused";
                }
                return queueStatus();
            case "/server/job_queue/start":
                synchronized (pr) {
                    pr.queueState = "ready";
                    if (!pr.queue.isEmpty() && !"printing".equals(pr.printState()) && !"paused".equals(pr.printState())) {
                        pr.startPrint(pr.queue.remove(0).optString("filename"));
                    }
                }
                return queueStatus();
            case "/server/job_queue/jump":
                synchronized (pr) {
                    String id = p.optString("job_id");
                    JSONObject found = null;
                    for (JSONObject j : pr.queue) if (id.equals(j.optString("job_id"))) found = j;
                    if (found == null) throw new RpcError(404, "Invalid job id: " + id);
                    pr.queue.remove(found);
                    pr.queue.add(0, found);
                }
                return queueStatus();
            case "/server/gcode_store": {
                int count = Math.max(0, p.optInt("count", 100));
                synchronized (pr) {
                    List<JSONObject> store = pr.gcodeStore;
                    return new JSONObject().put("gcode_store", new JSONArray(store.subList(Math.max(0, store.size() - count), store.size())));
                }
            }
            case "/server/temperature_store": {
                JSONObject out = new JSONObject();
                JSONObject all = pr.allStatus();
                for (String h : new String[] {"extruder", "heater_bed"}) {
                    JSONObject s = all.getJSONObject(h);
                    JSONArray temps = new JSONArray(), targets = new JSONArray(), powers = new JSONArray();
                    for (int i = 0; i < 60; i++) {
                        temps.put(s.getDouble("temperature"));
                        targets.put(s.getDouble("target"));
                        powers.put(s.getDouble("power"));
                    }
                    out.put(h, new JSONObject().put("temperatures", temps).put("targets", targets).put("powers", powers));
                }
                return out;
            }
            case "/server/webcams/list":
                synchronized (pr) {
                    return new JSONObject().put("webcams", new JSONArray(pr.webcams));
                }
            case "/server/webcams/get":
            case "/server/webcams/item":
                return webcam(method, p);
            case "/server/announcements/list":
                synchronized (pr) {
                    JSONArray entries = new JSONArray();
                    for (JSONObject a : pr.announcements) {
                        if (!a.optBoolean("dismissed") || p.optBoolean("include_dismissed", true)) entries.put(a);
                    }
                    return new JSONObject().put("entries", entries).put("feeds", new JSONArray(List.of("moonraker", "klipper")));
                }
            case "/server/announcements/dismiss":
                synchronized (pr) {
                    for (JSONObject a : pr.announcements) {
                        if (a.optString("entry_id").equals(p.optString("entry_id"))) {
                            a.put("dismissed", true);
                            a.put("date_dismissed", StandInPrinter.now());
                            double wake = p.optDouble("wake_time", Double.NaN);
                            a.put("dismiss_wake", Double.isNaN(wake) ? JSONObject.NULL : StandInPrinter.now() + wake);
                            broadcast("notify_announcement_dismissed", new JSONArray().put(new JSONObject().put("entry_id", a.optString("entry_id"))));
                            return new JSONObject().put("entry_id", a.optString("entry_id"));
                        }
                    }
                }
                throw new RpcError(404, "No announcement " + p.optString("entry_id"));
            case "/server/announcements/update":
                synchronized (pr) {
                    return new JSONObject().put("entries", new JSONArray(pr.announcements)).put("modified", false);
                }
            case "/machine/system_info":
                return new JSONObject().put("system_info", systemInfo());
            case "/machine/proc_stats": {
                JSONArray stats = new JSONArray();
                double now = StandInPrinter.now();
                for (int i = 0; i < 10; i++) {
                    stats.put(new JSONObject().put("time", now - (10 - i)).put("cpu_usage", 2.5 + i % 3).put("memory", 40000 + i * 10).put("mem_units", "kB"));
                }
                return new JSONObject().put("moonraker_stats", stats).put("throttled_state", new JSONObject().put("bits", 0).put("flags", new JSONArray()))
                        .put("cpu_temp", 45.2).put("network", new JSONObject().put("lo", new JSONObject().put("rx_bytes", 1000).put("tx_bytes", 1000)))
                        .put("system_cpu_usage", new JSONObject().put("cpu", 3.1)).put("system_memory", new JSONObject().put("total", 1000000).put("available", 600000).put("used", 400000))
                        .put("system_uptime", 12345.6).put("websocket_connections", sockets.size());
            }
            case "/machine/reboot":
            case "/machine/shutdown":
                return "ok";
            case "/machine/services/restart":
            case "/machine/services/stop":
            case "/machine/services/start":
                if (p.optString("service").equals("klipper")) pr.runScript("RESTART");
                broadcast("notify_service_state_changed", new JSONArray().put(new JSONObject().put(p.optString("service"),
                        new JSONObject().put("active_state", "active").put("sub_state", "running"))));
                return "ok";
            case "/machine/update/status":
            case "/machine/update/refresh":
                return updateStatus();
            case "/machine/update/upgrade":
            case "/machine/update/full":
            case "/machine/update/client":
            case "/machine/update/moonraker":
            case "/machine/update/klipper":
            case "/machine/update/system": {
                String name = p.optString("name", path.substring(path.lastIndexOf('/') + 1));
                synchronized (updates) {
                    updates.put(name, updates.getOrDefault(name, 0) + 1);
                }
                broadcast("notify_update_response", new JSONArray().put(new JSONObject().put("application", name)
                        .put("proc_id", 1).put("message", "Updating " + name + "... done").put("complete", true)));
                return "ok";
            }
            case "/server/logs/rollover":
                return new JSONObject().put("rolled_over", new JSONArray(List.of("klippy", "moonraker"))).put("failed", new JSONObject());
            case "/server/spoolman/status":
                synchronized (pr) {
                    return new JSONObject().put("spoolman_connected", spoolman != null).put("pending_reports", new JSONArray())
                            .put("spool_id", pr.activeSpoolId == null ? JSONObject.NULL : pr.activeSpoolId);
                }
            case "/server/spoolman/spool_id":
                synchronized (pr) {
                    if (method.equals("POST")) {
                        Object id = p.opt("spool_id");
                        pr.activeSpoolId = id instanceof Number ? ((Number) id).intValue() : null;
                        broadcast("notify_active_spool_set", new JSONArray().put(new JSONObject().put("spool_id", id == null ? JSONObject.NULL : id)));
                    }
                    return new JSONObject().put("spool_id", pr.activeSpoolId == null ? JSONObject.NULL : pr.activeSpoolId);
                }
            case "/server/spoolman/proxy": {
                if (spoolman == null) throw new RpcError(503, "Spoolman not configured");
                String full = p.optString("path");
                String q = null;
                int qi = full.indexOf('?');
                if (qi >= 0) {
                    q = full.substring(qi + 1);
                    full = full.substring(0, qi);
                }
                SpoolmanStandIn.Result r = spoolman.call(p.optString("request_method", "GET"), "/api" + full, q,
                        p.optJSONObject("body"));
                if (p.optBoolean("use_v2_response", false)) {
                    JSONObject out = new JSONObject();
                    if (r.status >= 400) {
                        out.put("response", JSONObject.NULL).put("error", new JSONObject().put("status_code", r.status)
                                .put("message", r.body instanceof JSONObject ? ((JSONObject) r.body).optString("message") : String.valueOf(r.body)));
                    } else {
                        out.put("response", r.body).put("response_headers", JSONObject.NULL).put("error", JSONObject.NULL);
                    }
                    return out;
                }
                if (r.status >= 400) throw new RpcError(r.status, String.valueOf(r.body));
                return r.body;
            }
            default:
                if (path.startsWith("/server/files/") && method.equals("DELETE")) {
                    return deleteFile(path.substring("/server/files/".length()));
                }
                throw new RpcError(404, "Not Found: " + path);
        }
    }

    private final Map<String, Integer> updates = new LinkedHashMap<>();

    private JSONObject updateStatus() throws Exception {
        JSONObject info = new JSONObject();
        synchronized (updates) {
            for (String name : new String[] {"moonraker", "klipper", "mainsail"}) {
                int done = updates.getOrDefault(name, 0);
                info.put(name, new JSONObject().put("channel", "dev").put("name", name)
                        .put("version", done > 0 ? "v1.1.0" : "v1.0.0").put("remote_version", "v1.1.0")
                        .put("is_valid", true).put("is_dirty", false).put("debug_enabled", false)
                        .put("configured_type", name.equals("mainsail") ? "web" : "git_repo")
                        .put("commits_behind", done > 0 ? new JSONArray() : new JSONArray().put(new JSONObject()
                                .put("sha", "0123456789abcdef").put("author", "stand-in").put("date", "1700000000")
                                .put("subject", "Stand-in update").put("message", "").put("tag", JSONObject.NULL))));
            }
            info.put("system", new JSONObject().put("package_count", updates.containsKey("system") ? 0 : 2)
                    .put("package_list", updates.containsKey("system") ? new JSONArray() : new JSONArray(List.of("libc6", "openssl"))));
        }
        return new JSONObject().put("busy", false).put("github_rate_limit", 60).put("github_requests_remaining", 60)
                .put("github_limit_reset_time", 0).put("version_info", info);
    }

    private JSONObject systemInfo() throws Exception {
        return new JSONObject()
                .put("cpu_info", new JSONObject().put("cpu_count", 4).put("bits", "32bit").put("processor", "armv7l")
                        .put("cpu_desc", "ARMv7 Processor rev 4 (v7l)").put("serial_number", "standin").put("hardware_desc", "BCM2835")
                        .put("model", "Raspberry Pi 3 Model B Rev 1.2").put("total_memory", 945364).put("memory_units", "kB"))
                .put("sd_info", new JSONObject().put("manufacturer", "SanDisk").put("capacity", "29.7 GiB").put("total_bytes", 31914983424L))
                .put("distribution", new JSONObject().put("name", "Debian GNU/Linux 12 (bookworm)").put("id", "debian").put("version", "12")
                        .put("version_parts", new JSONObject().put("major", "12").put("minor", "").put("build_number", "")).put("like", "").put("codename", "bookworm"))
                .put("available_services", new JSONArray(List.of("klipper", "moonraker", "crowsnest")))
                .put("instance_ids", new JSONObject().put("moonraker", "moonraker").put("klipper", "klipper"))
                .put("service_state", new JSONObject()
                        .put("klipper", new JSONObject().put("active_state", "active").put("sub_state", "running"))
                        .put("moonraker", new JSONObject().put("active_state", "active").put("sub_state", "running")))
                .put("virtualization", new JSONObject().put("virt_type", "none").put("virt_identifier", "none"))
                .put("python", new JSONObject().put("version", new JSONArray(List.of(3, 11, 2, "final", 0))).put("version_string", "3.11.2"))
                .put("network", new JSONObject().put("eth0", new JSONObject().put("mac_address", "02:00:00:00:00:01")
                        .put("ip_addresses", new JSONArray().put(new JSONObject().put("family", "ipv4").put("address", "127.0.0.1").put("is_link_local", false)))))
                .put("hostname", printer.hostname);
    }

    private JSONObject queueStatus() throws Exception {
        synchronized (printer) {
            double now = StandInPrinter.now();
            JSONArray jobs = new JSONArray();
            for (JSONObject j : printer.queue) {
                j.put("time_in_queue", now - j.optDouble("time_added", now));
                jobs.put(j);
            }
            return new JSONObject().put("queued_jobs", jobs).put("queue_state", printer.queueState);
        }
    }

    private Object webcam(String method, JSONObject p) throws Exception {
        synchronized (printer) {
            String name = p.optString("name", p.optString("uid"));
            JSONObject found = null;
            for (JSONObject c : printer.webcams) {
                if (c.optString("name").equals(name) || c.optString("uid").equals(p.optString("uid", "\u0000"))) found = c;
            }
            if (method.equals("GET")) {
                if (found == null) throw new RpcError(404, "Webcam not found: " + name);
                return new JSONObject().put("webcam", found);
            }
            if (method.equals("DELETE")) {
                if (found == null) throw new RpcError(404, "Webcam not found: " + name);
                printer.webcams.remove(found);
            } else {
                if (name.isEmpty()) throw new RpcError(400, "Webcam name required");
                if (found == null) {
                    found = new JSONObject().put("name", name).put("uid", "cam-" + (printer.webcams.size() + 1) + "-" + System.nanoTime() % 10000)
                            .put("enabled", true).put("service", "mjpegstreamer").put("source", "database")
                            .put("stream_url", "/webcam/?action=stream").put("snapshot_url", "/webcam/?action=snapshot")
                            .put("flip_horizontal", false).put("flip_vertical", false).put("rotation", 0).put("target_fps", 15);
                    printer.webcams.add(found);
                }
                for (Iterator<String> it = p.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (!k.equals("uid")) found.put(k, p.get(k));
                }
            }
            broadcast("notify_webcams_changed", new JSONArray().put(new JSONObject().put("webcams", new JSONArray(printer.webcams))));
            return new JSONObject().put("webcam", found);
        }
    }

    // ---------------- files ----------------

    private TreeMap<String, StandInPrinter.StoredFile> files(String root) {
        TreeMap<String, StandInPrinter.StoredFile> f = printer.roots.get(root);
        if (f == null) throw new RpcError(400, "Invalid root: " + root);
        return f;
    }

    private static String[] split(String full) {
        String f = full.startsWith("/") ? full.substring(1) : full;
        int slash = f.indexOf('/');
        String root = slash < 0 ? f : f.substring(0, slash);
        String rest = slash < 0 ? "" : f.substring(slash + 1);
        while (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        if (rest.contains("..")) throw new RpcError(400, "Invalid path");
        return new String[] {root, rest};
    }

    private JSONObject directory(String full) throws Exception {
        String[] rp = split(full);
        synchronized (printer) {
            TreeMap<String, StandInPrinter.StoredFile> files = files(rp[0]);
            String prefix = rp[1].isEmpty() ? "" : rp[1] + "/";
            if (!rp[1].isEmpty() && !printer.emptyDirs.get(rp[0]).contains(rp[1])
                    && files.keySet().stream().noneMatch(k -> k.startsWith(prefix))) {
                throw new RpcError(404, "Directory does not exist (" + full + ")");
            }
            JSONArray dirs = new JSONArray();
            for (String d : printer.subdirs(rp[0], rp[1])) {
                long size = 0;
                double modified = 0;
                for (Map.Entry<String, StandInPrinter.StoredFile> e : files.entrySet()) {
                    if (e.getKey().startsWith(prefix + d + "/")) {
                        size += e.getValue().data.length;
                        modified = Math.max(modified, e.getValue().modified);
                    }
                }
                dirs.put(new JSONObject().put("dirname", d).put("modified", modified).put("size", size).put("permissions", "rw"));
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, StandInPrinter.StoredFile> e : files.entrySet()) {
                if (!e.getKey().startsWith(prefix)) continue;
                String name = e.getKey().substring(prefix.length());
                if (name.contains("/")) continue;
                JSONObject f = new JSONObject().put("filename", name).put("modified", e.getValue().modified)
                        .put("size", e.getValue().data.length).put("permissions", rp[0].equals("logs") ? "r" : "rw");
                if (rp[0].equals("gcodes") && name.endsWith(".gcode")) {
                    JSONObject m = printer.metadata(e.getKey());
                    for (Iterator<String> it = m.keys(); it.hasNext(); ) {
                        String k = it.next();
                        if (!f.has(k) && !k.equals("filename")) f.put(k, m.get(k));
                    }
                }
                list.put(f);
            }
            long used = 0;
            for (StandInPrinter.StoredFile f : files.values()) used += f.data.length;
            return new JSONObject().put("dirs", dirs).put("files", list).put("root_info",
                    new JSONObject().put("name", rp[0]).put("permissions", "rw"))
                    .put("disk_usage", new JSONObject().put("total", 32_000_000_000L).put("used", used).put("free", 32_000_000_000L - used));
        }
    }

    private JSONObject createDir(String full) throws Exception {
        String[] rp = split(full);
        synchronized (printer) {
            files(rp[0]);
            if (rp[1].isEmpty() || printer.subdirs(rp[0], parent(rp[1])).contains(leaf(rp[1]))) {
                throw new RpcError(400, "Directory already exists");
            }
            printer.emptyDirs.get(rp[0]).add(rp[1]);
        }
        fileChanged("create_dir", rp[0], rp[1]);
        return new JSONObject().put("item", new JSONObject().put("path", rp[1]).put("root", rp[0])).put("action", "create_dir");
    }

    private JSONObject deleteDir(String full, boolean force) throws Exception {
        String[] rp = split(full);
        synchronized (printer) {
            files(rp[0]);
            String prefix = rp[1] + "/";
            boolean hasFiles = printer.roots.get(rp[0]).keySet().stream().anyMatch(k -> k.startsWith(prefix));
            if (hasFiles && !force) throw new RpcError(400, "Directory not empty");
            printer.removeTree(rp[0], rp[1]);
        }
        fileChanged("delete_dir", rp[0], rp[1]);
        return new JSONObject().put("item", new JSONObject().put("path", rp[1]).put("root", rp[0])).put("action", "delete_dir");
    }

    private JSONObject deleteFile(String encoded) throws Exception {
        String[] rp = split(decode(encoded));
        synchronized (printer) {
            if (rp[0].equals("gcodes") && rp[1].equals(printer.object("print_stats").optString("filename"))
                    && ("printing".equals(printer.printState()) || "paused".equals(printer.printState()))) {
                throw new RpcError(403, "File is loaded, DELETE not permitted");
            }
            if (files(rp[0]).remove(rp[1]) == null) throw new RpcError(404, "File does not exist");
        }
        fileChanged("delete_file", rp[0], rp[1]);
        return new JSONObject().put("item", new JSONObject().put("path", rp[1]).put("root", rp[0])).put("action", "delete_file");
    }

    private JSONObject moveOrCopy(String source, String dest, boolean copy) throws Exception {
        String[] s = split(source), d = split(dest);
        String action;
        synchronized (printer) {
            TreeMap<String, StandInPrinter.StoredFile> from = files(s[0]), to = files(d[0]);
            if (from.containsKey(s[1])) {
                String target = printer.subdirs(d[0], parent(d[1])).contains(leaf(d[1])) || d[1].isEmpty()
                        ? (d[1].isEmpty() ? "" : d[1] + "/") + leaf(s[1]) : d[1];
                StandInPrinter.StoredFile f = from.get(s[1]);
                if (!copy) from.remove(s[1]);
                printer.putFile(d[0], target, f.data.clone(), StandInPrinter.now());
                d[1] = target;
                action = copy ? "create_file" : "move_file";
            } else {
                String prefix = s[1] + "/";
                List<String> keys = new ArrayList<>();
                for (String k : from.keySet()) if (k.startsWith(prefix)) keys.add(k);
                if (keys.isEmpty() && !printer.emptyDirs.get(s[0]).contains(s[1])) throw new RpcError(404, "File does not exist: " + source);
                for (String k : keys) {
                    StandInPrinter.StoredFile f = copy ? from.get(k) : from.remove(k);
                    to.put(d[1] + "/" + k.substring(prefix.length()), new StandInPrinter.StoredFile(f.data.clone(), f.modified));
                }
                if (!copy) printer.emptyDirs.get(s[0]).remove(s[1]);
                if (keys.isEmpty()) printer.emptyDirs.get(d[0]).add(d[1]);
                action = copy ? "create_dir" : "move_dir";
            }
        }
        fileChanged(action, d[0], d[1]);
        return new JSONObject().put("item", new JSONObject().put("path", d[1]).put("root", d[0]))
                .put("source_item", new JSONObject().put("path", s[1]).put("root", s[0])).put("action", action);
    }

    private JSONObject upload(RecordedRequest request, String contentType) throws Exception {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = request.getBody().clone().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        byte[] fileData = null;
        String[] parts = text.split("--" + java.util.regex.Pattern.quote(boundary));
        for (String part : parts) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                fileName = file.group(1);
                fileData = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (fileName == null) throw new RpcError(400, "No file name specified in upload form");
        String root = fields.getOrDefault("root", "gcodes");
        String sub = fields.getOrDefault("path", "");
        String rel = (sub.isEmpty() ? "" : sub.replaceAll("/+$", "") + "/") + new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        printer.putFile(root, rel, fileData, StandInPrinter.now());
        fileChanged("create_file", root, rel);
        boolean print = "true".equalsIgnoreCase(fields.get("print"));
        if (print && root.equals("gcodes")) printer.startPrint(rel);
        return new JSONObject().put("item", new JSONObject().put("path", rel).put("root", root).put("size", fileData.length)
                .put("modified", StandInPrinter.now()).put("permissions", "rw"))
                .put("print_started", print).put("print_queued", false).put("action", "create_file");
    }

    private MockResponse download(String encoded) {
        String[] rp;
        try {
            rp = split(decode(encoded));
        } catch (RpcError e) {
            return error(e.code, e.getMessage());
        }
        StandInPrinter.StoredFile f;
        synchronized (printer) {
            TreeMap<String, StandInPrinter.StoredFile> files = printer.roots.get(rp[0]);
            f = files == null ? null : files.get(rp[1]);
        }
        if (f == null) return error(404, "File does not exist");
        String type = rp[1].endsWith(".png") ? "image/png" : rp[1].endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(f.data));
    }

    private void fileChanged(String action, String root, String path) {
        try {
            broadcast("notify_filelist_changed", new JSONArray().put(new JSONObject().put("action", action)
                    .put("item", new JSONObject().put("path", path).put("root", root))));
        } catch (Exception ignored) {
            // a notification that cannot be built is skipped
        }
    }

    private static String parent(String p) {
        return p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "";
    }

    private static String leaf(String p) {
        return p.substring(p.lastIndexOf('/') + 1);
    }

    private static Map<String, List<String>> objectsRequest(JSONObject objects) {
        Map<String, List<String>> req = new LinkedHashMap<>();
        if (objects == null) return req;
        for (Iterator<String> it = objects.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONArray attrs = objects.optJSONArray(k);
            List<String> list = null;
            if (attrs != null) {
                list = new ArrayList<>();
                for (int i = 0; i < attrs.length(); i++) list.add(attrs.optString(i));
            }
            req.put(k, list);
        }
        return req;
    }

    // ---------------- WebSocket ----------------

    /** Every notification the stand-in sent, as JSON text, for tests to inspect. */
    public List<String> sentNotifications() {
        return notifications;
    }

    private void broadcast(String method, JSONArray params) {
        try {
            String text = new JSONObject().put("jsonrpc", "2.0").put("method", method).put("params", params).toString();
            if (notifications.size() < 1000) notifications.add(text);
            for (Socket s : sockets) s.ws.send(text);
        } catch (Exception ignored) {
            // a notification that cannot be built is skipped
        }
    }

    private void push() {
        for (Socket s : sockets) {
            Map<String, List<String>> sub = s.subscription;
            if (sub == null) continue;
            try {
                JSONObject now = printer.query(sub);
                JSONObject diff = diff(s.last, now);
                s.last = now;
                if (diff.length() > 0) {
                    s.ws.send(new JSONObject().put("jsonrpc", "2.0").put("method", "notify_status_update")
                            .put("params", new JSONArray().put(diff).put(StandInPrinter.now())).toString());
                }
            } catch (Exception ignored) {
                // the next tick tries again
            }
        }
    }

    private static JSONObject diff(JSONObject before, JSONObject after) throws Exception {
        JSONObject out = new JSONObject();
        for (Iterator<String> it = after.keys(); it.hasNext(); ) {
            String obj = it.next();
            JSONObject a = after.getJSONObject(obj);
            JSONObject b = before == null ? null : before.optJSONObject(obj);
            JSONObject changed = new JSONObject();
            for (Iterator<String> ks = a.keys(); ks.hasNext(); ) {
                String k = ks.next();
                Object av = a.get(k);
                Object bv = b == null ? null : b.opt(k);
                if (bv == null || !String.valueOf(bv).equals(String.valueOf(av))) changed.put(k, av);
            }
            if (changed.length() > 0) out.put(obj, changed);
        }
        return out;
    }

    private final class Listener extends WebSocketListener {
        private Socket socket;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = new Socket(webSocket);
            sockets.add(socket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Object id = null;
            try {
                JSONObject msg = new JSONObject(text);
                id = msg.opt("id");
                String method = msg.getString("method");
                JSONObject params = msg.optJSONObject("params");
                if (params == null) params = new JSONObject();
                Object result;
                if (method.equals("printer.objects.subscribe")) {
                    Map<String, List<String>> req = objectsRequest(params.optJSONObject("objects"));
                    JSONObject status = printer.query(req);
                    socket.subscription = req;
                    socket.last = status;
                    result = new JSONObject().put("eventtime", StandInPrinter.now()).put("status", status);
                } else if (method.equals("server.connection.identify")) {
                    result = new JSONObject().put("connection_id", System.identityHashCode(webSocket));
                } else if (method.equals("server.websocket.id")) {
                    result = new JSONObject().put("websocket_id", System.identityHashCode(webSocket));
                } else {
                    String path = "/" + method.replace('.', '/');
                    String httpMethod = "POST";
                    if (path.endsWith("/list") || path.endsWith("/info") || path.endsWith("/query") || path.endsWith("/status")
                            || path.endsWith("/get") || path.endsWith("/totals") || path.endsWith("/metadata") || path.endsWith("/help")) {
                        httpMethod = "GET";
                    } else if (path.startsWith("/server/files/delete_")) {
                        httpMethod = "DELETE";
                        path = path.endsWith("delete_directory") ? "/server/files/directory" : "/server/files/" + params.optString("path");
                    } else if (path.startsWith("/server/files/post_directory")) {
                        path = "/server/files/directory";
                    } else if (path.startsWith("/server/files/get_directory")) {
                        httpMethod = "GET";
                        path = "/server/files/directory";
                    }
                    result = route(httpMethod, path, params);
                }
                webSocket.send(new JSONObject().put("jsonrpc", "2.0").put("result", result).put("id", id).toString());
            } catch (Exception e) {
                int code = e instanceof RpcError ? ((RpcError) e).code : 400;
                try {
                    webSocket.send(new JSONObject().put("jsonrpc", "2.0").put("error",
                            new JSONObject().put("code", code).put("message", String.valueOf(e.getMessage())))
                            .put("id", id == null ? JSONObject.NULL : id).toString());
                } catch (Exception ignored) {
                    // nothing more can be said on this socket
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(socket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(socket);
        }
    }
}
