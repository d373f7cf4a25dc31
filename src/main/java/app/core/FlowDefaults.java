/*
 * Reads the default flow concurrency once, at class load.
 */
package app.core;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        // The property name is passed with 16 as the default and with bounds of 1 and
        // Integer.MAX_VALUE.
        defaultConcurrency = Kind.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
