/*
 * Loads a thumbnail for the key and publishes a ready or empty state.
 */
package app.core

private suspend fun PrinterLoadCoroutine(output: MutableOutput, key: String) {
    val bmp = loadThumbnail(key, key)
    output.setValue(if (bmp != null) ReadyState(bmp) else LoadEmpty)
}
