/*
 * Keeps a process-wide set of module names and a comma-separated string that starts as
 * "media3.common". Registration is synchronized, and a name is appended only when the set accepts
 * it as new.
 */
package app.core;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet registeredModules = new HashSet<>();
    public static String moduleNames = "media3.common";

    // Appends each module name once.
    public static synchronized void register(String moduleName) {
        if (registeredModules.add(moduleName)) {
            moduleNames = moduleNames + ", " + moduleName;
        }
    }
}
