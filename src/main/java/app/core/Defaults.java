/*
 * Provides one shared StateWrapper instance as the constant DEFAULT.
 */
package app.core;

public interface Defaults {
    StateWrapper DEFAULT = new StateWrapper(29);
}
