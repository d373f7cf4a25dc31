/*
 * Runs one scheduled step, and `type` picks what the step does. Type 0 calls o(2, 0, false) on an
 * xV connection's ad field. Type 1 makes a cleanup pass over a TokenDataSource's connection queue.
 * Any other type runs a DeferredAction2. Types 0 and other always return -1, while type 1 returns
 * a computed delay.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionTask2 extends NamedItem {
   public final int type;
   public final Object target;

   /**
    * The two-argument form fixes the type at 1, so the task always makes the pool cleanup pass.
    */
   public ConnectionTask2(TokenDataSource pool, String name) {
      super(name, true);
      this.type = 1;
      this.target = pool;
   }

   public ConnectionTask2(int type, Object target, String name) {
      super(name, true);
      this.type = type;
      this.target = target;
   }

   @Override
   public final long runOnce() {
      switch(this.type) {
      case 0: {
         xV connection = (xV)this.target;

         try {
            connection.ad.o(2, 0, false);
         } catch (IOException e) {
            // An IOException is handed back to the same connection through c(2, 2, e) instead of
            // being thrown.
            connection.c(2, 2, e);
         }

         return -1L;
      }
      case 1: {
         TokenDataSource pool = (TokenDataSource)this.target;
         long now = System.nanoTime();
         int idleCount = 0;
         long longestIdle = Long.MIN_VALUE;
         PooledConnection longestIdleConnection = null;
         int inUseCount = 0;
         // Each connection is examined under its own lock. A positive result from
         // pruneLeakedConnections counts it as in use. Otherwise it is idle and competes for the
         // longest idle time, measured from idleAtNanos.
         for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>)pool.aesUtils) {
            synchronized (connection) {
               if (pool.pruneLeakedConnections(connection, now) > 0) {
                  ++inUseCount;
               } else {
                  ++idleCount;
                  long idle = now - connection.idleAtNanos;
                  if (idle > longestIdle) {
                     longestIdleConnection = connection;
                     longestIdle = idle;
                  }
               }
            }
         }

         long delay = pool.bytesRead;
         // pool.bytesRead acts as the idle limit, in System.nanoTime units. Example: limit 300,
         // longest idle 100 and two idle connections give 200. No idle and no in-use connections
         // give -1. Only in-use connections give the full limit.
         if (longestIdle < delay && idleCount <= 5) {
            if (idleCount > 0) {
               delay -= longestIdle;
            } else if (inUseCount <= 0) {
               delay = -1L;
            }
         } else {
            // evict the connection that has been idle the longest
            synchronized (longestIdleConnection) {
               // The delay is set to 0 before the checks, so a connection that has gained streams
               // is left pooled and the pass returns 0.
               boolean empty = longestIdleConnection.streams.isEmpty();
               delay = 0L;
               if (!empty) {
                  return delay;
               }

               // idleAtNanos plus the measured idle time equals now only if idleAtNanos is
               // unchanged since the scan. If it changed, the connection is kept and 0 is
               // returned.
               if (longestIdleConnection.idleAtNanos + longestIdle != now) {
                  return delay;
               }

               longestIdleConnection.noNewStreams = true;
               ((ConcurrentLinkedQueue)pool.aesUtils).remove(longestIdleConnection);
            }

            // The socket is closed only after the lock is released. If the queue is now empty,
            // upstream's a() is invoked.
            Socket socket = longestIdleConnection.socket;
            SocketUtils.closeQuietly(socket);
            if (((ConcurrentLinkedQueue)pool.aesUtils).isEmpty()) {
               ((lV0)pool.upstream).a();
            }
         }

         return delay;
      }
      default:
         ((DeferredAction2)this.target).run();
         return -1L;
      }
   }
}
