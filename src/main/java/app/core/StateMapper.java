/*
 * Callback over a Connection with two modes. Mode 0 takes a PrinterSessionState and returns a copy
 * that carries the connection's sessionDefault in one field, keeping the rest as the copy mask
 * directs. Any other mode takes a session id. It returns the current job's name when that id is
 * the current session, otherwise an empty string. It reads under the connection lock, inside a
 * depth-counted scope that restores the state flow on exit.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateMapper implements Callback {
    public final int mode;
    public final Connection model;

    public StateMapper(Connection model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.mode) {
            case 0: {
                PrinterSessionState it = (PrinterSessionState) arg0;
                ProfileInstallerUtils.checkNotNullParameter(it, "it");
                return PrinterSessionState.copy$default(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, this.model.sessionDefault, false, null, null, false, null,
                        null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1,
                        268435199);
            }
            default: {
                long targetSessionId = ((Long) arg0).longValue();
                Connection connection = this.model;
                synchronized (connection.lock) {
                    // Only the outermost call, at depth 0, saves the current flow value, so nested
                    // calls all share that single saved state.
                    boolean isOuterOperation = connection.depth == 0;
                    if (isOuterOperation) {
                        connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
                    }
                    connection.depth++;
                    try {
                        // A mismatched session id and a null job name both yield an empty string.
                        if (connection.currentSession().sessionId == targetSessionId) {
                            String name = connection.currentJob().name;
                            return name == null ? "" : name;
                        }
                        return "";
                    } finally {
                        // The finally block runs on both returns and on any exception, so depth is
                        // always lowered again.
                        connection.depth--;
                        if (isOuterOperation) {
                            // Put back the state captured by the outermost operation.
                            PrinterSessionState savedState = connection.savedState;
                            if (savedState == null) {
                                // If no state was saved, this throws IllegalArgumentException.
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            connection.savedState = null;
                            MutableStateFlow state = connection.stateFlow;
                            Object oldValue;
                            // The loop rereads and retries until its compare-and-set succeeds, so
                            // any value written to the flow in the meantime is replaced by the
                            // saved one.
                            do {
                                oldValue = state.getValue();
                            } while (!state.compareAndSet(oldValue, savedState));
                        }
                    }
                }
            }
        }
    }
}
