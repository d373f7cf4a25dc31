/*
 * Contract for items that expose a constraints Segment and an enabled flag.
 */
package app.core;

import okio.Segment;

public interface Constrainable {
   Segment getConstraints();

   boolean isEnabled();
}
