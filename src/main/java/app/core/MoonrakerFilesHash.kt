// The SHA-256 digest of gcode file data as hex, split from MoonrakerFilesKt.kt (waits on ApiMapper's byte formatter).

package app.core

import java.security.MessageDigest

fun sha256Encoded(data: ByteArray): String {
    return ByteUtil.encode(MessageDigest.getInstance("SHA-256").digest(data), ApiMapper(24))
}
