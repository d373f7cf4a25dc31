/*
 * OkHttp socket adapter built on Android's SSLSockets API and usable only on Android API 29 or
 * newer. configureTlsExtensions turns on session tickets and writes the ALPN protocol list onto a
 * socket, and getSelectedProtocol reads back the negotiated protocol. matchesSocket accepts only
 * sockets that SSLSockets reports as supported.
 */
package app.core;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

public final class C7 implements SocketAdapter {
    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // SSLSocket reports an empty string when no application protocol was negotiated; both that
        // and null map to null, meaning none was chosen.
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final boolean isSupported() {
        Platform.Companion platform = Platform.Companion;
        // Usable only on API 29 and above, where SSLSockets exists, and only when the platform is
        // Android.
        return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostName, List protocols) {
        try {
            // Session tickets are turned on first; the ALPN list is then written by reading the
            // socket's parameters, replacing the application protocols and setting them back,
            // since changes to the returned SSLParameters do not reach the socket until
            // setSSLParameters is called.
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            Platform.Companion platform = Platform.Companion;
            sslParameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw rethrowUnchecked(new IOException("Android internal error", e));
        }
    }

    /** SocketAdapter's default: this adapter matches no socket factory. */
    @Override
    public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }

    /** SocketAdapter's default: no trust manager is read from the factory. */
    @Override
    public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }

    // Lets the checked IOException leave configureTlsExtensions, which declares none (as in Kotlin).
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
