/*
 * Filters a per-printer stream of state messages and folds the accepted ones into one current
 * state per printer. handleState checks the message type, printer and cursor fields, then compares
 * them with the printer's last accepted cursor. Full snapshots start or replace the state, while
 * deltas must follow it one sequence step at a time and are merged in. Accepted states pass
 * through that printer's parser into an UpdatedJobEvent; stale messages yield IgnoredResult and
 * gaps yield Resync. handleState is synchronized because the five maps are shared mutable state.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.SetsKt;

public final class PrinterStateRouter {

   /**
    * Maps printer id to display name; it is fixed at construction and decides which printers are
    * accepted.
    */
   public final LinkedHashMap printerConfigs;
   public final LinkedHashMap lastStates;
   public final LinkedHashMap parsers;
   /**
    * Per printer, the session ids already replaced within the current connection epoch.
    */
   public final LinkedHashMap sessionHistory;
   /**
    * Per printer, observedAt of the last accepted message; older snapshots are dropped against it.
    */
   public final LinkedHashMap lastObservedAt;

   public PrinterStateRouter(List printers) {
      ProfileInstallerUtils.checkNotNullParameter(printers, "printers");
      // Sized from the list with a floor of 16 buckets; when a printer id repeats, the last
      // agent's name is kept.
      int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(printers, 10));
      LinkedHashMap names = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      for (CloudPrinterAgent agent : (List<CloudPrinterAgent>) printers) {
         names.put(agent.printerId, agent.name);
      }

      this.printerConfigs = names;
      this.lastStates = new LinkedHashMap();
      Iterable printerIds = (Iterable) this.printerConfigs.keySet();
      int parserCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(printerIds, 10));
      LinkedHashMap parsersById = new LinkedHashMap(parserCapacity >= 16 ? parserCapacity : 16);

      for (Object printerId : printerIds) {
         // Each configured printer gets its own parser instance, so parser state is kept apart per
         // printer.
         parsersById.put((String) printerId, new AppShellStateParser());
      }

      this.parsers = parsersById;
      this.sessionHistory = new LinkedHashMap();
      this.lastObservedAt = new LinkedHashMap();
   }

   public final synchronized Marker2 handleState(JSONObject message) throws JSONException {
      if (!MessageValidator.isValidMessage(message)) {
         return IgnoredResult.INSTANCE;
      }

      String type = message.optString("type");
      if (!PrinterEvents.streamEvents.contains(type)) {
         return IgnoredResult.INSTANCE;
      }

      String printerId = message.optString("printerId");
      if (!this.printerConfigs.containsKey(printerId)) {
         return IgnoredResult.INSTANCE;
      }

      // Missing numeric fields default to -1 and a missing session id to empty text; both fail the
      // checks below and end in Resync.
      long connectionEpoch = message.optLong("connectionEpoch", -1L);
      String stateSessionId = message.optString("stateSessionId");
      long sequence = message.optLong("sequence", -1L);
      long observedAt = message.optLong("observedAt", -1L);
      if (connectionEpoch >= 0L) {
         ProfileInstallerUtils.checkNotNull(stateSessionId);
         if (!StringUtils.isBlank(stateSessionId) && sequence >= 0L && observedAt >= 0L) {
            boolean isSnapshot = ProfileInstallerUtils.safeEquals(type, "printer.state.snapshot");
            PrinterStateCursor cursor = (PrinterStateCursor) this.lastStates.get(printerId);
            // e.g. with a cursor at epoch 3, session "s1", sequence 7, only a delta at 3/s1/8
            // passes; sequence 9, another session, another epoch or a delta before any snapshot
            // returns Resync.
            if (!isSnapshot) {
               // Deltas must continue the current session without gaps
               if (cursor == null || cursor.connectionEpoch != connectionEpoch || !cursor.stateSessionId.equals(stateSessionId) || sequence != cursor.sequence + 1L) {
                  ProfileInstallerUtils.checkNotNull(printerId);
                  return new Resync(printerId);
               }
            } else if (cursor != null) {
               // A snapshot from an older epoch is stale; one from a newer epoch skips the checks
               // below and is accepted.
               if (connectionEpoch < cursor.connectionEpoch) {
                  return IgnoredResult.INSTANCE;
               }

               if (connectionEpoch == cursor.connectionEpoch) {
                  Set previousSessions = (Set) this.sessionHistory.get(printerId);
                  if (previousSessions == null) {
                     previousSessions = (Set) SetsKt.emptySet();
                  }

                  // Within one epoch, a snapshot for a session that was already replaced is
                  // ignored.
                  if (previousSessions.contains(stateSessionId)) {
                     return IgnoredResult.INSTANCE;
                  }

                  Long lastSeen = (Long) this.lastObservedAt.get(printerId);
                  long lastObserved;
                  if (lastSeen != null) {
                     lastObserved = lastSeen;
                  } else {
                     lastObserved = 0L;
                  }

                  // A snapshot observed before the last accepted message is dropped; with no
                  // record the floor is 0, which any valid observedAt passes.
                  if (observedAt < lastObserved) {
                     return IgnoredResult.INSTANCE;
                  }

                  // Within the same session a lower sequence is stale, while an equal or higher
                  // one replaces the state.
                  if (stateSessionId.equals(cursor.stateSessionId) && sequence < cursor.sequence) {
                     return IgnoredResult.INSTANCE;
                  }
               }
            }

            JSONObject data = message.optJSONObject("data");
            // A message without a data object counts as empty data: a snapshot then clears the
            // state, and a delta changes nothing.
            if (data == null) {
               data = new JSONObject();
            }

            // A delta continues the last accepted state: its top-level fields replace that state's.
            String json = (isSnapshot ? data : cursor.data).toString();
            // Reparsing the text gives an independent deep copy, so the stored state shares no
            // objects with the message or the previous cursor; for a delta, cursor is non-null
            // here because the check above returned Resync otherwise.
            JSONObject snapshot = new JSONObject(json);
            if (!isSnapshot) {
               Iterator keys = data.keys();
               while (keys.hasNext()) {
                  String key = (String) keys.next();
                  // Only top-level keys merge: state {"a":1,"b":{"x":1}} plus delta {"b":{"y":2}}
                  // becomes {"a":1,"b":{"y":2}}.
                  snapshot.put(key, data.get(key));
               }
            }
            // A new epoch starts an empty session history.
            if (cursor != null && connectionEpoch != cursor.connectionEpoch) {
               this.sessionHistory.remove(printerId);
            }

            // Same epoch with a new session: the outgoing session id is recorded so later
            // snapshots for it are ignored above.
            if (cursor != null && connectionEpoch == cursor.connectionEpoch && !stateSessionId.equals(cursor.stateSessionId)) {
               LinkedHashMap history = this.sessionHistory;
               Object sessions = history.get(printerId);
               if (sessions == null) {
                  sessions = new LinkedHashSet();
                  history.put(printerId, sessions);
               }

               AbstractCollection sessionIds = (LinkedHashSet) sessions;
               sessionIds.add(cursor.stateSessionId);
               // Keep the history bounded by dropping the oldest session
               if (sessionIds.size() > 256) {
                  // LinkedHashSet keeps insertion order, so the first id is the earliest recorded
                  // one and at most 256 ids stay.
                  sessionIds.remove(ListUtils.first(sessionIds));
               }
            }

            this.lastObservedAt.put(printerId, observedAt);
            LinkedHashMap states = this.lastStates;
            PrinterStateCursor newCursor = new PrinterStateCursor(connectionEpoch, stateSessionId, sequence, snapshot);
            states.put(printerId, newCursor);
            // The printer's parser gets the merged full state, plus whether it came from a
            // snapshot.
            PrinterSnapshot parsed = ((AppShellStateParser) MapUtils.getValue(printerId, this.parsers)).parseState(snapshot, isSnapshot).snapshot;
            ProfileInstallerUtils.checkNotNull(printerId);
            // The job is built from the parsed snapshot, the printer's configured name and the
            // message's observedAt.
            MonitoredPrintJob job = PrinterEvents.snapshotOf(parsed, printerId, (String) MapUtils.getValue(printerId, this.printerConfigs), observedAt);
            return new UpdatedJobEvent(job);
         }
      }

      // Reached when the epoch is negative, the session id blank, or sequence or observedAt
      // negative; the result asks for a resync of this printer.
      ProfileInstallerUtils.checkNotNull(printerId);
      return new Resync(printerId);
   }
}
