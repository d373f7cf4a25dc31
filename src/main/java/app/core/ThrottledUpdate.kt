package app.core

/**
 * When [last] differs from the value stored in [position], scrolls [connectionState]
 * to the position taken from [timeProvider] and then stores [last].
 */
suspend fun ThrottledUpdate(last: Int, connectionState: FlingState, timeProvider: AccountSection, position: Counter2) {
    // Scroll only when the value changed; repeating the stored value does nothing.
    if (last != position.get()) {
        FlingState.scrollToIndex(connectionState, LazyUtils.positionOf(timeProvider))
        position.set(last)
    }
}
