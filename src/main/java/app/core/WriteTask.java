/*
 * Named task that writes a window update for one index on an Http2Connection, closing the
 * connection with error codes if the write fails.
 */
package app.core;

import java.io.IOException;

public final class WriteTask extends NamedItem {
   public final Http2Connection target;
   public final int index;
   public final long value;

   public WriteTask(String name, Http2Connection target, int index, long value) {
      super(name, true);
      this.target = target;
      this.index = index;
      this.value = value;
   }

   @Override
   public final long run() {
      Http2Connection connection = this.target;
      try {
         connection.writer.windowUpdate(this.index, this.value);
      } catch (IOException e) {
         // An IOException from the write closes the connection with codes 2 and 2 and the
         // exception, instead of propagating out of run.
         connection.closeWithCodes(2, 2, e);
      }

      return -1L;
   }
}
