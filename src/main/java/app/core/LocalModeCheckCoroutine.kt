/*
 * Reconnects the local controller when local mode is requested and the previous route was local
 * Moonraker; otherwise does nothing.
 */
package app.core

internal suspend fun DeviceGroup.localModeCheckCoroutine(
    changed: Triple<Boolean, *, ConnectionRoute>,
) {
    val (localModeRequested, _, previousConnectionType) = changed
    if (localModeRequested && previousConnectionType == ConnectionRoute.LOCAL_MOONRAKER) {
        ((host as ConnectionHost).controller as LocalController).reconnect()
    }
}
