/*
 * One process-wide AtomicBoolean, starting as false, shared through a static field.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ThrottleFlags {
   public static final AtomicBoolean inProgress = new AtomicBoolean(false);
}
