// SHA-256 digests as lower-case hex text.
package app.core

import java.security.MessageDigest

object DigestUtils {
    @JvmStatic
    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
