package app.core

suspend fun EventChannelHolder.refresh(f: EventHandler) {
    // This suspends until the events flow completes.
    events.collect(EventReducer(f, 2))
}
