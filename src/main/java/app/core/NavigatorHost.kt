// The settings layout's route host (NavigatorHost, remembered by SettingsSectionsKt.SectionItem): the runtime's SaveableStateHolder, one saved state per route.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/**
 * Shows one route's content at a time and keeps each route's saved state while another shows
 * (SaveableStateHolder.SaveableStateProvider keyed by the route).
 */
class NavigatorHost(@JvmField val holder: SaveableStateHolder) {
    /** SaveableStateProvider(route) { content }; the content is the route's composable lambda (PrinterScreenContent's). */
    @Composable
    fun navigateTo(route: Any, content: ComposableLambda) {
        holder.SaveableStateProvider(route) { content.invoke(currentComposer, 0) }
    }

    companion object {
        /** rememberSaveableStateHolder(), as the host SectionItem keeps for its routes. */
        @JvmStatic
        @Composable
        fun remember(): NavigatorHost {
            val holder = rememberSaveableStateHolder()
            return androidx.compose.runtime.remember(holder) { NavigatorHost(holder) }
        }
    }
}
