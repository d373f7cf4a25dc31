/*
 * Parses status JSON from a printer host into the app's model types, and builds encoded URLs and
 * multipart form fields for requests to that host. The main path is parseMultitoolState. It reads
 * separate multitool, filament, stats, offsets, calibration and saved-variable objects, derives
 * continuation groups, per-tool flags, offsets, toolchange stage progress, counters and daily
 * counts, and packs them into one ToolchangerSnapshot. The small opt* helpers turn missing,
 * non-finite or negative JSON numbers into null or zero, so the parsers never pass NaN or infinity
 * on. The shared stage_keys list fixes the order of toolchange stages both for stage parsing and
 * for the snapshot's stage list. joinUrl and resolveUrl combine a base URL with a path and merge
 * their query strings.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.builders.ListBuilder;
import kotlin.Result;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

public abstract class PrinterStatusUtils {
    /**
     * Hex colors handed to continuation groups in the order the groups are kept. A seventh kept
     * group wraps back to the first color.
     */
    public static final List tool_colors = Lists.asList(new String[]{"4da6ff", "ff9f43", "c47adf", "00c4a7", "ff6b6b", "ffd23f"});
    /**
     * Toolchange stages in running order. Their indexes here decide "done", "active" and "pending"
     * in parseMultitoolState, and only these keys are read from stage objects.
     */
    public static final List stage_keys = Lists.asList(new String[]{"release", "pickup", "heat_wait"});

    /**
     * Writes one multipart/form-data part: the boundary line, a Content-Disposition header naming
     * the field, a blank line, then the value, each ended with CRLF. No closing boundary is
     * written here, so the caller must append it after the last field. The name and value go in
     * unescaped.
     */
    public static final void appendFormField(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--" + boundary + "\r\n");
        sb.append("Content-Disposition: form-data; name=\"");
        Checks.appendAll(sb, name, "\"\r\n\r\n", value, "\r\n");
    }

    /**
     * Splits the path on '/' and joins the pieces back with '/', passing the mapper to
     * joinToString.
     */
    public static final String encodePath(String path) {
        return ListUtils.joinToString(StringUtils.split(path, new char[]{'/'}), "/", null, null, new ApiMapper(27), 30);
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into '+'. Replacing '+' with "%20" makes
     * the result fit a URL path or query. A literal '+' in the input is already encoded as "%2B",
     * so only spaces are affected. Example: "a b+c" becomes "a%20b%2Bc".
     */
    public static final String encodeUrlComponent(String value) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(value, "UTF-8");
        ProfileInstallerUtils.requireNonNullNamed(encoded, "encode(...)");
        return TextUtils2.replace(encoded, "+", "%20");
    }

    /**
     * True only when value is a JSONObject with an "error" object at the top level or under
     * "response". A non-JSON value, or an "error" that is not an object, counts as no error,
     * because optJSONObject yields null for non-objects.
     */
    public static final boolean isErrorResponse(Object value) {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            if (json.optJSONObject("error") == null) {
                JSONObject response = json.optJSONObject("response");
                if ((response != null ? response.optJSONObject("error") : null) == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final Double optFiniteDouble(String key, JSONObject json) {
        // Using NaN as the default lets a missing key, a non-numeric value and an explicit NaN all
        // end in the same null result.
        Double value = Double.valueOf(json.optDouble(key, Double.NaN));
        if (value.isInfinite() || value.isNaN()) {
            return null;
        }
        return value;
    }

    /**
     * Returns null for a blank name or for a path that fails validation. Directories are read from
     * "dirname" and files from "filename".
     */
    public static final ConfigFile parseFileEntry(JSONObject json, String parentPath, boolean isDirectory) {
        String rawName = json.optString(isDirectory ? "dirname" : "filename");
        ProfileInstallerUtils.requireNonNullNamed(rawName, "optString(...)");
        // Listing names may start with '/'; stripping it keeps the path relative, so the
        // parent-prefix check below works.
        String relativePath = StringUtils.removeLeadingChar(rawName, '/');
        Object checked = relativePath;
        if (StringUtils.isBlank(relativePath)) {
            return null;
        }
        // Prefixes the parent directory unless the name already starts with it. Example: parent
        // "parts" and name "a.gcode" give "parts/a.gcode", while a name of "parts/a.gcode" stays
        // as it is.
        if (!StringUtils.isBlank(parentPath) && !TextUtils2.startsWith(relativePath, parentPath.concat("/"), false)) {
            relativePath = Utils.joinThree(parentPath, "/", relativePath);
            checked = relativePath;
        }
        try {
            // A validation failure is caught and stored as a Result.Failure marker instead of
            // propagating, so an invalid path is dropped as null rather than thrown to the caller.
            MoonrakerFilesKt.validateFilePath(relativePath, false);
        } catch (Throwable th) {
            checked = ResultFailures.wrap(th);
        }
        String fullPath = (String) (checked instanceof Result.Failure ? null : checked);
        if (fullPath == null) {
            return null;
        }
        // The entry's name is the last segment of its path ("parts/a.gcode" is named "a.gcode").
        String shortPath = StringUtils.substringAfterLast(fullPath, '/', fullPath);
        FileType fileType = isDirectory ? FileType.DIRECTORY : FileType.FILE;
        long modified = json.optLong("modified", 0L);
        // Negative modification times, and negative sizes below, are clamped to zero.
        if (modified < 0) {
            modified = 0;
        }
        long size = json.optLong("size", 0L);
        if (size < 0) {
            size = 0;
        }
        String permissions = json.optString("permissions");
        ProfileInstallerUtils.requireNonNullNamed(permissions, "optString(...)");
        return new ConfigFile(shortPath, fullPath, fileType, size, modified, permissions, 448);
    }

    /**
     * Only multitool, saveVariables and spools must be non-null. When filament, stats, offsets or
     * calibration is null, every value read from it falls back to a default. For example, a null
     * stats gives no active change, zero elapsed time and empty counters.
     */
    public static final ToolchangerSnapshot parseMultitoolState(JSONObject multitool, JSONObject filament, JSONObject stats, JSONObject offsets, JSONObject calibration, JSONObject saveVariables, Map spools) {
        ProfileInstallerUtils.checkNotNullParameter(multitool, "multitool");
        ProfileInstallerUtils.checkNotNullParameter(saveVariables, "saveVariables");
        ProfileInstallerUtils.checkNotNullParameter(spools, "spools");
        // -1 means no tool is mounted. Tools are compared with this value by index when setting
        // their current flag.
        int currentTool = multitool.optInt("current_tool", -1);
        int toolCount = multitool.optInt("tool_count", 0);
        if (toolCount < 0) {
            toolCount = 0;
        }
        JSONArray loaded = filament != null ? filament.optJSONArray("loaded") : null;
        JSONArray spoolIds = multitool.optJSONArray("spool_ids");
        List emptyList = CollectionsKt.emptyList();
        JSONArray groupArrays;
        List groups;
        // Each inner array of "continuation_groups" lists tool indexes. Negative or non-numeric
        // entries are skipped, and only groups that keep at least two members survive. Non-array
        // elements are ignored.
        if (filament == null || (groupArrays = filament.optJSONArray("continuation_groups")) == null) {
            groups = emptyList;
        } else {
            ArrayList groupList = new ArrayList();
            int length = groupArrays.length();
            for (int i = 0; i < length; i++) {
                JSONArray groupArray = groupArrays.optJSONArray(i);
                if (groupArray != null) {
                    ListBuilder memberBuilder = h11.A();
                    int memberCount = groupArray.length();
                    for (int j = 0; j < memberCount; j++) {
                        int tool = groupArray.optInt(j, -1);
                        if (tool >= 0) {
                            memberBuilder.add(Integer.valueOf(tool));
                        }
                    }
                    List members = h11.ao(memberBuilder);
                    if (members.size() >= 2) {
                        List colors = tool_colors;
                        // The group id is its position in the outer array, but the color depends
                        // on how many groups were kept so far. Example: kept groups at positions 0
                        // and 3 get ids 0 and 3 with colors tool_colors[0] and tool_colors[1].
                        groupList.add(new ContinuationGroup(i, members, (String) colors.get(groupList.size() % colors.size())));
                    }
                }
            }
            groups = groupList;
        }
        // Pairs each member tool with its group so each tool can look up its group by index. A
        // tool listed in several groups ends up mapped to only one of them.
        ArrayList toolGroupPairs = new ArrayList();
        Iterator groupPairIterator = groups.iterator();
        while (groupPairIterator.hasNext()) {
            ContinuationGroup continuationGroup = (ContinuationGroup) groupPairIterator.next();
            Iterable members = continuationGroup.members;
            ArrayList pairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(members, 10));
            Iterator memberIterator = members.iterator();
            while (memberIterator.hasNext()) {
                pairs.add(new Pair2(Integer.valueOf(((Number) memberIterator.next()).intValue()), continuationGroup));
            }
            CollectionAdditions.addAll(toolGroupPairs, pairs);
        }
        Map groupsByTool = MapUtils.toMap(toolGroupPairs);
        boolean multitoolActive = multitool.optBoolean("active", false);
        JSONObject current = stats != null ? stats.optJSONObject("tc_current") : null;
        boolean changeActive = current != null && current.optBoolean("active", false);
        List stageKeys = stage_keys;
        String activeStage = current != null ? current.optString("active_stage") : null;
        // Unknown stage names are discarded, so later code sees only null or one of stage_keys.
        if (activeStage != null && !stageKeys.contains(activeStage)) {
            activeStage = null;
        }
        int fromTool = multitool.optInt("change_from_tool", -1);
        Integer changeFromTool = fromTool >= 0 ? Integer.valueOf(fromTool) : null;
        int toTool = multitool.optInt("change_to_tool", -1);
        Integer changeToTool = toTool >= 0 ? Integer.valueOf(toTool) : null;
        // The tool being handled depends on the current toolchange stage
        Integer targetTool;
        // During release the target is the outgoing tool; during pickup and heat_wait it is the
        // incoming tool. Otherwise it is the mounted tool, or the incoming tool when none is
        // mounted.
        if ("release".equals(activeStage)) {
            targetTool = changeFromTool;
        } else if ("pickup".equals(activeStage) || "heat_wait".equals(activeStage)) {
            targetTool = changeToTool;
        } else {
            targetTool = currentTool >= 0 ? Integer.valueOf(currentTool) : null;
            if (targetTool == null) {
                targetTool = changeToTool;
            }
        }
        JSONObject runout = filament != null ? filament.optJSONObject("runout") : null;
        boolean runoutActive = runout != null && runout.optBoolean("active", false);
        // Without a runout object, or without a "tool" key in it, the runout tool defaults to the
        // current tool.
        int runoutTool = runout != null ? runout.optInt("tool", currentTool) : currentTool;
        double continueLength;
        // A finite continue_length in the runout object wins. Otherwise the filament-level
        // runout_continue_length is used, or zero without filament. The result is then clamped to
        // at least zero.
        if (runout != null) {
            double rawContinueLength = runout.optDouble("continue_length", Double.NaN);
            Double finiteContinueLength = (!Double.isInfinite(rawContinueLength) && !Double.isNaN(rawContinueLength)) ? Double.valueOf(rawContinueLength) : null;
            if (finiteContinueLength != null) {
                continueLength = finiteContinueLength.doubleValue();
            } else {
                continueLength = filament != null ? filament.optDouble("runout_continue_length", 0.0d) : 0.0d;
            }
        } else {
            continueLength = filament != null ? filament.optDouble("runout_continue_length", 0.0d) : 0.0d;
        }
        double runoutContinueLength = Math.max(0.0d, continueLength);
        double runoutRemaining = Math.max(0.0d, runout != null ? runout.optDouble("remaining_mm", 0.0d) : 0.0d);
        Integer nextTool = null;
        // nextTool is the member after runoutTool in the first group that contains it, wrapping to
        // the start. Example: members [2, 5, 7] with runout tool 7 give next tool 2. It stays null
        // when no group contains the runout tool.
        Iterator groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            ContinuationGroup continuationGroup = (ContinuationGroup) groupIterator.next();
            int position = continuationGroup.members.indexOf(runoutTool);
            if (position < 0) {
                continue;
            }
            List members = continuationGroup.members;
            if (members.size() > 1) {
                nextTool = (Integer) members.get((position + 1) % members.size());
                break;
            }
        }
        // Creates one entry per tool index from 0 to toolCount-1. Indexes in groups or
        // current_tool at or beyond toolCount get no entry.
        ArrayList tools = new ArrayList(toolCount);
        for (int i = 0; i < toolCount; i++) {
            // A missing spool id becomes 0, and 0 is then also the key looked up in spools.
            int spoolId = spoolIds != null ? spoolIds.optInt(i, 0) : 0;
            // With no filament object at all, every tool counts as loaded. With filament but no
            // "loaded" array, or with a non-boolean entry, loaded is null (unknown).
            Object loadedValue = filament == null ? Boolean.TRUE : loaded != null ? loaded.opt(i) : null;
            Boolean isLoaded = loadedValue instanceof Boolean ? (Boolean) loadedValue : null;
            // A tool is flagged as the change target only while the multitool or a toolchange is
            // active and its index equals targetTool. It is flagged for runout only while runout
            // is active and it is the runout tool.
            tools.add(new ToolchangerTool(i, isLoaded, spoolId, (SpoolmanSpool) spools.get(spoolId), currentTool == i, (multitoolActive || changeActive) && targetTool != null && targetTool.intValue() == i, runoutActive && runoutTool == i, (ContinuationGroup) groupsByTool.get(i)));
        }
        ArrayList toolOffsets = new ArrayList(CollectionUtils.collectionSizeOrDefault(tools, 10));
        Iterator toolIterator = tools.iterator();
        while (toolIterator.hasNext()) {
            ToolchangerTool toolchangerTool = (ToolchangerTool) toolIterator.next();
            // Offsets come from saved variables named like "t2_offset_x". Missing or non-finite
            // values read as zero.
            double offsetX = optDoubleOrZero("t" + toolchangerTool.index + "_offset_x", saveVariables);
            double offsetY = optDoubleOrZero("t" + toolchangerTool.index + "_offset_y", saveVariables);
            double offsetZ = optDoubleOrZero("t" + toolchangerTool.index + "_offset_z", saveVariables);
            int index = toolchangerTool.index;
            // The first flag marks tool 0. The last flag is true for tool 0, or for any tool with
            // a non-zero offset on some axis.
            toolOffsets.add(new ToolOffset(index, offsetX, offsetY, offsetZ, index == 0, toolchangerTool.isCurrent, index == 0 || offsetX != 0.0d || offsetY != 0.0d || offsetZ != 0.0d));
        }
        Map stageTimes = parseStageTemperatures(current != null ? current.optJSONObject("stages") : null);
        // -1 when no stage is active, which makes every stage "pending".
        int activeIndex = activeStage != null ? stageKeys.indexOf(activeStage) : -1;
        ArrayList stages = new ArrayList(CollectionUtils.collectionSizeOrDefault(stageKeys, 10));
        Iterator stageIterator = stageKeys.iterator();
        int stageIndex = 0;
        while (stageIterator.hasNext()) {
            Object next = stageIterator.next();
            int nextIndex = stageIndex + 1;
            // Guards the running index against int overflow. With three keys it cannot trigger.
            if (stageIndex < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            String key = (String) next;
            // Each key gets a fixed display label; every key other than release and pickup gets
            // the third label.
            String label = ProfileInstallerUtils.safeEquals(key, "release") ? "卸载" : ProfileInstallerUtils.safeEquals(key, "pickup") ? "装载" : "等待加热";
            Double stageTime = (Double) stageTimes.get(key);
            double stageElapsed = stageTime != null ? stageTime.doubleValue() : 0.0d;
            JSONObject stageJson;
            double rawStage;
            // hasStageTime tells a recorded zero apart from a missing or invalid value, since
            // stageElapsed reads both as 0. Example: stages {"release": 0} give release elapsed 0
            // with the flag true, while a missing pickup gives 0 with the flag false.
            boolean hasStageTime = current != null && (stageJson = current.optJSONObject("stages")) != null && !Double.isInfinite(rawStage = stageJson.optDouble(key, Double.NaN)) && !Double.isNaN(rawStage) && rawStage >= 0.0d;
            // Stages before the active index are done, the active one is active, and later ones
            // are pending. Example: active "pickup" (index 1) marks release done and heat_wait
            // pending. Each stage also gets a fixed hex color.
            stages.add(new ToolchangeStage(key, label, stageElapsed, stageIndex < activeIndex ? "done" : stageIndex == activeIndex ? "active" : "pending", ProfileInstallerUtils.safeEquals(key, "release") ? "4da6ff" : ProfileInstallerUtils.safeEquals(key, "pickup") ? "2bd46a" : "ff9f43", hasStageTime));
            stageIndex = nextIndex;
        }
        String state = calibration != null ? calibration.optString("state") : null;
        // A blank calibration state is stored as null.
        if (state == null || StringUtils.isBlank(state)) {
            state = null;
        }
        boolean seeded = calibration != null && calibration.optBoolean("seeded", false);
        boolean hasOffsets = offsets != null;
        boolean adaptive = offsets != null && offsets.optBoolean("adaptive", false);
        int appliedTool = offsets != null ? offsets.optInt("applied_tool", -1) : -1;
        double appliedX = offsets != null ? offsets.optDouble("applied_x", 0.0d) : 0.0d;
        double appliedY = offsets != null ? offsets.optDouble("applied_y", 0.0d) : 0.0d;
        double appliedZ = offsets != null ? offsets.optDouble("applied_z", 0.0d) : 0.0d;
        boolean hasStats = stats != null;
        // As with stage times, elapsed is clamped to zero, and hasElapsed records whether a valid
        // non-negative value was actually present.
        double elapsed = clampNonNegative(current != null ? Double.valueOf(current.optDouble("elapsed", Double.NaN)) : null);
        double rawElapsed;
        boolean hasElapsed = current != null && !Double.isInfinite(rawElapsed = current.optDouble("elapsed", Double.NaN)) && !Double.isNaN(rawElapsed) && rawElapsed >= 0.0d;
        ToolchangeStatsScope printCounter = parseTimeCounter(stats != null ? stats.optJSONObject("tc_print") : null);
        ToolchangeStatsScope totalCounter = parseTimeCounter(stats != null ? stats.optJSONObject("tc_total") : null);
        JSONArray daily = stats != null ? stats.optJSONArray("tc_daily") : null;
        List dailyCounts;
        if (daily == null) {
            dailyCounts = emptyList;
        } else {
            // Entries are keyed by date, so a later entry for the same date replaces an earlier
            // one.
            LinkedHashMap countsByDate = new LinkedHashMap();
            int length = daily.length();
            for (int i = 0; i < length; i++) {
                JSONObject dayJson = daily.optJSONObject(i);
                if (dayJson != null) {
                    String date = dayJson.optString("date");
                    Object parsedDate;
                    try {
                        // A date that LocalDate.parse rejects (anything not in yyyy-MM-dd form) is
                        // wrapped as a failure rather than thrown, and that day is skipped.
                        parsedDate = LocalDate.parse(date);
                    } catch (Throwable th) {
                        parsedDate = ResultFailures.wrap(th);
                    }
                    if (parsedDate instanceof Result.Failure) {
                        date = null;
                    }
                    if (date != null) {
                        Object countValue = dayJson.opt("count");
                        Number number = countValue instanceof Number ? (Number) countValue : null;
                        if (number != null) {
                            double count = number.doubleValue();
                            // Only whole, non-negative counts that fit in an int are kept
                            if (!Double.isInfinite(count) && !Double.isNaN(count) && !(count < 0.0d)
                                    && !(count > 2.147483647E9) && count % 1.0d == 0.0d) {
                                countsByDate.put(date, Integer.valueOf((int) count));
                            }
                        }
                    }
                }
            }
            Set entries = countsByDate.entrySet();
            ProfileInstallerUtils.requireNonNullNamed(entries, "<get-entries>(...)");
            // The entries are ordered by the given comparator before conversion, so the output
            // order comes from the comparator, not from insertion.
            Iterable sortedEntries = ListUtils.sortedWith((Iterable) entries, new ComparatorLambda(26));
            ArrayList dailyList = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedEntries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                ProfileInstallerUtils.checkNotNull(entry);
                Object key = entry.getKey();
                ProfileInstallerUtils.requireNonNullNamed(key, "component1(...)");
                String date = (String) key;
                Object value = entry.getValue();
                ProfileInstallerUtils.requireNonNullNamed(value, "component2(...)");
                int count = (Integer) value;
                dailyList.add(new DailyToolchangeCount(date, count));
            }
            dailyCounts = dailyList;
        }
        // The snapshot reports spool data as present whenever the spools map is non-empty.
        return new ToolchangerSnapshot(currentTool, toolCount, tools, groups, state, seeded, hasOffsets, adaptive, appliedTool, appliedX, appliedY, appliedZ, toolOffsets, hasStats, changeActive, elapsed, hasElapsed, activeStage, stages, printCounter, totalCounter, dailyCounts, multitoolActive, changeFromTool, changeToTool, targetTool, runoutActive, runoutTool, nextTool, runoutContinueLength, runoutRemaining, !spools.isEmpty(), null, 0, 2);
    }

    /**
     * Same encoding as encodeUrlComponent, but any exception is rethrown unchecked, so callers
     * need no throws clause.
     */
    public static final String encodeUrlComponentUnchecked(String value) {
        try {
            String encoded = URLEncoder.encode(value, "UTF-8");
            ProfileInstallerUtils.requireNonNullNamed(encoded, "encode(...)");
            return TextUtils2.replace(encoded, "+", "%20");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Walks the error and the sequence of throwables generated from it. If any message contains
     * either mismatch text, ignoring case, it returns a fixed message saying LAN management is off
     * because the agent's TLS identity no longer matches its binding. Otherwise the result comes
     * from the outer error alone.
     */
    public static final String describeError(Throwable error) {
        ProfileInstallerUtils.checkNotNullParameter(error, "error");
        for (Iterator it = SequencesKt.generateSequence(error, new ApiMapper(28)).iterator(); it.hasNext();) {
            Throwable cause = (Throwable) it.next();
            String message = cause.getMessage();
            if (message == null || !StringUtils.containsIgnoreCase(message, "Agent public key fingerprint mismatch", true)) {
                String message2 = cause.getMessage();
                if (message2 == null || !StringUtils.containsIgnoreCase(message2, "certificate pin mismatch", true)) {
                    continue;
                }
            }
            return "Agent TLS 身份与当前绑定不一致，局域网管理已停用";
        }
        // Only the outermost error's own message is used here, never a cause's. Example: an
        // IOException with a blank message yields "IOException".
        String message = error.getMessage();
        if (message != null) {
            if (StringUtils.isBlank(message)) {
                message = null;
            }
            if (message != null) {
                return message;
            }
        }
        return error.getClass().getSimpleName();
    }

    public static final String joinUrl(String baseUrl, String path) {
        try {
            ProfileInstallerUtils.checkNotNullParameter(baseUrl, "baseUrl");
            ProfileInstallerUtils.checkNotNullParameter(path, "path");
            URI baseUri = new URI(StringUtils.normalizeUrl(baseUrl).toString());
            URI pathUri = new URI(path);
            String rawAuthority = baseUri.getRawAuthority();
            if (rawAuthority == null) {
                throw new IllegalStateException("Moonraker URL must include a host");
            }
            String basePath = baseUri.getRawPath();
            if (basePath == null) {
                basePath = "";
            }
            String trimmedBasePath = StringUtils.removeTrailingChar(basePath, '/');
            String requestPath = pathUri.getRawPath();
            if (requestPath == null) {
                requestPath = "";
            }
            String fullPath = (trimmedBasePath.length() != 0 || requestPath.length() != 0) ? trimmedBasePath.length() == 0 ? Checks.concat("/", StringUtils.removeLeadingChar(requestPath, '/')) : requestPath.length() == 0 ? trimmedBasePath : Utils.joinThree(trimmedBasePath, "/", StringUtils.removeLeadingChar(requestPath, '/')) : "/";
            ArrayList queries = Lists.fromArray(new String[]{baseUri.getRawQuery(), pathUri.getRawQuery()});
            ArrayList nonEmptyQueries = new ArrayList();
            for (Object query : queries) {
                if (((String) query).length() > 0) {
                    nonEmptyQueries.add(query);
                }
            }
            // The base query comes first, then the request query, joined with '&'. Example: "?a=1"
            // on the base and "?b=2" on the path give "?a=1&b=2". Empty queries are left out, and
            // the '?' is added only when something remains.
            String query = ListUtils.joinToString(nonEmptyQueries, "&", null, null, null, 62);
            StringBuilder sb = new StringBuilder();
            sb.append(baseUri.getScheme());
            sb.append("://");
            sb.append(rawAuthority);
            sb.append(fullPath);
            if (query.length() > 0) {
                sb.append('?');
                sb.append(query);
            }
            String url = sb.toString();
            ProfileInstallerUtils.requireNonNullNamed(url, "toString(...)");
            return url;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Null, NaN, infinite and negative values all collapse to 0.0. Example: -3.5 gives 0.0, while
     * 12.0 stays 12.0.
     */
    public static final double clampNonNegative(Double d) {
        if (d == null || d.isInfinite() || d.isNaN()) {
            d = null;
        }
        if (d == null) {
            return 0.0d;
        }
        double value = d.doubleValue();
        return value < 0.0d ? 0.0d : value;
    }

    public static final double optDoubleOrZero(String key, JSONObject json) {
        // A missing key reads as zero here, unlike optFiniteDouble, which returns null.
        double value = json.optDouble(key, 0.0d);
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return 0.0d;
        }
        return value;
    }

    public static final Double optNonNegativeDouble(String key, JSONObject json) {
        Double value = Double.valueOf(json.optDouble(key, Double.NaN));
        // Works like optFiniteDouble, except that negative numbers also give null.
        if (value.isInfinite() || value.isNaN() || value.doubleValue() < 0.0d) {
            return null;
        }
        return value;
    }

    public static final Double optNullableDouble(String key, JSONObject json) {
        // An explicit JSON null is treated like a missing key, and a null object gives null too.
        if (json == null || json.isNull(key)) {
            return null;
        }
        double value = json.optDouble(key, Double.NaN);
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return null;
        }
        return Double.valueOf(value);
    }

    public static final String optStringOrDefault(String key, String fallback, JSONObject json) {
        // A null object, a missing key and a blank string all yield the fallback.
        if (json != null) {
            String value = json.optString(key, fallback);
            ProfileInstallerUtils.checkNotNull(value);
            if (!StringUtils.isBlank(value)) {
                return value;
            }
        }
        return fallback;
    }

    /**
     * Returns null when the key is absent or its value is not a finite number. Otherwise it rounds
     * toward positive infinity when roundUp is set and toward negative infinity when it is not.
     * Example: 2.1 gives 3 or 2, and -2.1 gives -2 or -3. The int cast pins values beyond int
     * range to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static final Integer optRoundedInt(JSONObject json, String key, boolean roundUp) {
        if (json == null || !json.has(key)) {
            return null;
        }
        Double value = Double.valueOf(json.optDouble(key, Double.NaN));
        if (value.isInfinite() || value.isNaN()) {
            value = null;
        }
        if (value == null) {
            return null;
        }
        double number = value.doubleValue();
        return Integer.valueOf((int) (roundUp ? Math.ceil(number) : Math.floor(number)));
    }

    /**
     * Returns a blank value as "". A value with a scheme is returned as normalized. Anything
     * without a scheme, including text that fails to parse as a URI, is handed to joinUrl as a
     * path on baseUrl.
     */
    public static final String resolveUrl(String baseUrl, String value) {
        ProfileInstallerUtils.checkNotNullParameter(baseUrl, "baseUrl");
        ProfileInstallerUtils.checkNotNullParameter(value, "value");
        String trimmed = StringUtils.normalizeUrl(value).toString();
        if (StringUtils.isBlank(trimmed)) {
            return "";
        }
        Object parsed;
        try {
            parsed = new URI(trimmed);
        } catch (Throwable th) {
            parsed = ResultFailures.wrap(th);
        }
        URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
        return (uri != null ? uri.getScheme() : null) == null ? joinUrl(baseUrl, trimmed) : trimmed;
    }

    /**
     * Maps every stage_keys entry, in stage order, to its clamped value, so a missing or invalid
     * stage reads as 0.0. A null input gives the shared empty map instead.
     */
    public static final Map parseStageTemperatures(JSONObject json) {
        if (json == null) {
            return EmptyMapHolder.INSTANCE;
        }
        Iterable stageKeys = stage_keys;
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(stageKeys, 10));
        // The map is sized to at least 16 entries.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap stageValues = new LinkedHashMap(capacity);
        Iterator it = stageKeys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            stageValues.put(key, clampNonNegative(json.optDouble(key, Double.NaN)));
        }
        return stageValues;
    }

    /**
     * Accepts either an array of spool objects or an object whose values are spool objects.
     * Non-object elements and entries that parseSpool rejects are skipped, and any other input
     * gives an empty list.
     */
    public static final List parseSpools(Object value) {
        if (value instanceof JSONArray) {
            ListBuilder spoolBuilder = h11.A();
            JSONArray array = (JSONArray) value;
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject spoolJson = array.optJSONObject(i);
                if (spoolJson != null) {
                    SpoolmanSpool spool = parseSpool(spoolJson);
                    if (spool != null) {
                        spoolBuilder.add(spool);
                    }
                }
            }
            return h11.ao(spoolBuilder);
        }
        if (value instanceof JSONObject) {
            ListBuilder spoolBuilder = h11.A();
            JSONObject json = (JSONObject) value;
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                JSONObject spoolJson = json.optJSONObject(keys.next());
                if (spoolJson != null) {
                    SpoolmanSpool spool = parseSpool(spoolJson);
                    if (spool != null) {
                        spoolBuilder.add(spool);
                    }
                }
            }
            return h11.ao(spoolBuilder);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Returns null when the id is missing or not positive. Missing or blank filament fields fall
     * back to placeholder name and material text, a default color and an empty vendor. A leading
     * '#' is stripped from the color, so "#ff0000" becomes "ff0000".
     */
    public static final SpoolmanSpool parseSpool(JSONObject json) {
        int id = json.optInt("id", -1);
        if (id <= 0) {
            return null;
        }
        JSONObject filament = json.optJSONObject("filament");
        JSONObject vendor = filament != null ? filament.optJSONObject("vendor") : null;
        return new SpoolmanSpool(id, new Filament(optStringOrDefault("name", "未知", filament), optStringOrDefault("material", "未知", filament), StringUtils.removeLeadingChar(optStringOrDefault("color_hex", "8d8d8d", filament), '#'), optStringOrDefault("name", "", vendor), optNullableDouble("weight", filament)), optNullableDouble("initial_weight", json), optNullableDouble("remaining_weight", json), optNullableDouble("remaining_length", json));
    }

    /**
     * A null object gives a default-built scope. Otherwise negative counts become 0, elapsed is
     * clamped, and stage times go through parseStageTemperatures.
     */
    public static final ToolchangeStatsScope parseTimeCounter(JSONObject json) {
        if (json == null) {
            return new ToolchangeStatsScope();
        }
        int count = json.optInt("count", 0);
        if (count < 0) {
            count = 0;
        }
        return new ToolchangeStatsScope(count, clampNonNegative(Double.valueOf(json.optDouble("elapsed", Double.NaN))), parseStageTemperatures(json.optJSONObject("stages")));
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the generic T lets a checked throwable pass without a throws clause. The
        // RuntimeException return type lets callers write "throw sneakyThrow(th)", so that
        // statement ends the method.
        throw (T) thrown;
    }
}
