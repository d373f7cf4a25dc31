/*
 * Reads the print monitor's state, which is stored as one JSON string in a private
 * SharedPreferences file. load rebuilds the tasks and the reported result ids and returns both as
 * a Pair. A parse failure anywhere empties both, so the caller gets either the whole saved state
 * or nothing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

/**
 * The print monitor's persisted state: under "state", the tracked tasks and the ids of the tasks
 * whose result was already posted, as PrintStateUpdateJob writes them.
 */
public final class PrintStateStore {
    public final SharedPreferences preferences;

    public PrintStateStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences("printdeck_print_monitor", 0);
    }

    /**
     * Returns the tracked tasks and the reported result ids. Missing or unreadable state loads as
     * nothing tracked.
     */
    public final Pair<List<TrackedPrintTask>, Set<String>> load() {
        List<TrackedPrintTask> tasks = new ArrayList<>();
        // A LinkedHashSet keeps the ids in their stored order and drops duplicates.
        Set<String> resultTaskIds = new LinkedHashSet<>();
        String stored = this.preferences.getString("state", null);
        if (stored == null) {
            return new Pair<>(tasks, resultTaskIds);
        }
        try {
            JSONObject root = new JSONObject(stored);
            JSONArray array = root.optJSONArray("tasks");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // A missing key and a JSON null both give a null progress.
                    Integer progress = item.isNull("progressPercent") ? null : item.getInt("progressPercent");
                    // taskId, state and observedAtMillis are required and throw when absent. An
                    // unknown state name makes valueOf throw IllegalArgumentException.
                    tasks.add(new TrackedPrintTask(item.getString("taskId"), item.optString("printerId", null),
                            item.optString("printerName", null), item.optString("filename", null),
                            PrintStatus.valueOf(item.getString("state")), progress, item.getLong("observedAtMillis")));
                }
            }
            JSONArray ids = root.optJSONArray("resultTaskIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    resultTaskIds.add(ids.getString(i));
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            // Clearing both also drops entries that were already read. For example, a valid first
            // task is lost when the second task has a bad state.
            tasks.clear();
            resultTaskIds.clear();
        }
        return new Pair<>(tasks, resultTaskIds);
    }
}
