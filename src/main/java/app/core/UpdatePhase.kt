// Where an agent's self-update stands: waiting to start, running, or finished one way or the other.
package app.core

enum class UpdatePhase {
    PENDING,
    RUNNING,
    SUCCEEDED,
    FAILED,
}
