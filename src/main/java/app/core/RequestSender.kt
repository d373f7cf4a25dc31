package app.core

// Runs the diagnosis fetch through the cloud session's authorization and returns its result.
internal class RequestSender(
    private val manager: AiDiagnosisManager,
    private val diagnosisId: String,
) {
    /**
     * Throws if cloudAuth is null.
     */
    suspend fun send() = manager.cloudAuth!!.let { session ->
        session.ensureAuthorized(DiagnosisFetch(session, diagnosisId)::run)
    }
}
