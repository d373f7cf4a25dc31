/*
 * Socket factory that lets connections go only to the host and port parsed from one camera URL.
 * The host-name overloads check the target before opening a plain Socket, and every
 * InetAddress-based or no-argument overload throws IOException.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;

import javax.net.SocketFactory;

import app.core.q00;
import kotlin.text.StringsKt;

public final class CameraSocketFactory extends SocketFactory {
    public final int port;
    public final String host;

    public CameraSocketFactory(String url) throws URISyntaxException {
        super();
        q00.t(url, "url");
        URI uri = new URI(url);
        String uriHost = uri.getHost();
        q00.s(uriHost, "getHost(...)");
        // Brackets around an IPv6 literal are stripped, so "[::1]" is stored as "::1" and can
        // match an unbracketed request host.
        this.host = StringsKt.removeSurrounding(uriHost, "[", "]");
        Integer explicitPort = uri.getPort();
        // URI.getPort() gives -1 when the URL names no port; the port then falls back to 554.
        if (explicitPort == -1) {
            explicitPort = null;
        }

        int resolvedPort;
        if (explicitPort != null) {
            resolvedPort = explicitPort;
        } else {
            resolvedPort = 554;
        }

        this.port = resolvedPort;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        q00.t(host, "host");
        // The check runs before the Socket is built, so a blocked target gets no connection
        // attempt.
        this.checkRedirect(port, host);
        return new Socket(host, port);
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
        q00.t(host, "host");
        q00.t(local, "local");
        this.checkRedirect(port, host);
        return new Socket(host, port, local, localPort);
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        q00.t(address, "address");
        throw new IOException("Unsupported camera socket");
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress local, int localPort) throws IOException {
        q00.t(address, "address");
        q00.t(local, "local");
        throw new IOException("Unsupported camera socket");
    }

    @Override
    public final Socket createSocket() throws IOException {
        throw new IOException("Unsupported camera socket");
    }

    // Only the host and port of the configured camera URL may be connected to.
    public final void checkRedirect(int port, String host) throws IOException {
        // The request host is unbracketed the same way as in the constructor before
        // TextUtils2.matches compares it; a different port alone is enough to block.
        String normalized = StringsKt.removeSurrounding(host, "[", "]");
        if (!TextUtils2.matches(this.host, normalized) || this.port != port) {
            throw new IOException("Camera redirect blocked");
        }
    }
}
