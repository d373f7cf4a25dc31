// An error reported by the cloud AI service: its detail code (e.g. "ai_service_unavailable") and, when it gives one, the time after which a retry may succeed.
package app.core

class AiServiceException(
    val detail: String,
    val retryAt: String? = null,
) : Exception(detail)
