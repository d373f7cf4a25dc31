package app.core

import org.json.JSONObject

internal suspend fun AiDiagnosisManager.aiRequestSuspend(prepared: ScanRun): String {
    if (prepared.provider.mode == AiMode.CLOUD) {
        // The request id is read under lock, so the cloud request id cannot change mid-read.
        val existingRequestId = synchronized(lock) { cloudTaskId }
        // Resume a pending cloud request if one exists, otherwise submit a new one.
        val result = if (existingRequestId != null) {
            val client = cloudAuth!!
            client.ensureAuthorized(DiagnosisFetch(client, existingRequestId)::run) as AiTaskStatus
        } else {
            // Storing the id in the same locked step as ensureScanCurrent keeps the stored id
            // equal to the one sent in the payload.
            val newRequestId = Utils.randomId("toString(...)")
            synchronized(lock) {
                AiDiagnosisManager.ensureScanCurrent(
                    this,
                    prepared.token,
                    prepared.input.target,
                    prepared.provider.revision,
                )
                cloudTaskId = newRequestId
            }
            val payload = JSONObject(prepared.input.content)
                .put("requestId", newRequestId)
                .put("providerRevision", prepared.provider.revision)
                .toString()
            val client = cloudAuth!!
            client.ensureAuthorized { client.runDiagnosis(payload, it) } as AiTaskStatus
        }
        // A succeeded status without resultText falls through and is reported as ai_result_lost.
        if (result.state == "succeeded") {
            result.content?.let { return it }
        }
        // Pending keeps cloudTaskId, so the next call resumes that request instead of
        // submitting a new one.
        if (result.state != "pending") {
            synchronized(lock) {
                scanJob = null
                cloudTaskId = null
            }
        }
        throw AiRequestException(
            when {
                result.state == "succeeded" -> "ai_result_lost"
                result.state == "pending" -> "ai_request_pending"
                else -> result.error ?: "ai_request_interrupted"
            }
        )
    } else {
        // Local mode needs the saved provider config and throws when it is null.
        val cfg = savedConfig ?: throw IllegalStateException("Required value was null.")
        return askCustomProvider(cfg.config, cfg.apiKey, prepared.input.content)
    }
}
