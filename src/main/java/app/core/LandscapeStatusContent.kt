// The landscape side content of DeckComponents.printerHeader: the printer's connection indicator, then the header's
// actions (which the landscape header does not draw itself), in one row of the status height.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LandscapeStatusContent(
    private val scale: Float,
    private val cloudOffline: Boolean,
    private val statusHeight: Float,
    private val snapshot: PrinterSnapshot?,
    private val mode: ConnectionRoute?,
    private val connectionState: CoordinatedConnectionState?,
    private val actions: ComposableContent2?,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Row(Modifier.height(statusHeight.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            DeckComponents.connectionIndicator(snapshot, mode, connectionState, cloudOffline, scale, UiComposer.of(currentComposer), 0)
            actions?.invoke(this, currentComposer, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }
}
