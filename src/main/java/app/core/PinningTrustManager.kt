// Trust manager for the first contact with a LAN agent: it takes the agent's self-signed certificate, keeps the SHA-256 of its public key for the identity check, and once pinning is switched on accepts only that key.
package app.core

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.X509TrustManager

class PinningTrustManager : X509TrustManager {
    /** SHA-256 of the leaf certificate's encoded public key, from the first handshake. */
    val pinnedHash = AtomicReference<ByteArray?>(null)

    /** Set by the identity check once the key is proven to be the agent's. */
    @Volatile
    var pinEnabled: Boolean = false

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        throw CertificateException("Client certificates are unsupported")
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        val leaf = chain.firstOrNull() ?: throw CertificateException("Missing Agent certificate")
        val hash = MessageDigest.getInstance("SHA-256").digest(leaf.publicKey.encoded)
        // The first key seen is kept; any later handshake must present the same key.
        if (!pinnedHash.compareAndSet(null, hash) && !MessageDigest.isEqual(pinnedHash.get(), hash)) {
            throw CertificateException("Agent public key changed")
        }
        if (pinEnabled && !MessageDigest.isEqual(pinnedHash.get(), hash)) {
            throw CertificateException("Agent public key fingerprint mismatch")
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
