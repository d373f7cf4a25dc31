// The outcome of a validity check; ValidResult is the valid one, with its rows and summary.
package app.core;

public interface ValidityResult {
}
