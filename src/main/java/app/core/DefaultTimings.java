/*
 * Holds a default long, copied once from ValueConstants when the class loads.
 */
package app.core;

public abstract class DefaultTimings {
   public static final long defaultValue;

   static {
      int count = ValueConstants.count;
      defaultValue = ValueConstants.defaultValue;
   }
}
