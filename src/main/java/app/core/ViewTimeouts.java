/*
 * Static view constants: a zero default flag value and the platform tap timeout in milliseconds,
 * read once when the class loads.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ViewTimeouts {

   public static final int DEFAULT_FLAGS = 0;
   public static final long TAP_TIMEOUT = (long)ViewConfiguration.getTapTimeout();
}
