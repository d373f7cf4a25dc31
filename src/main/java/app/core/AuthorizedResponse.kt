// The answer of one authorized cloud request and the session authorization it was last sent with.
package app.core

import org.json.JSONObject

data class AuthorizedResponse(
    val body: JSONObject,
    val session: ClientScope,
)
