package app.core

// Runs the diagnosis fetch through the cloud session's authorization and returns its result.
internal class RequestSender(
    private val manager: AiDiagnosisManager,
    private val diagnosisId: String,
) {
    /**
     * Throws if cloudAuth is null or its session is not a CloudAuthSession.
     */
    suspend fun send() = (manager.cloudAuth!!.session as CloudAuthSession).let { session ->
        session.ensureAuthorized(DiagnosisFetch(diagnosisId, session, null))
    }
}
