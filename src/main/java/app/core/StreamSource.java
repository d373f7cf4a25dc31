/*
 * Reads one HTTP/2 stream's received bytes from pendingBuffer under the stream's monitor. It waits
 * for data, applies the stream timeout and passes read counts back as window updates. close
 * discards whatever is buffered, credits its size back and wakes any waiting threads.
 */
package app.core;

import okio.Timeout;

import java.io.IOException;
import okhttp3.internal.http2.StreamResetException;

public final class StreamSource implements Source {
   public final StreamHolder stream;
   public final long windowSize;
   /**
    * Bytes received but not yet read. It is guarded by the stream's monitor.
    */
   public final ByteQueue pendingBuffer;
   public final ByteQueue receiveBuffer;
   /**
    * When true, a stream error is not reported, and an empty buffer ends the read with -1 at once
    * instead of waiting.
    */
   public boolean hasTrailers;
   public boolean closed;

   public StreamSource(StreamHolder stream, long windowSize, boolean hasTrailers) {
      this.stream = stream;
      this.windowSize = windowSize;
      this.hasTrailers = hasTrailers;
      this.receiveBuffer = new ByteQueue();
      this.pendingBuffer = new ByteQueue();
   }

   @Override
   public final void close() {
      long discarded;
      StreamHolder stream = this.stream;
      synchronized(stream) {
         this.closed = true;
         ByteQueue pendingBuffer = this.pendingBuffer;
         // The discarded size is captured under the lock, so the credit sent afterwards matches
         // exactly what was dropped.
         discarded = pendingBuffer.size;
         pendingBuffer.clear();
         // Wakes threads waiting on the stream monitor so that they see closed set.
         stream.notifyAll();
      }

      if (discarded > 0L) {
         byte[] emptyBytes = ByteUtils.emptyBytes;
         this.stream.connection.windowUpdate(discarded);
      }

      this.stream.cleanup();
   }

   @Override
   public final Timeout timeout() {
      return this.stream.timeout;
   }

   @Override
   public final long read(ByteQueue sink, long byteCount) {
      try {
         Intrinsics.checkNotNullParameter(sink, "sink");
         while (true) {
            StreamHolder stream = this.stream;
            IOException error;
            int waited;
            long read;
            synchronized (stream) {
               // The timeout is entered for each pass and exited on both the normal and the
               // throwing path, so an expired timeout surfaces from exitAndThrowIfTimedOut.
               stream.timeout.enter();
               try {
                  int errorCode;
                  synchronized (stream) {
                     errorCode = stream.errorCode;
                  }
                  // A pending error is only recorded here. Buffered bytes are still returned
                  // first, and the error is thrown once the buffer is empty.
                  if (errorCode != 0 && !this.hasTrailers) {
                     error = stream.errorException;
                     if (error == null) {
                        int resetCode;
                        synchronized (stream) {
                           resetCode = stream.errorCode;
                        }
                        Checks.checkErrorCode(resetCode);
                        error = new StreamResetException(resetCode);
                     }
                  } else {
                     error = null;
                  }
                  if (this.closed) {
                     throw new IOException("stream closed");
                  }
                  ByteQueue pendingBuffer = this.pendingBuffer;
                  long available = pendingBuffer.size;
                  waited = 0;
                  if (available > 0L) {
                     // At most 8192 bytes are read per call. For example, byteCount 20000 with
                     // 5000 bytes buffered reads 5000.
                     read = pendingBuffer.read(sink, Math.min(byteCount, Math.min(8192L, available)));
                     long unacknowledged = (stream.readCount += read) - stream.ackedCount;
                     // Stream credit is sent once unacknowledged bytes reach half the initial
                     // window, and only when no error is pending. For example, with a 65535 window
                     // the threshold is 32767 bytes.
                     if (error == null && unacknowledged >= stream.connection.settings.getInitialWindowSize() / 2) {
                        stream.connection.writeWindowUpdate(stream.id, unacknowledged);
                        stream.ackedCount = stream.readCount;
                     }
                  } else {
                     if (!this.hasTrailers && error == null) {
                        // After waitForData returns, the loop starts over to recheck the error,
                        // closed and the buffer.
                        stream.waitForData();
                        waited = 1;
                     }
                     read = -1L;
                  }
               } catch (Throwable e) {
                  stream.timeout.exitAndThrowIfTimedOut();
                  throw e;
               }
               stream.timeout.exitAndThrowIfTimedOut();
            }
            if (waited != 0) {
               continue;
            }
            if (read != -1L) {
               // The connection is credited for the bytes read outside the stream lock.
               this.stream.connection.windowUpdate(read);
               return read;
            }
            if (error != null) {
               throw error;
            }
            return -1L;
         }
      } catch (Throwable thrown) {
         // Lets a checked IOException escape a method that declares none.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
