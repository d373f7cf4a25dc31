package app.core;

/**
 * The status summary that a ReadyState2 holds, compared with equals; nothing reads anything of it.
 */
public interface StatusSummary {
}
