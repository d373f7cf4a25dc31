/*
 * Sends the new displayName in a PATCH to the account endpoint, then parses the returned profile
 * and returns it.
 */
package app.core

import org.json.JSONObject

class AccountRenamer(
    private val client: CloudSessionManager,
    private val displayName: String,
    private val ownerName: String,
    private val repoName: String,
) {
    suspend operator fun invoke(): CloudAccount {
        val body = JSONObject().put("displayName", displayName)
        val response = client.request("PATCH", "/api/v3/account", body, ownerName, repoName)
        val headers = response.session
        val result = parseUserProfile(response.body)
        // The client stores the parsed profile together with the response session before it is
        // returned.
        client.updateAccount(headers, result)
        return result
    }
}
