/*
 * Fetches one AI diagnosis by id and parses the reply into a task status.
 */
package app.core

import java.util.UUID

class DiagnosisFetch(
    private val client: AiApiClient,
    private val diagnosisId: String,
) {
    suspend fun run(scope: ClientScope): AiTaskStatus {
        // Accepts only the canonical lowercase UUID form; uppercase or malformed ids throw
        // IllegalArgumentException.
        require(UUID.fromString(diagnosisId).toString() == diagnosisId)
        val response = client.postJson("GET", "/api/v3/ai/diagnoses/$diagnosisId", scope)
        return client.parseAuthResponse(response)
    }
}
