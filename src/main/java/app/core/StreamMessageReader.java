/*
 * Loops over an input stream on its own, separating interleaved binary frames from text messages.
 * Binary frames are routed by channel number into the owner's pending request queues. Text lines
 * are fed to a MessageAccumulator until a message is complete, and the line list is then posted to
 * the owner's callback handler. prepare runs until cancel sets the volatile stopped flag, which is
 * checked only between messages, so a read that is blocked keeps waiting for the next byte.
 */
package app.core;

import android.os.Handler;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads framed binary data and text messages from an {@link InputStream} and hands them on.
 */
public final class StreamMessageReader implements Disposable {

  public final RtspMessageChannel owner;
  public final DataInputStream input;

  public volatile boolean stopped;
  public final MessageAccumulator accumulator;

  public StreamMessageReader(RtspMessageChannel owner, InputStream in) {
    this.owner = owner;
    input = new DataInputStream(in);
    // The accumulator starts in state 1 with an empty line list, the same state it is reset to
    // after each body.
    MessageAccumulator messageAccumulator = new MessageAccumulator();
    messageAccumulator.messageLines = new ArrayList<>();
    messageAccumulator.state = 1;
    accumulator = messageAccumulator;
  }

  @Override
  public final void prepare() throws IOException {
    while (!stopped) {
      // A '$' byte starts an interleaved binary frame; anything else starts a text message.
      byte firstByte = input.readByte();
      if (firstByte == '$') {
        // Interleaved data: channel byte, then a 16-bit length.
        int channel = input.readUnsignedByte();
        // The length is an unsigned 16-bit value, so a frame carries 0 to 65535 bytes. readFully
        // blocks until all of them arrive or throws EOFException.
        int dataLen = input.readUnsignedShort();
        byte[] data = new byte[dataLen];
        input.readFully(data, 0, data.length);
        callbackInterleaved(channel, data);
        continue;
      }

      // Once the owner is closed, text input is discarded one byte per pass: the first byte has
      // already been consumed and the loop restarts.
      if (owner.closed) {
        continue;
      }

      // Text messages
      VariantHolder callback = owner.callback;
      // appendLine returns null while the message is still incomplete, and that null keeps the
      // inner loop reading lines or a body.
      LineList lines = accumulator.appendLine(MessageAccumulator.readLine(firstByte, input));
      while (lines == null) {
        // State 3: the header lines are complete and a body of Content-Length bytes follows.
        if (accumulator.state == 3) {
          long contentLength = accumulator.messageBodyLength;
          // In state 3, a Content-Length of zero or less is an error rather than an empty body.
          if (contentLength <= 0L) {
            throw new IllegalStateException("Expects a greater than zero Content-Length.");
          }
          int bodyLength = DecoderLike.narrowToInt(contentLength);
          StateChecks.check(bodyLength != -1);
          byte[] body = new byte[bodyLength];
          input.readFully(body, 0, bodyLength);
          StateChecks.check(accumulator.state == 3);
          // The body must end with LF; a trailing CRLF or LF is stripped and the rest is stored as
          // the last line. For example, the 6-byte body "abcd\r\n" becomes "abcd".
          if (bodyLength > 0) {
            int lastIndex = bodyLength - 1;
            if (body[lastIndex] == '\n') {
              String line;
              if (bodyLength > 1 && body[bodyLength - 2] == '\r') {
                line = new String(body, 0, bodyLength - 2, RtspMessageChannel.CHARSET);
              } else {
                line = new String(body, 0, lastIndex, RtspMessageChannel.CHARSET);
              }
              ArrayList messageLines = (ArrayList) accumulator.messageLines;
              messageLines.add(line);
              // The lines are copied before the shared list is cleared, and the state and length
              // are reset for the next message. lines is now non-null, so the inner loop ends.
              lines = LineList.copyOf(messageLines);
              ((ArrayList) accumulator.messageLines).clear();
              accumulator.state = 1;
              accumulator.messageBodyLength = 0L;
              continue;
            }
          }
          // Reached when the body is empty or does not end with a LF.
          throw new IllegalArgumentException("Message body is empty or does not end with a LF.");
        }
        lines = accumulator.appendLine(MessageAccumulator.readLine(input.readByte(), input));
      }
      ((Handler) callback.handler).post(new PostedTask(12, callback, lines));
    }
  }

  @Override
  public final void cancel() {
    stopped = true;
  }

  private void callbackInterleaved(int channel, byte[] data) {
    // Frames for a channel with no pending request are dropped, and so are frames that arrive
    // after the owner has closed.
    ChannelState request = (ChannelState) owner.pendingRequests.get(channel);
    if (request == null) {
      return;
    }
    if (!owner.closed) {
      request.queue.add(data);
    }
  }
}
