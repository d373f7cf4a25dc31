// PrintDeckHelpers' byte and stream checks (moved from PrintDeckHelpers.kt).
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import java.io.Closeable
import java.io.IOException

val sharedSentinel = SentinelValue()

/**
 * Throws when any of three checks fails. First, either value is negative; OR-ing the two keeps any
 * set sign bit. Second, the offset lies past size. Third, fewer than byteCount bytes follow the
 * offset. Subtracting avoids overflowing offset + byteCount. Example: size 10, offset 4, byteCount
 * 7 throws, because 6 < 7.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Only IOException is swallowed, and a null argument does nothing.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (unused: IOException) {
    }
}

/**
 * No bounds checks are made, so callers must keep both ranges inside their arrays. A byteCount of
 * 0 returns true.
 */
fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}
