/*
 * Click handler for a dashboard macro card. b uses the card's command kind, the connection route
 * and the available macros to decide between two outcomes: it either publishes a value into one of
 * two MutableStates, or launches a repository coroutine in the given scope.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
public final class MacroCardAction implements AR {
  public final DashboardMacroCardConfig config;
  public final MacroList macros;
  public final int retries;
  public final String command;
  public final CoroutineScope scope;
  public final ControlUiState state;
  public final MutableState statusFlow;
  public final PrinterController repository;
  public final MutableState outputFlow;

  public MacroCardAction(
      DashboardMacroCardConfig config,
      MacroList macros,
      int retries,
      String command,
      CoroutineScope scope,
      ControlUiState state,
      MutableState statusFlow,
      PrinterController repository,
      MutableState outputFlow) {
    this.config = config;
    this.macros = macros;
    this.retries = retries;
    this.command = command;
    this.scope = scope;
    this.state = state;
    this.statusFlow = statusFlow;
    this.repository = repository;
    this.outputFlow = outputFlow;
  }

  @Override
  public final Object b() {
    DashboardMacroCardConfig dashboardMacroCardConfig = this.config;
    // Ordinal 0 is decided by the macro list and ordinal 1 by the connection route; any other
    // ordinal throws NoWhenBranchMatchedException.
    int iOrdinal = dashboardMacroCardConfig.commandKind.ordinal();
    if (iOrdinal != 0) {
      if (iOrdinal == 1) {
        // On the REMOTE_AGENT route nothing is launched. Instead, a Jn0 holding the card's command
        // and this action's command is put into outputFlow.
        if (this.state.m == ConnectionRoute.REMOTE_AGENT) {
          Jn0 jn0 = new Jn0(dashboardMacroCardConfig.command, this.command);
          int index = ControlCardUi.DEFAULT_INDEX;
          this.outputFlow.setValue(jn0);
        } else {
          RM.F(
              this.scope,
              null,
              null,
              new CA(
                  this.repository, dashboardMacroCardConfig, this.command, null),
              3);
        }
      } else {
        throw new NoWhenBranchMatchedException();
      }
    } else {
      MacroList macroList = this.macros;
      // With no macro list, or with retries of 0 or less, the BA coroutine is launched directly.
      // Otherwise statusFlow gets an xC carrying the list, the command and the card's default
      // arguments.
      if (macroList == null || this.retries <= 0) {
        RM.F(
            this.scope,
            null,
            null,
            new BA(this.repository, dashboardMacroCardConfig, this.command, null),
            3);
      } else {
        xC xCVar =
            new xC(
                macroList, this.command, dashboardMacroCardConfig.defaultArguments);
        int index2 = ControlCardUi.DEFAULT_INDEX;
        this.statusFlow.setValue(xCVar);
      }
    }
    return Unit.INSTANCE;
  }
}
