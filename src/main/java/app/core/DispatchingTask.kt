package app.core

import androidx.compose.ui.text.AnnotatedString

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.io.ByteArrayInputStream

/** The AI report's save (DispatchingTask kind 1): the launcher of the system's document picker for a new Markdown file. */
typealias DiagnosisExporter = androidx.activity.result.ActivityResultLauncher<String>

/** Opens the picker for a new document named [name]; the launcher's callback writes the report there (UriTextWriter). */
fun DiagnosisExporter.save(name: String) = launch(name)

class DispatchingTask(
    private val kind: Int,
    private val payload: Any?,
) : ValueProvider {
    /**
     * Each kind casts payload to its own type; a payload of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The Cloud AI status refresh (maybeStartCloudJob, the manager's refreshCloudStatus).
        0 -> { (payload as AiDiagnosisManager).refreshCloudEntitlement(); Unit }
        // The AI report's save: the system's document picker, offering the file name.
        1 -> { (payload as DiagnosisExporter).save("PrintDeck-AI-diagnosis.md"); Unit }
        3 -> {
            val source = payload as ModelSource
            // A loader exception or a result of the wrong type yields null instead of throwing.
            runCatching { source.loader.invoke() as OfflineAccessStore }.getOrNull()
        }
        // Dividing by a float keeps the fraction: 45 gives 0.45f.
        4 -> (payload as Int) / 100f
        5 -> (payload as Array<Any?>).toList()
        6 -> payload as AnnotatedString
        7 -> payload as Rect3
        8 -> (payload as List<Any?>).iterator()
        13 -> SecureStore((payload as VariantHolder).value as Context, "printdeck-cameras-v1")
        // The job extension throws when the scope's context holds no Job.
        14 -> (payload as CoroutineScope).coroutineContext.job
        15 -> ((payload as VariantHolder).value as View).context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        21 -> payload as AttestedAliasManager
        22 -> ByteArrayInputStream(payload as ByteArray)
        // The bridge's "still active" check (WebChangeBridge's stateFlow): not closed and not destroyed.
        23 -> (payload as WebViewDestroyer).isActive()
        // The other kinds are in DispatchingTask.2.kt (DispatchingTaskRest) until the names they use are joined.
        else -> throw UnsupportedOperationException("DispatchingTask kind $kind")
    }
}
