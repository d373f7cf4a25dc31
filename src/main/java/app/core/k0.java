// Outlined API 29 call of the TLS socket adapter: turns on session tickets for the socket.
package app.core;

import android.net.ssl.SSLSockets;
import javax.net.ssl.SSLSocket;

public final class k0 {
    private k0() {
    }

    public static void c(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
