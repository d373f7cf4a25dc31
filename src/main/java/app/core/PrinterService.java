/*
 * Contract for a printer backend: a status Flow, a settings StateFlow, and suspending operations
 * in continuation-passing form. Each suspending operation takes a Continuation and returns an
 * Object that is either its result or the coroutine-suspended marker. Plain reset, dispose and
 * currentSession calls complete the contract.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;

public interface PrinterService {
    Flow<EmptyMarker4> getStatus();

    StateFlow<TransportCapabilities> getSettings();

    Object queryPage(int start, int count, boolean refresh, Continuation<? super PrintHistory> continuation);

    Object applyChanges(AgentConfig agentConfig, Continuation<? super ActionMarker> continuation);

    Object submitJob(Continuation<? super FileList> execution);

    Object parseProfile(PrinterCommand profile, Continuation<? super CommandOutcome> continuation) throws JSONException;

    Object fetchProfile(Continuation<? super JobQueue> state);

    Object awaitCompletion(Continuation<? super TransportSnapshot> continuation);

    Object batchUpdate(List list, int count, Continuation<? super TemperatureHistorySnapshot> continuation);

    void reset();

    void dispose();

    ConnectionRoute currentSession();
}
