/*
 * Copies source to target through the client when immediate is true, otherwise moves it.
 */
package app.core

internal suspend fun runModeSwitch(
    immediate: Boolean,
    repository: MoonrakerClient,
    source: String,
    target: String,
) {
    if (immediate) {
        repository.copyFile(source, target)
    } else {
        repository.moveFile(source, target)
    }
}
