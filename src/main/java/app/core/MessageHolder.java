/*
 * Wraps one Message for sending and keeps finished holders in the shared MessagePool.pool list for
 * reuse.
 */
package app.core;

import android.os.Message;

import java.util.ArrayList;

public final class MessageHolder {
   public Message message;

   public final void send() {
      Message message = this.message;
      // message must be set before send is called. After sending, the holder recycles itself.
      message.sendToTarget();
      this.recycle();
   }

   public final void recycle() {
      this.message = null;
      ArrayList pool = MessagePool.pool;
      synchronized (pool) {
         // The pool is capped at 50 holders, and any extra holders are not added.
         if (pool.size() < 50) {
            pool.add(this);
         }
      }
   }
}
