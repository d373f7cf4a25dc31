/*
 * Runs one round of a periodic ping and returns the delay in nanoseconds before the next round.
 * Kind 0 treats target as an Http2Connection and either closes it or writes a ping; any other kind
 * treats it as a WebSocket and either fails it for a missing pong or sends a ping frame. Shared
 * counters are read and updated under the target's lock, while writes and failures happen after
 * the lock is released.
 */
package app.core;

import java.io.IOException;
import java.net.SocketTimeoutException;
import okio.ByteString;

public final class PingTask extends NamedItem {
    public final int kind;
    public final Object target;
    public final long intervalNanos;
    public PingTask(String name, Object target, long intervalNanos, int kind) {
        super(name, true);
        this.kind = kind;
        this.target = target;
        this.intervalNanos = intervalNanos;
    }
    @Override public final long runOnce() {
        switch (this.kind) {
            case 0: {
                Http2Connection conn = (Http2Connection) this.target;
                boolean degraded;
                synchronized (conn) {
                    long n = conn.sentPings;
                    long limit = conn.pingLimit;
                    // When sentPings is below pingLimit the connection is closed and -1 is
                    // returned; otherwise pingLimit grows by one inside the lock before the ping
                    // is written.
                    if (n < limit) degraded = true;
                    else { conn.pingLimit = limit + 1; degraded = false; }
                }
                long nextNanos;
                if (degraded) { conn.close(2, 2, null); nextNanos = -1; }
                else {
                    try { conn.writer.ping(1, 0, false); } catch (IOException e) { conn.close(2, 2, e); }
                    nextNanos = this.intervalNanos;
                }
                return nextNanos;
            }
            default: {
                WebSocket ws = (WebSocket) this.target;
                // Fails the socket if the previous ping got no pong, otherwise sends a new ping.
                FrameWriter writer;
                int missedReplies;
                synchronized (ws) {
                    if (ws.closed) { return this.intervalNanos; }
                    writer = ws.writer; if (writer == null) { return this.intervalNanos; }
                    // missedReplies stays -1 unless the previous ping is still awaiting a pong; in
                    // both cases the counter grows and a pong is now expected.
                    missedReplies = ws.awaitingPong ? ws.successfulPingPongs : -1;
                    ws.successfulPingPongs += 1;
                    ws.awaitingPong = true;
                }
                if (missedReplies != -1) {
                    // If successfulPingPongs was 3 when the missing pong was found, the message
                    // reports 2 successful ping/pongs.
                    ws.failWebSocket(new SocketTimeoutException(TextBuilders.appendIntString(new StringBuilder("sent ping but didn't receive pong within ").append(ws.pingIntervalMillis).append("ms (after "), missedReplies - 1, " successful ping/pongs)")), null);
                } else {
                    try {
                        // Opcode 9 is the WebSocket ping control frame, sent here with an empty
                        // payload.
                        writer.writeControlFrame(9, ByteString.EMPTY);
                    } catch (IOException e) {
                        ws.failWebSocket(e, null);
                    }
                }
                return this.intervalNanos;
            }
        }
    }
}
