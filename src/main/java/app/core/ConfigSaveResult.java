package app.core;

/**
 * Outcome of saving a printer config file, in this order (SaveConfigCoroutine picks by ordinal):
 * saved; refused because the file changed on the printer since it was loaded; unknown because the
 * connection switched during the save; failed.
 */
public enum ConfigSaveResult {
    SAVED,
    CONFLICT,
    OUTCOME_UNKNOWN,
    FAILED
}
