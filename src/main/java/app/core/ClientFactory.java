package app.core;

public final class ClientFactory extends FunctionReference implements Callback {
    /**
     * Shared reference to the MoonrakerClient constructor that takes one String.
     */
    public static final ClientFactory INSTANCE = new ClientFactory(1, MoonrakerClient.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    public ClientFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(p0, "p0");
        return new MoonrakerClient(p0);
    }

    /**
     * A client for an agent whose TLS key is already pinned (pin: Base64 SHA-256 of its public key):
     * only that key is accepted, and redirects are not followed. url is the agent the client is for.
     */
    public static okhttp3.OkHttpClient createFetchSource(String url, String pin) {
        try {
            byte[] pinned = java.util.Base64.getDecoder().decode(pin);
            // The trust manager for a pinned agent: only the key with this SHA-256 passes.
            PublicKeyPinningTrustManager trustManager = new PublicKeyPinningTrustManager(pinned);
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(null, new javax.net.ssl.TrustManager[]{trustManager}, null);
            return new okhttp3.OkHttpClient.Builder().followRedirects(false).followSslRedirects(false)
                    .sslSocketFactory(context.getSocketFactory(), trustManager)
                    .hostnameVerifier(new PinnedHostnameVerifier(pinned))
                    .build();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
