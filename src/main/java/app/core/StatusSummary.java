package app.core;

/**
 * The status summary that a ReadyState2 holds, compared with equals; no file reads anything of it.
 */
public interface StatusSummary {
}
