// The step of an account screen a reported status belongs to.
package app.core

enum class StatusPhase {
    LOAD,
}
