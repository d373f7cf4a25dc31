/*
 * Holds one shared BufferPool, built with argument 3 when the class is first loaded.
 */
package app.core;

public final class DispatcherHolder {

   public static final BufferPool defaultDispatcher = new BufferPool(3);
}
