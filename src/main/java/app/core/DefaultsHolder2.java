/*
 * Holds one shared ErrorAwareTask, built from Singletons.defaultValue when the class loads.
 */
package app.core;

public final class DefaultsHolder2 {

    public static final ErrorAwareTask defaultState = new ErrorAwareTask(Singletons.defaultValue);
}
