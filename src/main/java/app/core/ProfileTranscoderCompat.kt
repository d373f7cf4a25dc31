// Platform helpers of ProfileTranscoder's facade (EditorInfo surrounding text and extras, Bundle parcelables, IOException report codes, 4x4 matrix inverse, audio device types, packed-constraints check, scored names), moved verbatim from ProfileTranscoder.kt (a part of the facade).
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.core.os.BundleCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import java.io.CharConversionException
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InvalidClassException
import java.io.InvalidObjectException
import java.io.NotActiveException
import java.io.NotSerializableException
import java.io.OptionalDataException
import java.io.StreamCorruptedException
import java.io.SyncFailedException
import java.io.UTFDataFormatException
import java.io.UnsupportedEncodingException
import java.io.WriteAbortedException
import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.channels.ClosedChannelException
import java.nio.channels.FileLockInterruptionException
import java.nio.charset.MalformedInputException
import java.nio.charset.UnmappableCharacterException
import java.util.InvalidPropertiesFormatException
import java.util.zip.ZipException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import org.json.JSONArray

/**
 * From API 35 the flag is also set through StylusHandwritingCompat. On every API level the same
 * boolean is written into the extras Bundle under the androidx key, so anything reading the extras
 * sees it. The Bundle is created first if it is null.
 */
fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= 35) {
        StylusHandwritingCompat.setStylusHandwritingEnabled(info, enabled)
    }
    if (info.extras == null) {
        info.extras = Bundle()
    }
    info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * Any existing extras Bundle is reused. A null sequence stores null text. A non-null sequence is
 * copied into a new SpannableStringBuilder before storing. head and end are selection offsets
 * inside the stored text, not inside the full field text.
 */
fun putSurroundingText(info: EditorInfo, sequence: CharSequence?, head: Int, end: Int) {
    if (info.extras == null) {
        info.extras = Bundle()
    }
    val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end)
}

/**
 * Accepts 1 and above. Zero or a negative level throws IllegalArgumentException, whose message is
 * built by TextJoin.withInt with the offending value appended.
 */
fun checkParallelism(parallelism: Int) {
    if (parallelism < 1) {
        val message = TextJoin.withInt("Expected positive parallelism level, but got ", parallelism)
        throw IllegalArgumentException(message.toString())
    }
}

/**
 * The first matching branch wins, and a subclass of a listed type gets its parent's code; for
 * example, a subclass of FileNotFoundException yields -28. Any IOException not covered by a
 * branch, including a plain IOException, yields -2.
 */
fun errorCodeOf(e: IOException): Int {
    return when (e) {
        is CharConversionException -> -20
        is MalformedInputException -> -21
        is UnmappableCharacterException -> -22
        is ClosedChannelException -> -24
        is EOFException -> -26
        is FileLockInterruptionException -> -27
        is FileNotFoundException -> -28
        is HttpRetryException -> -29
        is SocketTimeoutException -> -8
        is InvalidPropertiesFormatException -> -30
        is MalformedURLException -> -3
        is InvalidClassException -> -33
        is InvalidObjectException -> -34
        is NotActiveException -> -35
        is NotSerializableException -> -36
        is OptionalDataException -> -37
        is StreamCorruptedException -> -38
        is WriteAbortedException -> -39
        is ProtocolException -> -40
        is SSLHandshakeException -> -41
        is SSLKeyException -> -42
        is SSLPeerUnverifiedException -> -43
        is SSLProtocolException -> -44
        is BindException -> -45
        is ConnectException -> -46
        is NoRouteToHostException -> -47
        is PortUnreachableException -> -48
        is SyncFailedException -> -49
        is UTFDataFormatException -> -50
        is UnknownHostException -> -51
        is UnknownServiceException -> -52
        is UnsupportedEncodingException -> -53
        is ZipException -> -54
        else -> -2
    }
}

/**
 * Reads the 16 input values into locals before writing anything, so out may be the same array as
 * m. b00..b05 are the 2x2 minors of the first two rows and b06..b11 those of the last two rows;
 * the determinant and every cofactor are built from them. Returns false, leaving out untouched,
 * when either array holds fewer than 16 floats or the determinant is exactly zero.
 */
fun invertMatrix(m: FloatArray, out: FloatArray): Boolean {
    if (m.size >= 16 && out.size >= 16) {
        val m00 = m[0]
        val m01 = m[1]
        val m02 = m[2]
        val m03 = m[3]
        val m10 = m[4]
        val m11 = m[5]
        val m12 = m[6]
        val m13 = m[7]
        val m20 = m[8]
        val m21 = m[9]
        val m22 = m[10]
        val m23 = m[11]
        val m30 = m[12]
        val m31 = m[13]
        val m32 = m[14]
        val m33 = m[15]
        val b00 = m00 * m11 - m01 * m10
        val b01 = m00 * m12 - m02 * m10
        val b02 = m00 * m13 - m03 * m10
        val b03 = m01 * m12 - m02 * m11
        val b04 = m01 * m13 - m03 * m11
        val b05 = m02 * m13 - m03 * m12
        val b06 = m20 * m31 - m21 * m30
        val b07 = m20 * m32 - m22 * m30
        val b08 = m20 * m33 - m23 * m30
        val b09 = m21 * m32 - m22 * m31
        val b10 = m21 * m33 - m23 * m31
        val b11 = m22 * m33 - m23 * m32
        // Identity example: b00 = 1, b11 = 1 and every other minor is 0, so det = b00 * b11 = 1
        // and out becomes the identity again.
        val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
        // Only an exact zero is rejected; a nearly singular matrix still inverts and can give very
        // large values.
        if (det != 0.0f) {
            val invDet = 1.0f / det
            out[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
            out[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
            out[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
            out[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
            val negM10 = -m10
            out[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet
            out[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
            val negM30 = -m30
            out[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet
            out[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
            out[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
            out[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
            out[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
            out[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
            out[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet
            out[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
            out[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet
            out[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
        }
        // The result matches whether out was written above.
        return !(det == 0.0f)
    }
    return false
}

/**
 * Types 8 and 7 count on every API level. 26 and 27 count only from API 31, and 30 only from API
 * 33. Every other value returns false.
 */
fun isWirelessDeviceType(type: Int): Boolean {
    if (type != 8 && type != 7) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31 && (type == 26 || type == 27)) {
            return true
        }
        return sdk >= 33 && type == 30
    }
    return true
}

/**
 * Both ranges are inclusive. For example, with width bounds 10..20, x = 10 and x = 20 pass and x =
 * 21 fails. The height bounds are decoded only after the width check passes.
 */
fun fitsConstraints(x: Int, y: Int, constraints: Long): Boolean {
    val minWidth = ConstraintsUtil.minWidth(constraints)
    if (x <= ConstraintsUtil.maxWidth(constraints) && minWidth <= x) {
        val minHeight = ConstraintsUtil.minHeight(constraints)
        if (y <= ConstraintsUtil.maxHeight(constraints) && minHeight <= y) {
            return true
        }
    }
    return false
}

/**
 * Element 0 must be a String that StringUtils.isBlank rejects, otherwise the result is null.
 * Element 1 becomes the score only if it is a finite Number; a missing, non-numeric, NaN or
 * infinite value leaves the score null. opt returns null for a missing index, so a one-element
 * array still parses.
 */
fun parseScoredName(array: JSONArray): ScoredName? {
    val first = array.opt(0)
    val name = first as? String
    if (name == null || StringUtils.isBlank(name)) {
        return null
    }
    val second = array.opt(1)
    val number = second as? Number
    var score: Double?
    if (number != null) {
        val doubleValue = number.toDouble()
        score = doubleValue
        if (doubleValue.isInfinite() || doubleValue.isNaN()) {
            score = null
        }
    } else {
        score = null
    }
    return ScoredName(name, score, null, 0L)
}

/**
 * From API 30 the work is handed to EditorInfoCompat. Below that, the selection is ordered so
 * selStart <= selEnd. A negative start, an end past the text, or a password-like input clears the
 * stored text to null with offsets 0 and 0.
 */
fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        EditorInfoCompat.setInitialSurroundingText(info, sequence)
        return
    }
    if (sdk >= 30) {
        EditorInfoCompat.setInitialSurroundingText(info, sequence)
        return
    }
    var selEnd = info.initialSelStart
    val initialSelEnd = info.initialSelEnd
    // Swapping example: initialSelStart 9 and initialSelEnd 4 give selStart 4 and selEnd 9.
    val selStart = if (selEnd > initialSelEnd) initialSelEnd else selEnd
    if (selEnd <= initialSelEnd) {
        selEnd = initialSelEnd
    }
    val length = sequence.length
    if (selStart >= 0 && selEnd <= length) {
        val variation = info.inputType and 0xfff
        // Password-like inputs never expose their text
        if (variation != 129 && variation != 225 && variation != 18) {
            // Text of 2048 characters or fewer is stored whole, with the original selection
            // offsets.
            if (length <= 2048) {
                putSurroundingText(info, sequence, selStart, selEnd)
                return
            }
            val selLength = selEnd - selStart
            // A selection longer than 1024 characters is dropped from the window and treated as
            // empty, leaving more room for context.
            val selectedLength = if (selLength > 1024) 0 else selLength
            val afterAvailable = sequence.length - selEnd
            val budget = 2048 - selectedLength
            // At most 80% of the budget goes before the selection. Example: length 5000 with a
            // caret at 3000 gives budget 2048, after = min(2000, 2048 - 1638) = 410 and before =
            // min(3000, 1638) = 1638. The window is then 1362..3410, with the caret at 1638.
            var after = Math.min(afterAvailable, budget - Math.min(selStart, (budget * 0.8).toInt()))
            var before = Math.min(selStart, budget - after)
            var startIndex = selStart - before
            // Trims a character so the window never starts with the low half or ends with the high
            // half of a surrogate pair.
            if (Character.isLowSurrogate(sequence[startIndex])) {
                startIndex++
                before--
            }
            if (Character.isHighSurrogate(sequence[selEnd + after - 1])) {
                after--
            }
            // When the selection was dropped, selectedLength is 0, so the stored selection
            // collapses to a caret at before.
            val newSelEnd = before + selectedLength
            val total = newSelEnd + after
            putSurroundingText(
                info,
                if (selectedLength != selLength) {
                    // With the selection dropped, the text before and the text after it are
                    // joined, omitting the selected text.
                    TextUtils.concat(
                        sequence.subSequence(startIndex, startIndex + before),
                        sequence.subSequence(selEnd, after + selEnd)
                    )
                } else {
                    sequence.subSequence(startIndex, total + startIndex)
                },
                before,
                newSelEnd
            )
            return
        }
        putSurroundingText(info, null, 0, 0)
        return
    }
    putSurroundingText(info, null, 0, 0)
}

/**
 * From API 34 the typed BundleCompat lookup is used. On older levels the untyped lookup is
 * filtered by clazz.isInstance, so a missing key, a null value or a value of another class all
 * give null.
 */
fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleCompat.getParcelable(bundle, key, clazz)
    }
    @Suppress("DEPRECATION")
    val parcelable = bundle.getParcelable<Parcelable>(key)
    if (clazz.isInstance(parcelable)) {
        return parcelable
    }
    return null
}
