/*
 * Accepts a TLS session only if the SHA-256 digest of the leaf certificate's encoded public key
 * equals the pin. The hostname argument is never consulted.
 */
package app.core

import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class PinnedHostnameVerifier(private val pin: ByteArray) : HostnameVerifier {
    /**
     * Any exception, such as an empty certificate list or a non-X509 certificate, gives false.
     */
    override fun verify(hostname: String, session: SSLSession): Boolean = runCatching {
        val cert = session.peerCertificates.first() as X509Certificate
        val actual = MessageDigest.getInstance("SHA-256").digest(cert.publicKey.encoded)
        MessageDigest.isEqual(pin, actual)
    }.getOrDefault(false)
}
