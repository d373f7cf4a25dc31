/*
 * An IllegalStateException that also carries an integer code; the message must not be null.
 */
package app.core;

public final class CodedStateException extends IllegalStateException {
   public final int code;

   public CodedStateException(int code, String message) {
      super(message);
      Validation.checkNotNullParameter(message, "message");
      this.code = code;
   }
}
