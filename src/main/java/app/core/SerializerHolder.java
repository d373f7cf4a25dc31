package app.core;

/**
 * Holds one shared MutationQueue, created once when the class loads.
 */
public abstract class SerializerHolder {
   public static final MutationQueue defaultModule;

   static {
      defaultModule = new MutationQueue();
   }
}
