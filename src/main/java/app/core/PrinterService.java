package app.core;

import java.util.List;

import org.json.JSONException;

/**
 * Printer operations. The methods returning Object take a continuation as their last argument.
 */
public interface PrinterService {
    ObjectHolder getStatus();

    StateHolder9 getSettings();

    Object queryPage(int start, int count, boolean refresh, QueryPageContinuation continuation);

    Object applyChanges(AgentConfig agentConfig, ContinuationFrame continuation);

    Object submitJob(ExecutionContinuation execution);

    /**
     * Declares JSONException, so callers of parseProfile must handle JSON errors.
     */
    Object parseProfile(ProfilePayload profile, ContinuationFrame continuation) throws JSONException;

    Object fetchProfile(ContinuationState5 state);

    Object awaitCompletion(ContinuationFrame continuation);

    Object batchUpdate(List list, int count, BatchUpdateContinuation continuation);

    void reset();

    void dispose();

    ConnectionRoute currentSession();
}
