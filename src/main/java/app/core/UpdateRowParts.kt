// The app version row's parts (AgentSettingsPanels.updateRow): its action button and the download progress bar.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/** The row's trailing content (a RowScope body): the button [title] (none when null), enabled per [enabled], runs [onClick]. */
class UpdateRowButton(
    @JvmField val title: String?,
    @JvmField val onClick: ClearCallback,
    @JvmField val shape: androidx.compose.ui.graphics.Shape,
    @JvmField val enabled: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        if (((changedArg as Int) and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { UpdateRowButtonBody(this) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}

@Composable
private fun UpdateRowButtonBody(button: UpdateRowButton) {
    val title = button.title ?: return
    TextButton(onClick = { button.onClick.invoke() }, enabled = button.enabled, shape = button.shape,
        modifier = Modifier.testTag("settings-workbench-app-update-action")) {
        Text(title)
    }
}

object UpdateRowParts {
    /** The download's progress under the version row: a bar and the bytes received of the total. */
    @JvmStatic
    @Composable
    fun UpdateProgressBar(downloadedBytes: Long, totalBytes: Long, contentInset: Float, modifier: Modifier) {
        val fraction = if (totalBytes <= 0) 0f else (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f)
        Column(modifier.padding(end = contentInset.dp).testTag("settings-workbench-app-update-progress")) {
            LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
            Text("${downloadedBytes * 100 / maxOf(totalBytes, 1L)}%")
        }
    }
}
