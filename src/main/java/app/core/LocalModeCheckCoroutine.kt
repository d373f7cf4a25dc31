package app.core

internal suspend fun DeviceGroup.localModeCheckCoroutine(
    changed: Triple<Boolean, *, ConnectionType>,
) {
    val (localModeRequested, _, previousConnectionType) = changed
    // Reconnects only if local mode is requested and the previous connection was LOCAL_MOONRAKER.
    if (localModeRequested && previousConnectionType == ConnectionType.LOCAL_MOONRAKER) {
        ((host as ConnectionHost).controller as LocalController).reconnect()
    }
}
