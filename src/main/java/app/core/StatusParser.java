/*
 * Builds the JSON-RPC request that subscribes to a printer host's status objects, and merges each
 * status update into an immutable PrinterSnapshot. buildSubscribeRequest wraps buildObjectsQuery,
 * which asks for the same fields the parsers here later read. parsePrinterSnapshot is the main
 * entry point: it takes a section from the status only when that section is also listed in
 * availableObjects, then hands it to smaller parsers for heaters, fans, lights, the print job,
 * excluded objects and the availability flags, passing each one the matching previous value. The
 * reset flag is passed all the way through. With reset false, a field missing from the update
 * keeps its previous value, so a partial update only patches the snapshot; with reset true,
 * missing fields fall back to defaults. The shared getters treat an absent key, a JSON null and a
 * non-finite number all as missing.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.builders.ListBuilder;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class StatusParser {
    /**
     * The print_stats states that parseStatusFlags accepts as a valid state; any other string,
     * such as an empty one, leaves hasState false. The label switch in parsePrinterSnapshot
     * handles these same seven values by name.
     */
    public static final Set<String> KNOWN_STATES = AppHelpers.setOf(new String[]{"ready", "standby", "printing", "paused",
            "complete", "cancelled", "error"});

    /**
     * Adds the listed fields under objectName in the query, keeping any fields already there.
     * Existing non-blank entries come first and the new ones follow; the LinkedHashSet drops
     * repeats. Example: existing ["state"] plus fields ("state", "message") gives ["state",
     * "message"].
     */
    public static final void appendStringArray(JSONObject query, Set<String> availableObjects, String objectName,
            String... fields) throws JSONException {
        // An object the host does not report gets no key at all, so the query never names an
        // object the host lacks.
        if (!availableObjects.contains(objectName)) {
            return;
        }
        LinkedHashSet merged = new LinkedHashSet<>();
        JSONArray existing = query.optJSONArray(objectName);
        if (existing != null) {
            int length = existing.length();
            for (int i = 0; i < length; i++) {
                String entry = existing.optString(i);
                // Blank entries already in the array are dropped instead of being carried into the
                // merged list.
                if (StringUtils.isBlank(entry)) {
                    entry = null;
                }
                if (entry != null) {
                    merged.add(entry);
                }
            }
        }
        merged.addAll(ByteUtil.toSet(fields));
        JSONArray fieldArray = new JSONArray();
        Iterator iterator = merged.iterator();
        while (iterator.hasNext()) {
            fieldArray.put((String) iterator.next());
        }
        // put replaces the old array for this object with the merged one, so calling this twice
        // for one object widens its field list instead of duplicating it.
        query.put(objectName, fieldArray);
    }

    /**
     * True only for a non-null object that has the key with a value other than JSON null. Every
     * getter below goes through this check, so a JSON null reads the same as an absent key.
     */
    public static final boolean hasNonNull(String key, JSONObject object) {
        return object != null && object.has(key) && !object.isNull(key);
    }

    /**
     * Turns a 0..1 "speed" value into a whole percent clamped to 0..100; for example, 0.456
     * becomes 45.6 and rounds to 46, and 1.3 clamps to 100. If the object is absent and reset is
     * false, previous is returned. If the object is present but is not a JSON object, the result
     * is 0. If the object is present but has no finite speed, previous is kept, or 0 on reset. If
     * the object is absent on reset, the result is 0.
     */
    public static final int parseSpeedPercent(JSONObject status, String objectName, int previous,
            Set<String> availableObjects, boolean reset) {
        JSONObject objectIfAvailable;
        boolean present = availableObjects.contains(objectName) && status.has(objectName);
        if (!reset && !present) {
            return previous;
        }
        if (present) {
            objectIfAvailable = status.optJSONObject(objectName);
        } else {
            objectIfAvailable = null;
        }
        // Reaching this line with the object absent means reset is true. getFiniteDouble then sees
        // null and returns null, so the method falls through to 0.
        if (!present || objectIfAvailable != null) {
            Double finiteDouble = getFiniteDouble("speed", objectIfAvailable);
            if (finiteDouble != null) {
                return MiscUtils.coerceInInt(FlowBuilder.roundToInt(finiteDouble.doubleValue() * 100.0d), 0, 100);
            }
            if (!reset) {
                return previous;
            }
        }
        return 0;
    }

    /**
     * With the key present, the flag is true only when the value is a finite number; a string that
     * is not numeric, or a JSON null, makes it false. With the key absent, the previous flag is
     * kept unless reset is true. object must not be null, because has() is called on it directly.
     */
    public static boolean hasValidNumber(JSONObject object, String key, boolean previous, boolean reset) {
        if (object.has(key)) {
            return getFiniteDouble(key, object) != null;
        }
        return !reset && previous;
    }

    /**
     * Builds a SyncCallback with temperature and target rounded to whole numbers and power clamped
     * to 0..1. For example, temperature 209.6 becomes 210 and power 1.2 becomes 1.0. Each field
     * missing from the update comes from base: previous normally, or a fresh SyncCallback on
     * reset.
     */
    public static final SyncCallback parseHeaterState(JSONObject status, String objectName,
            Set<String> availableObjects, SyncCallback previous, boolean reset) {
        JSONObject objectIfAvailable;
        boolean present = availableObjects.contains(objectName) && status.has(objectName);
        if (!reset && !present) {
            return previous;
        }
        if (present) {
            objectIfAvailable = status.optJSONObject(objectName);
        } else {
            objectIfAvailable = null;
        }
        // A value that exists but is not an object, such as a JSON null, resets the whole heater
        // rather than keeping its old fields.
        if (present && objectIfAvailable == null) {
            return new SyncCallback();
        }
        // On reset with the object absent, all three getters see null, so the result carries only
        // the defaults of a new SyncCallback.
        SyncCallback base = reset ? new SyncCallback() : previous;
        Double temperature = getFiniteDouble("temperature", objectIfAvailable);
        Integer temperatureValue = temperature != null ? Integer.valueOf(FlowBuilder.roundToInt(temperature.doubleValue())) : null;
        int temperatureResult = temperatureValue != null ? temperatureValue.intValue() : base.temperature;
        Double target = getFiniteDouble("target", objectIfAvailable);
        Integer targetValue = target != null ? Integer.valueOf(FlowBuilder.roundToInt(target.doubleValue())) : null;
        int targetResult = targetValue != null ? targetValue.intValue() : base.target;
        Double power = getFiniteDouble("power", objectIfAvailable);
        return new SyncCallback(temperatureResult, targetResult, power != null ? Double.valueOf(MiscUtils.coerceInDouble(power.doubleValue(), 0.0d, 1.0d)) : base.power);
    }

    /**
     * Unlike hasValidNumber, this accepts a null object, because the gcode_move, toolhead and
     * motion_report sections may be missing. A present key is valid only when
     * PrinterUtils.parseBounds4 returns a non-null list for it.
     */
    public static final boolean hasValidList(JSONObject object, String key, boolean previous, boolean reset) {
        if (object != null && object.has(key)) {
            return PrinterUtils.parseBounds4(key, object) != null;
        }
        return !reset && previous;
    }

    /**
     * Folds file metadata from snapshot into current. A non-blank path replaces the thumbnail
     * path, and a positive width or height replaces the stored size; zero or negative sizes are
     * ignored. snapshot is dereferenced without a null check, so it must not be null.
     */
    public static final MotionPhotoInfo mergeJobState(MotionPhotoInfo current, ThumbnailInfo snapshot) {
        Intrinsics.checkNotNullParameter(current, "current");
        String thumbnailPath = StringUtils.isBlank(snapshot.path) ? current.thumbnailPath : snapshot.path;
        Integer width = snapshot.width > 0 ? Integer.valueOf(snapshot.width) : null;
        int widthValue = width != null ? width.intValue() : current.thumbnailWidth;
        Integer height = snapshot.height > 0 ? Integer.valueOf(snapshot.height) : null;
        int heightValue = height != null ? height.intValue() : current.thumbnailHeight;
        // A layer count already held in current wins; the snapshot's layerCount only fills the gap
        // when current has none.
        Integer totalLayers = current.totalLayers == null ? snapshot.layerCount : current.totalLayers;
        Double estimate = snapshot.estimatedTime;
        if (estimate != null) {
            double value = estimate.doubleValue();
            // The snapshot's estimate is used only when it is finite and strictly positive; for
            // example, 0.0 or NaN falls through to current's estimate.
            if (Double.isInfinite(value) || Double.isNaN(value) || !(value > 0.0)) {
                estimate = null;
            }
            if (estimate != null) {
                return MotionPhotoInfo.copy$default(current, thumbnailPath, widthValue, heightValue, null, null, totalLayers, 0.0, estimate, 3471);
            }
        }
        // Without a usable snapshot estimate, current's own estimate is checked again, so a zero,
        // negative or non-finite value is dropped rather than kept.
        estimate = current.estimatedTotalDuration;
        double value;
        if (estimate == null || Double.isInfinite(value = estimate.doubleValue()) || Double.isNaN(value)
                || !(value > 0.0)) {
            estimate = null;
        }
        return MotionPhotoInfo.copy$default(current, thumbnailPath, widthValue, heightValue, null, null, totalLayers, 0.0, estimate, 3471);
    }

    /**
     * Records which fields the host has delivered with usable values, for each heater, extruder,
     * fan and light and for the top-level job and motion fields. Every flag follows the same
     * three-way rule. If the key is present, its current value decides the flag. If the key is
     * absent, the flag from base is kept, but on reset it becomes false. If an object appears in
     * status but is not a JSON object, its entry is removed.
     */
    public static final FieldAvailability parseStatusFlags(List<String> heaterNames, ArrayList<String> extruderNames,
            List<String> fanNames, List<String> lightNames, JSONObject status, JSONObject printStats,
            JSONObject virtualSdcard, JSONObject gcodeMove, JSONObject toolhead, JSONObject motionReport,
            FieldAvailability previous, boolean reset) {
        FieldAvailability base = reset ? new FieldAvailability() : previous;
        LinkedHashMap objectStates = MapUtils.toLinkedHashMap(base.objectStates);
        // Only names that appear in this status are touched; entries for every other name stay
        // exactly as they are in base.
        for (String name : heaterNames) {
            if (status.has(name)) {
                JSONObject heater = status.optJSONObject(name);
                if (heater == null) {
                    objectStates.remove(name);
                    continue;
                }
                ObjectState objectState;
                // On reset each heater's flags start from all-false, so they are rebuilt from this
                // message alone.
                if (reset) {
                    objectState = new ObjectState(false, false, false);
                } else {
                    objectState = (ObjectState) objectStates.get(name);
                    if (objectState == null) {
                        objectState = new ObjectState(false, false, false);
                    }
                }
                boolean hasTemperature = hasValidNumber(heater, "temperature", objectState.temperature, reset);
                boolean hasTarget = hasValidNumber(heater, "target", objectState.target, reset);
                boolean hasPower = hasValidNumber(heater, "power", objectState.power, reset);
                objectStates.put(name, new ObjectState(hasTemperature, hasTarget, hasPower));
            }
        }
        LinkedHashMap extruderAvailability = MapUtils.toLinkedHashMap(base.extruderAvailability);
        for (String name : extruderNames) {
            if (status.has(name)) {
                JSONObject extruder = status.optJSONObject(name);
                if (extruder == null) {
                    extruderAvailability.remove(name);
                } else {
                    ExtruderAvailability availability;
                    if (reset) {
                        availability = new ExtruderAvailability(false, false, false);
                    } else {
                        availability = (ExtruderAvailability) extruderAvailability.get(name);
                        if (availability == null) {
                            availability = new ExtruderAvailability(false, false, false);
                        }
                    }
                    boolean canExtrude;
                    if (extruder.has("can_extrude")) {
                        // can_extrude counts only when it is a real JSON boolean; a number or a
                        // string such as "true" makes it false.
                        canExtrude = hasNonNull("can_extrude", extruder) && extruder.opt("can_extrude") instanceof Boolean;
                    } else if (!reset) {
                        canExtrude = availability.canExtrude;
                    } else {
                        canExtrude = false;
                    }
                    boolean pressureAdvance;
                    if (extruder.has("pressure_advance")) {
                        Double value = getFiniteDouble("pressure_advance", extruder);
                        // The value must be finite and non-negative; for example, -0.02 marks
                        // pressure_advance as unavailable.
                        pressureAdvance = value != null && value >= 0.0;
                    } else if (!reset) {
                        pressureAdvance = availability.pressureAdvance;
                    } else {
                        pressureAdvance = false;
                    }
                    boolean smoothTime;
                    if (extruder.has("smooth_time")) {
                        Double value = getFiniteDouble("smooth_time", extruder);
                        smoothTime = value != null && value >= 0.0;
                    } else if (!reset) {
                        smoothTime = availability.smoothTime;
                    } else {
                        smoothTime = false;
                    }
                    extruderAvailability.put(name, new ExtruderAvailability(canExtrude, pressureAdvance, smoothTime));
                }
            }
        }
        Set speedObjects = ListUtils.toMutableSet((Iterable) base.speedObjects);
        for (String name : fanNames) {
            if (status.has(name)) {
                JSONObject fan = status.optJSONObject(name);
                if (fan == null) {
                    speedObjects.remove(name);
                } else if (fan.has("speed") && getFiniteDouble("speed", fan) != null) {
                    speedObjects.add(name);
                } else if (fan.has("speed") || reset) {
                    speedObjects.remove(name);
                }
            }
        }
        Set valueObjects = ListUtils.toMutableSet((Iterable) base.valueObjects);
        for (String name : lightNames) {
            if (status.has(name)) {
                JSONObject light = status.optJSONObject(name);
                if (light == null) {
                    valueObjects.remove(name);
                    continue;
                }
                // A light counts as having a value when "value" is finite, when any of the first
                // four channels in the first color_data row is finite, or when any of the red,
                // green, blue or white keys is finite. The checks stop at the first one that
                // succeeds.
                boolean present = getFiniteDouble("value", light) != null;
                if (!present) {
                    // Any finite channel in the first color_data row counts as a value
                    Iterable channels = new kotlin.ranges.IntRange(0, 3);
                    if (!(channels instanceof Collection) || !((Collection) channels).isEmpty()) {
                        Iterator iterator = channels.iterator();
                        while (iterator.hasNext()) {
                            int channel = ((kotlin.collections.IntIterator) iterator).nextInt();
                            JSONArray colorData = light.optJSONArray("color_data");
                            if (colorData != null) {
                                JSONArray firstRow = colorData.optJSONArray(0);
                                if (firstRow != null) {
                                    double channelValue = firstRow.optDouble(channel, Double.NaN);
                                    if (!Double.isInfinite(channelValue) && !Double.isNaN(channelValue)) {
                                        present = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (!present) {
                    List channelNames = Lists.listOf(new String[]{"red", "green", "blue", "white"});
                    for (Object channelName : channelNames) {
                        if (getFiniteDouble((String) channelName, light) != null) {
                            present = true;
                            break;
                        }
                    }
                }
                if (present) {
                    valueObjects.add(name);
                    continue;
                }
                // When no usable value was found, the light is removed only if one of its value
                // fields was sent but invalid, or on reset. A message that simply omits these
                // fields leaves the light's membership unchanged.
                boolean anyField = false;
                List fieldNames = Lists.listOf(new String[]{"value", "color_data", "red", "green", "blue", "white"});
                for (Object fieldName : fieldNames) {
                    if (light.has((String) fieldName)) {
                        anyField = true;
                        break;
                    }
                }
                if (anyField || reset) {
                    valueObjects.remove(name);
                }
            }
        }
        boolean hasState;
        // state must be a string in KNOWN_STATES. For example, "startup" or the number 3 makes
        // hasState false, while a missing print_stats section keeps the earlier flag.
        if (printStats != null && printStats.has("state")) {
            Object stateValue = printStats.opt("state");
            String state = stateValue instanceof String ? (String) stateValue : null;
            hasState = state != null && KNOWN_STATES.contains(state);
        } else if (!reset) {
            hasState = base.hasState;
        } else {
            hasState = false;
        }
        boolean hasIsActive;
        if (virtualSdcard != null && virtualSdcard.has("is_active")) {
            hasIsActive = hasNonNull("is_active", virtualSdcard) && virtualSdcard.opt("is_active") instanceof Boolean;
        } else if (!reset) {
            hasIsActive = base.hasIsActive;
        } else {
            hasIsActive = false;
        }
        // These two flags follow the same three-way rule as the others: a null gcodeMove is
        // treated like an absent key.
        boolean hasSpeedFactor = (gcodeMove == null || !gcodeMove.has("speed_factor")) ? reset ? false : base.hasSpeedFactor : getFiniteDouble("speed_factor", gcodeMove) != null;
        boolean hasExtrudeFactor = (gcodeMove == null || !gcodeMove.has("extrude_factor")) ? reset ? false : base.hasExtrudeFactor : getFiniteDouble("extrude_factor", gcodeMove) != null;
        boolean hasGcodePosition = hasValidList(gcodeMove, "gcode_position", base.hasGcodePosition, reset);
        boolean hasPosition = hasValidList(toolhead, "position", base.hasPosition, reset);
        boolean hasLivePosition = hasValidList(motionReport, "live_position", base.hasLivePosition, reset);
        boolean hasHomedAxes;
        // Only the type is checked here, so any string counts, including an empty one.
        if (toolhead != null && toolhead.has("homed_axes")) {
            Object homedAxes = toolhead.opt("homed_axes");
            hasHomedAxes = (homedAxes instanceof String ? (String) homedAxes : null) != null;
        } else if (!reset) {
            hasHomedAxes = base.hasHomedAxes;
        } else {
            hasHomedAxes = false;
        }
        // The extruder flag needs a string value that the ExtruderNameFilter predicate accepts.
        ExtruderNameFilter extruderFilter = ExtruderNameFilter.INSTANCE;
        boolean hasExtruder;
        if (toolhead != null && toolhead.has("extruder")) {
            Object extruderValue = toolhead.opt("extruder");
            String extruderName = extruderValue instanceof String ? (String) extruderValue : null;
            hasExtruder = extruderName != null && (Boolean) extruderFilter.invoke(extruderName);
        } else if (!reset) {
            hasExtruder = base.hasExtruder;
        } else {
            hasExtruder = false;
        }
        return new FieldAvailability(hasState, hasIsActive, objectStates, extruderAvailability, speedObjects, valueObjects, hasSpeedFactor, hasExtrudeFactor, hasGcodePosition, hasPosition, hasLivePosition, hasHomedAxes, hasExtruder);
    }

    /**
     * Decides whether a print job is active. If it is not, a blank MotionPhotoInfo is returned; if
     * it is, the job's file, progress, times, layers and estimate are rebuilt, with base supplying
     * anything this update lacks. hadState is the earlier hasState flag, and it only matters when
     * print_stats sends no state.
     */
    public static final MotionPhotoInfo parseJobState(MotionPhotoInfo previous, boolean hadState, JSONObject printStats,
            JSONObject virtualSdcard, JSONObject displayStatus, boolean reset) {
        MotionPhotoInfo base = previous;
        Intrinsics.checkNotNullParameter(previous, "previous");
        String state = getStringOrNull("state", printStats);
        Boolean isActive = getBooleanOrNull("is_active", virtualSdcard);
        boolean paused = false;
        boolean active;
        if (state != null) {
            // A known state is decisive: the job is active for "printing" or "paused", or whenever
            // is_active is true, as in "complete" with is_active true.
            active = state.equals("printing") || state.equals("paused") || Intrinsics.areEqual(isActive, Boolean.TRUE);
        } else if (Intrinsics.areEqual(isActive, Boolean.TRUE)) {
            active = true;
        } else {
            boolean inactive = Intrinsics.areEqual(isActive, Boolean.FALSE);
            active = previous.active;
            // Without reset, this condition reduces to "is_active is explicitly false and no state
            // had been seen before". For example, is_active false with hadState true keeps
            // previous.active, because print_stats is left to decide. On reset the job is always
            // marked inactive here.
            if ((!inactive || reset || !hadState) && (inactive || reset)) {
                active = false;
            }
        }
        if (!active) {
            return new MotionPhotoInfo();
        }
        String filename = getStringOrNull("filename", printStats);
        String previousFilename = previous.filename;
        if (filename == null) {
            // A missing filename keeps the previous one, or becomes an empty string on reset.
            filename = reset ? "" : previousFilename;
        }
        // sameFile is only true on reset, for a non-blank filename equal to the previous one; it
        // lets a reset keep the file's thumbnail and layer count.
        boolean sameFile = reset && !StringUtils.isBlank(filename) && filename.equals(previousFilename);
        // A changed filename, or a reset that is not for the same file, clears the thumbnail
        // fields carried in base, so metadata from another file is not shown.
        if (!Intrinsics.areEqual(filename, previousFilename) || reset && !sameFile) {
            base = MotionPhotoInfo.copy$default(previous, "", 0, 0, null, null, null, 0.0, null, 7);
        }
        if (state != null) {
            paused = state.equals("paused");
        } else if (!reset && active) {
            paused = previous.paused;
        }
        // The first finite progress wins, checking virtual_sdcard before display_status; the
        // result is then clamped to 0..1.
        Iterator progressCandidates = Lists.listOf(new Double[]{getFiniteDouble("progress", virtualSdcard),
                getFiniteDouble("progress", displayStatus)}).iterator();
        Double reportedProgress = null;
        while (progressCandidates.hasNext()) {
            Double candidate = (Double) progressCandidates.next();
            if (candidate != null) {
                reportedProgress = candidate;
                break;
            }
        }
        Double progress;
        if (reportedProgress != null) {
            progress = MiscUtils.coerceInDouble(reportedProgress, 0.0, 1.0);
        } else if (reset) {
            progress = null;
        } else {
            progress = base.progress;
        }
        Double printDuration = getFiniteDouble("print_duration", printStats);
        // A negative duration is discarded the same way as a missing or non-finite one.
        if (printDuration == null || !(printDuration.doubleValue() >= 0.0)) {
            printDuration = null;
        }
        Double totalDuration = getFiniteDouble("total_duration", printStats);
        if (totalDuration == null || !(totalDuration.doubleValue() >= 0.0)) {
            totalDuration = null;
        }
        // Elapsed time comes from print_duration. Failing that, on reset it comes from
        // total_duration, or 0.0 if that is also missing; without reset it is the previous value.
        double elapsed;
        if (printDuration != null) {
            elapsed = printDuration;
        } else if (reset) {
            elapsed = totalDuration != null ? totalDuration : 0.0;
        } else {
            elapsed = base.printDuration;
        }
        if (totalDuration == null) {
            totalDuration = reset ? null : base.totalDuration;
        }
        // Each source tries the keys in order, first on the object itself and then on its "info"
        // sub-object. print_stats is checked first, then display_status, then virtual_sdcard, and
        // the first positive number wins.
        Iterator currentLayerCandidates = Lists.listOf(new Integer[]{
                getLayerNumber(printStats, "current_layer", "layer", "currentLayer"),
                getLayerNumber(displayStatus, "current_layer", "layer", "currentLayer"),
                getLayerNumber(virtualSdcard, "current_layer", "layer", "currentLayer")}).iterator();
        Integer currentLayer = null;
        while (currentLayerCandidates.hasNext()) {
            Integer candidate = (Integer) currentLayerCandidates.next();
            if (candidate != null && candidate.intValue() > 0) {
                currentLayer = candidate;
                break;
            }
        }
        if (currentLayer == null) {
            currentLayer = reset ? null : base.currentLayer;
        }
        Iterator totalLayerCandidates = Lists.listOf(new Integer[]{
                getLayerNumber(printStats, "total_layer", "total_layers", "layer_count", "totalLayer", "totalLayers"),
                getLayerNumber(displayStatus, "total_layer", "total_layers", "layer_count", "totalLayer", "totalLayers"),
                getLayerNumber(virtualSdcard, "total_layer", "total_layers", "layer_count", "totalLayer", "totalLayers")}).iterator();
        Integer totalLayers = null;
        while (totalLayerCandidates.hasNext()) {
            Integer candidate = (Integer) totalLayerCandidates.next();
            if (candidate != null && candidate.intValue() > 0) {
                totalLayers = candidate;
                break;
            }
        }
        if (totalLayers == null) {
            // On reset the previous total is kept only for the same file, so a new file does not
            // inherit another file's layer count.
            totalLayers = reset && !sameFile ? null : base.totalLayers;
        }
        // Keep a valid previous estimate, else derive it from elapsed time and progress
        Double estimatedTotal = base.estimatedTotalDuration;
        // A stored estimate survives only if it is finite and positive; otherwise a new one is
        // derived below.
        if (estimatedTotal != null) {
            double value = estimatedTotal.doubleValue();
            if (Double.isInfinite(value) || Double.isNaN(value) || !(value > 0.0)) {
                estimatedTotal = null;
            }
        }
        if (estimatedTotal == null && progress != null && progress.doubleValue() > 0.0 && elapsed > 0.0) {
            // Total time is estimated as elapsed divided by progress; for example, 600 s at
            // progress 0.25 gives 2400 s. The guard above prevents dividing by zero.
            double estimate = elapsed / progress.doubleValue();
            if (!Double.isInfinite(estimate) && !Double.isNaN(estimate) && estimate > 0.0) {
                estimatedTotal = estimate;
            }
        }
        // The display name is the part after the last '/', with the whole name as the fallback
        // argument; for example, "jobs/part.gcode" becomes "part.gcode".
        String displayName = StringUtils.substringAfterLast(filename, '/', filename);
        Integer shownLayer = null;
        if (currentLayer != null) {
            int layer = currentLayer;
            // The shown layer is capped at the total; for example, current 120 with total 100
            // shows 100. Without a total, the current layer is its own limit.
            int limit = totalLayers != null ? totalLayers : currentLayer;
            shownLayer = layer > limit ? limit : layer;
        }
        return new MotionPhotoInfo(true, paused, filename, displayName, base.thumbnailPath, base.thumbnailWidth,
                base.thumbnailHeight, progress, shownLayer, totalLayers, elapsed, totalDuration, estimatedTotal);
    }

    /**
     * Returns the bed's X/Y bounds only when both axis_minimum and axis_maximum parse as finite
     * points and the minimum is strictly below the maximum on each axis. For example, min [0, 0]
     * with max [0, 220] gives null, because x is not less.
     */
    public static final AxisBounds parseAxisBounds(JSONObject toolhead) {
        PrintPoint point;
        if (toolhead == null) {
            return null;
        }
        JSONArray minimumArray = toolhead.optJSONArray("axis_minimum");
        PrintPoint minimum = (minimumArray == null || (point = parseVector2(minimumArray)) == null) ? null : point;
        if (minimum == null) {
            return null;
        }
        JSONArray maximumArray = toolhead.optJSONArray("axis_maximum");
        PrintPoint maximum = (maximumArray == null || (point = parseVector2(maximumArray)) == null) ? null : point;
        if (maximum == null) {
            return null;
        }
        AxisBounds axisBounds = new AxisBounds(minimum, maximum);
        return (minimum.x < maximum.x && minimum.y < maximum.y) ? axisBounds : null;
    }

    /**
     * Merges one status message into a new PrinterSnapshot. The steps run in this order: excluded
     * objects, name discovery, labels and connection state, TMC driver flags, heater, fan and
     * light maps, motion factors and positions, bed mesh, availability flags, and finally the job.
     */
    public static final PrinterSnapshot parsePrinterSnapshot(JSONObject status, Set<String> availableObjects,
            PrinterSnapshot previous, boolean reset) {
        PrinterSnapshot current = previous;
        Intrinsics.checkNotNullParameter(availableObjects, "availableObjects");
        Intrinsics.checkNotNullParameter(previous, "previous");
        // On reset, current becomes a fresh snapshot, but previous is still passed to the bed mesh
        // and job parsers further down, and those parsers apply the reset rules themselves.
        if (reset) {
            current = new PrinterSnapshot();
        }
        // Each section is null unless it is listed in availableObjects and is present in this
        // status as a JSON object.
        JSONObject webhooks = getObjectIfAvailable(status, "webhooks", availableObjects);
        JSONObject printStats = getObjectIfAvailable(status, "print_stats", availableObjects);
        JSONObject virtualSdcard = getObjectIfAvailable(status, "virtual_sdcard", availableObjects);
        JSONObject displayStatus = getObjectIfAvailable(status, "display_status", availableObjects);
        JSONObject gcodeMove = getObjectIfAvailable(status, "gcode_move", availableObjects);
        JSONObject toolhead = getObjectIfAvailable(status, "toolhead", availableObjects);
        JSONObject excludeObject = getObjectIfAvailable(status, "exclude_object", availableObjects);
        ExcludeObjectSnapshot excludeSnapshot;
        if (!availableObjects.contains("exclude_object")) {
            excludeSnapshot = new ExcludeObjectSnapshot(63);
        } else {
            ExcludeObjectSnapshot excludeBase;
            if (reset) {
                excludeBase = new ExcludeObjectSnapshot(62);
            } else {
                excludeBase = ExcludeObjectSnapshot.copy(current.excludeObject, null, 62);
            }
            AxisBounds previousArea = excludeBase.printArea;
            // If the update carries no exclude_object section and this is not a reset, only the
            // print area is refreshed from the toolhead bounds, and everything else comes from
            // excludeBase.
            if (excludeObject == null && !reset) {
                AxisBounds bounds = parseAxisBounds(toolhead);
                excludeSnapshot = ExcludeObjectSnapshot.copy(excludeBase, bounds != null ? bounds : previousArea, 47);
            } else {
                JSONArray objectsArray = excludeObject != null ? excludeObject.optJSONArray("objects") : null;
                JSONArray excludedArray = excludeObject != null ? excludeObject.optJSONArray("excluded_objects") : null;
                List objects;
                // The objects list is replaced only when the key is present. At most 256 entries
                // are read, and entries with blank or repeated names are skipped; seenNames.add
                // returns false on a repeat, so the first entry with a name wins.
                if (excludeObject != null && excludeObject.has("objects")) {
                    ListBuilder parsedObjects = ListBuilders.create();
                    Set seenNames = new LinkedHashSet<>();
                    if (objectsArray != null) {
                        int count = Math.min(objectsArray.length(), 256);
                        for (int i = 0; i < count; i++) {
                            JSONObject item = objectsArray.optJSONObject(i);
                            if (item != null) {
                                String name = item.optString("name");
                                if (!MapUtils.isNotBlank(name)) {
                                    name = null;
                                }
                                if (name != null && seenNames.add(name)) {
                                    ListBuilder polygon = ListBuilders.create();
                                    JSONArray polygonArray = item.optJSONArray("polygon");
                                    if (polygonArray != null) {
                                        // Each polygon keeps at most 256 points; points that are
                                        // not finite two-number arrays are skipped rather than
                                        // failing the object.
                                        int pointCount = Math.min(polygonArray.length(), 256);
                                        for (int j = 0; j < pointCount; j++) {
                                            JSONArray pointArray = polygonArray.optJSONArray(j);
                                            if (pointArray != null) {
                                                PrintPoint point = parseVector2(pointArray);
                                                if (point != null) {
                                                    polygon.add(point);
                                                }
                                            }
                                        }
                                    }
                                    java.util.List builtPolygon = ListBuilders.build(polygon);
                                    JSONArray centerArray = item.optJSONArray("center");
                                    // center is optional; a missing or invalid center leaves it
                                    // null while the object is still added.
                                    PrintPoint center = centerArray != null ? parseVector2(centerArray) : null;
                                    parsedObjects.add(new PrintableObject(name, center, (ListBuilder) builtPolygon));
                                }
                            }
                        }
                    }
                    objects = ListBuilders.build(parsedObjects);
                } else {
                    objects = excludeBase.objects;
                }
                Set excludedNames;
                // Excluded names follow the same rules: the key must be present to replace the
                // set, at most 256 entries are read, and blank names are dropped.
                if (excludeObject != null && excludeObject.has("excluded_objects")) {
                    Set names = kotlin.collections.SetsKt.createSetBuilder();
                    if (excludedArray != null) {
                        int count = Math.min(excludedArray.length(), 256);
                        for (int i = 0; i < count; i++) {
                            String name = excludedArray.optString(i);
                            if (!MapUtils.isNotBlank(name)) {
                                name = null;
                            }
                            if (name != null) {
                                names.add(name);
                            }
                        }
                    }
                    excludedNames = AppHelpers.buildSet(names);
                } else {
                    excludedNames = excludeBase.excludedNames;
                }
                String currentObject;
                // A present current_object that is null or blank clears the current object, a
                // present non-null value is stored as its string form, and an absent key keeps the
                // earlier value.
                if (excludeObject != null && excludeObject.has("current_object")) {
                    Object value = excludeObject.opt("current_object");
                    if (value == null || value.equals(JSONObject.NULL)) {
                        value = null;
                    }
                    if (value != null) {
                        currentObject = value.toString();
                        if (currentObject == null || !MapUtils.isNotBlank(currentObject)) {
                            currentObject = null;
                        }
                    } else {
                        currentObject = null;
                    }
                } else {
                    currentObject = excludeBase.currentObject;
                }
                AxisBounds bounds = parseAxisBounds(toolhead);
                AxisBounds printArea = bounds == null ? previousArea : bounds;
                // truncated is ORed with excludeBase.truncated and uses the raw array lengths, so
                // an array of 300 objects marks the snapshot truncated even though only 256 were
                // read.
                boolean truncated = excludeBase.truncated || (objectsArray != null ? objectsArray.length() : 0) > 256
                        || (excludedArray != null ? excludedArray.length() : 0) > 256;
                excludeSnapshot = new ExcludeObjectSnapshot(true, objects, excludedNames, currentObject, printArea, truncated);
            }
        }
        // Maps "extruder" to index 0 and "extruderN" to N for a positive N; for example,
        // "extruder2" gives 2. "extruder0" is rejected, and so is "extruder_stepper", because the
        // rest of the name does not parse as a positive integer.
        ArrayList extruderPairs = new ArrayList<>();
        for (String name : availableObjects) {
            Number index;
            if (Intrinsics.areEqual(name, "extruder")) {
                index = 0;
            } else if (TextUtils2.startsWith(name, "extruder", false)) {
                index = TextUtils2.parseIntOrNull(StringUtils.removePrefix(name, "extruder"));
                if (index == null || index.intValue() <= 0) {
                    index = null;
                }
            } else {
                index = null;
            }
            Pair2 pair = index != null ? new Pair2(Integer.valueOf(index.intValue()), name) : null;
            if (pair != null) {
                extruderPairs.add(pair);
            }
        }
        // The sorted pair order decides the order of nozzle updates, extruder names and the flag
        // parser's extruder list below.
        Iterable extruders = ListUtils.sortedWith(extruderPairs, new ComparatorLambda(2));
        ArrayList heaterCandidates = new ArrayList<>();
        for (String name : availableObjects) {
            if (PrinterObjectNames.isTemperatureControllable(name)) {
                heaterCandidates.add(name);
            }
        }
        List heaterNames = ListUtils.distinctList(heaterCandidates);
        ArrayList fanCandidates = new ArrayList<>();
        for (String name : availableObjects) {
            if (PrinterObjectNames.isFanObject(name)) {
                fanCandidates.add(name);
            }
        }
        List fanNames = ListUtils.distinctList(fanCandidates);
        ArrayList lightCandidates = new ArrayList<>();
        for (String name : availableObjects) {
            if (PrinterObjectNames.isOutputPinObject(name)) {
                lightCandidates.add(name);
            }
        }
        List lightNames = ListUtils.distinctList(lightCandidates);
        // TMC driver objects are found by the "tmc" name prefix alone.
        ArrayList tmcCandidates = new ArrayList<>();
        for (String name : availableObjects) {
            if (TextUtils2.startsWith(name, "tmc", false)) {
                tmcCandidates.add(name);
            }
        }
        List tmcNames = ListUtils.distinctList(tmcCandidates);
        String webhookState = getStringOrNull("state", webhooks);
        String hostname = getStringOrNull("hostname", webhooks);
        String machineName = current.printerName;
        // A non-blank hostname replaces the printer name. A blank one becomes a fixed default name
        // on reset, or the current name otherwise. An absent hostname leaves current.printerName
        // untouched.
        if (hostname != null) {
            if (StringUtils.isBlank(hostname)) {
                hostname = null;
            }
            if (hostname == null) {
                hostname = reset ? "PrintDeck" : machineName;
            }
            if (hostname != null) {
                machineName = hostname;
            }
        }
        String printState = getStringOrNull("state", printStats);
        // The label starts as the printing label. It stays that way for "printing", and for
        // updates with no state where is_active is true.
        String stateLabel = "打印中";
        if (printState == null) {
            if (!Intrinsics.areEqual(getBooleanOrNull("is_active", virtualSdcard), Boolean.TRUE)) {
                stateLabel = null;
            }
        } else if (!StringUtils.isBlank(printState)) {
            switch (printState) {
                case "standby":
                case "ready":
                    // "standby" and "ready" show the standby label, except while virtual_sdcard
                    // reports is_active true, which keeps the printing label.
                    if (!Intrinsics.areEqual(getBooleanOrNull("is_active", virtualSdcard), Boolean.TRUE)) {
                        stateLabel = "待机";
                    }
                    break;
                case "printing":
                    break;
                case "paused":
                    stateLabel = "已暂停";
                    break;
                case "complete":
                    stateLabel = "已完成";
                    break;
                case "error":
                    stateLabel = "错误";
                    break;
                case "cancelled":
                    stateLabel = "已取消";
                    break;
                default:
                    stateLabel = "状态未知";
                    break;
            }
        } else {
            stateLabel = null;
        }
        // With no usable print state, the label falls back to the webhooks state, where an
        // unrecognized value gives the disconnected label. An empty or missing webhooks state
        // keeps the current label, or gives the disconnected label on reset.
        if (stateLabel == null) {
            stateLabel = "未连接";
            String webhookLabel;
            if (webhookState != null) {
                switch (webhookState) {
                    case "startup":
                        webhookLabel = "启动中";
                        break;
                    case "shutdown":
                        webhookLabel = "已关闭";
                        break;
                    case "":
                        webhookLabel = null;
                        break;
                    case "error":
                        webhookLabel = "错误";
                        break;
                    case "ready":
                        webhookLabel = "待机";
                        break;
                    default:
                        webhookLabel = "未连接";
                        break;
                }
            } else {
                webhookLabel = null;
            }
            if (webhookLabel == null) {
                if (!reset) {
                    stateLabel = current.state;
                }
            } else {
                stateLabel = webhookLabel;
            }
        }
        String stateMessage;
        // The message is taken from print_stats.message first, then webhooks.state_message, then
        // the earlier message; on reset an empty string is used instead.
        if (hasNonNull("message", printStats)) {
            stateMessage = getStringOrNull("message", printStats);
            if (stateMessage == null) {
                stateMessage = "";
            }
        } else if (hasNonNull("state_message", webhooks)) {
            stateMessage = getStringOrNull("state_message", webhooks);
            if (stateMessage == null) {
                stateMessage = "";
            }
        } else if (!reset) {
            stateMessage = current.stateMessage;
        } else {
            stateMessage = "";
        }
        boolean connected;
        // Connected only when webhooks reports exactly "ready"; any other reported state
        // disconnects, and an absent state keeps the earlier value.
        if (webhookState != null) {
            connected = webhookState.equals("ready");
        } else if (reset) {
            connected = false;
        } else {
            connected = current.connected;
        }
        String klipperState;
        if (hasNonNull("state", webhooks)) {
            klipperState = webhookState == null ? "" : webhookState;
        } else if (!reset) {
            klipperState = current.klipperState;
        } else {
            klipperState = "";
        }
        String klipperStateMessage;
        if (hasNonNull("state_message", webhooks)) {
            klipperStateMessage = getStringOrNull("state_message", webhooks);
            if (klipperStateMessage == null) {
                klipperStateMessage = "";
            }
        } else if (!reset) {
            klipperStateMessage = current.klipperStateMessage;
        } else {
            klipperStateMessage = "";
        }
        Map driverStatuses;
        if (reset) {
            driverStatuses = new LinkedHashMap<>();
        } else {
            driverStatuses = MapUtils.toLinkedHashMap(current.tmcDriverStatuses);
        }
        for (Object tmcName : tmcNames) {
            String name = (String) tmcName;
            if (status.has(name)) {
                JSONObject driver = status.optJSONObject(name);
                // drv_status rules: a JSON null or an empty object removes the driver, and a value
                // that is not an object is ignored. Otherwise "otpw" and "ot" must both parse,
                // with a missing key read as false. If either one is unparseable, the entry is
                // left unchanged.
                if (driver != null && driver.has("drv_status")) {
                    Object driverStatus = driver.opt("drv_status");
                    if (driverStatus != null && !driverStatus.equals(JSONObject.NULL)) {
                        JSONObject driverJson = driverStatus instanceof JSONObject ? (JSONObject) driverStatus : null;
                        if (driverJson != null) {
                            if (driverJson.length() == 0) {
                                driverStatuses.remove(name);
                            } else {
                                Boolean overTempWarning = parseTriState("otpw", driverJson);
                                if (overTempWarning != null) {
                                    boolean warning = overTempWarning;
                                    Boolean overTemp = parseTriState("ot", driverJson);
                                    if (overTemp != null) {
                                        boolean overheated = overTemp;
                                        // Only drivers with a warning or an over-temperature flag
                                        // are kept; for example, {"otpw": 1} stores warning true
                                        // and overheated false.
                                        if (!warning && !overheated) {
                                            driverStatuses.remove(name);
                                        } else {
                                            driverStatuses.put(name, new DriverStatus(warning, overheated));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        driverStatuses.remove(name);
                    }
                }
            }
        }
        // The driver map is converted to a sorted map before it is stored, so driver entries come
        // out ordered by their keys.
        java.util.SortedMap sortedDriverStatuses = MapUtils.toSortedMap(driverStatuses);
        // Nozzles are keyed by extruder index. The map starts from the previous entries unless
        // reset, and only extruders present in this status are re-parsed.
        CardMap nozzleMap = new CardMap();
        Map previousNozzles = current.nozzles;
        if (!reset) {
            nozzleMap.putAll(previousNozzles);
        }
        for (Pair2 pair : (Iterable<Pair2>) extruders) {
            int index = ((Number) pair.first).intValue();
            String name = (String) pair.second;
            if (getObjectIfAvailable(status, name, availableObjects) != null) {
                Integer key = index;
                SyncCallback previousHeater = (SyncCallback) previousNozzles.get(index);
                if (previousHeater == null) {
                    previousHeater = new SyncCallback();
                }
                // With reset true, parseHeaterState ignores previousHeater and starts from a fresh
                // SyncCallback.
                nozzleMap.put(key, parseHeaterState(status, name, availableObjects, previousHeater, reset));
            }
        }
        CardMap nozzles = nozzleMap.toImmutable();
        CardMap temperatureMap = new CardMap();
        Map previousTemperatures = current.temperatureReadings;
        if (!reset) {
            temperatureMap.putAll(previousTemperatures);
        }
        for (Object heaterName : heaterNames) {
            String name = (String) heaterName;
            if (getObjectIfAvailable(status, name, availableObjects) != null) {
                SyncCallback previousHeater = (SyncCallback) previousTemperatures.get(name);
                if (previousHeater == null) {
                    previousHeater = new SyncCallback();
                }
                temperatureMap.put(name, parseHeaterState(status, name, availableObjects, previousHeater, reset));
            }
        }
        CardMap temperatureReadings = temperatureMap.toImmutable();
        CardMap fanMap = new CardMap();
        Map previousFans = current.fanPercents;
        if (!reset) {
            fanMap.putAll(previousFans);
        }
        for (Object fanName : fanNames) {
            String name = (String) fanName;
            if (getObjectIfAvailable(status, name, availableObjects) != null) {
                Integer previousPercent = (Integer) previousFans.get(name);
                // A fan with no earlier percent starts from 0; for a present object that is not a
                // JSON object, parseSpeedPercent returns 0.
                fanMap.put(name, parseSpeedPercent(status, name, previousPercent != null ? previousPercent.intValue() : 0, availableObjects, reset));
            }
        }
        CardMap fanPercents = fanMap.toImmutable();
        CardMap lightMap = new CardMap();
        Map previousLights = current.lightingStates;
        if (!reset) {
            lightMap.putAll(previousLights);
        }
        for (Object lightName : lightNames) {
            String name = (String) lightName;
            JSONObject light = getObjectIfAvailable(status, name, availableObjects);
            if (light != null) {
                LightingState lightingState = (LightingState) previousLights.get(name);
                if (lightingState == null) {
                    lightingState = new LightingState();
                }
                // On reset the earlier lighting state is replaced, so channels missing from this
                // update become defaults.
                if (reset) {
                    lightingState = new LightingState();
                }
                Double value = getFiniteDouble("value", light);
                // The fallback value is clamped too, so an out-of-range earlier value is pulled
                // into 0..1.
                double brightness = MiscUtils.coerceInDouble(value != null ? value.doubleValue() : lightingState.outputValue, 0.0, 1.0);
                // Each channel prefers its index in the first color_data row and falls back to the
                // named key; for example, color_data [[0.2, 0.5, 1, 0]] gives green 0.5.
                Double red = getColorChannel(0, "red", light);
                double redValue = red != null ? MiscUtils.coerceInDouble(red.doubleValue(), 0.0, 1.0) : lightingState.red;
                Double green = getColorChannel(1, "green", light);
                double greenValue = green != null ? MiscUtils.coerceInDouble(green.doubleValue(), 0.0, 1.0) : lightingState.green;
                Double blue = getColorChannel(2, "blue", light);
                double blueValue = blue != null ? MiscUtils.coerceInDouble(blue.doubleValue(), 0.0, 1.0) : lightingState.blue;
                Double white = getColorChannel(3, "white", light);
                double whiteValue = white != null ? MiscUtils.coerceInDouble(white.doubleValue(), 0.0, 1.0) : lightingState.white;
                lightMap.put(name, new LightingState(brightness, redValue, greenValue, blueValue, whiteValue));
            }
        }
        CardMap lightingStates = lightMap.toImmutable();
        // The main nozzle, bed and chamber readings use these fixed object names, independent of
        // the discovered heater list.
        SyncCallback nozzle = parseHeaterState(status, "extruder", availableObjects, current.nozzle, reset);
        SyncCallback bed = parseHeaterState(status, "heater_bed", availableObjects, current.bed, reset);
        SyncCallback chamber = parseHeaterState(status, "heater_generic chamber", availableObjects, current.chamber, reset);
        int fanPercent = parseSpeedPercent(status, "fan", current.fanPercent, availableObjects, reset);
        int extrudePercent = 100;
        int speedPercent;
        // The speed factor is not clamped, unlike the extrude factor; for example, 1.5 becomes
        // 150. On reset with no factor the value is 100.
        if (reset || availableObjects.contains("gcode_move") || gcodeMove != null) {
            Number speedFactor = getFiniteDouble("speed_factor", gcodeMove);
            if (speedFactor != null) {
                speedPercent = FlowBuilder.roundToInt(speedFactor.doubleValue() * 100.0);
            } else if (reset) {
                speedPercent = 100;
            } else {
                speedPercent = current.speedPercent;
            }
        } else {
            speedPercent = current.speedPercent;
        }
        if (reset || availableObjects.contains("gcode_move") || gcodeMove != null) {
            Number extrudeFactor = getFiniteDouble("extrude_factor", gcodeMove);
            if (extrudeFactor != null) {
                // The extrude factor is clamped to 1..300; for example, 0.004 rounds to 0 and
                // becomes 1. On reset with no factor the initial 100 stands.
                extrudePercent = MiscUtils.coerceInInt(FlowBuilder.roundToInt(extrudeFactor.doubleValue() * 100.0), 1, 300);
            } else if (!reset) {
                extrudePercent = current.extrudePercent;
            }
        } else {
            extrudePercent = current.extrudePercent;
        }
        // The active extruder comes from toolhead.extruder. Without it, the name is "extruder" on
        // reset, or the previous name otherwise. A name that MapUtils.isExtruderName rejects
        // leaves the previous active extruder in place.
        String extruderName = getStringOrNull("extruder", toolhead);
        String previousExtruder = current.activeExtruder;
        if (extruderName == null) {
            extruderName = reset ? "extruder" : previousExtruder;
        }
        if (!MapUtils.isExtruderName(extruderName)) {
            extruderName = null;
        }
        String activeExtruder = extruderName == null ? previousExtruder : extruderName;
        ArrayList<String> extruderNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(extruders, 10));
        for (Pair2 pair : (Iterable<Pair2>) extruders) {
            extruderNames.add((String) pair.second);
        }
        CardMap extruderMap = new CardMap();
        Map previousExtruders = current.extruders;
        if (!reset) {
            extruderMap.putAll(previousExtruders);
        }
        for (String name : extruderNames) {
            boolean present = availableObjects.contains(name) && status.has(name);
            // On reset every discovered extruder gets an entry, and absent extruders get defaults;
            // otherwise only extruders present in this update change.
            if (present || reset) {
                JSONObject extruderJson = present ? status.optJSONObject(name) : null;
                ExtruderRuntimeState previousState;
                if (reset) {
                    previousState = new ExtruderRuntimeState();
                } else {
                    previousState = (ExtruderRuntimeState) previousExtruders.get(name);
                    if (previousState == null) {
                        previousState = new ExtruderRuntimeState();
                    }
                }
                Boolean canExtrudeValue = getBooleanOrNull("can_extrude", extruderJson);
                boolean canExtrude = canExtrudeValue != null ? canExtrudeValue.booleanValue() : previousState.canExtrude;
                Double pressureAdvance = getFiniteDouble("pressure_advance", extruderJson);
                // A negative or non-finite pressure advance keeps the earlier value instead of
                // storing an invalid one; smooth_time below follows the same rule.
                if (pressureAdvance == null || !(pressureAdvance.doubleValue() >= 0.0)) {
                    pressureAdvance = previousState.pressureAdvance;
                }
                Double smoothTime = getFiniteDouble("smooth_time", extruderJson);
                if (smoothTime == null || !(smoothTime.doubleValue() >= 0.0)) {
                    smoothTime = previousState.smoothTime;
                }
                extruderMap.put(name, new ExtruderRuntimeState(canExtrude, pressureAdvance, smoothTime));
            }
        }
        CardMap extruderStates = extruderMap.toImmutable();
        List gcodePosition;
        if (reset || availableObjects.contains("gcode_move") || gcodeMove != null) {
            JSONArray positionArray;
            if (gcodeMove != null && (positionArray = gcodeMove.optJSONArray("gcode_position")) != null) {
                ArrayList parsed = new ArrayList<>(4);
                // Always four entries, with missing or non-finite ones set to 0.0; for example,
                // [10, 20, 5] becomes [10, 20, 5, 0].
                for (int i = 0; i < 4; i++) {
                    double value = positionArray.optDouble(i, 0.0);
                    parsed.add(Double.isInfinite(value) || Double.isNaN(value) ? 0.0 : value);
                }
                gcodePosition = parsed;
            } else {
                gcodePosition = null;
            }
            if (gcodePosition == null) {
                if (reset) {
                    ArrayList zeros = new ArrayList<>(4);
                    for (int i = 0; i < 4; i++) {
                        zeros.add(Double.valueOf(0.0));
                    }
                    gcodePosition = zeros;
                } else {
                    gcodePosition = current.position;
                }
            }
        } else {
            gcodePosition = current.position;
        }
        boolean hasToolhead = availableObjects.contains("toolhead") && status.has("toolhead");
        List toolheadPosition;
        if (reset || hasToolhead) {
            JSONObject toolheadJson = hasToolhead ? status.optJSONObject("toolhead") : null;
            // The toolhead position must pass PrinterUtils.parseBounds4. Otherwise reset gives
            // four zeros, and anything else keeps the earlier position.
            if (toolheadJson == null || (toolheadPosition = PrinterUtils.parseBounds4("position", toolheadJson)) == null) {
                if (reset) {
                    ArrayList zeros = new ArrayList<>(4);
                    for (int i = 0; i < 4; i++) {
                        zeros.add(Double.valueOf(0.0));
                    }
                    toolheadPosition = zeros;
                } else {
                    toolheadPosition = current.actualPosition;
                }
            }
        } else {
            toolheadPosition = current.actualPosition;
        }
        boolean hasMotionReport = availableObjects.contains("motion_report") && status.has("motion_report");
        List livePosition;
        if (reset || hasMotionReport) {
            JSONObject motionJson = hasMotionReport ? status.optJSONObject("motion_report") : null;
            if (motionJson == null || (livePosition = PrinterUtils.parseBounds4("live_position", motionJson)) == null) {
                // Unlike the two positions above, a missing live position on reset becomes null
                // instead of zeros.
                livePosition = reset ? null : current.livePosition;
            }
        } else {
            livePosition = current.livePosition;
        }
        // homed_axes is stored as the raw string it arrives as; on reset without a value it
        // becomes the empty default.
        String homedAxes = "";
        String reportedAxes = getStringOrNull("homed_axes", toolhead);
        if (reportedAxes == null) {
            if (!reset) {
                homedAxes = current.homedAxes;
            }
        } else {
            homedAxes = reportedAxes;
        }
        // This is given previous.bedMesh rather than current's, so the bed-mesh parser sees the
        // earlier mesh and handles reset itself.
        BedMeshSnapshot bedMesh = PrinterUtils.parseKlipperProfile(status.optJSONObject("bed_mesh"), availableObjects.contains("bed_mesh"), previous.bedMesh, reset, toolhead);
        ArrayList<String> flagExtruderNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(extruders, 10));
        for (Pair2 pair : (Iterable<Pair2>) extruders) {
            flagExtruderNames.add((String) pair.second);
        }
        // The flags are computed from current.fieldAvailability, which on reset is the fresh
        // snapshot's.
        FieldAvailability fieldAvailability = parseStatusFlags(heaterNames, flagExtruderNames, fanNames, lightNames, status,
                printStats, virtualSdcard, gcodeMove, toolhead, getObjectIfAvailable(status, "motion_report", availableObjects),
                current.fieldAvailability, reset);
        Boolean absoluteCoordinates;
        // absoluteCoordinates is null when gcode_move is not available at all, and also when the
        // value sent is not a boolean. When the key is absent it keeps the current value.
        if (availableObjects.contains("gcode_move")) {
            if (gcodeMove == null || !gcodeMove.has("absolute_coordinates")) {
                absoluteCoordinates = current.absoluteCoordinates;
            } else {
                Object value = gcodeMove.opt("absolute_coordinates");
                absoluteCoordinates = value instanceof Boolean ? (Boolean) value : null;
            }
        } else {
            absoluteCoordinates = null;
        }
        // print_stats' state is null when that object is not available. The job parser is given
        // previous's job and state flag on reset. The stored error is kept only while webhooks is
        // absent and the printer is not connected.
        return PrinterSnapshot.create(availableObjects, availableObjects, machineName, stateLabel, stateMessage,
                !availableObjects.contains("print_stats") ? null
                        : printStats != null && printStats.has("state") ? getStringOrNull("state", printStats) : current.printState,
                klipperState, klipperStateMessage, sortedDriverStatuses, nozzle, nozzles, bed, chamber, temperatureReadings,
                fanPercent, fanPercents, lightingStates, speedPercent, gcodePosition, toolheadPosition, livePosition,
                absoluteCoordinates, homedAxes, connected, true,
                parseJobState(reset ? previous.printJob : current.printJob,
                        reset ? previous.fieldAvailability.hasState : current.fieldAvailability.hasState, printStats,
                        virtualSdcard, displayStatus, reset),
                excludeSnapshot, bedMesh, webhooks == null && !connected ? current.error : null, extrudePercent,
                activeExtruder, extruderStates, fieldAvailability);
    }

    /**
     * org.json's optBoolean reads "true" or "false" strings too; any other present value, such as
     * the number 1, comes back as FALSE rather than null.
     */
    public static final Boolean getBooleanOrNull(String key, JSONObject object) {
        return hasNonNull(key, object) && object != null ? Boolean.valueOf(object.optBoolean(key)) : null;
    }

    /**
     * Prefers the finite number at index in the first color_data row, and otherwise reads key from
     * the object itself. object must not be null.
     */
    public static final Double getColorChannel(int index, String key, JSONObject object) {
        JSONArray colorData = object.optJSONArray("color_data");
        JSONArray firstRow = colorData != null ? colorData.optJSONArray(0) : null;
        Double channel = null;
        if (firstRow != null) {
            double value = firstRow.optDouble(index, Double.NaN);
            if (!Double.isInfinite(value) && !Double.isNaN(value)) {
                channel = value;
            }
        }
        return channel == null ? getFiniteDouble(key, object) : channel;
    }

    /**
     * Uses optDouble with NaN as the default, so numeric strings such as "12.5" parse, while other
     * strings, infinities and NaN all come back as null.
     */
    public static final Double getFiniteDouble(String key, JSONObject object) {
        if (!hasNonNull(key, object)) {
            return null;
        }
        Double value = object != null ? Double.valueOf(object.optDouble(key, Double.NaN)) : null;
        if (value == null || Double.isInfinite(value.doubleValue()) || Double.isNaN(value.doubleValue())) {
            return null;
        }
        return value;
    }

    /**
     * If the object has no positive value under any of the keys, the same keys are tried on its
     * "info" sub-object.
     */
    public static final Integer getLayerNumber(JSONObject object, String... keys) {
        Integer layer = firstPositiveInt(object, keys);
        return layer == null ? firstPositiveInt(object != null ? object.optJSONObject("info") : null, keys) : layer;
    }

    /**
     * Stops at the first key that holds a non-null value. If that value is not a positive int, the
     * result is null and later keys are not tried; for example, {"current_layer": 0, "layer": 5}
     * gives null. optInt truncates decimals, so 3.7 becomes 3.
     */
    public static final Integer firstPositiveInt(JSONObject object, String[] keys) {
        if (object == null) {
            return null;
        }
        for (String key : keys) {
            if (hasNonNull(key, object)) {
                int value = object.optInt(key, Integer.MIN_VALUE);
                if (value == Integer.MIN_VALUE || value <= 0) {
                    return null;
                }
                return Integer.valueOf(value);
            }
        }
        return null;
    }

    /**
     * Returns null when the object is not listed, is missing from status, or is present but not a
     * JSON object.
     */
    public static final JSONObject getObjectIfAvailable(JSONObject status, String objectName, Set<String> availableObjects) {
        if (availableObjects.contains(objectName) && status.has(objectName)) {
            return status.optJSONObject(objectName);
        }
        return null;
    }

    /**
     * optString turns a value that is not a string into its text, so the number 5 comes back as
     * "5".
     */
    public static final String getStringOrNull(String key, JSONObject object) {
        return hasNonNull(key, object) && object != null ? object.optString(key) : null;
    }

    /**
     * Lists, for each reported object, the fields the parsers read, including every layer-key
     * variant and the "info" sub-object used by getLayerNumber. Heaters, fans, lights and TMC
     * drivers are found with the same name predicates as parsePrinterSnapshot, so the query and
     * the parsing cover the same objects.
     */
    public static final JSONObject buildObjectsQuery(Set<String> availableObjects) throws JSONException {
        Intrinsics.checkNotNullParameter(availableObjects, "availableObjects");
        JSONObject query = new JSONObject();
        appendStringArray(query, availableObjects, "webhooks", "state", "state_message", "hostname");
        appendStringArray(query, availableObjects, "print_stats", "state", "message", "filename", "print_duration", "total_duration", "current_layer", "layer", "currentLayer", "total_layer", "total_layers", "layer_count", "totalLayer", "totalLayers", "info");
        appendStringArray(query, availableObjects, "virtual_sdcard", "is_active", "progress", "current_layer", "layer", "currentLayer", "total_layer", "total_layers", "layer_count", "totalLayer", "totalLayers", "info");
        appendStringArray(query, availableObjects, "display_status", "progress", "current_layer", "layer", "currentLayer", "total_layer", "total_layers", "layer_count", "totalLayer", "totalLayers", "info");
        appendStringArray(query, availableObjects, "gcode_move", "speed_factor", "extrude_factor", "gcode_position", "absolute_coordinates");
        appendStringArray(query, availableObjects, "toolhead", "position", "homed_axes", "extruder", "axis_minimum", "axis_maximum");
        appendStringArray(query, availableObjects, "exclude_object", "objects", "excluded_objects", "current_object");
        appendStringArray(query, availableObjects, "motion_report", "live_position");
        appendStringArray(query, availableObjects, "bed_mesh", "profile_name", "mesh_min", "mesh_max", "probed_matrix", "mesh_matrix", "profiles");
        Iterable objectNames = (Iterable) availableObjects;
        ArrayList heaterCandidates = new ArrayList();
        Iterator it = objectNames.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (PrinterObjectNames.isTemperatureControllable((String) next)) {
                heaterCandidates.add(next);
            }
        }
        Iterator it2 = ListUtils.distinctList(heaterCandidates).iterator();
        while (it2.hasNext()) {
            String name = (String) it2.next();
            // Extruder heaters also get the per-extruder fields read into ExtruderRuntimeState.
            if (MapUtils.isExtruderName(name)) {
                // Because appendStringArray merges fields, a name that was already added earlier
                // ends up with the union of both field lists.
                appendStringArray(query, availableObjects, name, "temperature", "target", "power", "can_extrude", "pressure_advance", "smooth_time");
            } else {
                appendStringArray(query, availableObjects, name, "temperature", "target", "power");
            }
        }
        ArrayList fanCandidates = new ArrayList();
        Iterator it3 = objectNames.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (PrinterObjectNames.isFanObject((String) next)) {
                fanCandidates.add(next);
            }
        }
        Iterator it4 = ListUtils.distinctList(fanCandidates).iterator();
        while (it4.hasNext()) {
            appendStringArray(query, availableObjects, (String) it4.next(), "speed");
        }
        ArrayList lightCandidates = new ArrayList();
        Iterator it5 = objectNames.iterator();
        while (it5.hasNext()) {
            Object next = it5.next();
            if (PrinterObjectNames.isOutputPinObject((String) next)) {
                lightCandidates.add(next);
            }
        }
        Iterator it6 = ListUtils.distinctList(lightCandidates).iterator();
        while (it6.hasNext()) {
            appendStringArray(query, availableObjects, (String) it6.next(), "value", "color_data", "red", "green", "blue", "white");
        }
        ArrayList tmcCandidates = new ArrayList();
        Iterator it7 = objectNames.iterator();
        while (it7.hasNext()) {
            Object next = it7.next();
            if (TextUtils2.startsWith((String) next, "tmc", false)) {
                tmcCandidates.add(next);
            }
        }
        Iterator it8 = ListUtils.distinctList(tmcCandidates).iterator();
        while (it8.hasNext()) {
            appendStringArray(query, availableObjects, (String) it8.next(), "drv_status");
        }
        appendStringArray(query, availableObjects, "multitool", "current_tool", "tool_count", "spool_ids", "active", "change_from_tool", "change_to_tool");
        appendStringArray(query, availableObjects, "multitool_filament", "loaded", "continuation_groups", "runout", "runout_continue_length");
        appendStringArray(query, availableObjects, "multitool_stats", "tc_current", "tc_print", "tc_total", "tc_daily");
        appendStringArray(query, availableObjects, "multitool_offsets", "adaptive", "applied_tool", "applied_x", "applied_y", "applied_z");
        appendStringArray(query, availableObjects, "multitool_clamp", "state", "seeded");
        appendStringArray(query, availableObjects, "save_variables", "variables");
        return query;
    }

    /**
     * Wraps the query in a JSON-RPC 2.0 subscribe request with the fixed id 1. Any exception,
     * including the checked JSONException, is rethrown through sneakyThrow without being wrapped.
     */
    public static final JSONObject buildSubscribeRequest(Set<String> availableObjects) {
        try {
            Intrinsics.checkNotNullParameter(availableObjects, "availableObjects");
            JSONObject request = new JSONObject().put("jsonrpc", "2.0").put("method", "printer.objects.subscribe").put("params", new JSONObject().put("objects", buildObjectsQuery(availableObjects))).put("id", 1);
            Intrinsics.checkNotNullExpressionValue(request, "put(...)");
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a driver flag. An absent key counts as FALSE and a boolean is returned as is. The
     * numbers 0 and 1 map to FALSE and TRUE, and any other value, such as 2 or "1", gives null.
     */
    public static final Boolean parseTriState(String key, JSONObject object) {
        if (!object.has(key)) {
            return Boolean.FALSE;
        }
        Object value = object.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == 0.0d) {
                return Boolean.FALSE;
            }
            if (number == 1.0d) {
                return Boolean.TRUE;
            }
        }
        return null;
    }

    /**
     * Reads the first two elements as a finite X/Y point and ignores any others, so [10, 20, 5]
     * gives (10, 20); a shorter array or a value that is not numeric gives null.
     */
    public static final PrintPoint parseVector2(JSONArray array) {
        if (array.length() < 2) {
            return null;
        }
        double x = array.optDouble(0, Double.NaN);
        double y = array.optDouble(1, Double.NaN);
        if (Double.isInfinite(x) || Double.isNaN(x) || Double.isInfinite(y) || Double.isNaN(y)) {
            return null;
        }
        return new PrintPoint(x, y);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
