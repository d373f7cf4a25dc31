// How a finished print ended, as the result notification reports it (PrintStateUpdateJob picks the texts by ordinal).
package app.core;

public enum PrintOutcome {
    COMPLETE,
    ERROR,
    CANCELLED
}
