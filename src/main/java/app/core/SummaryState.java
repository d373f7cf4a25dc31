package app.core;

/**
 * A state that carries a status summary (ReadyState2 is one); it declares no members.
 */
public interface SummaryState {
}
