package app.core;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class C7 implements HP0 {
    @Override
    public final String a(SSLSocket sslSocket) {
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // Null means not yet negotiated and an empty string means no protocol was chosen; both map
        // to null.
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override
    public final boolean b(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final boolean c() {
        vo0 platform = vo0.a;
        // Usable only on API 29 and above, where SSLSockets exists, and only when Ni0.l() also
        // holds.
        return Ni0.l() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostName, List protocols) throws IOException {
        try {
            k0.c(sslSocket);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            vo0 platform = vo0.a;
            sslParameters.setApplicationProtocols((String[]) Ni0.d(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from setting the parameters is rethrown as IOException,
            // so callers see an ordinary I/O failure.
            throw new IOException("Android internal error", e);
        }
    }
}
