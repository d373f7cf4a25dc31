// PrintDeckHelpers' AVC decoder performance check (moved from PrintDeckHelpers.kt).
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/**
 * Returns 0, 1 or 2, decided by the first AVC decoder that lists performance points. It returns 2
 * if any listed point covers PerformancePoints.target() and 1 if none does. It returns 0 when no
 * decoder lists points or the query throws DecoderQueryException. The secure flag asks for secure
 * decoders, and a tunneling decoder is never required.
 */
fun avcPerformanceSupport(secure: Boolean): Int {
    try {
        val builder = Format.Builder()
        builder.setSampleMimeType(MimeTypes.normalizeMimeType("video/avc"))
        val format = builder.build()
        if (format.sampleMimeType != null) {
            val decoders = MediaCodecUtil.getDecoderInfosSoftMatch(MediaCodecSelector.DEFAULT, format, secure, false)
            for (index in 0 until decoders.size) {
                val capabilities = decoders.get(index).capabilities
                if (capabilities != null) {
                    val videoCapabilities = capabilities.videoCapabilities
                    if (videoCapabilities != null) {
                        val supportedPerformancePoints = videoCapabilities.supportedPerformancePoints
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            // Runs only when a decoder has points to compare, just before the
                            // target is read.
                            PerformancePoints.prepare()
                            val point = PerformancePoints.target()
                            for (i in 0 until supportedPerformancePoints.size) {
                                if (supportedPerformancePoints[i].covers(point)) {
                                    return 2
                                }
                            }
                            // A null or empty list moves on to the next decoder. A non-empty list
                            // with no match ends the search here.
                            return 1
                        }
                    }
                }
            }
        }
    } catch (unused: MediaCodecUtil.DecoderQueryException) {
    }
    return 0
}
