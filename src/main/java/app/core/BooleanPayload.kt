// The body of an agent toggle request: whether the feature is to be on.
package app.core

data class BooleanPayload(
    val enabled: Boolean,
)
