package app.core;

/**
 * Summary that a failed send result (FailedResult3) may carry.
 */
public interface ResultSummary {
}
