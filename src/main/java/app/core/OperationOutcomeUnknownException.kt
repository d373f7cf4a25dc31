package app.core

// A printer operation was sent but its result could not be confirmed; code tells callers apart (0 when unused).
class OperationOutcomeUnknownException(message: String, cause: Throwable?, val code: Int) : IllegalStateException(message, cause)
