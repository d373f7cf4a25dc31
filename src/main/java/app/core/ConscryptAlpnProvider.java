/*
 * Adapts OkHttp's socket-adapter contract to Conscrypt. It claims only the sockets that Conscrypt
 * reports as its own, sets session tickets and ALPN protocol names on them, and reads back the
 * negotiated protocol.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import org.conscrypt.Conscrypt;

public final class ConscryptAlpnProvider implements SocketAdapter {
    /**
     * A deferred adapter factory obtained from the companion of OkHttp's ConscryptSocketAdapter.
     */
    public static final DeferredSocketAdapter.Factory fallback = ConscryptSocketAdapter.Companion.getFactory();

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        // Sockets from other providers yield null rather than a protocol name.
        if (matchesSocket(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final boolean isSupported() {
        // Support follows OkHttp's Conscrypt platform check, so the adapter reports itself usable
        // only when that platform is supported.
        boolean available = ConscryptPlatform.Companion.isSupported();
        return ConscryptPlatform.Companion.isSupported();
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String hostname, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        // Sockets from other providers are left unchanged.
        if (matchesSocket(sSLSocket)) {
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            Platform.Companion platform = Platform.Companion;
            // alpnProtocolNames turns the Protocol list into ALPN name strings, which are then
            // copied into the String array that Conscrypt takes.
            Conscrypt.setApplicationProtocols(sSLSocket, (String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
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
}
