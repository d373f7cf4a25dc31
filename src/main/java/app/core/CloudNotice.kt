// The privacy notice on the root screen: the connection's notice and status flows, the loader that fetches the current documents, and the notice dialog (NoticeUi) shown until this installation acknowledged it.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The notice the scaffold shows: the cloud's current legal document set. */
typealias CloudNotice = DocumentInfo

/** The cloud session's sign-in state, as the scaffold collects it. */
typealias CloudStatusInfo = PendingState

/** The notice's state as NoticeUi.createNoticeState makes it. */
typealias NoticeState = MutableState<Boolean>

/** The connection's notice: the legal document set last loaded from the cloud. */
val CloudSessionManager.noticeFlow: StateFlow<DocumentInfo?> get() = legalDocumentsFlow

/** The connection's status: restoring, signed in or signed out. */
val CloudSessionManager.statusFlow: StateFlow<PendingState> get() = authStateFlow

/**
 * Loads the notice while it is shown: the connection fetches the current legal document set
 * (publishing it to its notice flow). [loading] is set while it loads, [error] holds why the
 * last load failed. The scaffold runs it again when the dialog opens, the connection changes, the
 * user retries or the connected state changes.
 */
class NoticeLoader(
    val connection: CloudSessionManager?,
    completion: Resumable?,
    val showNotice: MutableState<Any?>,
    val connectedState: State<*>,
    val loading: MutableState<Any?>,
    val error: MutableState<Any?>,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask =
        NoticeLoader(connection, completion, showNotice, connectedState, loading, error)

    override suspend fun run(scope: CoroutineScope) {
        val session = connection ?: return
        if (showNotice.value != true) {
            return
        }
        loading.value = true
        error.value = null
        try {
            session.fetchLegalDocuments()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error.value = e.message ?: "法律文档暂时无法加载"
        } finally {
            loading.value = false
        }
    }
}

object NoticeUi {
    /** Whether the notice is still to be shown: it is until this installation acknowledged its current version. */
    @JvmStatic
    fun createNoticeState(pending: Boolean): MutableState<Boolean> = mutableStateOf(pending)

    /** The notice dialog, called with the scaffold's composer. */
    @JvmStatic
    fun NoticeDialog(
        notice: DocumentInfo?, loading: Boolean, error: String?, onRetry: () -> Any?, onAcknowledge: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { NoticeDialogContent(notice, loading, error, onRetry, onAcknowledge) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/**
 * The privacy notice (隐私与数据处理提示): its rules, with the current privacy documents (or that they are loading, or
 * why they could not be loaded, with a retry), in the first-start panel's body (PrivacyPanelBody), sized by the
 * screen; acknowledged with the button, it stays until then.
 */
@Composable
fun NoticeDialogContent(notice: DocumentInfo?, loading: Boolean, error: String?, onRetry: () -> Any?, onAcknowledge: () -> Any?) {
    val colors = ThemeLocal.tokens.current.colors
    val configuration = LocalConfiguration.current
    val scale = maxOf(configuration.screenWidthDp, configuration.screenHeightDp).toFloat()
    val body = PrivacyPanelBody(12f, colors, scale, notice, loading, error, ValueProvider { onRetry() })
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = { onAcknowledge() }) { Text("我知道了") } },
        modifier = Modifier.testTag("privacy-notice"),
        text = { Column(Modifier.verticalScroll(rememberScrollState())) { body.invoke(this, currentComposer, 0) } },
    )
}
