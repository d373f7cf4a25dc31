/*
 * An okio timeout for a plain Socket. When the deadline passes, the socket is closed so that
 * blocked reads or writes on it fail, and timeout exceptions are built as SocketTimeoutException.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends okio.AsyncTimeout {
   public final Socket socket;

   public SocketTimeout(Socket socket) {
      this.socket = socket;
   }

   @Override
   public void timedOut() {
      Socket socket = this.socket;

      try {
         socket.close();
      } catch (Exception e) {
         IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         // Only assertion errors that MapUtils.isIgnorableAssertion accepts are logged; all others
         // are rethrown.
         if (!MapUtils.isIgnorableAssertion(e)) {
            throw e;
         }

         IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }
   }

   public IOException toTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      // A null cause leaves the timeout exception without a cause.
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }

   /** okio's hook for the exception its own exit paths throw: the same as toTimeoutException. */
   @Override
   protected IOException newTimeoutException(IOException cause) {
      return toTimeoutException(cause);
   }
}
