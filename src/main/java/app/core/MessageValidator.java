/*
 * Decides whether a parsed JSON message is acceptable, returning false for most malformed input.
 * isValidMessage first requires "v" to be 4 and the whole tree to pass isBoundedJson. It then
 * checks a copy with "v" set to 3 against envelope rules from PrinterEventValidation. For
 * "printer.state.snapshot" and "printer.state.delta" it finally checks the data object field by
 * field. Object names in status, allowedObjects and metadata settings go through
 * isKnownObjectName, which reads the two constant collections knownObjects and sensorPrefixes.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and no constructor body of its own, so callers use it without an
 * instance.
 */
public abstract class MessageValidator {

    /**
     * A name is accepted if it is 1 to 128 characters long and either appears in knownObjects,
     * matches the extruder pattern, or starts with one of sensorPrefixes. For example, "extruder"
     * and "extruder12" pass, while "extruder0" and "extruder01" fail. A null name throws on the
     * length call.
     */
    public static final boolean isKnownObjectName(String objectName) {
        boolean matchesPrefix;
        int length = objectName.length();
        // A 129-character name fails here before any set or pattern lookup.
        if (1 <= length && length < 129) {
            if (!knownObjects.contains(objectName)) {
                // The pattern is compiled again on every call that gets this far.
                Pattern pattern = Pattern.compile("extruder(?:[1-9][0-9]*)?");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                if (!pattern.matcher(objectName).matches()) {
                    List list = sensorPrefixes;
                    // sensorPrefixes is a fixed non-empty list, so the loop below is what decides
                    // the result.
                    if (list != null && list.isEmpty()) {
                        matchesPrefix = false;
                    } else {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                // The match is case-sensitive, since the third argument turns off
                                // ignore-case.
                                String prefix = (String) iterator.next();
                                // A prefixed name needs a non-empty part after the prefix.
                                if (StringsKt.startsWith(objectName, prefix, false) && objectName.length() > prefix.length()) {
                                    matchesPrefix = true;
                                    break;
                                }
                            } else {
                                matchesPrefix = false;
                                break;
                            }
                        }
                    }
                    return matchesPrefix;
                }
            }
            // Reached only for exact known names or extruder pattern matches.
            return true;
        }
        return false;
    }

    /**
     * Walks a JSON value recursively and starts at depth 0. Nesting deeper than 16 levels fails,
     * as do objects or arrays with more than 4096 entries, object keys over 256 characters, and
     * non-finite numbers. Strings, booleans and JSON null pass as leaves. Children are checked
     * before the top-level size test, so a deep or wide tree is rejected without being serialized.
     */
    public static final boolean isBoundedJson(int depth, Object value) {
        // A top-level object holding values nested 17 levels down reaches depth 17 and fails.
        // Nesting of 16 levels still passes.
        if (depth > 16) {
            return false;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.length() > 4096) {
                return false;
            }
            Iterator<String> keys = object.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
            Iterator<String> keyIterator = SequencesKt.asSequence(keys).iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // A long key fails before its value is visited, and the first failing child stops
                // the walk.
                if (key.length() > 256 || !isBoundedJson(depth + 1, object.opt(key))) {
                    return false;
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            if (array.length() > 4096) {
                return false;
            }
            // Indices run from 0 to length minus 1, so an empty array visits nothing.
            Iterable<Integer> indices = RangesKt.until(0, array.length());
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator<Integer> indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    if (!isBoundedJson(depth + 1, array.opt(((IntIterator) indexIterator).nextInt()))) {
                        return false;
                    }
                }
            }
        } else if (value instanceof Number) {
            // Any Number subtype is converted to double. A BigDecimal too large for a double
            // becomes infinite and is rejected here.
            double doubleValue = ((Number) value).doubleValue();
            if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
                return false;
            }
        }
        // Only the top level limits the total encoded size.
        if (depth == 0) {
            // For a JSONObject or JSONArray, String.valueOf gives its JSON text. The limit of
            // 1048576 bytes is measured after UTF-8 encoding, so multi-byte characters count more
            // than once.
            byte[] bytes = String.valueOf(value).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            if (bytes.length > 1048576) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs in two stages. The labeled block checks the envelope on a copy, and only if it sets
     * valid do the state-specific data rules run against the original message. getString and
     * getJSONObject may still throw JSONException for input the first stage lets through.
     */
    public static final boolean isValidMessage(JSONObject message) throws JSONException {
        // Compared with equals against the Integer 4, so a value parsed as 4.0 does not match.
        if (!Intrinsics.areEqual(message.opt("v"), 4) || !isBoundedJson(0, message)) {
            return false;
        }
        // The envelope is checked against the version 3 rules.
        JSONObject envelope = new JSONObject(message.toString()).put("v", 3);
        Intrinsics.checkNotNullExpressionValue(envelope, "put(...)");
        Set envelopeKeys = PrinterEventValidation.ENVELOPE_KEYS;
        Iterator<String> envelopeKeyIterator = envelope.keys();
        Intrinsics.checkNotNullExpressionValue(envelopeKeyIterator, "keys(...)");
        boolean valid = false;
        // Every failed check leaves the block with valid still false. Only reaching the final
        // check can set it to true.
        envelopeCheck:
        {
            // The key set must equal ENVELOPE_KEYS exactly, so one extra or one missing key
            // rejects the message.
            if (!SequencesKt.toSet(SequencesKt.asSequence(envelopeKeyIterator)).equals(PrinterEventValidation.ENVELOPE_KEYS)
                    || !Intrinsics.areEqual(envelope.opt("v"), 3)) {
                break envelopeCheck;
            }
            // Each of these three keys is passed to isStringLengthInRange with 1 as the first
            // argument, as stateSessionId is later. replyTo gets 0.
            List<String> requiredStrings = CollectionsKt.listOf("id", "type", "printerId");
            if (!requiredStrings.isEmpty()) {
                Iterator<String> requiredIterator = requiredStrings.iterator();
                while (requiredIterator.hasNext()) {
                    if (!PrinterEventValidation.isStringLengthInRange(1, requiredIterator.next(), envelope)) {
                        break envelopeCheck;
                    }
                }
            }
            // isNull is true both for an absent key and for JSON null, so these four fields are
            // optional. When present they must pass their checks, with a minimum of 1 for
            // connectionEpoch and 0 for sequence.
            if (!envelope.isNull("connectionEpoch") && !PrinterEventValidation.hasIntAtLeast(envelope, "connectionEpoch", 1L)
                    || !envelope.isNull("sequence") && !PrinterEventValidation.hasIntAtLeast(envelope, "sequence", 0L)
                    || !envelope.isNull("stateSessionId") && !PrinterEventValidation.isStringLengthInRange(1, "stateSessionId", envelope)
                    || !envelope.isNull("replyTo") && !PrinterEventValidation.isStringLengthInRange(0, "replyTo", envelope)) {
                break envelopeCheck;
            }
            // Unlike the fields above, timestamp and observedAt are checked even when null or
            // absent.
            if (!PrinterEventValidation.hasIntAtLeast(envelope, "timestamp", 0L) || !PrinterEventValidation.hasIntAtLeast(envelope, "observedAt", 0L)) {
                break envelopeCheck;
            }
            // After this, getJSONObject("data") cannot fail on type, which the later stages rely
            // on.
            if (!(envelope.opt("data") instanceof JSONObject)) {
                break envelopeCheck;
            }
            String type = envelope.getString("type");
            // For any type in ALL_EVENT_TYPES, connectionEpoch and stateSessionId are both
            // required to be non-null.
            if (PrinterEventValidation.ALL_EVENT_TYPES.contains(type)
                    && (envelope.isNull("connectionEpoch") || envelope.isNull("stateSessionId"))) {
                break envelopeCheck;
            }
            Set stateEventTypes = PrinterEventValidation.STATE_EVENT_TYPES;
            // These data checks apply only to STATE_EVENT_TYPES, and each nested part is checked
            // only when its key exists. Each fan's maxPower must lie in (0, 1]: 1.0 passes, while
            // 0 and 1.5 fail.
            if (stateEventTypes.contains(type)) {
                JSONObject data = envelope.getJSONObject("data");
                Intrinsics.checkNotNullExpressionValue(data, "getJSONObject(...)");
                if (data.has("components")) {
                    Object componentsValue = data.opt("components");
                    JSONObject components = componentsValue instanceof JSONObject ? (JSONObject) componentsValue : null;
                    if (components == null) {
                        break envelopeCheck;
                    }
                    if (components.has("fans")) {
                        Object fansValue = components.opt("fans");
                        JSONArray fans = fansValue instanceof JSONArray ? (JSONArray) fansValue : null;
                        if (fans == null) {
                            break envelopeCheck;
                        }
                        int length = fans.length();
                        for (int index = 0; index < length; index++) {
                            Object fanValue = fans.opt(index);
                            JSONObject fan = fanValue instanceof JSONObject ? (JSONObject) fanValue : null;
                            if (fan == null) {
                                break envelopeCheck;
                            }
                            if (fan.has("maxPower")) {
                                Object maxPowerValue = fan.opt("maxPower");
                                Number maxPower = maxPowerValue instanceof Number ? (Number) maxPowerValue : null;
                                if (maxPower == null) {
                                    break envelopeCheck;
                                }
                                double doubleValue = maxPower.doubleValue();
                                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)
                                        || doubleValue <= 0.0 || doubleValue > 1.0) {
                                    break envelopeCheck;
                                }
                            }
                        }
                    }
                }
                if (data.has("print")) {
                    Object printValue = data.opt("print");
                    JSONObject print = printValue instanceof JSONObject ? (JSONObject) printValue : null;
                    // A present print key must hold an object. readDouble returning null is
                    // treated as a failed field.
                    if (print == null || print.has("state") && !PrinterEventValidation.isStringLengthInRange(1, "state", print)
                            || print.has("virtualSdActive") && !(print.opt("virtualSdActive") instanceof Boolean)
                            || print.has("elapsedSeconds") && PrinterEventValidation.readDouble("elapsedSeconds", print) == null
                            || print.has("totalElapsedSeconds") && PrinterEventValidation.readDouble("totalElapsedSeconds", print) == null) {
                        break envelopeCheck;
                    }
                    if (print.has("estimatedTotalSeconds")) {
                        Number estimatedTotal = PrinterEventValidation.readDouble("estimatedTotalSeconds", print);
                        // The negated comparison also rejects NaN, since NaN > 0.0 is false.
                        if (estimatedTotal == null || !(estimatedTotal.doubleValue() > 0.0)) {
                            break envelopeCheck;
                        }
                    }
                    // Total time may not be less than elapsed time. Elapsed 120 with total 100
                    // fails, and total 120 passes.
                    if (print.has("elapsedSeconds") && print.has("totalElapsedSeconds")) {
                        Double elapsed = PrinterEventValidation.readDouble("elapsedSeconds", print);
                        if (elapsed == null) {
                            break envelopeCheck;
                        }
                        double elapsedValue = elapsed;
                        Double totalElapsed = PrinterEventValidation.readDouble("totalElapsedSeconds", print);
                        if (totalElapsed == null || totalElapsed < elapsedValue) {
                            break envelopeCheck;
                        }
                    }
                }
            }
            if (Intrinsics.areEqual(type, "printer.command.request")) {
                JSONObject data = envelope.getJSONObject("data");
                Intrinsics.checkNotNullExpressionValue(data, "getJSONObject(...)");
                Object nameValue = data.opt("name");
                String name = nameValue instanceof String ? (String) nameValue : null;
                // These commands must come without parameters.
                boolean allowed;
                // A missing or non-string name, or any other command name, is allowed without
                // further checks here.
                if (name == null || !SetsKt.setOf("printer.emergency_stop", "klipper.restart", "firmware.restart").contains(name)) {
                    allowed = true;
                } else {
                    Object parametersValue = data.opt("parameters");
                    JSONObject parameters = parametersValue instanceof JSONObject ? (JSONObject) parametersValue : null;
                    // For the three listed commands, parameters must be present as an empty
                    // object. An absent or non-object parameters field fails.
                    allowed = parameters == null ? false : !parameters.keys().hasNext();
                }
                if (!allowed) {
                    break envelopeCheck;
                }
            }
            // State event types additionally need a non-null sequence. All other types are valid
            // at this point.
            if (!stateEventTypes.contains(type) || !envelope.isNull("sequence")) {
                valid = true;
            }
        }
        if (!valid) {
            return false;
        }
        // The remaining rules read the original message and apply only to the two state types.
        if (!SetsKt.setOf("printer.state.snapshot", "printer.state.delta").contains(message.optString("type"))) {
            return true;
        }
        JSONObject data = message.getJSONObject("data");
        Iterator<String> dataKeys = data.keys();
        Intrinsics.checkNotNullExpressionValue(dataKeys, "keys(...)");
        Iterator<String> dataKeyIterator = SequencesKt.asSequence(dataKeys).iterator();
        while (dataKeyIterator.hasNext()) {
            String key = dataKeyIterator.next();
            // Only these six keys may appear, so a delta may carry any subset of them.
            if (!SetsKt.setOf("status", "availableObjects", "allowedObjects", "metadata", "metadataRevision", "moonrakerOnline").contains(key)) {
                return false;
            }
        }
        if (Intrinsics.areEqual(message.getString("type"), "printer.state.snapshot")) {
            // A snapshot carries every state field.
            List<String> snapshotKeys = CollectionsKt.listOf("status", "availableObjects", "allowedObjects", "metadata", "metadataRevision", "moonrakerOnline");
            if (!snapshotKeys.isEmpty()) {
                Iterator<String> snapshotKeyIterator = snapshotKeys.iterator();
                while (snapshotKeyIterator.hasNext()) {
                    if (!data.has(snapshotKeyIterator.next())) {
                        return false;
                    }
                }
            }
        }
        // metadataRevision must be stored as an Integer or Long and be non-negative, so 3.0 or -1
        // fails. moonrakerOnline must be a Boolean.
        if (data.has("moonrakerOnline") && !(data.opt("moonrakerOnline") instanceof Boolean)
                || data.has("metadataRevision")
                && (!(data.opt("metadataRevision") instanceof Integer) && !(data.opt("metadataRevision") instanceof Long)
                || data.optLong("metadataRevision", -1L) < 0L)) {
            return false;
        }
        // Both lists must be arrays of unique strings, at most 256 entries, each 1 to 128
        // characters long. Only allowedObjects also requires each name to pass isKnownObjectName.
        for (String listKey : CollectionsKt.listOf("availableObjects", "allowedObjects")) {
            if (data.has(listKey)) {
                JSONArray array = data.optJSONArray(listKey);
                if (array == null) {
                    return false;
                }
                IntRange indices = RangesKt.until(0, array.length());
                ArrayList<String> objectNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    Object entry = array.opt(indexIterator.nextInt());
                    // A single non-string entry, even JSON null, rejects the whole message.
                    String objectName = entry instanceof String ? (String) entry : null;
                    if (objectName == null) {
                        return false;
                    }
                    objectNames.add(objectName);
                }
                // Duplicates shrink the set, so ["fan","fan"] gives a set size of 1 against a list
                // size of 2 and fails.
                if (objectNames.size() > 256 || CollectionsKt.toSet(objectNames).size() != objectNames.size()) {
                    return false;
                }
                if (!objectNames.isEmpty()) {
                    for (String objectName : objectNames) {
                        if (objectName.length() == 0 || objectName.length() > 128) {
                            return false;
                        }
                    }
                }
                if (Intrinsics.areEqual(listKey, "allowedObjects")) {
                    if (!objectNames.isEmpty()) {
                        for (String objectName : objectNames) {
                            if (!isKnownObjectName(objectName)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // An absent status is replaced by an empty object, so the loop below simply does nothing.
        if (data.has("status") && !(data.opt("status") instanceof JSONObject)) {
            return false;
        }
        JSONObject status = data.optJSONObject("status");
        if (status == null) {
            status = new JSONObject();
        }
        if (status.length() > 256) {
            return false;
        }
        Iterator<String> statusKeys = status.keys();
        Intrinsics.checkNotNullExpressionValue(statusKeys, "keys(...)");
        Iterator<String> statusKeyIterator = SequencesKt.asSequence(statusKeys).iterator();
        while (statusKeyIterator.hasNext()) {
            String objectName = statusKeyIterator.next();
            Intrinsics.checkNotNull(objectName);
            // Each status key must be a known object name. Its value must be an object with at
            // most 128 fields.
            if (!isKnownObjectName(objectName)) {
                return false;
            }
            JSONObject fields = status.optJSONObject(objectName);
            if (fields == null || fields.length() > 128) {
                return false;
            }
            Iterator<String> fieldKeys = fields.keys();
            Intrinsics.checkNotNullExpressionValue(fieldKeys, "keys(...)");
            Iterator<String> fieldKeyIterator = SequencesKt.asSequence(fieldKeys).iterator();
            while (fieldKeyIterator.hasNext()) {
                String fieldName = fieldKeyIterator.next();
                Intrinsics.checkNotNull(fieldName);
                // Field names start with a letter or underscore, followed by up to 127 letters,
                // digits or underscores, giving 1 to 128 characters. The pattern is recompiled for
                // every field.
                Pattern pattern = Pattern.compile("[A-Za-z_][A-Za-z0-9_]{0,127}");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                if (!pattern.matcher(fieldName).matches()) {
                    return false;
                }
            }
            // save_variables may hold only a "variables" key. Other objects' field values are
            // limited only by isBoundedJson.
            if (objectName.equals("save_variables")) {
                Iterator<String> saveKeys = fields.keys();
                Intrinsics.checkNotNullExpressionValue(saveKeys, "keys(...)");
                Iterator<String> saveKeyIterator = SequencesKt.asSequence(saveKeys).iterator();
                while (saveKeyIterator.hasNext()) {
                    if (!Intrinsics.areEqual(saveKeyIterator.next(), "variables")) {
                        return false;
                    }
                }
                // Only tool offset variables with numeric values are accepted.
                if (fields.has("variables")) {
                    JSONObject variables = fields.optJSONObject("variables");
                    if (variables == null) {
                        return false;
                    }
                    Iterator<String> variableKeys = variables.keys();
                    Intrinsics.checkNotNullExpressionValue(variableKeys, "keys(...)");
                    Iterator<String> variableKeyIterator = SequencesKt.asSequence(variableKeys).iterator();
                    while (variableKeyIterator.hasNext()) {
                        String variableName = variableKeyIterator.next();
                        Intrinsics.checkNotNull(variableName);
                        // Accepts t0 to t99 without leading zeros: "t3_offset_z" passes, while
                        // "t03_offset_x" and "t100_offset_y" fail. Each value must be a Number.
                        Pattern pattern = Pattern.compile("t(?:0|[1-9][0-9]?)_offset_[xyz]");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        if (!pattern.matcher(variableName).matches() || !(variables.opt(variableName) instanceof Number)) {
                            return false;
                        }
                    }
                }
            }
        }
        // When metadata is present, it may hold only "settings" and "spools", and both are
        // required.
        if (data.has("metadata")) {
            JSONObject metadata = data.optJSONObject("metadata");
            if (metadata == null) {
                return false;
            }
            Iterator<String> metadataKeys = metadata.keys();
            Intrinsics.checkNotNullExpressionValue(metadataKeys, "keys(...)");
            Iterator<String> metadataKeyIterator = SequencesKt.asSequence(metadataKeys).iterator();
            while (metadataKeyIterator.hasNext()) {
                if (!SetsKt.setOf("settings", "spools").contains(metadataKeyIterator.next())) {
                    return false;
                }
            }
            JSONObject settings = metadata.optJSONObject("settings");
            if (settings == null) {
                return false;
            }
            Iterator<String> settingsKeys = settings.keys();
            Intrinsics.checkNotNullExpressionValue(settingsKeys, "keys(...)");
            Iterator<String> settingsKeyIterator = SequencesKt.asSequence(settingsKeys).iterator();
            while (settingsKeyIterator.hasNext()) {
                String objectName = settingsKeyIterator.next();
                Intrinsics.checkNotNull(objectName);
                // Settings are keyed by known object names. Each name maps to an object whose only
                // allowed keys are min_temp, max_temp and max_power, with Number values.
                if (!isKnownObjectName(objectName)) {
                    return false;
                }
                JSONObject objectSettings = settings.optJSONObject(objectName);
                if (objectSettings == null) {
                    return false;
                }
                Iterator<String> objectSettingsKeys = objectSettings.keys();
                Intrinsics.checkNotNullExpressionValue(objectSettingsKeys, "keys(...)");
                Iterator<String> objectSettingsKeyIterator = SequencesKt.asSequence(objectSettingsKeys).iterator();
                while (objectSettingsKeyIterator.hasNext()) {
                    String settingName = objectSettingsKeyIterator.next();
                    if (!SetsKt.setOf("min_temp", "max_temp", "max_power").contains(settingName)
                            || !(objectSettings.opt(settingName) instanceof Number)) {
                        return false;
                    }
                }
            }
            // Metadata is the last check, so its spools result is returned directly. An array of
            // up to 256 entries passes, and its elements are not inspected here.
            JSONArray spools = metadata.optJSONArray("spools");
            return spools != null && spools.length() <= 256;
        }
        return true;
    }

    /**
     * Exact names that isKnownObjectName accepts without the pattern or prefix checks.
     */
    public static final Set knownObjects = SetsKt.setOf("webhooks", "print_stats", "virtual_sdcard", "display_status", "gcode_move", "toolhead", "motion_report", "heater_bed", "fan", "multitool", "multitool_filament", "multitool_stats", "multitool_offsets", "multitool_clamp", "exclude_object", "save_variables");
    /**
     * Every prefix ends with a space, so "temperature_sensor chamber" matches while
     * "temperature_sensorX" and the bare prefix do not.
     */
    public static final List sensorPrefixes = CollectionsKt.listOf("heater_generic ", "temperature_sensor ", "temperature_fan ", "temperature_probe ", "temperature_host ", "fan_generic ", "controller_fan ", "heater_fan ", "output_pin ", "led ", "neopixel ", "dotstar ", "pca9533 ", "pca9632 ", "tmc2130 ", "tmc2208 ", "tmc2209 ", "tmc2240 ", "tmc2660 ", "tmc5160 ");
}
