/*
 * Message channel over one socket. open keeps the socket, wraps its output stream in a PF0 sender
 * and hands an OF0 over its input stream to loader.as. send formats a message list into a UTF-8
 * string and hands the bytes to the sender, so open must run before send. close shuts the sender,
 * the loader and the socket, and it sets closed even if one of those steps throws.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RtspMessageChannel implements Closeable {
    public static final Charset charset = StandardCharsets.UTF_8;
    public final sZ callback;
    public final gd loader;
    public final Map pendingRequests;
    public PF0 sender;
    public Socket socket;
    public volatile boolean closed;

    public RtspMessageChannel(sZ callback) {
        this.callback = callback;
        this.loader = new gd("ExoPlayer:RtspMessageChannel:ReceiverLoader", 1);
        this.pendingRequests = Collections.synchronizedMap(new HashMap());
    }

    public final void open(Socket socket) throws IOException {
        this.socket = socket;
        this.sender = new PF0(this, socket.getOutputStream());
        this.loader.as(new OF0(this, socket.getInputStream()), new kW0(25, this), 0);
    }

    @Override
    public final void close() throws IOException {
        // closed is volatile, so other threads see the flag. It is set in finally, so any later
        // call skips the whole body.
        if (!this.closed) {
            try {
                PF0 currentSender = this.sender;
                if (currentSender != null) currentSender.close();
                this.loader.ai(null);
                Socket socket = this.socket;
                if (socket != null) socket.close();
            } finally {
                this.closed = true;
            }
        }
    }

    public final void send(com.google.common.collect.ImmutableList message) {
        // getClass() throws NullPointerException when send runs before open has set sender.
        this.sender.getClass();
        PF0 sender = this.sender;
        sender.getClass();
        pH formatter = new pH(SF0.h);
        byte[] bytes = formatter.c(message).getBytes(charset);
        // Both the encoded bytes and the original message go to sender.i.post inside a BL.
        sender.i.post(new BL(sender, bytes, message));
    }
}
