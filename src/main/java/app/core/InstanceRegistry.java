/*
 * Each instance adds itself to a shared static set, and nothing in this class removes it.
 */
package app.core;

import java.util.HashSet;

public final class InstanceRegistry {
   public static final HashSet instances = new HashSet();

   public InstanceRegistry() {
      instances.add(this);
   }
}
