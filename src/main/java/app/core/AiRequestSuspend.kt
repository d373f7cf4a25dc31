package app.core

import org.json.JSONObject

internal suspend fun AiDiagnosisManager.aiRequestSuspend(prepared: PreparedData): String {
    if (prepared.config.mode == AiMode.CLOUD) {
        // The request id is read under lock, so the cloud request id cannot change mid-read.
        val existingRequestId = synchronized(lock) { cloudRequestId }
        // Resume a pending cloud request if one exists, otherwise submit a new one.
        val result = if (existingRequestId != null) {
            val client = cloudAuth!!.httpClient
            client.ensureAuthorized { DiagnosisFetch(existingRequestId, client) }
        } else {
            // Storing the id in the same locked step as checkSessionValid keeps the stored id
            // equal to the one sent in the payload.
            val newRequestId = Utils.randomId()
            synchronized(lock) {
                checkSessionValid(
                    prepared.timeout.toLong(),
                    prepared.request.requestKey,
                    prepared.config.providerRevision,
                )
                cloudRequestId = newRequestId
            }
            val payload = JSONObject(prepared.request.cloudPayload!!)
                .put("requestId", newRequestId)
                .put("providerRevision", prepared.config.providerRevision)
                .toString()
            val client = cloudAuth!!.httpClient
            client.ensureAuthorized { AiRequestPayload(payload, client) }
        }
        // A succeeded status without resultText falls through and is reported as ai_result_lost.
        if (result.status == "succeeded") {
            result.resultText?.let { return it }
        }
        // Pending keeps cloudRequestId, so the next call resumes that request instead of
        // submitting a new one.
        if (result.status != "pending") {
            synchronized(lock) {
                cloudJob = null
                cloudRequestId = null
            }
        }
        throw AiRequestException(
            when {
                result.status == "succeeded" -> "ai_result_lost"
                result.status == "pending" -> "ai_request_pending"
                else -> result.errorCode ?: "ai_request_interrupted"
            }
        )
    } else {
        // Local mode needs providerConfig and throws when it is null.
        val cfg = providerConfig ?: throw IllegalStateException("Required value was null.")
        return stateHolder.runProviderRequest(cfg, prepared.request.localPayload)
    }
}
