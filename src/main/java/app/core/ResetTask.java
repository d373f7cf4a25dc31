/*
 * Holds a counter, a LoginManager and nine MutableState values for one deferred reset. invoke
 * passes the counter, the manager and the first eight states to AgentSettingsPanels.resetState,
 * then calls setFlag on the ninth with false. States 0, 1, 2 and any other value run the same two
 * calls in the same order and return Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;

public final class ResetTask implements ValueProvider {
  public final int state;
  public final AtomicLong counter;
  public final LoginManager scope;
  /**
   * jobA to jobH are passed to resetState in this declaration order, so their order must match
   * that method's parameters.
   */
  public final MutableState jobA;
  public final MutableState jobB;
  public final MutableState jobC;
  public final MutableState jobD;
  public final MutableState jobE;
  public final MutableState jobF;
  public final MutableState jobG;
  public final MutableState jobH;
  public final MutableState finalJob;

  public ResetTask(AtomicLong atomicLong,
                                       LoginManager tasksCoroutineScope,
                                       MutableState mutableState,
                                       MutableState mutableState2,
                                       MutableState mutableState3,
                                       MutableState mutableState4,
                                       MutableState mutableState5,
                                       MutableState mutableState6,
                                       MutableState mutableState7,
                                       MutableState mutableState8,
                                       MutableState mutableState9,
                                       int state) {
    // The nine MutableState arguments map in order to jobA through jobH and then finalJob.
    // Swapping two of them changes which state resetState or setFlag receives.
    this.state = state;
    this.counter = atomicLong;
    this.scope = tasksCoroutineScope;
    this.jobA = mutableState;
    this.jobB = mutableState2;
    this.jobC = mutableState3;
    this.jobD = mutableState4;
    this.jobE = mutableState5;
    this.jobF = mutableState6;
    this.jobG = mutableState7;
    this.jobH = mutableState8;
    this.finalJob = mutableState9;
  }

  @Override
  public final Object invoke() {
    switch (state) {
      case 0:
        // setFlag runs only after resetState returns, so if resetState throws, finalJob keeps its
        // previous value.
        AgentSettingsPanels.resetState(counter, scope, jobA, jobB, jobC, jobD, jobE, jobF, jobG, jobH);
        AgentSettingsPanels.setFlag(finalJob, false);
        return Unit.INSTANCE;
      case 1:
        AgentSettingsPanels.resetState(counter, scope, jobA, jobB, jobC, jobD, jobE, jobF, jobG, jobH);
        AgentSettingsPanels.setFlag(finalJob, false);
        return Unit.INSTANCE;
      case 2:
        AgentSettingsPanels.resetState(counter, scope, jobA, jobB, jobC, jobD, jobE, jobF, jobG, jobH);
        AgentSettingsPanels.setFlag(finalJob, false);
        return Unit.INSTANCE;
      default:
        AgentSettingsPanels.resetState(counter, scope, jobA, jobB, jobC, jobD, jobE, jobF, jobG, jobH);
        AgentSettingsPanels.setFlag(finalJob, false);
        return Unit.INSTANCE;
    }
  }
}
