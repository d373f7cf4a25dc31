/*
 * Mutable set of HTTP client options that starts from defaults and is then changed through its
 * public fields or setter methods. The constructor fills in the defaults: retry on connection
 * failure, follow both plain and TLS redirects, the default socket factory, the shared connection
 * specs and protocols, the HostnameVerifiers instance and an empty certificate pinner, with
 * connect, read and write timeouts of 10000. Each duration setter stores the int that
 * Util2.checkDuration returns for its arguments. Replacing the TLS socket factory or trust manager
 * drops the stored route database.
 */
package app.core;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientConfig {

    public W61 authenticator;
    public p00 certificateChainCleaner;
    public MediaState certificatePinner;
    public int connectTimeout;
    public ZF0 connectionPool = new ZF0(7);
    public List connectionSpecs;
    public W61 cookieJar;
    public okhttp3.Dispatcher dispatcher = new okhttp3.Dispatcher();
    public W61 dns;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public EventListenerFactory eventListenerFactory;
    public final ArrayList interceptors = new ArrayList<>();
    public HostnameVerifier hostnameVerifier;
    public long minWebSocketMessageToCompress;
    public List protocols;
    public W61 proxyAuthenticator;
    public ProxySelector proxySelector;
    public boolean retryOnConnectionFailure;
    public ZF0 routeDatabase;
    public final ArrayList networkInterceptors = new ArrayList<>();
    public int pingInterval;
    public int readTimeout;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public int writeTimeout;
    public int callTimeout;

    public HttpClientConfig() {
        super();
        this.eventListenerFactory = new EventListenerFactory(6, AuthCallbackBase.NO_OP);
        this.retryOnConnectionFailure = true;
        W61 w = W61.y;
        this.authenticator = w;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.cookieJar = W61.ad;
        this.dns = W61.ai;
        this.proxyAuthenticator = w;
        SocketFactory tmp3 = SocketFactory.getDefault();
        this.socketFactory = tmp3;
        this.connectionSpecs = FetchSource.DEFAULT_CONNECTION_SPECS;
        this.protocols = FetchSource.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = HostnameVerifiers.INSTANCE;
        this.certificatePinner = MediaState.EMPTY;
        // callTimeout and pingInterval are not set here and stay 0 until their setters run.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.minWebSocketMessageToCompress = 1024L;
    }

    public final void callTimeout(long j, TimeUnit timeUnit) {
        this.callTimeout = Util2.checkDuration("timeout", j, timeUnit);
    }

    public final void connectTimeout(long j, TimeUnit timeUnit) {
        this.connectTimeout = Util2.checkDuration("timeout", j, timeUnit);
    }

    /**
     * Unlike the other setters, this one always reads its argument as seconds, so pingInterval(30)
     * passes 30 and TimeUnit.SECONDS to checkDuration.
     */
    public final void pingInterval(long j) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        this.pingInterval = Util2.checkDuration("interval", j, timeUnit);
    }

    public final void readTimeout(long j, TimeUnit timeUnit) {
        this.readTimeout = Util2.checkDuration("timeout", j, timeUnit);
    }

    public final void sslSocketFactory(SSLSocketFactory sSLSocketFactory, X509TrustManager x509TrustManager) {
        // Both arguments must be non-null because equals is called on them; z2 is true when either
        // one differs from the stored value, which includes the first call, when the stored values
        // are still null.
        boolean z2 = (sSLSocketFactory.equals(this.sslSocketFactory) && x509TrustManager.equals(this.trustManager)) ? false : true;

        if (z2) {
            // A new factory or trust manager makes the cached routes stale, so routeDatabase is
            // dropped; passing the same pair again keeps it.
            this.routeDatabase = null;
        }

        this.sslSocketFactory = sSLSocketFactory;
        // The chain cleaner is derived from the trust manager on every call, even when neither
        // value changed.
        this.certificateChainCleaner = CertificateChainCleaners.Companion.get(x509TrustManager);
        this.trustManager = x509TrustManager;
    }
}
