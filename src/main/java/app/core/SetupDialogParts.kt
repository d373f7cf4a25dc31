// The pieces of AgentSettingsPanels.agentSetupDialog (the agent install dialog) that it calls:
// the reset when the cloud authorization the dialog was opened with lapses, the report of the loading flag to
// the dialog's owner, and the dialog's content (title and close, spinner, the status text with the copy button).
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

/**
 * The dialog was opened with the cloud authorization, which has lapsed since (needsReset): the pending load is
 * cancelled, what it loaded is dropped, and the dialog tells to reopen it (agentInstallCoroutine's message).
 */
class DialogResetEffect(
    private val needsReset: Boolean,
    private val pendingRequest: MutableState<Job?>,
    private val manifest: MutableState<Any?>,
    private val install: MutableState<Any?>,
    private val command: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    completion: Continuation<*>?,
) : FR {
    override fun i(p1: Any?, p2: Any?): Any? {
        if (needsReset) {
            pendingRequest.value?.cancel()
            pendingRequest.value = null
            manifest.value = null
            install.value = null
            command.value = null
            loading.value = false
            error.value = "Cloud \u6388\u6743\u6216\u6743\u76ca\u5df2\u5931\u6548\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u65b0\u6253\u5f00\u5b89\u88c5\u9762\u677f"
        }
        return Unit
    }
}

/** Tells the dialog's owner (onLoadingChanged, kept current in loadingCallback) whether the dialog is loading. */
class LoadingStateLambda(
    private val needsReset: Boolean,
    private val loadingCallback: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
    private val kind: Int,
) : AR {
    override fun b(): Any? = (loadingCallback.value as BR).invoke(loading.value && !needsReset)
}

/** When the dialog leaves the composition, its owner is told that it no longer loads. */
class StateCallbackLambda(private val loadingCallback: MutableState<Any?>, private val kind: Int) : BR {
    override fun a(p1: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            (loadingCallback.value as BR).invoke(false)
        }
    }
}

/**
 * The dialog's content: the title with the close button (DialogContent 11), a spinner while loading, and after it the
 * status text (InstallStatusContent variant 1: the install command, else the reset message, the error
 * or 安装命令暂不可用), sized by the agent page's scale (the screen's width), with a button (DialogContent 12) that
 * copies the command. needsReset: the dialog already hides the spinner and the command then.
 */
class SetupDialogContent(
    private val onDismiss: AR,
    private val title: String,
    private val showLoading: Boolean,
    private val colors: ThemeColors,
    private val command: String?,
    private val clipboard: ClipboardManager,
    private val needsReset: Boolean,
    private val error: MutableState<String?>,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = Color(colors.textPrimary.toULong()), fontWeight = FontWeight.SemiBold)
                IconButton({ onDismiss.invoke() }) { DialogContent.ACTION_11.invoke(currentComposer, 0) }
            }
            if (showLoading) {
                CircularProgressIndicator(color = Color(colors.accent.toULong()))
            }
            if (!showLoading) {
                val size = LocalConfiguration.current.screenWidthDp.toFloat()
                Row(
                    Modifier.fillMaxWidth().background(Color(colors.surfaceVariant.toULong())).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.weight(1f)) { InstallStatusContent(command, size, needsReset, error).invoke(currentComposer, 0) }
                    if (command != null) {
                        IconButton({ clipboard.setText(AnnotatedString(command)) }) { DialogContent.ACTION_12.invoke(currentComposer, 0) }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
