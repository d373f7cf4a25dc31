/*
 * Socket adapter policy on OkHttp's BouncyCastle platform: matchesSocket returns false for any
 * socket, and createAdapter returns a new BcAlpnProvider.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SslSocketAdapter implements SslSocketPolicy {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = BouncyCastlePlatform.Companion.isSupported();
        return false;
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        return new BcAlpnProvider();
    }
}
