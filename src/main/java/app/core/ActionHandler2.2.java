// The rest of class ActionHandler2: the case blocks and members whose names are not joined yet. Each moves back
// into ActionHandler2.java once what it uses is in the build.
package app.core;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.Continuation;

import com.evdavia.PrintMonitorService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public abstract class ActionHandler2 {
  public final Object invoke(Object obj) {
    // Dispatches on opcode. Each case casts obj to the one type it expects and h to the type that
    // case works on, so a mismatched pair fails with a ClassCastException. Cases that receive a
    // Continuation pass it to a suspending call and return that call's result unchanged.
    int i = opcode;
    switch (i) {
      case 0: {
        // A true value starts a session. False tears the session down: cancel jobs are launched
        // for the pending items, but only when channel is non-null. After that, the map and
        // pendingItem are cleared and the session is finished in either case.
        boolean secondScreen = ((Boolean) obj).booleanValue();
        SyncState2 syncState2 = (SyncState2) h;
        if (secondScreen) {
          syncState2.startSession();
        } else {
          ReentrantLock stateLock = syncState2.channel;
          PendingMap onResult = syncState2.pending;
          if (stateLock != null) {
            Object[] table = onResult.values;
            long[] snapshot = onResult.controls;
            // The loop visits words 0 through length - 2, so the final word of the control array
            // is never read. With fewer than two words, nothing is walked.
            int lastGroup = snapshot.length - 2;
            if (lastGroup >= 0) {
              int group = 0;
              // Walk the occupied slots of the open-addressing table, eight control bytes per word.
              while (true) {
                long word = snapshot[group];
                if ((word & (~word << 7) & -9187201950435737472L) != -9187201950435737472L) {
                  // Every group but the last scans 8 slots, and the last scans 7. For group <
                  // lastGroup, ~(group - lastGroup) is non-negative and >>> 31 gives 0. At group
                  // == lastGroup it is ~0 = -1, and >>> 31 gives 1. For example, with lastGroup 2,
                  // groups 0 and 1 scan 8 slots and group 2 scans 7.
                  int slots = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < slots; ++slot) {
                    // A low byte below 128 marks an occupied slot. Its item sits at group * 8 +
                    // slot in the values array, and each occupied slot gets its own
                    // CancelProgressJob launched in the session scope.
                    if ((word & 255L) < 128L) {
                      Elapsed item = (Elapsed) table[(group << 3) + slot];
                      Coroutines.launch$default(syncState2.getScope(), null, null, new CancelProgressJob(syncState2, item, null), 3);
                    }

                    word >>= 8;
                  }

                  // Only the last group scans fewer than eight slots, so this exits right after
                  // it. The group == lastGroup check below covers a last group whose word failed
                  // the test above.
                  if (slots != 8) {
                    break;
                  }
                }

                if (group == lastGroup) {
                  break;
                }

                ++group;
              }
            }

            Elapsed pendingItem = syncState2.pendingItem;
            if (pendingItem != null) {
              Coroutines.launch$default(syncState2.getScope(), null, null, new CancelPendingJob(syncState2, pendingItem, null), 3);
            }
          }

          // Clearing happens after the jobs were launched with their items, and it also runs when
          // channel is null. So this branch always ends with an empty pending map and no
          // pendingItem.
          onResult.clear();
          syncState2.pendingItem = null;
          syncState2.finishSession();
        }

        return Unit.INSTANCE;
      }
      case 3: {
        String text = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(text, "p0");
        ModelSource source = (ModelSource) h;
        source.getClass();
        synchronized (source.lock) {
            long nextVersion = source.version + 1;
            source.version = nextVersion;
            // The version bump and the trimmed name are written together under source.lock, so
            // code holding that lock sees both or neither. notifyChanged runs only after the lock
            // is released.
            source.displayName = StringUtils.trim(text).toString();
        }
        source.notifyChanged();
        return Unit.INSTANCE;
      }
      case 4: {
        Continuation controller = (Continuation) obj;
        PrinterController printerController = (PrinterController) h;
        PrinterActionFunction bedMeshClear = new PrinterActionFunction(20);
        // Sends the BED_MESH_CLEAR command through the controller's store. The caller's
        // Continuation is handed on so the suspending send can resume it.
        return Connection.sendCommand(printerController.store, "BED_MESH_CLEAR", bedMeshClear, controller, 6);
      }
      case 5: {
        Continuation indicator = (Continuation) obj;
        return ((PrinterController) h).store.resetMesh(indicator);
      }
      case 7: {
        Throwable exception = (Throwable) obj;
        ((ErrorReporter) h).report(exception);
        return Unit.INSTANCE;
      }
      case 11: {
        boolean busy = ((Boolean) obj).booleanValue();
        ((AuthStateViewModel) h).setStatusBusy(busy);
        return Unit.INSTANCE;
      }
      case 12:
        // Delegates to selectProfile, which updates the view model and then edits the connection's
        // agent list.
        return selectProfile(obj);
      case 15: {
        JobsResult result = (JobsResult) obj;
        AuthStateViewModel.applyJobs((AuthStateViewModel) h, result);
        return Unit.INSTANCE;
      }
      case 16: {
        Continuation parts = (Continuation) obj;
        return ((HybridPrintManager) h).discovery.discoverPrinters(parts);
      }
      case 17: {
        Continuation parts = (Continuation) obj;
        return ((HybridPrintManager) h).discovery.discoverCloud(parts);
      }
      case 18: {
        Continuation parts = (Continuation) obj;
        return ((HybridPrintManager) h).discovery.discoverLocal(parts);
      }
      case 19: {
        String p0 = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(p0, "p0");
        return ((ProfileLookup) h).lookup(p0);
      }
      case 20: {
        Continuation continuation = (Continuation) obj;
        CloudClient client = (CloudClient) h;
        // Runs a ClearPendingState block through the client and returns its suspending result.
        return client.execute(new ClearPendingState(client, null), continuation);
      }
      case 22: {
        Continuation serviceConnection = (Continuation) obj;
        CloudClient client = (CloudClient) h;
        // Same call as case 20; only the name of the Continuation differs.
        return client.execute(new ClearPendingState(client, null), serviceConnection);
      }
      case 23: {
        Continuation barrier = (Continuation) obj;
        return ((Connection) h).awaitStatus(barrier);
      }
      case 24: {
        Continuation barrier = (Continuation) obj;
        return ((Connection) h).awaitFiles(barrier);
      }
      case 25: {
        Continuation barrier = (Continuation) obj;
        return ((Connection) h).awaitJobQueue(barrier);
      }
      case 26: {
        Continuation barrier = (Continuation) obj;
        return ((Connection) h).awaitHistory(barrier);
      }
      case 27: {
        PrinterSessionState p0 = (PrinterSessionState) obj;
        ProfileInstallerUtils.checkNotNullParameter(p0, "p0");
        return ((Connection) h).applyState(p0);
      }
      case 28:
        // Returns a Boolean telling whether the connection's snapshot version equals the given
        // number.
        return matchesVersion(obj);
    }
  }

  /**
   * Takes a profile id, records the printer and device of the matching agent, then removes or
   * resets that agent in the connection. Both lookups are linear scans that return the first agent
   * whose id equals the profile id by safeEquals, or null. The method always returns Unit. An id
   * with no matching agent only triggers refreshState and the locked block's save and restore.
   */
  private final Object selectProfile(Object obj) {
    Object found;
    String profileId = (String) obj;
    ProfileInstallerUtils.checkNotNullParameter(profileId, "p0");
    AuthStateViewModel viewModel = (AuthStateViewModel) this.h;
    viewModel.getClass();
    Connection connection = viewModel.connection;
    Iterator<AgentConfig> iterator = connection.snapshot().agents.iterator();
    while (true) {
      if (iterator.hasNext()) {
        found = iterator.next();
        if (ProfileInstallerUtils.safeEquals(((AgentConfig) found).id, profileId)) {
          break;
        }
      } else {
        found = null;
        break;
      }
    }
    AgentConfig agentConfig = (AgentConfig) found;
    // The association needs both printerId and deviceId to be set. The device id alone is enough
    // to be added as an allowed host.
    if (agentConfig != null) {
      String printerId = agentConfig.printerId;
      String deviceId = agentConfig.deviceId;
      if (printerId != null && deviceId != null) {
        PrinterProfileAssociationKey association = new PrinterProfileAssociationKey(printerId, deviceId);
        viewModel.profileAssociations.add(association);
      }
      if (deviceId != null) {
        Collection singleton = (Collection) AppHelpers.singletonSet(deviceId);
        viewModel.addAllowedHosts(singleton);
      }
    }
    viewModel.refreshState();
    connection.getClass();
    ProfileInstallerUtils.checkNotNullParameter(profileId, "profileId");
    // Nested entries on the same lock share one saved state. Only the call that finds depth at 0
    // captures the stateFlow value, and only that call writes it back in the finally block; inner
    // calls just count depth up and down.
    synchronized (connection.lock) {
      int previous = connection.depth;
      boolean first = previous == 0;
      if (first) {
        connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
      }
      connection.depth++;
      try {
        Object match;
        // The agent is searched again in a fresh snapshot taken under the lock, rather than
        // reusing agentConfig from the first scan.
        Iterator<AgentConfig> it = connection.snapshot().agents.iterator();
        while (true) {
          if (it.hasNext()) {
            match = it.next();
            if (ProfileInstallerUtils.safeEquals(((AgentConfig) match).id, profileId)) {
              break;
            }
          } else {
            match = null;
            break;
          }
        }
        AgentConfig agentConfig2 = (AgentConfig) match;
        if (agentConfig2 != null) {
          // A cloud agent is removed from the list. An agent from any other source stays and is
          // replaced by an updated copy.
          if (agentConfig2.source == PrinterSource.CLOUD) {
            Iterable iterable = connection.snapshot().agents;
            List arrayList = new ArrayList();
            Iterator elements = iterable.iterator();
            while (elements.hasNext()) {
              Object element = elements.next();
              if (!ProfileInstallerUtils.safeEquals(((AgentConfig) element).id, profileId)) {
                arrayList.add(element);
              }
            }
            List listOf_list = arrayList;
            // The agent list never ends up empty. Removing the last agent leaves a single default
            // entry in its place, which ListUtils.first below relies on.
            if (listOf_list.isEmpty()) {
              listOf_list = h11.R(PrintDeckUtils.createNamedItem("http://192.168.1.100:7125"));
            }
            connection.setAgents(listOf_list);
            // This block runs when the removed agent was the selected one. The first remaining
            // agent becomes active, and heaters, files, busy, connected, error, warning and paused
            // are reset. Agent kind, orientation and base URL are then taken from the new
            // selection. Orientation falls back to PORTRAIT when none is stored, and the base URL
            // falls back to the default address when the agent's url is null.
            if (ProfileInstallerUtils.safeEquals(connection.snapshot().selectedId, profileId)) {
              connection.setActiveAgentId(((AgentConfig) ListUtils.first(listOf_list)).id);
              connection.resetHeaters(null);
              connection.resetFiles(null);
              connection.setBusy(false);
              connection.setConnected(false);
              connection.setError(null);
              connection.setWarning(null);
              connection.setPaused(false);
              connection.setAgentKind(connection.findAgent(connection.snapshot().selectedId));
              connection.setOrientation(connection.store.orientationFor(connection.snapshot().selectedId, Orientation.PORTRAIT));
              String url = connection.currentAgent().url;
              if (url == null) {
                url = "http://192.168.1.100:7125";
              }
              connection.setBaseUrl(url);
            }
            connection.resetSession(null, null);
            connection.setSelectedProfile(profileId);
          } else {
            // The selected agent also gets its heaters, files and status flags reset, but it stays
            // selected and no new base URL is set.
            AgentConfig copy = AgentConfig.copy(agentConfig2, null, null, null, null, null, null, false, null, 519);
            connection.updateAgent(copy);
            if (ProfileInstallerUtils.safeEquals(connection.snapshot().selectedId, profileId)) {
              connection.resetHeaters(null);
              connection.resetFiles(null);
              connection.setBusy(false);
              connection.setConnected(false);
              connection.setError(null);
              connection.setWarning(null);
              connection.setPaused(false);
            }
            connection.resetSession(null, null);
          }
        }
        return Unit.INSTANCE;
      } finally {
        connection.depth--;
        // The outermost nesting level puts back the state captured on entry.
        if (first) {
          Object saved = connection.savedState;
          if (saved == null) {
            // savedState was captured on entry under the same lock, so it is null here only if
            // stateFlow held null at that time.
            throw new IllegalArgumentException("Required value was null.");
          }
          connection.savedState = null;
          MutableStateFlow flow = connection.stateFlow;
          Object current;
          // Retries compareAndSet until it succeeds, so the captured value is written even if the
          // flow changes between the read and the set.
          do {
            current = flow.getValue();
          } while (!flow.compareAndSet(current, saved));
        }
      }
    }
  }

  /**
   * Runs the version check inside the same depth-counted save-and-restore block as selectProfile.
   * obj may be any Number and is compared by its long value, so Integer 5 and Long 5 both match a
   * version of 5.
   */
  private final Object matchesVersion(Object obj) {
    Connection connection;
    long expected = ((Number) obj).longValue();
    connection = (Connection) this.h;
    synchronized (connection.lock) {
        boolean first = connection.depth == 0;
        if (first) {
            connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
        }
        connection.depth++;
        try {
            boolean matches = connection.snapshot().version == expected;
            return Boolean.valueOf(matches);
        } finally {
            connection.depth--;
            if (first) {
                Object value = connection.savedState;
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                connection.savedState = null;
                MutableStateFlow flow = connection.stateFlow;
                Object current;
                do {
                    current = flow.getValue();
                } while (!flow.compareAndSet(current, value));
            }
        }
    }
  }
}
