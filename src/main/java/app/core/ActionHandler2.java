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

/**
 * Routes every callback through one class: opcode picks the action, obj is the single argument,
 * and each branch returns a21.a or the value of the call it forwards to.
 */
public final class ActionHandler2 extends FunctionReference implements Callback {
  public final int opcode;

  /**
   * The arguments reach the superclass in a different order than declared: callerType comes before
   * owner, and receiver comes after owner.
   */
  public ActionHandler2(int parameterSize, Object receiver, Class<?> owner, String name,
      String signature, int callerType, int opcode) {
    super(parameterSize, callerType, owner, receiver, name, signature);
    this.opcode = opcode;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = opcode;
    // Each opcode expects its own argument type in obj and its own receiver type; a mismatch fails
    // with ClassCastException. Any value outside 0 to 28 falls to the default branch.
    switch (i) {
      case 8: {
        ThemeMode mode = (ThemeMode) obj;
        ProfileInstallerUtils.checkNotNullParameter(mode, "p0");
        AppearancePreferences appearancePreferences = (AppearancePreferences) h;
        appearancePreferences.getClass();
        MutableStateFlow themeMode = appearancePreferences.themeModeState;
        themeMode.getClass();
        themeMode.setValue(mode);
        // The theme is persisted on every call, even when it is unchanged.
        appearancePreferences.prefs.edit().putString("theme_mode", mode.key).apply();
        return a21.a;
      }
      case 9: {
        ScreenOrientation mode = (ScreenOrientation) obj;
        ProfileInstallerUtils.checkNotNullParameter(mode, "p0");
        AppearancePreferences appearancePreferences = (AppearancePreferences) h;
        appearancePreferences.getClass();
        MutableStateFlow orientation = appearancePreferences.orientationState;
        // Orientation is stored and persisted only when it actually changes.
        if (orientation.getValue() != mode) {
            orientation.setValue(mode);
            appearancePreferences.prefs.edit().putString("orientation_mode", mode.key).apply();
        }
        return a21.a;
      }
      case 13: {
        String p0 = (String) obj;
        ((CloudInstanceManager) h).instanceId = p0;
        return a21.a;
      }
      case 21: {
        MonitoredPrintJob job = (MonitoredPrintJob) obj;
        ProfileInstallerUtils.checkNotNullParameter(job, "p0");
        PrintMonitorService monitorService = (PrintMonitorService) h;
        Coroutines.launch$default(
            monitorService.scope,
            null,
            null,
            new PrintStateUpdateJob(monitorService, job, null),
            3);
        return a21.a;
      }
      default:
          // The other kinds are in ActionHandler2.2.java until the names they use are joined.
          throw new UnsupportedOperationException("ActionHandler2 kind " + i);
    }
  }
}
