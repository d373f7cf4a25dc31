/*
 * Holds shared static helpers: a lazily created single-thread background executor, vector icons
 * built on first request and cached in nullable fields, lookup tables with a frame-size
 * calculation driven by two codes, clamping and null-aware comparison helpers, a parser that
 * reduces a URL string to a ServerAddress, and a classifier for agent endpoints. The executor and
 * icon fields are mutable state on this object. Each getter fills its field on the first call and
 * returns the stored value on every later call. The other helpers are stateless and depend only on
 * their arguments.
 */
package app.core
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle.State as LifecycleStage
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.common.util.ParsableBitArray
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import android.view.inputmethod.ExtractedText
import java.util.Collections
import java.util.Locale
import java.util.RandomAccess
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
object MiscUtils {
    /**
     * Null until getBackgroundExecutor first runs; that method creates it once and keeps it, and
     * nothing in this object clears it again.
     */
    @JvmField
    var backgroundExecutorService: ExecutorService? = null

    /**
     * Filled by getAutoMirroredArrowBack after its first build; while it is null, the next call
     * builds the icon.
     */
    @JvmField
    var arrowBackIconCache: ImageVector? = null

    @JvmField
    var iconCacheSecond: ImageVector? = null

    @JvmField
    var iconCacheThird: ImageVector? = null

    /**
     * Filled by getFilledClose after its first build, the same way arrowBackIconCache is.
     */
    @JvmField
    var closeIconCache: ImageVector? = null

    @JvmField
    var iconCacheFifth: ImageVector? = null

    @JvmField
    var iconCacheSixth: ImageVector? = null

    @JvmField
    var iconCacheSeventh: ImageVector? = null

    @JvmField
    var iconCacheEighth: ImageVector? = null

    @JvmField
    val channelCountTable = intArrayOf(1, 2, 3, 6)

    /**
     * Indexed by sampleRateCode in getAc3FrameSize, which accepts only codes 0 to 2, one for each
     * of the three entries.
     */
    @JvmField
    val sampleRateTable = intArrayOf(48000, 44100, 32000)

    /**
     * Each entry is half of the matching sampleRateTable entry, e.g. 24000 is half of 48000.
     */
    @JvmField
    val halfSampleRateTable = intArrayOf(24000, 22050, 16000)

    @JvmField
    val channelCountByModeTable = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

    /**
     * Has 19 entries and is indexed by frmsizecod / 2 in getAc3FrameSize, whose index < 19 check
     * keeps every lookup in range.
     */
    @JvmField
    val ac3BitrateTableKbps = intArrayOf(
        32, 40, 48, 56, 64, 80, 96, 112,
        128, 160, 192, 224, 256, 320, 384,
        448, 512, 576, 640
    )

    /**
     * Also has 19 entries, matching ac3BitrateTableKbps, but getAc3FrameSize reads it only when
     * the sample rate is 44100.
     */
    @JvmField
    val ac3FrameSizeTable = intArrayOf(
        69, 87, 104, 121, 139, 174, 208, 243, 278,
        348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393
    )

    @JvmField
    val closedSentinel = SentinelValue("CLOSED", 6)

    /**
     * A shared zero-length array, so code needing an empty stack trace can reuse one instance.
     */
    @JvmField
    val emptyStackTrace = arrayOf<StackTraceElement>()

    @JvmField
    val NO_VALUE = SentinelValue("NO_VALUE", 6)

    @JvmField
    val headerBytes =
        byteArrayOf(0, 0, 0x21, 7, 0xd3.toByte(), 0x11, 0x86.toByte(), 0x44, 0xc8.toByte(), 0xc1.toByte(), 0xca.toByte(), 0, 0, 0)

    @JvmStatic
    fun sameValue(first: Long, second: Long): Boolean {
        return first == second
    }

    @JvmStatic
    @Synchronized
    fun getBackgroundExecutor(): Executor {
        if (backgroundExecutorService == null) {
            val deviceDescription = PlatformUtil.deviceDescription
            // A single-thread executor runs submitted tasks one at a time, in submission order.
            backgroundExecutorService =
                Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:BackgroundExecutor", 1))
        }
        return backgroundExecutorService!!
    }

    /**
     * Returns -1 when either code is out of range. For the 44100 rate it doubles a table size. For
     * the other rates it scales the bitrate by 4 (48000) or 6 (32000). Examples: codes (1, 3) give
     * index 1, size 87, (1 + 87) * 2 = 176; codes (0, 8) give 64 * 4 = 256; codes (2, 8) give 64 *
     * 6 = 384.
     */
    @JvmStatic
    fun getAc3FrameSize(sampleRateCode: Int, frmsizecod: Int): Int {
        // Each pair of frmsizecod values shares one index: 2 and 3 both give 1.
        val index = frmsizecod / 2
        // The frmsizecod >= 0 test is needed because division rounds toward zero: -1 / 2 is 0,
        // which would pass index < 19. The highest accepted frmsizecod is 37, since 37 / 2 = 18.
        if (sampleRateCode in 0..2 && frmsizecod >= 0 && index < 19) {
            val sampleRate = sampleRateTable[sampleRateCode]
            return if (sampleRate == 44100) {
                val size = ac3FrameSizeTable[index]
                (frmsizecod % 2 + size) * 2
            } else {
                val bitrate = ac3BitrateTableKbps[index]
                if (sampleRate == 32000) bitrate * 6
                else bitrate * 4
            }
        }
        return -1
    }

    @JvmStatic
    fun getAutoMirroredArrowBack(): ImageVector {
        val cached = arrowBackIconCache
        if (cached != null) {
            return cached
        }
        val iconBuilder = VectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = androidx.compose.ui.graphics.vector.DefaultFillType
        val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
        val pathBuilder = IconPathBuilder(1)
        // The outline starts at (20, 11) and runs left along the shaft's top edge. It rises to
        // (12, 4), reaches the tip at (4, 12) through lineToRelative(-8, 8), and drops to (12,
        // 20). It then comes back along y 13 and climbs two units to the start point.
        pathBuilder.moveTo(20.0f, 11.0f)
        pathBuilder.horizontalLineTo(7.83f)
        pathBuilder.lineToRelative(5.59f, -5.59f)
        pathBuilder.lineTo(12.0f, 4.0f)
        pathBuilder.lineToRelative(-8.0f, 8.0f)
        pathBuilder.lineToRelative(8.0f, 8.0f)
        pathBuilder.lineToRelative(1.41f, -1.41f)
        pathBuilder.lineTo(7.83f, 13.0f)
        pathBuilder.horizontalLineTo(20.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        pathBuilder.close()
        VectorBuilder.addPath(iconBuilder, pathBuilder.nodes as List<androidx.compose.ui.graphics.vector.PathNode>, fill)
        val icon = iconBuilder.build()
        // Stored only after build succeeds, so a failed build leaves the field null and the next
        // call tries again.
        arrowBackIconCache = icon
        return icon
    }

    @JvmStatic
    fun getFilledClose(): ImageVector {
        val cached = closeIconCache
        if (cached != null) {
            return cached
        }
        val iconBuilder = VectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = androidx.compose.ui.graphics.vector.DefaultFillType
        val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
        val pathBuilder = IconPathBuilder(1)
        // The first ten points trace the cross's outline from the right end of its upper-right
        // arm: each notch sits 1.41 units from a corner, and the inner corners fall at 10.59 and
        // 13.41 around the centre 12.
        pathBuilder.moveTo(19.0f, 6.41f)
        pathBuilder.lineTo(17.59f, 5.0f)
        pathBuilder.lineTo(12.0f, 10.59f)
        pathBuilder.lineTo(6.41f, 5.0f)
        pathBuilder.lineTo(5.0f, 6.41f)
        pathBuilder.lineTo(10.59f, 12.0f)
        pathBuilder.lineTo(5.0f, 17.59f)
        pathBuilder.lineTo(6.41f, 19.0f)
        pathBuilder.lineTo(12.0f, 13.41f)
        pathBuilder.lineTo(17.59f, 19.0f)
        Utils.addTwoPointsAndClose(pathBuilder, 19.0f, 17.59f, 13.41f, 12.0f)
        VectorBuilder.addPath(iconBuilder, pathBuilder.nodes as List<androidx.compose.ui.graphics.vector.PathNode>, fill)
        val icon = iconBuilder.build()
        closeIconCache = icon
        return icon
    }

    @JvmStatic
    fun maxComparable(value: Comparable<*>, minimum: Comparable<*>): Comparable<*> {
        if ((value as Comparable<Any>).compareTo(minimum) >= 0) {
            return value
        }
        return minimum
    }

    @JvmStatic
    fun parseServerAddress(value: String?): ServerAddress? {
        if (value != null) {
            val trimmed = StringUtils.trim(value).toString()
            if (trimmed != null) {
                var url: ParsedUrl? = null
                try {
                    val builder = UrlBuilder()
                    builder.parse(null, trimmed)
                    url = builder.build()
                } catch (e: IllegalArgumentException) {
                    // not a valid URL
                }
                // Credentials or a fragment reject the whole address; they are not stripped off.
                if (url != null && url.username.length <= 0 && url.password.length <= 0 && url.fragment == null) {
                    val path = StringUtils.trimEnd(url.encodedPath(), '/')
                    // Example: a path of "/a/" becomes "/a", and a path of "/" trims to empty and
                    // is restored to "/".
                    val normalizedPath = if (path.length == 0) "/" else path
                    val query = url.query()
                    val host = url.host
                    val port = url.port
                    val scheme = url.scheme
                    return ServerAddress(scheme, host, port, normalizedPath, query)
                }
            }
        }
        return null
    }

    @JvmStatic
    fun pointerIdToString(value: Long): String {
        return "PointerId(value=$value)"
    }

    @JvmStatic
    fun createIntRange(start: Int, endExclusive: Int): IntRange {
        // end - 1 would overflow at Int.MIN_VALUE, and no Int is below it, so the range is empty.
        // createIntRange(0, 3) is 0..2.
        if (endExclusive <= Int.MIN_VALUE) {
            return IntRange.EMPTY
        }
        return IntRange(start, endExclusive - 1)
    }

    @JvmStatic
    fun setBufferAt(buffer: Array<Any?>, index: Long, value: Any?) {
        // the buffer size is a power of two
        buffer[index.toInt() and (buffer.size - 1)] = value
    }

    @JvmStatic
    fun requirePositiveStep(isPositive: Boolean, step: Number) {
        if (!isPositive) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }
    }

    @JvmStatic
    fun floatAtLeast(value: Float, minimum: Float): Float {
        if (value < minimum) {
            return minimum
        }
        return value
    }

    @JvmStatic
    fun floatAtMost(value: Float, maximum: Float): Float {
        if (value > maximum) {
            return maximum
        }
        return value
    }

    @JvmStatic
    fun minComparable(value: Comparable<*>, maximum: Comparable<*>): Comparable<*> {
        if ((value as Comparable<Any>).compareTo(maximum) > 0) {
            return maximum
        }
        return value
    }

    @JvmStatic
    fun coerceInDouble(value: Double, minimum: Double, maximum: Double): Double {
        if (minimum > maximum) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
            )
        }
        if (value < minimum) {
            return minimum
        }
        if (value > maximum) {
            return maximum
        }
        return value
    }

    /**
     * Same rules as coerceInDouble: a NaN value comes back unchanged.
     */
    @JvmStatic
    fun coerceInFloat(value: Float, minimum: Float, maximum: Float): Float {
        if (minimum > maximum) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
            )
        }
        if (value < minimum) {
            return minimum
        }
        if (value > maximum) {
            return maximum
        }
        return value
    }

    @JvmStatic
    fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
        if (minimum > maximum) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
            )
        }
        if (value < minimum) {
            return minimum
        }
        if (value > maximum) {
            return maximum
        }
        return value
    }

    @JvmStatic
    fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long {
        if (minimum > maximum) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
            )
        }
        if (value < minimum) {
            return minimum
        }
        if (value > maximum) {
            return maximum
        }
        return value
    }

    @JvmStatic
    fun coerceInComparable(value: Comparable<*>, minimum: Comparable<*>, maximum: Comparable<*>): Comparable<*> {
        if ((minimum as Comparable<Any>).compareTo(maximum) > 0) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
            )
        }
        if ((value as Comparable<Any>).compareTo(minimum) < 0) {
            return minimum
        }
        if (value.compareTo(maximum) > 0) {
            return maximum
        }
        return value
    }

    @JvmStatic
    fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }
        // Equal but distinct values get past the identity test, and compareTo decides their order.
        return (first as Comparable<Any>).compareTo(second)
    }

    // kotlin's compareValues under its obfuscated name: the same as compareNullable.
    @JvmStatic
    fun w(first: Comparable<*>?, second: Comparable<*>?): Int = compareNullable(first, second)

    // coerceIn(minimum, maximum) for any Comparable: the same as coerceInComparable.
    @JvmStatic
    fun coerceIn(value: Comparable<*>, minimum: Comparable<*>, maximum: Comparable<*>): Comparable<*> =
        coerceInComparable(value, minimum, maximum)

    // okhttp's String.toMediaType(): parses "type/subtype; parameters", throwing when malformed.
    @JvmStatic
    fun toMediaType(value: String): okhttp3.MediaType = with(okhttp3.MediaType.Companion) { value.toMediaType() }

    // The camera-switch icon, built on first use by CameraSwitchContent and kept here.
    @JvmField
    var pixelIcon2: ImageVector? = null

    /** compareBy(vararg selectors): compares by each selector's value in turn (nulls first). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun combineEffects(vararg selectors: Function1<*, *>): Comparator<Any?> =
        kotlin.comparisons.compareBy(*(selectors as Array<(Any?) -> Comparable<*>?>))

    @JvmField
    val paddingBytes =
        byteArrayOf(0, 0, 0, 0, 16, 0, (-128).toByte(), 0, 0, 0xaa.toByte(), 0, 0x38.toByte(), 0x9b.toByte(), 0x71.toByte())

    @JvmStatic
    fun withStep(range: IntStepRange, step: Int): IntStepRange {
        requirePositiveStep(step > 0, step)
        // A range step of 0 is also treated as descending here.
        val signedStep = if (range.step <= 0) -step else step
        return IntStepRange(range.first, range.last, signedStep)
    }

    /**
     * An agent endpoint is INCOMPATIBLE unless its protocol is 3, its agent version is non-blank and
     * it speaks TLS. It is also INCOMPATIBLE when its binding is neither UNBOUND nor BOUND.
     */
    @JvmStatic
    fun bindingStatus(binding: AgentEndpoint): BindingStatus {
        // These three checks run before the binding state is read, so a BOUND endpoint that fails
        // any of them is reported INCOMPATIBLE, not BOUND.
        if (binding.protocol == 3 && !StringUtils.isBlank(binding.agentVersion) && binding.tls) {
            val unbound = BindingState.UNBOUND
            val bindState = binding.binding
            if (bindState == unbound) {
                return BindingStatus.BINDABLE
            }
            if (bindState == BindingState.BOUND) {
                return BindingStatus.BOUND
            }
            return BindingStatus.INCOMPATIBLE
        }
        return BindingStatus.INCOMPATIBLE
    }
}
