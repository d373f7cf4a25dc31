package app.core;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

/** Matches TLS sockets and creates an adapter for a matching socket. */
public interface SslSocketPolicy {
    boolean matchesSocket(SSLSocket socket);
    /**
     * Intended for sockets that matchesSocket accepted; may throw NoSuchMethodException.
     */
    SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
