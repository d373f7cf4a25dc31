// Console entries of a printer session: the printer's G-code responses (notify_gcode_response) and the commands sent from the app.
package app.core

import org.json.JSONArray

/** One line the printer answered on its console; time is in seconds (null when the notification carried none). */
data class GcodeResponse(val message: String, val time: Double? = null)

/** A G-code script the app sent to the printer's console, at [time] in seconds. */
data class SentGcode(val script: String, val time: Double)

object GcodeResponses {
    /** The response a notify_gcode_response carries (its first parameter, a string), or null for anything else. */
    @JvmStatic
    fun parse(params: JSONArray): GcodeResponse? {
        val message = params.opt(0) as? String ?: return null
        return GcodeResponse(message)
    }

    /** The console line an entry shows: a sent command after "> ", a response as the printer wrote it. */
    @JvmStatic
    fun lineOf(entry: Any?): String = when (entry) {
        is SentGcode -> "> " + entry.script
        is GcodeResponse -> entry.message
        else -> entry.toString()
    }
}
