/*
 * Records activity sessions as JSON events in a Store that holds an SQLite events table.
 * trackSession compares each ActivitySnapshot with the last one kept and decides whether to emit a
 * start, heartbeat or end event. appendEvent numbers each event with a per-activity sequence and
 * posts it to the store as an insert action. resetDatabase empties the table and clears the
 * tracking state, so the next collecting snapshot begins a new activity.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.time.Instant;
import java.util.UUID;

import org.json.JSONObject;

public final class EventRecorder {
   public String currentKey;
   public ActivitySnapshot lastSession;
   /**
    * Per-activity counter written into each event. It is reset to 0 when a new activity starts and
    * incremented only after the post call returns.
    */
   public long sequence;
   public boolean started;
   public final Store store;
   public String activityId;

   public EventRecorder(Store store) {
      this.store = store;
      this.activityId = "";
   }

   public final void resetDatabase() {
      Store store = this.store;
      // Holding the store's lock keeps the table wipe from interleaving with other code that
      // synchronizes on the same store.
      synchronized (store) {
         SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase((File)store.databaseFile, null);
         try {
            // The table is created first so that the delete also works on a new database file that
            // has no events table yet.
            database.execSQL("CREATE TABLE IF NOT EXISTS events (\n                ordinal INTEGER PRIMARY KEY AUTOINCREMENT, instance_id TEXT NOT NULL,\n                event_id TEXT NOT NULL UNIQUE, occurred_at INTEGER NOT NULL, payload TEXT NOT NULL\n            )");
            database.delete("events", null, null);
         } catch (Throwable failure) {
            // On failure the database is closed with the failure attached as suppressed, and the
            // original error is rethrown. On success it is closed after the try.
            try {
               throw failure;
            } finally {
               Closeables.closeWithSuppressed(database, failure);
            }
         }

         database.close();
      }

      this.lastSession = null;
      this.currentKey = null;
      this.started = false;
   }

   public final void appendEvent(ActivitySnapshot snapshot, String kind, long durationMs) {
      try {
         JSONObject event = (new JSONObject()).put("eventId", UUID.randomUUID().toString()).put("activityId", this.activityId).put("sequence", this.sequence).put("kind", kind).put("occurredAt", Instant.ofEpochMilli(snapshot.serverTimeMillis).toString()).put("durationMs", durationMs).put("authState", snapshot.authState);
         Object sessionId = snapshot.sessionId;
         JSONObject payload = event.put("sessionId", sessionId == null ? JSONObject.NULL : sessionId);
         Store store = this.store;
         String instanceId = snapshot.instanceId;
         store.post(new EventInsertAction(instanceId, payload, snapshot.serverTimeMillis, store));
         // The sequence is incremented after posting, so if building or posting throws, the next
         // event reuses the same number.
         this.sequence += 1L;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public final void trackSession(ActivitySnapshot current, boolean force) {
      String instanceId = current.instanceId;
      // A new instance id posts a ConfigUpdater and drops the open session and the started flag.
      // The next collecting snapshot then emits a fresh start.
      if (!Intrinsics.areEqual(this.currentKey, instanceId)) {
         this.store.post(new ConfigUpdater(instanceId, 24));
         this.currentKey = instanceId;
         this.lastSession = null;
         this.started = false;
      }

      if (!current.foreground) {
         this.started = false;
      }

      ActivitySnapshot previous = this.lastSession;
      boolean collecting = current.collecting;
      if (previous == null) {
         if (!collecting) {
            return;
         }

         // With no open session, a collecting snapshot opens one. It gets a new activityId and a
         // start event if none was emitted yet, and a heartbeat otherwise.
         if (!this.started) {
            this.activityId = UUID.randomUUID().toString();
            this.sequence = 0L;
            this.appendEvent(current, "start", 0L);
            this.started = true;
         } else {
            this.appendEvent(current, "heartbeat", 0L);
         }

         this.lastSession = current;
      } else {
         // A snapshot whose elapsed time went backwards is ignored and leaves the open session
         // untouched.
         if (current.elapsedMillis < previous.elapsedMillis) {
            return;
         }

         String authState = previous.authState;
         boolean changed = !authState.equals(current.authState) || !Intrinsics.areEqual(previous.sessionId, current.sessionId);
         // While still collecting with the same auth state and session id, nothing is emitted
         // unless force is set. Stopping collection, or a change in either value, always emits.
         if (!force && collecting && !changed) {
            return;
         }

         // Example: previous elapsed 1000, collect deadline 200000 and current elapsed 150000 give
         // end 150000. The event time is then 149000 ms after the previous server time, and the
         // duration is clamped to 90000.
         long end = Math.min(current.elapsedMillis, previous.collectUntilElapsedMillis);
         // Each reported interval is capped at 90 seconds.
         long duration = MiscUtils.coerceInLong(end - previous.elapsedMillis, 0L, 90000L);
         long startElapsed = previous.elapsedMillis;
         long elapsed = end - startElapsed;
         if (elapsed < 0L) {
            elapsed = 0L;
         }

         // The event describes the interval just ended, so it carries the previous snapshot's auth
         // state and session id. Its kind is end when collection has stopped.
         this.appendEvent(new ActivitySnapshot(previous.instanceId, previous.collecting, previous.serverTimeMillis + elapsed, startElapsed, previous.collectUntilElapsedMillis, authState, previous.sessionId, previous.identityGeneration, previous.foreground), collecting ? "heartbeat" : "end", duration);
         this.lastSession = !collecting ? null : current;
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
