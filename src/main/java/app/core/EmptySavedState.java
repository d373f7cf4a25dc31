// AbstractSavedState's "no superstate" sentinel (EMPTY_STATE): a saved state that holds nothing.
package app.core;

public final class EmptySavedState extends AbstractSavedState {
}
