// The top-level values of ProfileTranscoder's facade that the build set compiles (moved verbatim from ProfileTranscoder.kt; a part of the facade).
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.graphics.vector.ImageVector

var lastProfile: ImageVector? = null

const val NO_VERSION = 0

val mutex = Any()

val PROF_MAGIC: ByteArray = byteArrayOf(112, 114, 111, 0)

val PRFM_MAGIC: ByteArray = byteArrayOf(
        'p'.code.toByte(),
        'r'.code.toByte(),
        'm'.code.toByte(),
        0
)

val monitor = Any()
