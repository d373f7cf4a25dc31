package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAlpnProvider implements AlpnSupport {
    public static final AlpnFallback fallback = new AlpnFallback();

    @Override
    public final String getApplicationProtocol(SSLSocket sSLSocket) {
        // A socket that is not a Conscrypt socket yields null rather than an error.
        if (isConscrypt(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final boolean isConscrypt(SSLSocket sSLSocket) {
        return Conscrypt.isConscrypt(sSLSocket);
    }

    @Override
    public final boolean isSupported() {
        boolean available = ConscryptFlags.available;
        // The value is read from the flag on every call, so later changes to it are seen.
        return ConscryptFlags.available;
    }

    @Override
    public final void setProtocols(SSLSocket sSLSocket, String hostname, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        // Non-Conscrypt sockets are left untouched. Session tickets are enabled before the
        // protocol list is applied.
        if (isConscrypt(sSLSocket)) {
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            ProtocolPlatform platform = ProtocolPlatform.INSTANCE;
            Conscrypt.setApplicationProtocols(sSLSocket, (String[]) BufferPool.toProtocolList(list).toArray(new String[0]));
        }
    }
}
