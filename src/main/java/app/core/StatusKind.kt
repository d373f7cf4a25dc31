// Whether a logged account operation succeeded or failed.
package app.core

enum class StatusKind {
    SUCCESS,
    ERROR,
}
