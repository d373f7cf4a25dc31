// A user-configured AI provider answered with something unusable; statusCode is its HTTP status, 0 when the body was the problem.
package app.core

class AiProviderException(
    message: String,
    val statusCode: Int = 0,
) : Exception(message)
