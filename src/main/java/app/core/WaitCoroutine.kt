/*
 * Emits config to owner's marker sink, doing nothing when the sink is null.
 */
package app.core

suspend fun WaitCoroutine(owner: MarkerHost, config: PrintMarker) {
    owner.markerSink?.emit(
        config,
    )
}
