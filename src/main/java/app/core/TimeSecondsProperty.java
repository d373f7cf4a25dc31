/*
 * A singleton property reference that reads timeSeconds from a MachineProcessSample. get casts its
 * argument, so any other receiver type throws ClassCastException.
 */
package app.core;

public final class TimeSecondsProperty extends PropertyReferenceBase {
   public static final TimeSecondsProperty INSTANCE = new TimeSecondsProperty(MachineProcessSample.class, "timeSeconds", "getTimeSeconds()D", 0);

   @Override
public final Object get(Object receiver) {
      return ((MachineProcessSample)receiver).timeSeconds;
   }

   public TimeSecondsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
