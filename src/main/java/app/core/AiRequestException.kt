// A diagnosis request that ended without a result; the message is the error code shown to the user ("ai_request_pending", ...).
package app.core

class AiRequestException(message: String) : Exception(message)
