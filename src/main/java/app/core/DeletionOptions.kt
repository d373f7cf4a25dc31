// What the account's deletion request (sessionSyncTask, RequestDeletionStep) carries besides the pending deletion.
package app.core

/** [confirmed]: the user acknowledged that the account, its entitlement and its Cloud data can't be restored. */
class DeletionOptions(
    @JvmField val confirmed: Boolean,
)
