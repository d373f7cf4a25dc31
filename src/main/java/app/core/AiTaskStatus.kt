// The cloud AI service's answer about a diagnosis task: its state, the result text or error, and whether the quota was charged.
package app.core

data class AiTaskStatus(
    val state: String,
    val content: String?,
    val error: String?,
    val charged: Boolean,
)
