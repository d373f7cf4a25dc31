// Base of the app's state-holder owners, and the merged static helpers the Java files call on it: colors, constraints, arrays, notification permission and Klipper position arrays.
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Half
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Constraints
import org.json.JSONObject

abstract class PrinterUtils {
    abstract fun getStateStore(): StateStore

    companion object {
        /** The packed value of the sRGB color with these ARGB bits. */
        @JvmStatic
        fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()

        /** The packed value of the sRGB color whose ARGB bits are the low 32 bits of argb. */
        @JvmStatic
        fun shiftColorBits(argb: Long): Long = Color(argb).value.toLong()

        /** An sRGB color from components in 0..1; bit 16 of mask means the default (sRGB) color space. */
        @JvmStatic
        fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, mask: Int): Long =
            Color(red, green, blue, alpha).value.toLong()

        /**
         * Packs components of the given color space the way a Compose color value is laid out:
         * ARGB bits in the high word for sRGB, otherwise three half floats, a 10-bit alpha and
         * the space id.
         */
        @JvmStatic
        fun packColorFloat(v1: Float, v2: Float, v3: Float, alpha: Float, space: ColorSpace): Long {
            if (space.id == 0) {
                val argb = ((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 24) or
                    ((v1.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 16) or
                    ((v2.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 8) or
                    (v3.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
                return (argb.toLong() and 0xffffffffL) shl 32
            }
            val r = Half.toHalf(v1).toLong() and 0xffffL
            val g = Half.toHalf(v2).toLong() and 0xffffL
            val b = Half.toHalf(v3).toLong() and 0xffffL
            val a = (alpha.coerceIn(0f, 1f) * 1023f + 0.5f).toInt().toLong() and 0x3ffL
            return (r shl 48) or (g shl 32) or (b shl 16) or (a shl 6) or (space.id.toLong() and 0x3fL)
        }

        @JvmStatic
        fun luminance(color: Long): Float = Color(color.toULong()).luminance()

        @JvmStatic
        fun toIntValue(color: Long): Int = Color(color.toULong()).toArgb()

        /** Constraints for a column child: the height is kept and the width gets what is left. */
        @JvmStatic
        @JvmName("textureSizeSpec")
        fun textureSizeSpec(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
            Constraints.fitPrioritizingHeight(minWidth, maxWidth, minHeight, maxHeight)

        /** Constraints for laid-out text: the width is kept and the height gets what is left. */
        @JvmStatic
        @JvmName("textureSizeSpecAlt")
        fun textureSizeSpecAlt(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
            Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)

        @JvmStatic
        fun toArrayList(iterator: Iterator<*>): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            while (iterator.hasNext()) {
                list.add(iterator.next())
            }
            return list
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> = toArrayList(collection.iterator()).toArray()

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> =
            toArrayList(collection.iterator()).toArray(array)

        /** Whether the app may post notifications (always asked on API 33 and above). */
        @JvmStatic
        fun hasNotificationPermission(context: Context): Boolean =
            context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED

        /** The system screen for this app's notification settings. */
        @JvmStatic
        fun notificationSettingsIntent(context: Context): Intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * A four-number Klipper position array (x, y, z, e) under key; null when the key is missing,
         * the array is shorter than four or any of the four is not a finite number.
         */
        @JvmStatic
        fun parseBounds4(key: String, json: JSONObject): List<Double>? {
            val array = json.optJSONArray(key) ?: return null
            if (array.length() < 4) {
                return null
            }
            val values = ArrayList<Double>(4)
            for (i in 0 until 4) {
                val value = array.optDouble(i, Double.NaN)
                if (value.isNaN() || value.isInfinite()) {
                    return null
                }
                values.add(value)
            }
            return values
        }
    }
}
