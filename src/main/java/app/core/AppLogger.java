/*
 * Exposes one static java.util.logging Logger, created once when the class loads.
 */
package app.core;

import java.util.logging.Logger;

public abstract class AppLogger {
    public static final Logger LOGGER = Logger.getLogger("x.bb0");
}
