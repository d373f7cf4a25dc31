/*
 * Turns on TLS session tickets for a given SSLSocket through Android's SSLSockets helper.
 */
package app.core;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SessionTicketHelper {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
