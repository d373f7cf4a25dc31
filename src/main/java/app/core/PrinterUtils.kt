// Base of the app's state-holder owners, and the merged static helpers the Java files call on it: colors, constraints, arrays, notification permission, Klipper position arrays and bed mesh, ONVIF discovery messages.
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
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

        /** An sRGB color from components in 0..1; as Color()'s defaults mask, bit 8 means the default alpha (1) and bit 16 the default (sRGB) color space. */
        @JvmStatic
        fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, mask: Int): Long =
            Color(red, green, blue, if ((mask and 8) != 0) 1f else alpha).value.toLong()

        /**
         * The packed value of the color with these components in the given color space: Compose's
         * own packing (ARGB bits in the high word for sRGB, otherwise half floats, alpha and the
         * space id).
         */
        @JvmStatic
        fun packColorFloat(v1: Float, v2: Float, v3: Float, alpha: Float, space: ColorSpace): Long =
            Color(v1, v2, v3, alpha, space).value.toLong()

        /** The same for the app's colour-space copies (ColorSpaceConverter's targets): the served space with that id. */
        @JvmStatic
        fun packColorFloat(v1: Float, v2: Float, v3: Float, alpha: Float, space: app.core.ColorSpace): Long =
            packColorFloat(v1, v2, v3, alpha, ColorSpaces.served(space))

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

        /**
         * The bed mesh after one status update. bedMesh is the update's bed_mesh object, which holds
         * only the keys that changed unless reset marks a full snapshot; a key that is absent keeps
         * the previous value. The travel range comes from the toolhead's axis limits. Without a
         * bed_mesh object on the printer the mesh is unavailable and empty.
         */
        @JvmStatic
        fun parseKlipperProfile(
            bedMesh: JSONObject?,
            available: Boolean,
            previous: BedMeshSnapshot,
            reset: Boolean,
            toolhead: JSONObject?,
        ): BedMeshSnapshot {
            if (!available) {
                return BedMeshSnapshot(null, null, null, null, null, null, null, null, null, null, 8191)
            }
            val base = if (reset) BedMeshSnapshot(null, null, null, null, null, null, null, null, null, null, 8190) else previous
            val travelMin = if (toolhead != null && toolhead.has("axis_minimum")) meshPosition(toolhead.optJSONArray("axis_minimum")) else base.travelMin
            val travelMax = if (toolhead != null && toolhead.has("axis_maximum")) meshPosition(toolhead.optJSONArray("axis_maximum")) else base.travelMax
            if (bedMesh == null) {
                return BedMeshSnapshot(
                    true, base.loaded, base.profileName, base.meshMin, base.meshMax, travelMin, travelMax,
                    base.probedMatrix, base.meshMatrix, base.probedMatrixSummary, base.meshMatrixSummary, base.profiles, base.error,
                )
            }
            // Klipper reports an empty profile name while no mesh is loaded.
            val profileName = if (bedMesh.has("profile_name")) bedMesh.optString("profile_name") else base.profileName
            val meshMin = if (bedMesh.has("mesh_min")) meshPosition(bedMesh.optJSONArray("mesh_min")) else base.meshMin
            val meshMax = if (bedMesh.has("mesh_max")) meshPosition(bedMesh.optJSONArray("mesh_max")) else base.meshMax
            val probedMatrix: List<*> = if (bedMesh.has("probed_matrix")) meshMatrix(bedMesh.optJSONArray("probed_matrix")) else base.probedMatrix
            val probedSummary = if (bedMesh.has("probed_matrix")) matrixSummary(probedMatrix) else base.probedMatrixSummary
            val meshMatrix: List<*> = if (bedMesh.has("mesh_matrix")) meshMatrix(bedMesh.optJSONArray("mesh_matrix")) else base.meshMatrix
            val meshSummary = if (bedMesh.has("mesh_matrix")) matrixSummary(meshMatrix) else base.meshMatrixSummary
            val profiles: List<*> = if (bedMesh.has("profiles")) {
                val names = ArrayList<String>()
                bedMesh.optJSONObject("profiles")?.keys()?.forEach { names.add(it) }
                names
            } else {
                base.profiles
            }
            return BedMeshSnapshot(
                true, !profileName.isNullOrEmpty(), profileName, meshMin, meshMax, travelMin, travelMax,
                probedMatrix, meshMatrix, probedSummary, meshSummary, profiles, null,
            )
        }

        /** The x and y of a Klipper position array; null when either is missing or not a finite number. */
        private fun meshPosition(array: org.json.JSONArray?): Position? {
            if (array == null || array.length() < 2) {
                return null
            }
            val x = array.optDouble(0, Double.NaN)
            val y = array.optDouble(1, Double.NaN)
            if (!x.isFinite() || !y.isFinite()) {
                return null
            }
            return Position(x, y)
        }

        /** Rows of finite numbers; empty rows (Klipper's [[]] for no mesh) are left out. */
        private fun meshMatrix(array: org.json.JSONArray?): List<List<Double>> {
            if (array == null) {
                return emptyList()
            }
            val rows = ArrayList<List<Double>>()
            for (i in 0 until array.length()) {
                val row = array.optJSONArray(i) ?: continue
                val values = ArrayList<Double>(row.length())
                for (j in 0 until row.length()) {
                    val value = row.optDouble(j, Double.NaN)
                    if (value.isFinite()) {
                        values.add(value)
                    }
                }
                if (values.isNotEmpty()) {
                    rows.add(values)
                }
            }
            return rows
        }

        /** Lowest, highest and their difference over every value of the matrix; null for an empty matrix. */
        private fun matrixSummary(matrix: List<*>): Summary? {
            var min = Double.POSITIVE_INFINITY
            var max = Double.NEGATIVE_INFINITY
            for (row in matrix) {
                for (value in row as List<*>) {
                    val v = (value as Number).toDouble()
                    if (v < min) min = v
                    if (v > max) max = v
                }
            }
            if (min > max) {
                return null
            }
            return Summary(min, max, max - min)
        }

        /**
         * A WS-Discovery Probe for ONVIF devices under messageId, sent to the multicast group. The
         * first probe asks for network video transmitters; the second (device = true) for any ONVIF
         * device, which some cameras answer instead.
         */
        @JvmStatic
        fun buildProbeMessage(messageId: String, device: Boolean): String {
            val types = if (device) {
                "<d:Types xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\">tds:Device</d:Types>"
            } else {
                "<d:Types xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\">dn:NetworkVideoTransmitter</d:Types>"
            }
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"" +
                " xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\"" +
                " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\">" +
                "<s:Header>" +
                "<a:Action s:mustUnderstand=\"1\">http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</a:Action>" +
                "<a:MessageID>" + messageId + "</a:MessageID>" +
                "<a:ReplyTo><a:Address>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</a:Address></a:ReplyTo>" +
                "<a:To s:mustUnderstand=\"1\">urn:schemas-xmlsoap-org:ws:2005:04:discovery</a:To>" +
                "</s:Header>" +
                "<s:Body><d:Probe>" + types + "</d:Probe></s:Body>" +
                "</s:Envelope>"
        }

        /**
         * The devices of a ProbeMatches reply from hostAddress. A reply that relates to none of
         * messageIds is not ours and gives no devices. Each match's endpoint is its service address
         * on the replying host (else its first http address); name and details come from the
         * onvif://www.onvif.org/name/ and hardware/ scopes, the name falling back to the host.
         */
        @JvmStatic
        fun parseProbeMatches(text: String, hostAddress: String, messageIds: Set<*>): List<OnvifDeviceInfo> {
            val parser = android.util.Xml.newPullParser()
            parser.setFeature(org.xmlpull.v1.XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            parser.setInput(java.io.StringReader(text))
            var relatesTo: String? = null
            val matches = ArrayList<Pair<String, String>>()
            var xAddrs = ""
            var scopes = ""
            var inMatch = false
            var event = parser.eventType
            while (event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "RelatesTo" -> relatesTo = parser.nextText().trim()
                        "ProbeMatch" -> {
                            inMatch = true
                            xAddrs = ""
                            scopes = ""
                        }
                        "XAddrs" -> if (inMatch) xAddrs = parser.nextText().trim()
                        "Scopes" -> if (inMatch) scopes = parser.nextText().trim()
                    }
                } else if (event == org.xmlpull.v1.XmlPullParser.END_TAG && parser.name == "ProbeMatch") {
                    inMatch = false
                    matches.add(Pair(xAddrs, scopes))
                }
                event = parser.next()
            }
            if (relatesTo == null || !messageIds.contains(relatesTo)) {
                return emptyList()
            }
            val devices = ArrayList<OnvifDeviceInfo>()
            for ((addresses, scopeList) in matches) {
                val urls = addresses.split(' ', '\t', '\n', '\r').filter { it.startsWith("http://") || it.startsWith("https://") }
                val endpoint = urls.firstOrNull { android.net.Uri.parse(it).host == hostAddress } ?: urls.firstOrNull() ?: continue
                var name: String? = null
                var details: String? = null
                for (scope in scopeList.split(' ', '\t', '\n', '\r')) {
                    if (scope.startsWith("onvif://www.onvif.org/name/")) {
                        name = android.net.Uri.decode(scope.removePrefix("onvif://www.onvif.org/name/")).trim().ifEmpty { null }
                    } else if (scope.startsWith("onvif://www.onvif.org/hardware/")) {
                        details = android.net.Uri.decode(scope.removePrefix("onvif://www.onvif.org/hardware/")).trim().ifEmpty { null }
                    }
                }
                devices.add(OnvifDeviceInfo(name ?: hostAddress, details, endpoint))
            }
            return devices
        }
    }
}
