/*
 * Callback run with an SQLiteDatabase that writes one event and prunes the events table inside a
 * single transaction. It inserts the instance id, the event's eventId, the time and the JSON text.
 * It then deletes rows older than seven days before that time and keeps only the newest 20000 rows
 * by ordinal. If any step throws, the transaction is not marked successful, so all three steps
 * roll back and the error is rethrown unchanged.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;
import kotlin.Unit;

public final class EventInsertAction implements Callback {
    public final String instanceId;
    public final JSONObject payload;
    public final long occurredAt;

    public EventInsertAction(String instanceId, JSONObject event, long time, Store store) {
        this.instanceId = instanceId;
        this.payload = event;
        this.occurredAt = time;
    }
    @Override
    public Object invoke(Object p0) {
        try {
            Object instanceId = this.instanceId;
            JSONObject event = this.payload;
            long occurredAt = this.occurredAt;
            SQLiteDatabase database = (SQLiteDatabase) p0;
            ProfileInstallerUtils.checkNotNullParameter(database, "db");
            database.beginTransaction();
            try {
                // getString throws JSONException when eventId is missing, which happens before any
                // write, so nothing is stored.
                String eventId = event.getString("eventId");
                database.execSQL(
                        "INSERT INTO events(instance_id,event_id,occurred_at,payload) VALUES (?,?,?,?)",
                        new Object[]{instanceId, eventId, Long.valueOf(occurredAt), event.toString()});
                // Drop events older than seven days.
                database.delete("events", "occurred_at<?", new String[]{String.valueOf(occurredAt - 604800000L)});
                // Bound disk + scan cost: keep only the newest 20000 rows (oldest trimmed in one shot).
                database.execSQL("DELETE FROM events WHERE ordinal IN (SELECT ordinal FROM events ORDER BY ordinal DESC LIMIT -1 OFFSET 20000)");
                // Reached only after the insert and both prunes succeed. The age cutoff is
                // occurredAt minus 604800000 ms; for example, 700000000 gives 95200000.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Always runs; the work commits only if setTransactionSuccessful was reached.
                database.endTransaction();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
