/*
 * Plugs the platform trust check into OkHttp's certificate chain cleaning. The server chain goes
 * to X509TrustManagerExtensions, which validates it for the host and returns the trusted chain. A
 * trust failure surfaces as SSLPeerUnverifiedException with the original exception as its cause.
 * Two checkers are equal only when they wrap the very same trust manager instance.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class CertificateChainChecker extends CertificateChainCleaner {

    public final X509TrustManager trustManager;

    public final X509TrustManagerExtensions trustManagerExtensions;

    public CertificateChainChecker(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final List clean(List chain, String hostname) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // OkHttp hands the chain over as a List, while the platform API needs an X509Certificate
        // array.
        Object[] array = chain.toArray(new X509Certificate[0]);
        X509Certificate[] certificates = (X509Certificate[]) array;
        try {
            List<X509Certificate> trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
            Intrinsics.checkNotNullExpressionValue(trusted, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
            return trusted;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            // rethrowUnchecked never returns normally; the throw keyword here only satisfies the
            // compiler's need for a terminating statement.
            throw rethrowUnchecked(exception);
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof CertificateChainChecker) && ((CertificateChainChecker) obj).trustManager == this.trustManager;
    }

    /**
     * The identity hash matches equals, which compares the trust manager by reference rather than
     * by value.
     */
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
