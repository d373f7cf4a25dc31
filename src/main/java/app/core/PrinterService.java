package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

/**
 * Printer operations. The methods returning Object take a continuation as their last argument.
 */
public interface PrinterService {
    ObjectHolder getStatus();

    StateHolder9 getSettings();

    Object queryPage(int start, int count, boolean refresh, Continuation continuation);

    Object applyChanges(AgentConfig agentConfig, Continuation continuation);

    Object submitJob(Continuation execution);

    /**
     * Declares JSONException, so callers of parseProfile must handle JSON errors.
     */
    Object parseProfile(PrinterCommand profile, Continuation continuation) throws JSONException;

    Object fetchProfile(Continuation state);

    Object awaitCompletion(Continuation continuation);

    Object batchUpdate(List list, int count, Continuation continuation);

    void reset();

    void dispose();

    ConnectionRoute currentSession();
}
