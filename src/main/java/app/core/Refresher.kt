/*
 * Collects the holder's events into an EventReducer over the interaction list, suspending until
 * collection ends.
 */
package app.core

suspend fun EventChannelHolder.refresh(f: androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.foundation.interaction.Interaction>) {
    events.collect(EventReducer(f, 2))
}
