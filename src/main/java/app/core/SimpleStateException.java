/*
 * An IllegalStateException with either no message or a given one.
 */
package app.core;

public final class SimpleStateException extends IllegalStateException {
   public SimpleStateException() {
   }

   public SimpleStateException(String message) {
      super(message);
   }
}
