/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by calling a reflected lookup method on
 * it. The method receives the certificate and is expected to return a TrustAnchor, whose trusted
 * certificate is reported as the issuer. Equality and hashing use both the trust manager and the
 * method.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.TrustRootIndex

class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CustomTrustRootIndex -> false
        trustManager != other.trustManager -> false
        findByIssuerAndSignatureMethod != other.findByIssuerAndSignatureMethod -> false
        else -> true
    }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager,certificate) as TrustAnchor
            return trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the reflected method means no trusted issuer, so the
            // lookup yields null; an access failure becomes an AssertionError instead.
            return null
        }
    }

    override fun hashCode() = 31 * trustManager.hashCode() + findByIssuerAndSignatureMethod.hashCode()

    override fun toString() =
        "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
}
