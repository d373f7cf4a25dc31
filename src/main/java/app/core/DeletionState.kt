// The account deletion's state as AccountDeletionContent's deletion body (kind 1) takes it: only a failure adds a row.
package app.core

sealed interface DeletionState

/** The deletion failed; [message] is shown in the body. */
class DeletionFailed(@JvmField val message: String) : DeletionState
