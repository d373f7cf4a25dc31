/*
 * Publishes the shared AutofillHints instance as the constant DEFAULT.
 */
package app.core;

public interface ConfigDefaults {
    AutofillHints DEFAULT = AutofillHints.INSTANCE;
}
