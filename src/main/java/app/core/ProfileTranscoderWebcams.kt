// The Moonraker webcam list parser of ProfileTranscoder's facade (a part of the facade).
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray

/**
 * Builds a read-only list of PrinterWebcam from the array. Entries that are not objects, are
 * disabled, have a blank stream_url or have a stream URL that cannot be resolved are skipped. The
 * exception comes from MessageDigest when SHA-256 is missing.
 */
@Throws(NoSuchAlgorithmException::class)
fun parseCameraList(baseUrl: String, array: JSONArray): List<*> {
    val result = CollectionHelpers.createList()
    // Names are counted before the enabled check, so disabled cameras still advance the occurrence
    // index of later cameras with the same name.
    val nameCounts = LinkedHashMap<String, Int>()
    val usedIds: MutableSet<String> = LinkedHashSet()
    val length = array.length()
    for (i in 0 until length) {
        val item = array.optJSONObject(i) ?: continue
        // The fallback name "Camera N" uses the 1-based array index and applies when name is
        // missing or blank.
        var name = TextJoin.withInt("Camera ", i + 1)
        val rawName = item.optString("name", name)
        if (!StringUtils.isBlank(rawName)) {
            name = rawName
        }
        // Occurrence is 0 for the first camera with this name, 1 for the second, and so on.
        val occurrence = (nameCounts.getOrDefault(name, 0) as Number).toInt()
        nameCounts[name] = occurrence + 1
        val enabled = item.optBoolean("enabled", true)
        var streamPath = item.optString("stream_url", "")
        if (StringUtils.isBlank(streamPath)) {
            streamPath = ""
        }
        if (!enabled || StringUtils.isBlank(streamPath)) {
            continue
        }
        val streamUrl = AppUtils.resolveUrl(baseUrl, streamPath) ?: continue
        var snapshotPath = item.optString("snapshot_url", "")
        if (StringUtils.isBlank(snapshotPath)) {
            snapshotPath = ""
        }
        // A blank snapshot_url, or one that cannot be resolved, becomes "".
        val snapshotUrl = if (StringUtils.isBlank(snapshotPath)) "" else AppUtils.resolveUrl(baseUrl, snapshotPath) ?: ""
        val rawId = item.optString("uid")
        var candidateId: String? = StringUtils.trim(rawId).toString()
        val idLength = candidateId!!.length
        var cameraId: String? = null
        // The trimmed uid is kept only if its length is 1 to 128 and no earlier camera took it.
        // Anything else falls through to a derived id.
        if (1 > idLength || idLength >= 129) {
            candidateId = null
        }
        if (candidateId != null && usedIds.add(candidateId)) {
            cameraId = candidateId
        }
        if (cameraId == null) {
            // Derive a stable id from the name and its occurrence index
            val digest = MessageDigest.getInstance("SHA-256")
            // The hash input is the name, a NUL character and the occurrence, for example "Camera
            // 1", NUL, "0".
            val bytes = (name + "\u0000" + occurrence).toByteArray(TextCharsets.DEFAULT)
            val hash = digest.digest(bytes)
            var prefixBytes: Iterable<*> = emptyList<Byte>()
            // A SHA-256 digest is 32 bytes, so this branch keeps its first 16 bytes. The other
            // branches copy a shorter digest whole.
            if (16 < hash.size) {
                val list = ArrayList<Byte>(16)
                prefixBytes = list
                var taken = 0
                for (b in hash) {
                    list.add(b)
                    taken++
                    if (taken == 16) {
                        break
                    }
                }
            } else {
                val hashLength = hash.size
                if (hashLength != 0) {
                    if (hashLength != 1) {
                        val list = ArrayList<Byte>(hash.size)
                        prefixBytes = list
                        for (b in hash) {
                            list.add(b)
                        }
                    } else {
                        prefixBytes = listOf(hash[0])
                    }
                }
            }
            // The first id that usedIds accepts is taken and reserved. If the sequence ends before
            // that, NoSuchElementException is thrown.
            val iterator = generateSequence(
                OutlinedHelpers.concat("legacy:", CollectionUtils.joinToStringDefault(prefixBytes, "", null, null, ByteFormatter(29), 30)),
                LegacyIdGenerator(occurrence, 1)
            ).iterator()
            do {
                if (!iterator.hasNext()) {
                    throw NoSuchElementException("Sequence contains no element matching the predicate.")
                }
                cameraId = iterator.next() as String
            } while (!usedIds.add(cameraId!!))
        }
        // A numeric aspect_ratio is used if it is finite and above 0.1. Otherwise width/height is
        // used when both are finite and positive. Otherwise the text is parsed: "4x3" splits into
        // 4 and 3, giving 1.333…. Anything that does not yield exactly two positive numbers falls
        // back to 16/9, about 1.778.
        var aspectRatio = item.optDouble("aspect_ratio", Double.NaN)
        if (aspectRatio.isInfinite() || aspectRatio.isNaN() || !(aspectRatio > 0.1)) {
            val width = item.optDouble("width", Double.NaN)
            val height = item.optDouble("height", Double.NaN)
            if (!width.isInfinite() && !width.isNaN() && !height.isInfinite() && !height.isNaN() && width > 0.0 && height > 0.0) {
                aspectRatio = width / height
            } else {
                val ratioText = item.optString("aspect_ratio", "")
                val parts = StringUtils.split(ratioText, charArrayOf(':', '/', 'x', 'X'))
                val numbers = ArrayList<Double>()
                @Suppress("UNCHECKED_CAST")
                for (part in parts as Iterable<String>) {
                    val number = NumberParsing.toDoubleOrNull(StringUtils.trim(part).toString())
                    if (number != null) {
                        numbers.add(number)
                    }
                }
                aspectRatio = if (numbers.size == 2 && numbers[0] > 0.0 && numbers[1] > 0.0) {
                    numbers[0] / numbers[1]
                } else {
                    1.7777777777777777
                }
            }
        }
        result.add(PrinterWebcam(name, streamUrl, snapshotUrl, aspectRatio, cameraId, null, 416))
    }
    return CollectionHelpers.freeze(result)
}
