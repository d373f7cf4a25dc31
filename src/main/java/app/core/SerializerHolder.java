package app.core;

/**
 * Holds one shared MutatorMutex (compose foundation's), created once when the class loads.
 */
public abstract class SerializerHolder {
   public static final androidx.compose.foundation.MutatorMutex defaultModule;

   static {
      defaultModule = new androidx.compose.foundation.MutatorMutex();
   }
}
