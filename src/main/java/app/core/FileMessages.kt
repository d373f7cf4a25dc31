// The printer files put into an AI diagnosis request, one JSON entry each, and how many redactions were made in them.
package app.core

import org.json.JSONObject

data class FileMessages(
    @JvmField val messages: List<JSONObject>,
    @JvmField val redactions: Int,
)
