// The rest of class CommandDispatcher: the kinds whose names are not joined yet. Each moves back into
// CommandDispatcher.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;

/**
 * Runs one of several small actions picked by kind, each reading its inputs from the five shared
 * slots first to fifth, whose types differ from kind to kind. Most kinds write new values into
 * MutableState slots, launch a coroutine on the CoroutineScope held in one of the slots, or both.
 * Any kind without a case of its own takes the default branch. Every branch returns
 * UnitValue.INSTANCE, so callers get nothing back but the side effects.
 */
public abstract class CommandDispatcher {
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            CameraControlHolder s = (CameraControlHolder)this.first;
            if (s != null) {
               Map m = (Map)((MutableState)this.third).getValue();
               LinkedHashMap l = new LinkedHashMap();

               // Keeps only the settings that apply. For example, with values {a=1, b=2}, where
               // spec a is applicable and spec b is not, l ends as {a=1}. The LinkedHashMap keeps
               // the map's entry order.
               entries:
               for (Map.Entry entry : (Set<Map.Entry>)m.entrySet()) {
                  String key = (String)entry.getKey();

                  // Finds the first spec with the entry's name. Only that spec decides whether the
                  // entry is kept.
                  for (SettingSpec element : (ArrayList<SettingSpec>)((OnvifImagingState)this.fourth).fields) {
                     if (Checks.areEqual(element.name, key)) {
                        if (PtzOptions.isSettingApplicable(element, (LinkedHashMap)this.fifth)) {
                           l.put(entry.getKey(), entry.getValue());
                        }

                        // Jumps to the next entry once a spec matches, whether or not the entry
                        // was kept. Without this jump, control would fall through to the throw
                        // below.
                        continue entries;
                     }
                  }

                  // Reached only when no spec has the key's name. One unknown key aborts the whole
                  // action before any move starts.
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }

               ControlTarget u = ((CameraControlState)this.second).target;
               // Starts the move only if this state has a target and it equals the target in the
               // holder's current state. A stale or empty target does nothing.
               if (u != null && Checks.areEqual(((CameraControlState)((ValueFlow)((StateFlowView)s.stateReader).source).getValue()).target, u)) {
                  CameraController c = (CameraController)s.controller;
                  CameraController.startMove(c, new PresetCommandCoroutine(c, l, null, 0), 1);
               }
            }

            return UnitValue.INSTANCE;
         // Writes false into the third slot, then stores the operation context and the printer id
         // that was active when the action ran.
         case 2:
            ((MutableState)this.third).setValue(Boolean.FALSE);
            int defaults = StateDefaults.defaultValue;
            ((MutableState)this.fourth).setValue((DashboardOperationContext)this.first);
            String activePrinterId = ((ControlUiState)this.second).activePrinterId;
            ((MutableState)this.fifth).setValue(activePrinterId);
            return UnitValue.INSTANCE;
         case 3:
            int defaults2 = StateDefaults.defaultValue;
            ((MutableState)this.third).setValue((DashboardOperationContext)this.first);
            Card card = (Card)this.second;
            DashboardMacroCardConfig config = (DashboardMacroCardConfig)this.fourth;
            // Pairs the card's display name with its macro config as the value stored in the fifth
            // slot.
            CardConfigEntry v = new CardConfigEntry(card.displayName, config);
            ((MutableState)this.fifth).setValue(v);
            return UnitValue.INSTANCE;
         case 4:
            MutableState m4 = (MutableState)this.third;
            // Acts only when the selection in the third slot changes. The list in the second slot
            // is emptied before the new selection is stored, and the host is configured last.
            if (m4.getValue() != this.first) {
               java.util.List empty = EmptyEntries.INSTANCE;
               ((MutableState)this.second).setValue(empty);
               m4.setValue(this.first);
               MacroCommandPanel.configureHost((FocusManager)this.fourth, (ConfigMarker)this.fifth);
            }

            return UnitValue.INSTANCE;
         case 5:
            ((MutableState)this.third).setValue(null);
            MutableState m5 = (MutableState)this.fourth;
            String str = (String)this.first;
            m5.setValue(str);
            Function2 action = (Function2)this.fifth;
            TextActionCoroutine x = new TextActionCoroutine(action, str, m5, null);
            Coroutines.launch((CoroutineScope)this.second, null, null, x, 3);
            return UnitValue.INSTANCE;
         case 6:
            PendingAction pending = (PendingAction)this.fourth;
            ValueProvider callback = (ValueProvider)this.fifth;
            MutableState m6 = (MutableState)this.third;
            StateHolderWrapper sw = (StateHolderWrapper)this.second;
            HolderActionCoroutine task = new HolderActionCoroutine(sw, pending, callback, m6, null);
            // Unlike kinds 5, 9 and 12, this kind keeps its scope in the first slot. Kind 13 and
            // the default branch do the same.
            Coroutines.launch((CoroutineScope)this.first, null, null, task, 3);
            return UnitValue.INSTANCE;
         case 8:
            ConfigFile file = (ConfigFile)((MutableState)this.third).getValue();
            // Does nothing when no file is selected. Otherwise it records the pending transfer
            // before navigating to the file's path.
            if (file != null) {
               PrinterOperationContext summary = ((FilesUiState)this.second).toSummary();
               StateHolderWrapper sw2 = (StateHolderWrapper)this.first;
               PendingFileTransfer ln = new PendingFileTransfer(sw2, file.name, summary);
               ((MutableState)this.fifth).setValue(ln);
               ((PathNavigator)this.fourth).navigateTo(file.path);
            }

            return UnitValue.INSTANCE;
         case 9:
            ((MutableState)this.third).setValue(null);
            GateRequest request = (GateRequest)this.first;
            GateClient client = (GateClient)this.fourth;
            MutexGate g = (MutexGate)this.fifth;
            GatedTaskCoroutine gatedTask = new GatedTaskCoroutine(client, request, g, null);
            Coroutines.launch((CoroutineScope)this.second, null, null, gatedTask, 3);
            return UnitValue.INSTANCE;
         case 10:
            AtomicBoolean flag = (AtomicBoolean)this.first;
            Object payload = this.fourth;
            AtomicReference errorRef = (AtomicReference)this.fifth;
            // Passes the shared flag and error reference on unchanged, so closeWithError works on
            // the same objects the caller holds.
            RealtimeConnector.closeWithError(flag, (CoroutineHolder)this.second, (ConnectionHolder)this.third, payload, errorRef, null);
            return UnitValue.INSTANCE;
         case 11:
            // Disables the jog controls first, then launches the stop on the scope in the fifth
            // slot.
            JogFlags.setEnabled((MutableState)this.third, false);
            PrinterController printerController = (PrinterController)this.first;
            JogCommand command = (JogCommand)this.second;
            ControlUiState state = (ControlUiState)this.fourth;
            JogStopCoroutine stopTask = new JogStopCoroutine(printerController, command, state, null, 1);
            JogControls.launchStop((CoroutineScope)this.fifth, stopTask);
            return UnitValue.INSTANCE;
         case 12:
            AgentEndpoint endpoint = (AgentEndpoint)this.first;
            if (endpoint != null) {
               String profileId = ((SettingsPrinterUiState)this.third).activePrinterId;
               String url = endpoint.buildUrl();
               CameraStore store = (CameraStore)this.second;
               // Saves the endpoint's URL for the active printer through the store's driver, and
               // only then launches the sync. A null endpoint skips both steps.
               StoreStatement statement = new StoreStatement(store, profileId, url, 2);
               store.driver.execute(store.key, statement);
               ValueProvider provider = (ValueProvider)this.fifth;
               EndpointSyncCoroutine syncTask = new EndpointSyncCoroutine(store, provider, null);
               Coroutines.launch((CoroutineScope)this.fourth, null, null, syncTask, 3);
            }

            return UnitValue.INSTANCE;
         case 13:
            SelectableItem item = (SelectableItem)this.second;
            MutableState m7 = (MutableState)this.third;
            ItemCallback itemCallback = (ItemCallback)this.fifth;
            PrinterSession session = (PrinterSession)this.fourth;
            SelectItemCoroutine selectTask = new SelectItemCoroutine(item, session, m7, itemCallback, null);
            Coroutines.launch((CoroutineScope)this.first, null, null, selectTask, 3);
            return UnitValue.INSTANCE;
         default:
            // Handles every kind not matched above. It builds the item action from the same slots
            // that kind 13 uses, and it is the only branch with no kind number of its own.
            SelectableItem item2 = (SelectableItem)this.second;
            ValueProvider provider2 = (ValueProvider)this.fifth;
            MutableState m8 = (MutableState)this.third;
            PrinterSession session2 = (PrinterSession)this.fourth;
            ItemActionCoroutine itemTask = new ItemActionCoroutine(item2, session2, provider2, m8, null);
            Coroutines.launch((CoroutineScope)this.first, null, null, itemTask, 3);
            return UnitValue.INSTANCE;
      }
   }
}
