/*
 * Fetches an avatar for one settings value and applies it only if that value is still the current
 * one. A late response for an earlier request therefore cannot overwrite a newer avatar or clear a
 * newer request's loading marker.
 */
package app.core

import androidx.compose.runtime.MutableState
import android.net.Uri

suspend fun fetchAvatarFor(
    appSettingsRepository: BodyContent,
    userSettings: PrinterHeroImageOperationContext,
    cloudServiceActive: Uri,
    currentUserSettings: MutableState<PrinterHeroImageOperationContext?>,
    avatarUrl: MutableState<String?>,
    loadingAvatarFor: MutableState<PrinterHeroImageOperationContext?>
) {
    val result = appSettingsRepository.fetch(userSettings, cloudServiceActive)
    if (currentUserSettings.value == userSettings) {
        avatarUrl.value = result.url
    }
    if (loadingAvatarFor.value == userSettings) loadingAvatarFor.value = null
}
