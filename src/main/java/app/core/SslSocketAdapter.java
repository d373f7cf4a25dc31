package app.core;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements SslSocketPolicy {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = AlpnFlags.supported;
        return false;
    }

    @Override
    public final AlpnSupport createAdapter(SSLSocket socket) {
        return new BcAlpnProvider();
    }
}
