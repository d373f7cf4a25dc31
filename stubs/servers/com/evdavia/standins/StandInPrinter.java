// An in-memory Klipper-style printer behind the Moonraker and relay stand-ins: objects, heaters, motion, files, jobs.
package com.evdavia.standins;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The printer the stand-ins share. Time moves with the wall clock: each read first calls
 * {@link #tick()}, which moves temperatures toward their targets and advances an active print in
 * proportion to the elapsed time (a print lasts {@link #printSeconds} seconds). All access is
 * synchronized on this object.
 */
public final class StandInPrinter {
    /** A stored file: bytes plus its modification time (seconds). */
    public static final class StoredFile {
        public byte[] data;
        public double modified;

        StoredFile(byte[] data, double modified) {
            this.data = data;
            this.modified = modified;
        }
    }

    public String hostname = "standin-printer";
    public double printSeconds = 60.0;
    /** root -> (relative path -> file); directories are implied, plus explicit empty ones. */
    public final Map<String, TreeMap<String, StoredFile>> roots = new LinkedHashMap<>();
    public final Map<String, List<String>> emptyDirs = new LinkedHashMap<>();
    public final List<JSONObject> history = new ArrayList<>();
    public final List<JSONObject> queue = new ArrayList<>();
    public String queueState = "ready";
    public final List<JSONObject> gcodeStore = new ArrayList<>();
    public final List<JSONObject> webcams = new ArrayList<>();
    public final List<JSONObject> announcements = new ArrayList<>();
    public final List<String> pendingResponses = new ArrayList<>();
    public Integer activeSpoolId;
    /**
     * The toolchanger: its tool count (0, the default, means none: no multitool objects and no
     * T<n>), the active tool (-1 for none) and each tool's Spoolman spool id (0 for none). Switched
     * on with {@link #enableMultitool}; T<n> makes tool n the active one.
     */
    public int toolCount;
    public int currentTool = -1;
    public final List<Integer> toolSpoolIds = new ArrayList<>();

    /** The printer's LEDs ("led NAME" objects, added with {@link #addLed}): name -> {red, green, blue, white}, each 0..1; SET_LED sets them. */
    private final Map<String, double[]> leds = new LinkedHashMap<>();
    // heaters: name -> {temperature, target}
    private final Map<String, double[]> heaters = new LinkedHashMap<>();
    private final double[] position = {0, 0, 0, 0};
    private String homedAxes = "";
    private boolean relative;
    /** M83's relative extrusion; the extruder's pressure advance and smooth time (SET_PRESSURE_ADVANCE); saved g-code states by name. */
    private boolean relativeExtrude;
    private double pressureAdvance = 0.04, smoothTime = 0.04;
    private final Map<String, boolean[]> gcodeStates = new LinkedHashMap<>();
    private double speed = 1500, speedFactor = 1, extrudeFactor = 1, fanSpeed, zOffset;
    private double maxVelocity = 300, maxAccel = 3000;
    private String klippyState = "ready", klippyMessage = "Printer is ready";
    private String printState = "standby", printFile = "", printMessage = "";
    private double progress, printDuration, filamentUsed;
    private long lastTick = System.currentTimeMillis();
    private int jobCounter = 0, seq = 0;
    private String currentJobId;
    private String displayMessage;
    private int toolChanges;
    /**
     * The bed mesh: the loaded profile's name ("" while none is loaded) and its probed heights, rows
     * along y from the mesh's minimum; BED_MESH_CALIBRATE probes a new mesh and keeps it as its
     * PROFILE ("default" unless named); BED_MESH_PROFILE saves, loads and removes profiles and BED_MESH_CLEAR unloads the mesh.
     */
    private String meshProfile = "";
    private List<List<Double>> probedMesh = List.of(List.of());
    private final Map<String, List<List<Double>>> meshProfiles = new LinkedHashMap<>();
    /**
     * exclude_object: the objects the printing file defines (EXCLUDE_OBJECT_DEFINE, name to centre) and the names
     * excluded since it started. Each layer prints the objects not excluded in turn; the one printed now is the
     * current object.
     */
    private final Map<String, double[]> printObjects = new LinkedHashMap<>();
    private final List<String> excludedObjects = new ArrayList<>();
    /**
     * The config Klipper runs with, read from printer.cfg and the files it includes as it starts and on RESTART: section
     * (as written) -> option (lower case) -> value, an option's indented lines joined by newlines. Its
     * {@code gcode_macro NAME} sections are the printer's macros.
     */
    private Map<String, Map<String, String>> config = new LinkedHashMap<>();

    public StandInPrinter() {
        heaters.put("extruder", new double[] {22, 0});
        heaters.put("heater_bed", new double[] {21, 0});
        for (String r : new String[] {"gcodes", "config", "logs"}) {
            roots.put(r, new TreeMap<>());
            emptyDirs.put(r, new ArrayList<>());
        }
        double now = now();
        putFile("gcodes", "calibration_cube.gcode", sampleGcode("calibration_cube", 1200, 4.2), now - 3600);
        putFile("gcodes", "parts/bracket.gcode", sampleGcode("bracket", 2700, 9.8), now - 7200);
        putFile("config", "printer.cfg", ("[printer]\nkinematics: cartesian\nmax_velocity: 300\nmax_accel: 3000\n\n"
                + "[extruder]\nmax_temp: 280\nmin_temp: 0\n\n[heater_bed]\nmax_temp: 120\n\n[fan]\npin: PA8\n"
                + "\n[gcode_macro PRINT_START]\ngcode:\n  G28\n\n[include macros.cfg]\n").getBytes(StandardCharsets.UTF_8), now - 86400);
        putFile("config", "macros.cfg", "[gcode_macro PARK]\ngcode:\n  G1 X0 Y0 F6000\n".getBytes(StandardCharsets.UTF_8), now - 86400);
        putFile("config", "moonraker.conf", "[server]\nhost: 0.0.0.0\nport: 7125\n".getBytes(StandardCharsets.UTF_8), now - 86400);
        configError();
        putFile("logs", "klippy.log", "Starting Klippy...\nPrinter is ready\n".getBytes(StandardCharsets.UTF_8), now - 60);
        putFile("logs", "moonraker.log", "Moonraker started\n".getBytes(StandardCharsets.UTF_8), now - 60);
        JSONObject cam = new JSONObject();
        put(cam, "name", "printer-cam");
        put(cam, "uid", "cam-1");
        put(cam, "enabled", true);
        put(cam, "service", "mjpegstreamer");
        put(cam, "location", "printer");
        put(cam, "icon", "mdiWebcam");
        put(cam, "target_fps", 15);
        put(cam, "target_fps_idle", 5);
        put(cam, "stream_url", "/webcam/?action=stream");
        put(cam, "snapshot_url", "/webcam/?action=snapshot");
        put(cam, "flip_horizontal", false);
        put(cam, "flip_vertical", false);
        put(cam, "rotation", 0);
        put(cam, "aspect_ratio", "16:9");
        put(cam, "source", "database");
        webcams.add(cam);
        JSONObject a = new JSONObject();
        put(a, "entry_id", "standin/1");
        put(a, "url", "https://example.invalid/announcement/1");
        put(a, "title", "Stand-in announcement");
        put(a, "description", "An announcement held by the stand-in printer.");
        put(a, "priority", "normal");
        put(a, "date", now - 100);
        put(a, "dismissed", false);
        put(a, "date_dismissed", JSONObject.NULL);
        put(a, "dismiss_wake", JSONObject.NULL);
        put(a, "source", "moonraker");
        put(a, "feed", "moonraker");
        announcements.add(a);
    }

    public static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------- time ----------------

    public synchronized void tick() {
        long t = System.currentTimeMillis();
        double dt = Math.min(60.0, Math.max(0, (t - lastTick) / 1000.0));
        lastTick = t;
        for (double[] h : heaters.values()) {
            double ambient = 21;
            double goal = h[1] > 0 ? h[1] : ambient;
            // first-order approach: about 63% of the gap per 3 seconds
            h[0] = goal + (h[0] - goal) * Math.exp(-dt / 3.0);
            if (Math.abs(h[0] - goal) < 0.05) h[0] = goal;
        }
        if ("printing".equals(printState)) {
            printDuration += dt;
            progress = Math.min(1.0, progress + dt / printSeconds);
            // Filament use grows at a fixed 12.5 per second of printing, whatever the file
            // extrudes. Klipper's print_stats counts the extrusion the printed g-code actually
            // commands.
            filamentUsed += dt * 12.5;
            if (progress >= 1.0) finishJob("completed", "complete");
        }
    }

    // ---------------- status objects ----------------

    public synchronized List<String> objectNames() {
        List<String> names = new ArrayList<>(List.of("webhooks", "configfile", "print_stats", "virtual_sdcard",
                "display_status", "pause_resume", "idle_timeout", "toolhead", "gcode_move", "motion_report",
                "fan", "system_stats", "extruder", "heater_bed", "heaters", "save_variables", "bed_mesh", "exclude_object"));
        for (String section : config.keySet()) if (section.startsWith("gcode_macro ")) names.add(section);
        for (String led : leds.keySet()) names.add("led " + led);
        if (toolCount > 0) {
            names.addAll(List.of("multitool", "multitool_filament", "multitool_stats", "multitool_offsets", "multitool_clamp"));
        }
        return names;
    }

    public synchronized JSONObject object(String name) {
        tick();
        JSONObject o = new JSONObject();
        switch (name) {
            case "webhooks":
                put(o, "state", klippyState);
                put(o, "state_message", klippyMessage);
                break;
            case "print_stats":
                put(o, "state", printState);
                put(o, "filename", printFile);
                put(o, "print_duration", printDuration);
                put(o, "total_duration", printDuration);
                put(o, "filament_used", filamentUsed);
                put(o, "message", printMessage);
                JSONObject info = new JSONObject();
                // total_layer is fixed at 50, and current_layer is derived from progress. In
                // Klipper both come from SET_PRINT_STATS_INFO and stay null until a file sets
                // them.
                put(info, "total_layer", 50);
                put(info, "current_layer", "printing".equals(printState) || "paused".equals(printState) ? (int) Math.ceil(progress * 50) : 0);
                put(o, "info", info);
                break;
            case "virtual_sdcard":
                put(o, "progress", progress);
                put(o, "is_active", "printing".equals(printState));
                put(o, "file_path", printFile.isEmpty() ? JSONObject.NULL : "/home/pi/printer_data/gcodes/" + printFile);
                put(o, "file_position", (long) (progress * fileSize(printFile)));
                put(o, "file_size", fileSize(printFile));
                break;
            case "display_status":
                put(o, "progress", progress);
                put(o, "message", displayMessage == null ? JSONObject.NULL : displayMessage);
                break;
            case "pause_resume":
                put(o, "is_paused", "paused".equals(printState));
                break;
            case "idle_timeout":
                put(o, "state", "printing".equals(printState) ? "Printing" : "Ready");
                put(o, "printing_time", printDuration);
                break;
            case "toolhead":
                put(o, "position", new JSONArray(List.of(position[0], position[1], position[2], position[3])));
                put(o, "homed_axes", homedAxes);
                put(o, "extruder", "extruder");
                put(o, "max_velocity", maxVelocity);
                put(o, "max_accel", maxAccel);
                put(o, "print_time", printDuration);
                put(o, "estimated_print_time", printDuration);
                put(o, "axis_minimum", new JSONArray(List.of(0.0, 0.0, 0.0, 0.0)));
                put(o, "axis_maximum", new JSONArray(List.of(235.0, 235.0, 250.0, 0.0)));
                break;
            case "gcode_move":
                put(o, "speed_factor", speedFactor);
                put(o, "extrude_factor", extrudeFactor);
                put(o, "speed", speed);
                put(o, "absolute_coordinates", !relative);
                put(o, "absolute_extrude", !relativeExtrude);
                put(o, "gcode_position", new JSONArray(List.of(position[0], position[1], position[2], position[3])));
                put(o, "position", new JSONArray(List.of(position[0], position[1], position[2], position[3])));
                put(o, "homing_origin", new JSONArray(List.of(0.0, 0.0, zOffset, 0.0)));
                break;
            case "motion_report":
                put(o, "live_position", new JSONArray(List.of(position[0], position[1], position[2], position[3])));
                // Live velocities are always 0 and the live position jumps straight to each move's
                // end. Klipper's motion_report samples the toolhead as it moves.
                put(o, "live_velocity", 0.0);
                put(o, "live_extruder_velocity", 0.0);
                break;
            case "fan":
                put(o, "speed", fanSpeed);
                put(o, "rpm", JSONObject.NULL);
                break;
            case "system_stats":
                // sysload and memavail are fixed numbers and cputime repeats the print duration.
                // Klipper reports the host's measured load, CPU time and available memory.
                put(o, "sysload", 0.12);
                put(o, "cputime", printDuration);
                put(o, "memavail", 512000);
                break;
            case "heaters":
                put(o, "available_heaters", new JSONArray(heaters.keySet()));
                put(o, "available_sensors", new JSONArray(heaters.keySet()));
                break;
            case "exclude_object":
                JSONArray defined = new JSONArray();
                for (Map.Entry<String, double[]> e : printObjects.entrySet()) {
                    JSONObject object = new JSONObject();
                    double x = e.getValue()[0], y = e.getValue()[1];
                    put(object, "name", e.getKey());
                    put(object, "center", new JSONArray(List.of(x, y)));
                    // Each object's polygon is a fixed 10 mm square around its centre. Klipper
                    // reports the POLYGON given to EXCLUDE_OBJECT_DEFINE, which this stub never
                    // reads.
                    put(object, "polygon", new JSONArray(List.of(new JSONArray(List.of(x - 5, y - 5)), new JSONArray(List.of(x + 5, y - 5)),
                            new JSONArray(List.of(x + 5, y + 5)), new JSONArray(List.of(x - 5, y + 5)))));
                    defined.put(object);
                }
                put(o, "objects", defined);
                put(o, "excluded_objects", new JSONArray(excludedObjects));
                String printing = currentObject();
                put(o, "current_object", printing == null ? JSONObject.NULL : printing);
                break;
            case "bed_mesh":
                boolean meshed = !meshProfile.isEmpty();
                put(o, "profile_name", meshProfile);
                put(o, "mesh_min", new JSONArray(meshed ? List.of(MESH_MIN, MESH_MIN) : List.of(0.0, 0.0)));
                put(o, "mesh_max", new JSONArray(meshed ? List.of(MESH_MAX, MESH_MAX) : List.of(0.0, 0.0)));
                put(o, "probed_matrix", meshArray(probedMesh));
                put(o, "mesh_matrix", meshArray(probedMesh));
                JSONObject profiles = new JSONObject();
                for (Map.Entry<String, List<List<Double>>> e : meshProfiles.entrySet()) {
                    JSONObject profile = new JSONObject();
                    put(profile, "points", meshArray(e.getValue()));
                    put(profiles, e.getKey(), profile);
                }
                put(o, "profiles", profiles);
                break;
            case "save_variables":
                JSONObject variables = new JSONObject();
                // Offsets are computed from the tool index (tool t gives x 0.1·t, y −0.05·t, e.g.
                // tool 2 gives 0.2 and −0.1) instead of being read from a saved file. Klipper's
                // save_variables reports whatever SAVE_VARIABLE has stored, and SAVE_VARIABLE does
                // nothing here.
                for (int t = 1; t < toolCount; t++) {
                    put(variables, "t" + t + "_offset_x", 0.1 * t);
                    put(variables, "t" + t + "_offset_y", -0.05 * t);
                    put(variables, "t" + t + "_offset_z", 0.0);
                }
                put(o, "variables", variables);
                break;
            case "multitool":
                if (toolCount == 0) return null;
                put(o, "current_tool", currentTool);
                put(o, "tool_count", toolCount);
                put(o, "spool_ids", new JSONArray(toolSpoolIds));
                put(o, "active", false);
                put(o, "change_from_tool", -1);
                put(o, "change_to_tool", -1);
                break;
            case "multitool_filament":
                if (toolCount == 0) return null;
                JSONArray loaded = new JSONArray();
                for (int t = 0; t < toolCount; t++) loaded.put(true);
                put(o, "loaded", loaded);
                put(o, "continuation_groups", new JSONArray());
                JSONObject runout = new JSONObject();
                put(runout, "active", false);
                put(runout, "tool", currentTool);
                put(runout, "remaining_mm", 0.0);
                put(o, "runout", runout);
                put(o, "runout_continue_length", 0.0);
                break;
            case "multitool_stats":
                if (toolCount == 0) return null;
                JSONObject current = new JSONObject();
                put(current, "active", false);
                put(current, "elapsed", 0.0);
                put(current, "stages", new JSONObject());
                put(o, "tc_current", current);
                JSONObject counter = new JSONObject();
                put(counter, "count", toolChanges);
                put(counter, "elapsed", toolChanges * 12.0);
                put(o, "tc_print", counter);
                put(o, "tc_total", counter);
                put(o, "tc_daily", new JSONArray());
                break;
            case "multitool_offsets":
                if (toolCount == 0) return null;
                put(o, "adaptive", false);
                put(o, "applied_tool", currentTool);
                put(o, "applied_x", currentTool > 0 ? 0.1 * currentTool : 0.0);
                put(o, "applied_y", currentTool > 0 ? -0.05 * currentTool : 0.0);
                put(o, "applied_z", 0.0);
                break;
            case "multitool_clamp":
                if (toolCount == 0) return null;
                put(o, "state", "locked");
                put(o, "seeded", true);
                break;
            case "configfile":
                // Apart from the macro sections, these settings are fixed values and not the
                // parsed printer.cfg, so editing the file changes only the macros. Klipper's
                // configfile object mirrors every section and option of the loaded config.
                JSONObject settings = new JSONObject();
                JSONObject printer = new JSONObject();
                put(printer, "kinematics", "cartesian");
                put(printer, "max_velocity", maxVelocity);
                put(printer, "max_accel", maxAccel);
                put(settings, "printer", printer);
                JSONObject ex = new JSONObject();
                put(ex, "max_temp", 280);
                put(ex, "min_temp", 0);
                put(ex, "min_extrude_temp", 170);
                put(ex, "nozzle_diameter", 0.4);
                put(settings, "extruder", ex);
                JSONObject bed = new JSONObject();
                put(bed, "max_temp", 120);
                put(bed, "min_temp", 0);
                put(settings, "heater_bed", bed);
                put(settings, "fan", new JSONObject());
                for (Map.Entry<String, Map<String, String>> e : config.entrySet()) {
                    if (e.getKey().startsWith("gcode_macro ")) put(settings, e.getKey().toLowerCase(Locale.ROOT), new JSONObject(e.getValue()));
                }
                put(o, "settings", settings);
                put(o, "config", settings);
                put(o, "save_config_pending", false);
                break;
            default:
                if (name.startsWith("gcode_macro ") && config.containsKey(name)) break;
                if (name.startsWith("led ") && leds.containsKey(name.substring(4))) {
                    double[] c = leds.get(name.substring(4));
                    put(o, "color_data", new JSONArray(List.of(new JSONArray(List.of(c[0], c[1], c[2], c[3])))));
                    break;
                }
                double[] h = heaters.get(name);
                if (h == null) return null;
                put(o, "temperature", Math.round(h[0] * 100) / 100.0);
                put(o, "target", h[1]);
                put(o, "power", h[1] > h[0] ? Math.min(1.0, (h[1] - h[0]) / 20.0) : 0.0);
                if (name.equals("extruder")) {
                    put(o, "pressure_advance", pressureAdvance);
                    put(o, "smooth_time", smoothTime);
                    put(o, "can_extrude", h[0] >= 170);
                }
        }
        return o;
    }

    /** The probed bed's corners (the toolhead's travel, 235 mm, less a 10 mm margin) and its points a side. */
    private static final double MESH_MIN = 10, MESH_MAX = 225;
    private static final int MESH_POINTS = 3;

    /**
     * Probes the bed on a {@link #MESH_POINTS}-square grid: the bed leans 0.4 mm over its width in x
     * and 0.2 mm in y; the mesh is loaded as the given profile.
     */
    private void probeMesh(String profile) {
        List<List<Double>> rows = new ArrayList<>();
        for (int j = 0; j < MESH_POINTS; j++) {
            List<Double> row = new ArrayList<>();
            for (int i = 0; i < MESH_POINTS; i++) {
                double x = MESH_MIN + (MESH_MAX - MESH_MIN) * i / (MESH_POINTS - 1);
                double y = MESH_MIN + (MESH_MAX - MESH_MIN) * j / (MESH_POINTS - 1);
                double z = 0.4 * (x - 117.5) / 235 - 0.2 * (y - 117.5) / 235;
                row.add(Math.round(z * 1e6) / 1e6);
            }
            rows.add(row);
        }
        probedMesh = rows;
        meshProfile = profile;
        meshProfiles.put(meshProfile, rows);
    }

    /**
     * BED_MESH_PROFILE as Klipper runs it: SAVE keeps the loaded mesh under a name (and loads it under that name), LOAD
     * loads a kept profile, REMOVE forgets one (a loaded mesh stays loaded).
     */
    private void meshProfileCommand(Map<String, String> p) {
        if (p.containsKey("SAVE")) {
            if (meshProfile.isEmpty()) throw new IllegalArgumentException("Unable to save to profile '" + p.get("SAVE") + "', the bed has not been probed");
            meshProfile = p.get("SAVE");
            meshProfiles.put(meshProfile, probedMesh);
        } else if (p.containsKey("LOAD")) {
            List<List<Double>> rows = meshProfiles.get(p.get("LOAD"));
            if (rows == null) throw new IllegalArgumentException("bed_mesh: Unknown profile [" + p.get("LOAD") + "]");
            meshProfile = p.get("LOAD");
            probedMesh = rows;
        } else if (p.containsKey("REMOVE")) {
            if (meshProfiles.remove(p.get("REMOVE")) == null) throw new IllegalArgumentException("bed_mesh: Unknown profile [" + p.get("REMOVE") + "]");
        } else {
            throw new IllegalArgumentException("Invalid syntax for BED_MESH_PROFILE");
        }
    }

    private static JSONArray meshArray(List<List<Double>> rows) {
        JSONArray array = new JSONArray();
        for (List<Double> row : rows) array.put(new JSONArray(row));
        return array;
    }

    /** The status of the named objects; a null attribute list (or empty) means every attribute. */
    public synchronized JSONObject query(Map<String, List<String>> request) {
        JSONObject status = new JSONObject();
        for (Map.Entry<String, List<String>> e : request.entrySet()) {
            JSONObject full = object(e.getKey());
            if (full == null) continue;
            if (e.getValue() == null || e.getValue().isEmpty()) {
                put(status, e.getKey(), full);
            } else {
                JSONObject part = new JSONObject();
                for (String attr : e.getValue()) {
                    if (full.has(attr)) put(part, attr, full.opt(attr));
                }
                put(status, e.getKey(), part);
            }
        }
        return status;
    }

    /** Gives the printer an LED "led {@code name}", dark. */
    public synchronized StandInPrinter addLed(String name) {
        leds.put(name, new double[4]);
        return this;
    }

    /** The LED's channels {red, green, blue, white}; null for no such LED. */
    public synchronized double[] led(String name) {
        double[] c = leds.get(name);
        return c == null ? null : c.clone();
    }

    /** Gives the printer a toolchanger of {@code tools} tools, tool 0 active and no spools assigned. */
    public synchronized StandInPrinter enableMultitool(int tools) {
        toolCount = tools;
        currentTool = 0;
        toolSpoolIds.clear();
        for (int t = 0; t < tools; t++) toolSpoolIds.add(0);
        return this;
    }

    /** Adds moonraker-timelapse's file root "timelapse" (listed by /server/files/roots and /server/files/list), empty. */
    public synchronized StandInPrinter enableTimelapses() {
        roots.putIfAbsent("timelapse", new TreeMap<>());
        emptyDirs.putIfAbsent("timelapse", new ArrayList<>());
        return this;
    }

    public synchronized JSONObject allStatus() {
        Map<String, List<String>> all = new LinkedHashMap<>();
        for (String n : objectNames()) all.put(n, null);
        return query(all);
    }

    public synchronized String klippyState() {
        return klippyState;
    }

    public synchronized String printState() {
        return printState;
    }

    // ---------------- gcode ----------------

    /** Runs a gcode script line by line; returns the response lines; throws on an unknown or refused command. */
    public synchronized List<String> runScript(String script) {
        tick();
        List<String> out = new ArrayList<>();
        String[] lines = script.split("\n");
        if (lines.length > 1000) throw new IllegalArgumentException("script too long");
        for (String raw : lines) {
            String line = raw.contains(";") ? raw.substring(0, raw.indexOf(';')) : raw;
            line = line.trim();
            if (line.isEmpty()) continue;
            logGcode(line, "command");
            String reply;
            try {
                reply = runLine(line);
            } catch (IllegalArgumentException e) {
                logGcode("!! " + e.getMessage(), "response");
                throw e;
            }
            if (reply != null) {
                out.add(reply);
                logGcode(reply, "response");
            }
        }
        return out;
    }

    private void logGcode(String message, String type) {
        JSONObject o = new JSONObject();
        put(o, "message", message);
        put(o, "time", now());
        put(o, "type", type);
        gcodeStore.add(o);
        while (gcodeStore.size() > 1000) gcodeStore.remove(0);
        if ("response".equals(type)) pendingResponses.add(message);
        while (pendingResponses.size() > 200) pendingResponses.remove(0);
    }

    private static Map<String, String> params(String[] words, boolean klipperStyle) {
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 1; i < words.length; i++) {
            String w = words[i];
            if (klipperStyle) {
                int eq = w.indexOf('=');
                if (eq > 0) p.put(w.substring(0, eq).toUpperCase(Locale.ROOT), w.substring(eq + 1));
            } else if (!w.isEmpty()) {
                p.put(w.substring(0, 1).toUpperCase(Locale.ROOT), w.substring(1));
            }
        }
        return p;
    }

    private static double num(String value, String name) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Unable to parse '" + value + "' as a number for " + name);
        }
    }

    private String runLine(String line) {
        String[] words = line.split("\\s+");
        String cmd = words[0].toUpperCase(Locale.ROOT);
        boolean shutdown = "shutdown".equals(klippyState) || "error".equals(klippyState);
        if (shutdown && !cmd.equals("FIRMWARE_RESTART") && !cmd.equals("RESTART") && !cmd.equals("M112")) {
            throw new IllegalArgumentException("Printer is shutdown");
        }
        if (cmd.equals("M117")) {
            displayMessage = line.length() > 4 ? line.substring(4).trim() : null;
            return null;
        }
        if (cmd.equals("RESPOND")) {
            String msg = params(words, true).getOrDefault("MSG", "");
            return "echo: " + msg.replace("\"", "");
        }
        if (toolCount > 0 && cmd.matches("T\\d+")) {
            int tool = Integer.parseInt(cmd.substring(1));
            if (tool >= toolCount) throw new IllegalArgumentException("Unknown tool T" + tool);
            if (tool != currentTool) toolChanges++;
            currentTool = tool;
            return null;
        }
        Map<String, String> p;
        switch (cmd) {
            case "G28":
                p = params(words, false);
                StringBuilder axes = new StringBuilder();
                for (String a : new String[] {"X", "Y", "Z"}) {
                    if (p.isEmpty() || p.containsKey(a)) {
                        position["XYZ".indexOf(a)] = 0;
                        axes.append(a.toLowerCase(Locale.ROOT));
                    }
                }
                StringBuilder homed = new StringBuilder();
                for (char c : "xyz".toCharArray()) {
                    if (homedAxes.indexOf(c) >= 0 || axes.indexOf(String.valueOf(c)) >= 0) homed.append(c);
                }
                homedAxes = homed.toString();
                return null;
            case "G90":
                relative = false;
                return null;
            case "G91":
                relative = true;
                return null;
            case "G0":
            case "G1":
                p = params(words, false);
                for (int i = 0; i < 4; i++) {
                    String axis = "XYZE".substring(i, i + 1);
                    if (!p.containsKey(axis)) continue;
                    if (i < 3 && homedAxes.indexOf(Character.toLowerCase(axis.charAt(0))) < 0) {
                        throw new IllegalArgumentException("Must home axis first: " + axis);
                    }
                    double v = num(p.get(axis), axis);
                    // Klipper refuses an extrusion while the nozzle is below its minimum extrude temperature.
                    if (i == 3 && heaters.get("extruder")[0] < 170) throw new IllegalArgumentException("Extrude below minimum temp");
                    double target = relative || (i == 3 && relativeExtrude) ? position[i] + v : v;
                    if (i < 3 && (target < 0 || target > (i == 2 ? 250 : 235))) {
                        throw new IllegalArgumentException("Move out of range: " + axis + "=" + target);
                    }
                    position[i] = target;
                }
                if (p.containsKey("F")) speed = num(p.get("F"), "F");
                return null;
            case "G92":
                p = params(words, false);
                for (int i = 0; i < 4; i++) {
                    String axis = "XYZE".substring(i, i + 1);
                    if (p.containsKey(axis)) position[i] = num(p.get(axis), axis);
                }
                return null;
            case "M82":
            case "M83":
                relativeExtrude = cmd.equals("M83");
                return null;
            case "SAVE_GCODE_STATE":
                gcodeStates.put(params(words, true).getOrDefault("NAME", "default"), new boolean[] {relative, relativeExtrude});
                return null;
            case "RESTORE_GCODE_STATE": {
                String name = params(words, true).getOrDefault("NAME", "default");
                boolean[] state = gcodeStates.get(name);
                if (state == null) throw new IllegalArgumentException("Unknown g-code state: " + name);
                relative = state[0];
                relativeExtrude = state[1];
                return null;
            }
            case "ACTIVATE_EXTRUDER":
                if (!params(words, true).getOrDefault("EXTRUDER", "").equals("extruder")) throw new IllegalArgumentException("Unknown extruder");
                return "Extruder extruder already active";
            case "SET_PRESSURE_ADVANCE": {
                p = params(words, true);
                if (!p.getOrDefault("EXTRUDER", "extruder").equals("extruder")) throw new IllegalArgumentException("Unknown extruder");
                double advance = num(p.getOrDefault("ADVANCE", String.valueOf(pressureAdvance)), "ADVANCE");
                double smooth = num(p.getOrDefault("SMOOTH_TIME", String.valueOf(smoothTime)), "SMOOTH_TIME");
                if (advance < 0) throw new IllegalArgumentException("Error on 'SET_PRESSURE_ADVANCE': ADVANCE must have minimum of 0.0");
                if (smooth < 0 || smooth > 0.2) throw new IllegalArgumentException("Error on 'SET_PRESSURE_ADVANCE': SMOOTH_TIME must be between 0.0 and 0.2");
                pressureAdvance = advance;
                smoothTime = smooth;
                return String.format(Locale.ROOT, "pressure_advance: %.6f\npressure_advance_smooth_time: %.6f", advance, smooth);
            }
            case "M84":
            case "M18":
                homedAxes = "";
                return null;
            case "M104":
            case "M109":
                p = params(words, false);
                setTarget("extruder", num(p.getOrDefault("S", "0"), "S"));
                // M109 sets the extruder's temperature to its target at once and returns.
                // Klipper's M109 instead waits until the heater reaches the target.
                if (cmd.equals("M109")) heaters.get("extruder")[0] = heaters.get("extruder")[1];
                return null;
            case "M140":
            case "M190":
                p = params(words, false);
                setTarget("heater_bed", num(p.getOrDefault("S", "0"), "S"));
                // M190 likewise sets the bed to its target at once, where Klipper waits for the
                // bed to heat.
                if (cmd.equals("M190")) heaters.get("heater_bed")[0] = heaters.get("heater_bed")[1];
                return null;
            case "M106":
                p = params(words, false);
                fanSpeed = Math.max(0, Math.min(1, num(p.getOrDefault("S", "255"), "S") / 255.0));
                return null;
            case "M107":
                fanSpeed = 0;
                return null;
            case "M220":
                speedFactor = num(params(words, false).getOrDefault("S", "100"), "S") / 100.0;
                return null;
            case "M221":
                extrudeFactor = num(params(words, false).getOrDefault("S", "100"), "S") / 100.0;
                return null;
            case "M114":
                return String.format(Locale.ROOT, "X:%.3f Y:%.3f Z:%.3f E:%.3f", position[0], position[1], position[2], position[3]);
            case "M105":
                return String.format(Locale.ROOT, "ok T:%.1f /%.1f B:%.1f /%.1f",
                        heaters.get("extruder")[0], heaters.get("extruder")[1],
                        heaters.get("heater_bed")[0], heaters.get("heater_bed")[1]);
            case "M112":
                klippyState = "shutdown";
                klippyMessage = "Shutdown due to M112 command";
                if ("printing".equals(printState) || "paused".equals(printState)) finishJob("klippy_shutdown", "error");
                for (double[] h : heaters.values()) h[1] = 0;
                return null;
            case "FIRMWARE_RESTART":
            case "RESTART": {
                // Klipper reads printer.cfg again as it starts: a config it can't use leaves it in "error", saying why.
                String configError = configError();
                klippyState = configError == null ? "ready" : "error";
                klippyMessage = configError == null ? "Printer is ready" : configError;
                homedAxes = "";
                // A print that was printing or paused keeps its state through the restart here. In
                // Klipper a restart rebuilds the printer, so an active print ends and print_stats
                // returns to standby.
                if (!"printing".equals(printState) && !"paused".equals(printState)) printState = "standby";
                return null;
            }
            case "EXCLUDE_OBJECT_DEFINE":
                defineObject(params(words, true));
                return null;
            case "EXCLUDE_OBJECT": {
                String name = params(words, true).getOrDefault("NAME", "").toUpperCase(Locale.ROOT);
                if (name.isEmpty()) return "Excluded objects: " + String.join(" ", excludedObjects);
                if (!excludedObjects.contains(name)) excludedObjects.add(name);
                return null;
            }
            case "SET_HEATER_TEMPERATURE":
                p = params(words, true);
                String heater = p.get("HEATER");
                if (heater == null || !heaters.containsKey(heater)) throw new IllegalArgumentException("Unknown heater '" + heater + "'");
                setTarget(heater, num(p.getOrDefault("TARGET", "0"), "TARGET"));
                return null;
            case "TURN_OFF_HEATERS":
                for (double[] h : heaters.values()) h[1] = 0;
                return null;
            case "SET_LED": {
                p = params(words, true);
                double[] c = leds.get(p.getOrDefault("LED", ""));
                if (c == null) throw new IllegalArgumentException("Unknown LED '" + p.getOrDefault("LED", "") + "'");
                String[] channels = {"RED", "GREEN", "BLUE", "WHITE"};
                for (int i = 0; i < 4; i++) c[i] = Math.max(0, Math.min(1, num(p.getOrDefault(channels[i], "0"), channels[i])));
                return null;
            }
            case "SET_FAN_SPEED":
                p = params(words, true);
                fanSpeed = Math.max(0, Math.min(1, num(p.getOrDefault("SPEED", "0"), "SPEED")));
                return null;
            case "SET_VELOCITY_LIMIT":
                p = params(words, true);
                if (p.containsKey("VELOCITY")) maxVelocity = num(p.get("VELOCITY"), "VELOCITY");
                if (p.containsKey("ACCEL")) maxAccel = num(p.get("ACCEL"), "ACCEL");
                return String.format(Locale.ROOT, "max_velocity: %.6f\nmax_accel: %.6f", maxVelocity, maxAccel);
            case "SET_GCODE_OFFSET":
                p = params(words, true);
                if (p.containsKey("Z")) zOffset = num(p.get("Z"), "Z");
                if (p.containsKey("Z_ADJUST")) zOffset += num(p.get("Z_ADJUST"), "Z_ADJUST");
                return null;
            case "BED_MESH_CALIBRATE":
                probeMesh(params(words, true).getOrDefault("PROFILE", "default"));
                return null;
            case "BED_MESH_PROFILE":
                meshProfileCommand(params(words, true));
                return null;
            case "BED_MESH_CLEAR":
                meshProfile = "";
                probedMesh = List.of(List.of());
                return null;
            // These commands are accepted and ignored, and STATUS alone gives a reply. In Klipper,
            // SAVE_CONFIG writes pending settings to printer.cfg and restarts, SAVE_VARIABLE
            // writes the value to the variables file, and SET_IDLE_TIMEOUT changes the timeout.
            case "SAVE_CONFIG":
            case "PRINT_END":
            case "SET_IDLE_TIMEOUT":
            case "SAVE_VARIABLE":
            case "STATUS":
                return cmd.equals("STATUS") ? "Klipper state: " + klippyState : null;
            case "PAUSE":
                pause();
                return null;
            case "RESUME":
                resume();
                return null;
            case "CANCEL_PRINT":
                cancel();
                return null;
            case "SDCARD_PRINT_FILE":
                p = params(words, true);
                startPrint(p.getOrDefault("FILENAME", "").replace("\"", ""));
                return null;
            case "HELP":
                // The reply is a fixed short list. Klipper's HELP lists every registered command,
                // macros included.
                return "Available commands: G28 G1 M104 M140 SET_HEATER_TEMPERATURE PAUSE RESUME CANCEL_PRINT";
            default:
                Map<String, String> macro = macro(cmd);
                if (macro == null) throw new IllegalArgumentException("Unknown command:\"" + cmd + "\"");
                return runMacro(macro.getOrDefault("gcode", ""), params(words, true));
        }
    }

    /** The options of the config's macro named {@code cmd} (any case), or null for none. */
    private Map<String, String> macro(String cmd) {
        for (Map.Entry<String, Map<String, String>> e : config.entrySet()) {
            if (e.getKey().startsWith("gcode_macro ") && e.getKey().substring(12).trim().equalsIgnoreCase(cmd)) return e.getValue();
        }
        return null;
    }

    /** A template expression reading a parameter: {params.NAME}, with its filters ({params.NAME|default(200)|int}). */
    private static final Pattern PARAM = Pattern.compile("\\{\\s*params\\.(\\w+)((?:\\s*\\|\\s*\\w+(?:\\([^)]*\\))?)*)\\s*\\}");

    /**
     * Runs a macro's gcode for a call's KEY=value arguments: each {params.X} becomes the argument X, else its default(…),
     * else nothing (other filters keep the value); then each line runs. Its replies, joined, or null for none.
     */
    private String runMacro(String gcode, Map<String, String> args) {
        // Only {params.NAME} expressions are filled in, and only the default(…) filter has any
        // effect. Any other template syntax is left in the text as written. Klipper renders the
        // whole gcode option as a Jinja2 template, so conditionals, loops, printer state and all
        // filters work there.
        Matcher m = PARAM.matcher(gcode);
        StringBuilder script = new StringBuilder();
        while (m.find()) {
            String value = args.get(m.group(1));
            for (String filter : m.group(2).split("\\|")) {
                filter = filter.trim();
                if (value == null && filter.startsWith("default(")) value = filter.substring(8, filter.length() - 1).trim().replaceAll("^['\"]|['\"]$", "");
            }
            m.appendReplacement(script, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(script);
        List<String> replies = new ArrayList<>();
        for (String raw : script.toString().split("\n")) {
            String line = (raw.contains(";") ? raw.substring(0, raw.indexOf(';')) : raw).trim();
            String reply = line.isEmpty() ? null : runLine(line);
            if (reply != null) replies.add(reply);
        }
        return replies.isEmpty() ? null : String.join("\n", replies);
    }

    private void defineObject(Map<String, String> p) {
        String name = p.getOrDefault("NAME", "").toUpperCase(Locale.ROOT);
        if (name.isEmpty()) throw new IllegalArgumentException("Missing NAME");
        String[] center = p.getOrDefault("CENTER", "0,0").split(",");
        printObjects.put(name, new double[] {num(center[0], "CENTER"), num(center.length > 1 ? center[1] : "0", "CENTER")});
    }

    /** The object printed now: while a print runs, the objects not excluded in turn, each layer through. */
    private String currentObject() {
        if (!"printing".equals(printState) && !"paused".equals(printState)) return null;
        List<String> left = new ArrayList<>(printObjects.keySet());
        left.removeAll(excludedObjects);
        return left.isEmpty() ? null : left.get((int) (progress * 50 * left.size()) % left.size());
    }

    /** Reads printer.cfg and the files it includes into {@link #config}; why Klipper can't start with them (its message), or null when it can. */
    private String configError() {
        config = new LinkedHashMap<>();
        try {
            readConfig("printer.cfg");
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
        // A config is refused here only when a file can't be opened or printer lacks kinematics.
        // Klipper also refuses unknown sections and options, and values it can't parse.
        return config.getOrDefault("printer", Map.of()).containsKey("kinematics") ? null : "Option 'kinematics' in section 'printer' must be specified";
    }

    /** Adds a config file's sections to {@link #config}, reading each {@code [include FILE]} in its place. */
    private void readConfig(String path) {
        StoredFile file = roots.get("config").get(path);
        if (file == null) throw new IllegalArgumentException("Unable to open config file /home/pi/printer_data/config/" + path);
        Map<String, String> section = new LinkedHashMap<>();
        String option = null;
        for (String raw : new String(file.data, StandardCharsets.UTF_8).split("\n")) {
            String line = raw.contains("#") ? raw.substring(0, raw.indexOf('#')) : raw;
            if (line.isBlank()) continue;
            String text = line.trim();
            String[] pair = text.split("\\s*[:=]\\s*", 2);
            if (option != null && Character.isWhitespace(line.charAt(0))) {
                section.merge(option, "\n" + text, String::concat);
            } else if (text.startsWith("[") && text.endsWith("]")) {
                String name = text.substring(1, text.length() - 1).trim();
                option = null;
                if (name.startsWith("include ")) {
                    readConfig(name.substring(8).trim());
                    section = new LinkedHashMap<>();
                } else {
                    section = config.computeIfAbsent(name, k -> new LinkedHashMap<>());
                }
            } else if (pair.length == 2) {
                option = pair[0].toLowerCase(Locale.ROOT);
                section.put(option, pair[1]);
            }
        }
    }

    public synchronized JSONObject gcodeHelp() {
        JSONObject o = new JSONObject();
        String[][] help = {{"G28", "Home axes"}, {"G1", "Linear move"}, {"M104", "Set extruder temperature"},
                {"M140", "Set bed temperature"}, {"SET_HEATER_TEMPERATURE", "Sets a heater temperature"},
                {"SET_FAN_SPEED", "Sets the fan speed"}, {"SET_VELOCITY_LIMIT", "Set printer velocity limits"},
                {"SET_GCODE_OFFSET", "Set a virtual offset to g-code positions"}, {"PAUSE", "Pauses the current print"},
                {"RESUME", "Resumes the print from a pause"}, {"CANCEL_PRINT", "Cancel the current print"},
                {"SDCARD_PRINT_FILE", "Loads a SD file and starts the print"}, {"FIRMWARE_RESTART", "Restart firmware"},
                {"RESTART", "Reload config file and restart host software"},
                {"EXCLUDE_OBJECT", "Cancel moves inside a specified objects"}, {"EXCLUDE_OBJECT_DEFINE", "Provides a summary of an object"},
                {"TURN_OFF_HEATERS", "Turn off all heaters"}, {"STATUS", "Report the printer status"}};
        for (String[] h : help) put(o, h[0].toLowerCase(Locale.ROOT), h[1]);
        for (Map.Entry<String, Map<String, String>> e : config.entrySet()) {
            if (e.getKey().startsWith("gcode_macro ")) put(o, e.getKey().substring(12).trim().toLowerCase(Locale.ROOT), e.getValue().getOrDefault("description", "G-Code macro"));
        }
        return o;
    }

    private void setTarget(String heater, double target) {
        // The limits are fixed at 280 and 120. Klipper checks against each heater's min_temp and
        // max_temp from the loaded config, so an edited printer.cfg has no effect here.
        double max = heater.equals("extruder") ? 280 : 120;
        if (target < 0 || target > max) {
            throw new IllegalArgumentException("Requested temperature (" + target + ") out of range (0.000000:" + max + ")");
        }
        heaters.get(heater)[1] = target;
    }

    // ---------------- print jobs ----------------

    public synchronized void startPrint(String filename) {
        tick();
        if (!"ready".equals(klippyState)) throw new IllegalStateException("Klippy not ready");
        if ("printing".equals(printState) || "paused".equals(printState)) throw new IllegalStateException("Printer is busy");
        if (!roots.get("gcodes").containsKey(filename)) throw new IllegalArgumentException("File not found: " + filename);
        printObjects.clear();
        excludedObjects.clear();
        // Only the file's EXCLUDE_OBJECT_DEFINE lines are acted on. The moves, temperatures and
        // other commands in it never run, and progress follows the clock in tick. Klipper's
        // virtual_sdcard instead executes each line of the file in turn and takes progress from
        // the file position.
        for (String line : new String(roots.get("gcodes").get(filename).data, StandardCharsets.UTF_8).split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equalsIgnoreCase("EXCLUDE_OBJECT_DEFINE")) defineObject(params(words, true));
        }
        printFile = filename;
        printState = "printing";
        progress = 0;
        printDuration = 0;
        filamentUsed = 0;
        printMessage = "";
        currentJobId = String.format(Locale.ROOT, "%06X", ++jobCounter);
        JSONObject job = new JSONObject();
        put(job, "job_id", currentJobId);
        put(job, "filename", filename);
        put(job, "exists", true);
        put(job, "status", "in_progress");
        put(job, "start_time", now());
        put(job, "end_time", JSONObject.NULL);
        put(job, "print_duration", 0.0);
        put(job, "total_duration", 0.0);
        put(job, "filament_used", 0.0);
        put(job, "metadata", metadata(filename));
        put(job, "auxiliary_data", new JSONArray());
        history.add(0, job);
    }

    public synchronized void pause() {
        tick();
        if (!"printing".equals(printState)) throw new IllegalStateException("Print is not in progress");
        printState = "paused";
    }

    public synchronized void resume() {
        tick();
        if (!"paused".equals(printState)) throw new IllegalStateException("Print is not paused");
        printState = "printing";
    }

    public synchronized void cancel() {
        tick();
        if (!"printing".equals(printState) && !"paused".equals(printState)) throw new IllegalStateException("No print in progress");
        finishJob("cancelled", "cancelled");
    }

    private void finishJob(String historyStatus, String state) {
        printState = state;
        if (currentJobId != null) {
            for (JSONObject job : history) {
                if (currentJobId.equals(job.optString("job_id"))) {
                    put(job, "status", historyStatus);
                    put(job, "end_time", now());
                    put(job, "print_duration", printDuration);
                    put(job, "total_duration", printDuration);
                    put(job, "filament_used", filamentUsed);
                }
            }
        }
        currentJobId = null;
        if (state.equals("complete") && "ready".equals(queueState) && !queue.isEmpty()) {
            JSONObject next = queue.remove(0);
            printState = "standby";
            try {
                startPrint(next.optString("filename"));
            } catch (RuntimeException ignored) {
                printState = state;
            }
        }
    }

    public synchronized JSONObject historyTotals() {
        int jobs = 0;
        double total = 0, print = 0, filament = 0, longestJob = 0, longestPrint = 0;
        for (JSONObject j : history) {
            jobs++;
            total += j.optDouble("total_duration", 0);
            print += j.optDouble("print_duration", 0);
            filament += j.optDouble("filament_used", 0);
            longestJob = Math.max(longestJob, j.optDouble("total_duration", 0));
            longestPrint = Math.max(longestPrint, j.optDouble("print_duration", 0));
        }
        JSONObject t = new JSONObject();
        put(t, "total_jobs", jobs);
        put(t, "total_time", total);
        put(t, "total_print_time", print);
        put(t, "total_filament_used", filament);
        put(t, "longest_job", longestJob);
        put(t, "longest_print", longestPrint);
        return t;
    }

    // ---------------- files ----------------

    public synchronized void putFile(String root, String path, byte[] data, double modified) {
        TreeMap<String, StoredFile> files = roots.get(root);
        if (files == null) throw new IllegalArgumentException("Invalid root: " + root);
        files.put(path, new StoredFile(data, modified));
        if (root.equals("gcodes") && path.endsWith(".gcode")) {
            String dir = path.contains("/") ? path.substring(0, path.lastIndexOf('/') + 1) : "";
            String base = path.substring(path.lastIndexOf('/') + 1, path.length() - ".gcode".length());
            files.put(dir + ".thumbs/" + base + "-32x32.png", new StoredFile(png(32, 32, path.hashCode()), modified));
            files.put(dir + ".thumbs/" + base + "-300x300.png", new StoredFile(png(300, 300, path.hashCode()), modified));
        }
    }

    public synchronized long fileSize(String gcodePath) {
        StoredFile f = roots.get("gcodes").get(gcodePath);
        return f == null ? 0 : f.data.length;
    }

    /** Metadata read from the comments a slicer writes at the top and bottom of the file. */
    public synchronized JSONObject metadata(String path) {
        StoredFile f = roots.get("gcodes").get(path);
        if (f == null) return null;
        String text = new String(f.data, StandardCharsets.UTF_8);
        JSONObject m = new JSONObject();
        put(m, "filename", path);
        put(m, "size", f.data.length);
        put(m, "modified", f.modified);
        put(m, "print_start_time", JSONObject.NULL);
        put(m, "job_id", JSONObject.NULL);
        int scanned = 0;
        for (String line : text.split("\n")) {
            if (++scanned > 400) break;
            String l = line.trim();
            if (!l.startsWith(";")) continue;
            String c = l.substring(1).trim();
            int colon = c.indexOf(':') >= 0 ? c.indexOf(':') : c.indexOf('=');
            if (colon < 0) continue;
            String key = c.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = c.substring(colon + 1).trim();
            try {
                switch (key) {
                    case "generated by": put(m, "slicer", value.split(" ")[0]); put(m, "slicer_version", value.contains(" ") ? value.substring(value.indexOf(' ') + 1) : ""); break;
                    case "estimated printing time (s)": put(m, "estimated_time", Double.parseDouble(value)); break;
                    case "filament used [mm]": put(m, "filament_total", Double.parseDouble(value)); break;
                    case "filament used [g]": put(m, "filament_weight_total", Double.parseDouble(value)); break;
                    case "layer_height": put(m, "layer_height", Double.parseDouble(value)); break;
                    case "first_layer_height": put(m, "first_layer_height", Double.parseDouble(value)); break;
                    case "max_z_height": put(m, "object_height", Double.parseDouble(value)); break;
                    case "filament_type": put(m, "filament_type", value); break;
                    case "filament_name": put(m, "filament_name", value); break;
                    case "nozzle_diameter": put(m, "nozzle_diameter", Double.parseDouble(value)); break;
                    case "first_layer_temperature": put(m, "first_layer_extr_temp", Double.parseDouble(value)); break;
                    case "first_layer_bed_temperature": put(m, "first_layer_bed_temp", Double.parseDouble(value)); break;
                    default: break;
                }
            } catch (NumberFormatException ignored) {
                // a malformed value is left out, as a real metadata scan would skip it
            }
        }
        JSONArray thumbs = new JSONArray();
        String dir = path.contains("/") ? path.substring(0, path.lastIndexOf('/') + 1) : "";
        String base = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.gcode$", "");
        for (int size : new int[] {32, 300}) {
            String rel = ".thumbs/" + base + "-" + size + "x" + size + ".png";
            StoredFile t = roots.get("gcodes").get(dir + rel);
            if (t == null) continue;
            JSONObject th = new JSONObject();
            put(th, "width", size);
            put(th, "height", size);
            put(th, "size", t.data.length);
            put(th, "relative_path", rel);
            thumbs.put(th);
        }
        put(m, "thumbnails", thumbs);
        return m;
    }

    public static byte[] sampleGcode(String name, int seconds, double grams) {
        StringBuilder sb = new StringBuilder();
        sb.append("; generated by StandInSlicer 1.0\n");
        sb.append("; estimated printing time (s) = ").append(seconds).append('\n');
        sb.append("; filament used [mm] = ").append(grams * 330).append('\n');
        sb.append("; filament used [g] = ").append(grams).append('\n');
        sb.append("; layer_height = 0.2\n; first_layer_height = 0.2\n; max_z_height = 10\n");
        sb.append("; filament_type = PLA\n; filament_name = Stand-in PLA\n; nozzle_diameter = 0.4\n");
        sb.append("; first_layer_temperature = 210\n; first_layer_bed_temperature = 60\n");
        sb.append("; object ").append(name).append('\n');
        sb.append("G28\nM104 S210\nM140 S60\nG1 Z0.2 F3000\nG1 X10 Y10 E1\nM104 S0\nM140 S0\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A small valid RGB PNG, coloured from the seed. */
    public static byte[] png(int width, int height, int seed) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write((seed >> 16) ^ x);
                    raw.write((seed >> 8) ^ y);
                    raw.write(seed ^ (x + y));
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, width);
            writeInt(ihdr, height);
            ihdr.write(new byte[] {8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    /** Distinct directory names directly under dir (relative, "" for the root) in a root. */
    public synchronized List<String> subdirs(String root, String dir) {
        List<String> out = new ArrayList<>();
        String prefix = dir.isEmpty() ? "" : dir + "/";
        for (String p : roots.get(root).keySet()) addSubdir(out, p, prefix);
        for (String p : emptyDirs.get(root)) addSubdir(out, p + "/x", prefix);
        return out;
    }

    private static void addSubdir(List<String> out, String p, String prefix) {
        if (!p.startsWith(prefix)) return;
        String rest = p.substring(prefix.length());
        int slash = rest.indexOf('/');
        if (slash > 0) {
            String name = rest.substring(0, slash);
            if (!out.contains(name)) out.add(name);
        }
    }

    public synchronized int removeTree(String root, String dir) {
        int n = 0;
        Iterator<String> it = roots.get(root).keySet().iterator();
        while (it.hasNext()) {
            if (it.next().startsWith(dir + "/")) {
                it.remove();
                n++;
            }
        }
        emptyDirs.get(root).removeIf(d -> d.equals(dir) || d.startsWith(dir + "/"));
        return n;
    }

    synchronized int nextSeq() {
        return ++seq;
    }
}
