// Host name check for a LAN agent: its certificate is self-signed and names no host, so the connection is accepted when the agent presented a certificate; who it belongs to is proven by the key pin that the identity check verifies.
package app.core

import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class AgentHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        runCatching { session.peerCertificates.firstOrNull() is X509Certificate }.getOrDefault(false)
}
