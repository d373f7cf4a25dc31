// A name read from a JSON array entry [name, score]; the score is null when missing or not a finite number.
package app.core

data class ScoredName(
    val name: String,
    val score: Double?,
    val detail: String?,
    val timestamp: Long,
)
