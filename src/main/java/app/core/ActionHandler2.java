/*
 * Dispatches one-argument callbacks by the fixed opcode: each case casts h and obj to the types it
 * needs, checks obj is non-null where required, then updates state or forwards to a method,
 * returning Unit.INSTANCE or the forwarded result. Cases 1 and 2 share an AiDiagnosisManager's
 * lock and diagnosisToken. Each bumps the token and cancels the running diagnosis job inside the
 * lock, so work started for an older token is superseded. Other cases write a StateFlow, persist a
 * preference or launch a coroutine on a receiver's scope.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.Continuation;

import com.evdavia.PrintMonitorService;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Routes every callback through one class: opcode picks the action, obj is the single argument,
 * and each branch returns Unit.INSTANCE or the value of the call it forwards to.
 */
public final class ActionHandler2 extends FunctionReference implements ClearTask {
  /**
   * Chooses the branch taken by invoke; it is set once in the constructor and never changes.
   */
  public final int opcode;

  public ActionHandler2(int parameterSize, Object receiver, Class<?> owner, String name,
      String signature, int callerType, int opcode) {
    // The superclass takes callerType second and owner before receiver, an order unlike this
    // constructor's parameters.
    super(parameterSize, callerType, owner, receiver, name, signature);
    this.opcode = opcode;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = opcode;
    // Opcodes without an explicit case, including negative values and values above 28, fall to the
    // default branch.
    switch (i) {
      case 1: {
        AiMode p0 = (AiMode) obj;
        ProfileInstallerUtils.checkNotNullParameter(p0, "p0");
        AiDiagnosisManager manager = (AiDiagnosisManager) h;
        // getClass() is called only to throw NullPointerException if h was null.
        manager.getClass();
        synchronized (manager.lock) {
            // Choosing the mode that is already active returns early, leaving the running job, the
            // scan and the result state untouched.
            if (manager._mode.getValue() == p0) {
                return Unit.INSTANCE;
            }
            // Bumping the token before cancelling marks the old diagnosis as stale; case 2
            // compares against this token before it launches anything.
            manager.diagnosisToken++;
            Job existingJob = manager.diagnosisJob;
            if (existingJob != null) {
                existingJob.cancel(null);
            }
            MutableStateFlow resultState = manager.resultState;
            Object newState = new AiProviderSetupState(null, 7, null);
            resultState.getClass();
            resultState.setValue(newState);
            manager.resetScan();
            MutableStateFlow mode = manager._mode;
            mode.getClass();
            mode.setValue(p0);
            manager.refreshActiveConfig();
        }
        // The save job is launched after the lock is released and runs for every real mode change;
        // only CLOUD also refreshes the entitlement.
        Coroutines.launch$default(
            manager.scope,
            null,
            null,
            AiSetupJobs.providerSaveJob(manager, p0),
            3);
        if (p0 == AiMode.CLOUD) {
            manager.refreshCloudEntitlement();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        AiProviderDraft draft = (AiProviderDraft) obj;
        ProfileInstallerUtils.checkNotNullParameter(draft, "p0");
        AiDiagnosisManager manager = (AiDiagnosisManager) h;
        manager.getClass();
        long generation;
        Pair2 currentGeneration;
        // Any Throwable from the locked preparation, such as from ensureProviderAllowed or from
        // building the config, becomes an error state carrying its message and ends the call
        // without starting a job.
        try {
            synchronized (manager.lock) {
                manager.ensureProviderAllowed();
                StoredProviderConfig provider = manager.savedConfig;
                // The draft is built with the saved config's apiKey when a config is saved,
                // otherwise with null.
                StoredProviderConfig built = PrintDeckHelpers.buildProviderConfig(draft, provider != null ? provider.apiKey : null);
                manager.diagnosisToken++;
                Job existingJob = manager.diagnosisJob;
                if (existingJob != null) {
                    existingJob.cancel(null);
                }
                manager.diagnosisRunning = true;
                // A new provider also invalidates the scan: its token is bumped, its job is
                // cancelled and cleared, its prepared input is dropped and its status is reset to
                // the cached value.
                manager.scanToken++;
                Job existingSaveJob = manager.scanJob;
                if (existingSaveJob != null) {
                    existingSaveJob.cancel(null);
                }
                manager.scanJob = null;
                manager.preparedInput = null;
                MutableStateFlow status = manager._scanStatus;
                ScanStatus current = manager.cachedScanStatus();
                status.getClass();
                status.setValue(current);
                MutableStateFlow resultState = manager.resultState;
                Object newState = new AiProviderSetupState(null, 6, null);
                resultState.getClass();
                resultState.setValue(newState);
                generation = manager.diagnosisToken;
                Pair2 pair2 = new Pair2(Long.valueOf(generation), built);
                currentGeneration = pair2;
            }
        } catch (Throwable error) {
            String message = SessionRenewer.messageOf(error);
            MutableStateFlow messageState = manager.resultState;
            Object newState = new AiProviderSetupState(null, 3, message);
            messageState.getClass();
            messageState.setValue(newState);
            return Unit.INSTANCE;
        }
        // The lock is taken again before launching, and if a mode change or another draft bumped
        // diagnosisToken in between, no job starts. Example: generation 5 is captured, a mode
        // change makes the token 6, and because 6 != 5 the stale start is skipped.
        synchronized (manager.lock) {
            if (manager.diagnosisToken == generation) {
                Job createdJob = Coroutines.launch$default(
                    manager.scope,
                    null,
                    null,
                    AiSetupJobs.providerStartJob(manager, currentGeneration),
                    3);
                manager.diagnosisJob = createdJob;
            }
        }
        return Unit.INSTANCE;
      }
      case 6: {
        String name = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(name, "p0");
        // Returns whatever removeInstance returns instead of Unit.INSTANCE.
        return ((PrinterController) h).removeInstance(name);
      }
      case 8: {
        ThemeMode mode = (ThemeMode) obj;
        ProfileInstallerUtils.checkNotNullParameter(mode, "p0");
        AppearancePreferences appearancePreferences = (AppearancePreferences) h;
        appearancePreferences.getClass();
        MutableStateFlow themeMode = appearancePreferences.themeModeState;
        themeMode.getClass();
        // The in-memory state is set first, then theme_mode is written even when the mode is
        // unchanged.
        themeMode.setValue(mode);
        appearancePreferences.prefs.edit().putString("theme_mode", mode.key).apply();
        return Unit.INSTANCE;
      }
      case 9: {
        ScreenOrientation mode = (ScreenOrientation) obj;
        ProfileInstallerUtils.checkNotNullParameter(mode, "p0");
        AppearancePreferences appearancePreferences = (AppearancePreferences) h;
        appearancePreferences.getClass();
        MutableStateFlow orientation = appearancePreferences.orientationState;
        // Unlike theme mode, orientation reaches the state and the preferences only when it
        // differs from the current value.
        if (orientation.getValue() != mode) {
            orientation.setValue(mode);
            appearancePreferences.prefs.edit().putString("orientation_mode", mode.key).apply();
        }
        return Unit.INSTANCE;
      }
      case 10: {
        CloudPrinterAgent cloudAgent = (CloudPrinterAgent) obj;
        ProfileInstallerUtils.checkNotNullParameter(cloudAgent, "p0");
        ((PrintController) h).print(cloudAgent);
        return Unit.INSTANCE;
      }
      case 13: {
        // There is no null check here, so a null String is stored as the instance id.
        String p0 = (String) obj;
        ((CloudInstanceManager) h).instanceId = p0;
        return Unit.INSTANCE;
      }
      case 21: {
        MonitoredPrintJob job = (MonitoredPrintJob) obj;
        ProfileInstallerUtils.checkNotNullParameter(job, "p0");
        PrintMonitorService monitorService = (PrintMonitorService) h;
        // The update runs in a coroutine on the service scope, and this call returns without
        // waiting for it.
        Coroutines.launch$default(
            monitorService.scope,
            null,
            null,
            new PrintStateUpdateJob(monitorService, job, null),
            3);
        return Unit.INSTANCE;
      }
      case 14: {
        String p0 = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(p0, "p0");
        AgentClient agentClient = (AgentClient) h;
        agentClient.getClass();
        agentClient.status.setValue(p0, null);
        return Unit.INSTANCE;
      }
      case 0: case 3: case 4: case 5: case 7: case 11: case 12: case 15: case 16: case 17: case 18: case 19: case 20: case 22: case 23: case 24: case 25: case 26: case 27: case 28:
          // The other kinds are in ActionHandler2.2.java until the names they use are joined.
          throw new UnsupportedOperationException("ActionHandler2 kind " + i);
      default: {
        OfflineWebView view = (OfflineWebView) obj;
        ProfileInstallerUtils.checkNotNullParameter(view, "p0");
        EditorThemeBridge bridge = (EditorThemeBridge) h;
        bridge.getClass();
        // Clears the reference only when it is the very same view instance, so a different view
        // that has since replaced it stays set.
        if (bridge.webView == view) {
            bridge.webView = null;
        }
        return Unit.INSTANCE;
      }
    }
  }
}
