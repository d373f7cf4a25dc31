/*
 * Loads the value for key. The result is published only while keyState still holds that key, and
 * loading is cleared only while it still marks that key.
 */
package app.core

import androidx.compose.runtime.MutableState

internal suspend fun stateSyncSuspend(
    source: suspend (PrinterHeroImageOperationContext) -> PrinterKey,
    key: PrinterHeroImageOperationContext,
    keyState: MutableState<PrinterHeroImageOperationContext?>,
    valueState: MutableState<String?>,
    loadingState: MutableState<PrinterHeroImageOperationContext?>,
) {
    val result = source(key)
    if (keyState.value == key) valueState.value = result.imagePath
    if (loadingState.value == key) loadingState.value = null
}
