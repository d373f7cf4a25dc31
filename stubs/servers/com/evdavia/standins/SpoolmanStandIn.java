// Stands in for Spoolman's REST API (/api/v1 spools, filaments, vendors) with the filters and sorting the app sends.
package com.evdavia.standins;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Spoolman stand-in. The app reaches Spoolman only through Moonraker's /server/spoolman/proxy
 * (path "/v1/..."), so a test attaches it with {@link MoonrakerStandIn#attachSpoolman}; it also
 * serves the same API over HTTP at getBaseUrl() + "/api/v1/...". Lists take the filter fields
 * (name, material, vendor_name, filament_name, filament_material, lot_nr, location, article_number,
 * external_id; case-insensitive substring), allow_archived, sort ("field:asc,other:desc", dotted
 * fields like filament.vendor.name), limit and offset, and report the total in X-Total-Count.
 */
public final class SpoolmanStandIn extends StandInServer {
    /** One API answer: status code, JSON body (object or array) and total count for lists. */
    public static final class Result {
        public final int status;
        public final Object body;
        public final int total;

        Result(int status, Object body, int total) {
            this.status = status;
            this.body = body;
            this.total = total;
        }
    }

    private final Map<String, Map<Integer, JSONObject>> tables = new LinkedHashMap<>();
    private int nextId = 1;

    public SpoolmanStandIn() {
        super(false);
        tables.put("vendor", new LinkedHashMap<>());
        tables.put("filament", new LinkedHashMap<>());
        tables.put("spool", new LinkedHashMap<>());
        try {
            JSONObject v = create("vendor", new JSONObject().put("name", "Stand-in Filaments").put("empty_spool_weight", 200));
            JSONObject pla = create("filament", new JSONObject().put("name", "Basic PLA").put("material", "PLA")
                    .put("vendor_id", v.getInt("id")).put("density", 1.24).put("diameter", 1.75).put("weight", 1000)
                    .put("color_hex", "FF0000").put("settings_extruder_temp", 210).put("settings_bed_temp", 60));
            JSONObject petg = create("filament", new JSONObject().put("name", "Tough PETG").put("material", "PETG")
                    .put("vendor_id", v.getInt("id")).put("density", 1.27).put("diameter", 1.75).put("weight", 1000)
                    .put("color_hex", "00AAFF"));
            create("spool", new JSONObject().put("filament_id", pla.getInt("id")).put("remaining_weight", 750).put("location", "Shelf A").put("lot_nr", "L1"));
            create("spool", new JSONObject().put("filament_id", petg.getInt("id")).put("remaining_weight", 1000).put("location", "Dry box"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected MockResponse handle(RecordedRequest request) throws Exception {
        String full = request.getPath();
        int q = full.indexOf('?');
        String body = bodyText(request).trim();
        Result r = call(request.getMethod(), path(request), q < 0 ? null : full.substring(q + 1),
                body.isEmpty() ? null : new JSONObject(body));
        MockResponse resp = json(r.status, r.body);
        if (r.total >= 0) resp.setHeader("X-Total-Count", r.total);
        return resp;
    }

    /** Handles one API call; path is "/api/v1/...", query the raw query string or null. */
    public synchronized Result call(String method, String path, String query, JSONObject body) {
        try {
            if (!path.startsWith("/api/v1/")) return fail(404, "Not found");
            String[] parts = path.substring("/api/v1/".length()).split("/");
            String kind = parts[0];
            // The version here is a fixed string, whereas Spoolman's info endpoint reports the
            // version that is actually running, along with further server details that this stub
            // leaves out.
            if (kind.equals("info")) return new Result(200, new JSONObject().put("version", "0.20.0-standin"), -1);
            if (kind.equals("health")) return new Result(200, new JSONObject().put("status", "healthy"), -1);
            Map<Integer, JSONObject> table = tables.get(kind);
            if (table == null) return fail(404, "Not found");
            if (parts.length == 1) {
                if (method.equals("GET")) return list(kind, parseQuery(query));
                if (method.equals("POST")) return new Result(200, expand(kind, create(kind, body == null ? new JSONObject() : body)), -1);
                return fail(405, "Method not allowed");
            }
            int id;
            try {
                id = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                return fail(404, "Not found");
            }
            JSONObject item = table.get(id);
            if (item == null) return fail(404, "No " + kind + " with ID " + id + " found.");
            if (parts.length == 3 && kind.equals("spool") && method.equals("PUT")) {
                return use(item, parts[2], body == null ? new JSONObject() : body);
            }
            switch (method) {
                case "GET":
                    return new Result(200, expand(kind, item), -1);
                case "PATCH":
                    if (body != null) {
                        for (Iterator<String> it = body.keys(); it.hasNext(); ) {
                            String k = it.next();
                            if (k.equals("id")) continue;
                            Object v = body.get(k);
                            checkReference(k, v);
                            item.put(k, v);
                        }
                    }
                    return new Result(200, expand(kind, item), -1);
                case "DELETE":
                    if (kind.equals("filament") && referenced("spool", "filament_id", id)) return fail(403, "Filament is in use by a spool");
                    if (kind.equals("vendor") && referenced("filament", "vendor_id", id)) return fail(403, "Vendor is in use by a filament");
                    table.remove(id);
                    return new Result(200, new JSONObject().put("message", "Success!"), -1);
                default:
                    return fail(405, "Method not allowed");
            }
        } catch (IllegalArgumentException e) {
            return fail(400, e.getMessage());
        } catch (Exception e) {
            return fail(500, String.valueOf(e.getMessage()));
        }
    }

    private Result use(JSONObject spool, String action, JSONObject body) throws Exception {
        JSONObject filament = tables.get("filament").get(spool.optInt("filament_id"));
        double density = filament == null ? 1.24 : filament.optDouble("density", 1.24);
        double diameter = filament == null ? 1.75 : filament.optDouble("diameter", 1.75);
        // g/cm3 x cross-section in cm2 x 0.1 cm per mm
        double gramsPerMm = density * Math.PI * Math.pow(diameter / 20.0, 2) * 0.1;
        double used;
        if (action.equals("use")) {
            if (body.has("use_weight") == body.has("use_length")) throw new IllegalArgumentException("Exactly one of use_weight and use_length is required");
            used = body.has("use_weight") ? body.getDouble("use_weight") : body.getDouble("use_length") * gramsPerMm;
        } else if (action.equals("measure")) {
            double weight = body.getDouble("weight");
            double empty = spool.optDouble("spool_weight", 200);
            double remaining = spool.optDouble("remaining_weight", 0);
            used = remaining - (weight - empty);
        } else {
            return fail(404, "Not found");
        }
        spool.put("used_weight", spool.optDouble("used_weight", 0) + used);
        spool.put("remaining_weight", Math.max(0, spool.optDouble("remaining_weight", 0) - used));
        spool.put("last_used", java.time.Instant.now().toString());
        return new Result(200, expand("spool", spool), -1);
    }

    private JSONObject create(String kind, JSONObject body) throws Exception {
        JSONObject item = new JSONObject(body.toString());
        for (Iterator<String> it = body.keys(); it.hasNext(); ) {
            String k = it.next();
            checkReference(k, body.get(k));
        }
        // A body missing a required field is rejected with status 400 here, through the
        // IllegalArgumentException handler in call. Spoolman is built on FastAPI, which rejects
        // such a body with status 422.
        if (kind.equals("filament") && !item.has("density")) throw new IllegalArgumentException("density: field required");
        if (kind.equals("filament") && !item.has("diameter")) throw new IllegalArgumentException("diameter: field required");
        if (kind.equals("spool") && !item.has("filament_id")) throw new IllegalArgumentException("filament_id: field required");
        if (kind.equals("vendor") && !item.has("name")) throw new IllegalArgumentException("name: field required");
        int id = nextId++;
        item.put("id", id);
        item.put("registered", java.time.Instant.now().toString());
        if (kind.equals("spool")) {
            if (!item.has("used_weight")) item.put("used_weight", 0.0);
            if (!item.has("remaining_weight")) {
                JSONObject f = tables.get("filament").get(item.getInt("filament_id"));
                item.put("remaining_weight", (f == null ? 1000 : f.optDouble("weight", 1000)) - item.optDouble("used_weight", 0));
            }
            if (!item.has("archived")) item.put("archived", false);
        }
        tables.get(kind).put(id, item);
        return item;
    }

    private void checkReference(String key, Object value) {
        if (value == JSONObject.NULL) return;
        if (key.equals("filament_id") && !tables.get("filament").containsKey(((Number) value).intValue())) {
            throw new IllegalArgumentException("No filament with ID " + value + " found.");
        }
        if (key.equals("vendor_id") && !tables.get("vendor").containsKey(((Number) value).intValue())) {
            throw new IllegalArgumentException("No vendor with ID " + value + " found.");
        }
    }

    private boolean referenced(String kind, String field, int id) {
        for (JSONObject o : tables.get(kind).values()) if (o.optInt(field, -1) == id) return true;
        return false;
    }

    /** A copy with nested filament / vendor objects, as the API returns them. */
    private JSONObject expand(String kind, JSONObject item) throws Exception {
        JSONObject out = new JSONObject(item.toString());
        if (kind.equals("filament") && item.has("vendor_id") && item.opt("vendor_id") != JSONObject.NULL) {
            JSONObject v = tables.get("vendor").get(item.getInt("vendor_id"));
            if (v != null) out.put("vendor", new JSONObject(v.toString()));
        }
        if (kind.equals("spool")) {
            JSONObject f = tables.get("filament").get(item.getInt("filament_id"));
            if (f != null) {
                JSONObject ef = expand("filament", f);
                out.put("filament", ef);
                double grams = item.optDouble("remaining_weight", 0);
                double area = Math.PI * Math.pow(ef.optDouble("diameter", 1.75) / 20.0, 2);
                out.put("remaining_length", grams / ef.optDouble("density", 1.24) / area * 10.0);
                out.put("used_length", item.optDouble("used_weight", 0) / ef.optDouble("density", 1.24) / area * 10.0);
            }
        }
        return out;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null) return out;
        for (String part : query.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            out.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return out;
    }

    private static final Map<String, String> FILTERS = Map.ofEntries(
            Map.entry("name", "name"), Map.entry("material", "material"), Map.entry("vendor_name", "vendor.name"),
            Map.entry("filament_name", "filament.name"), Map.entry("filament_material", "filament.material"),
            Map.entry("lot_nr", "lot_nr"), Map.entry("location", "location"), Map.entry("article_number", "article_number"),
            Map.entry("external_id", "external_id"), Map.entry("vendor.name", "vendor.name"),
            Map.entry("filament.name", "filament.name"), Map.entry("filament.material", "filament.material"),
            Map.entry("filament.vendor.name", "filament.vendor.name"));

    private Result list(String kind, Map<String, String> q) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        boolean allowArchived = Boolean.parseBoolean(q.getOrDefault("allow_archived", "false"));
        for (JSONObject o : tables.get(kind).values()) {
            JSONObject e = expand(kind, o);
            if (kind.equals("spool") && e.optBoolean("archived") && !allowArchived) continue;
            boolean keep = true;
            for (Map.Entry<String, String> f : q.entrySet()) {
                String field = FILTERS.get(f.getKey());
                if (field == null) continue;
                if (kind.equals("spool") && f.getKey().equals("vendor_name")) field = "filament.vendor.name";
                Object v = dotted(e, field);
                String needle = f.getValue().toLowerCase(Locale.ROOT);
                if (v == null || !String.valueOf(v).toLowerCase(Locale.ROOT).contains(needle)) keep = false;
            }
            if (keep) items.add(e);
        }
        String sort = q.get("sort");
        if (sort != null && !sort.isEmpty()) {
            Comparator<JSONObject> cmp = null;
            for (String key : sort.split(",")) {
                String[] kv = key.split(":");
                String field = kv[0].trim();
                boolean desc = kv.length > 1 && kv[1].trim().equalsIgnoreCase("desc");
                Comparator<JSONObject> c = (a, b) -> compare(dotted(a, field), dotted(b, field));
                if (desc) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            items.sort(cmp);
        }
        int total = items.size();
        int offset = Math.max(0, Integer.parseInt(q.getOrDefault("offset", "0")));
        int limit = q.containsKey("limit") ? Math.max(0, Integer.parseInt(q.get("limit"))) : total;
        JSONArray out = new JSONArray();
        for (int i = offset; i < total && out.length() < limit; i++) out.put(items.get(i));
        return new Result(200, out, total);
    }

    private static Object dotted(JSONObject o, String field) {
        Object cur = o;
        for (String part : field.split("\\.")) {
            if (!(cur instanceof JSONObject)) return null;
            cur = ((JSONObject) cur).opt(part);
        }
        return cur == JSONObject.NULL ? null : cur;
    }

    private static int compare(Object a, Object b) {
        if (a == null && b == null) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    private static Result fail(int status, String message) {
        try {
            return new Result(status, new JSONObject().put("message", message), -1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
