// The config editor's actions on its states: closing the open file (SaveConfigAction) and 重试 after a save that
// conflicted or whose outcome is unknown (RetryLambda: the file is loaded again from the printer).
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/** Closes the open file: the editor forgets it with its marks, its status and any text read for saving. */
class SaveConfigAction(
    private val focus: FocusManager, private val saved: MutableState<Any?>, private val saveRequest: MutableState<Any?>,
    private val file: MutableState<Any?>, private val unsaved: MutableState<Any?>, private val ready: MutableState<Any?>,
    private val writing: MutableState<Any?>, private val status: MutableState<Any?>,
) : ValueProvider {
    override fun invoke(): Any {
        focus.clearFocus(true)
        saved.value = false
        saveRequest.value = null
        file.value = null
        unsaved.value = false
        ready.value = false
        writing.value = null
        status.value = null
        return Unit
    }
}

/** Loads the open file again from the printer (its text there replaces the edits). */
class RetryLambda(
    private val file: MutableState<Any?>, private val focus: FocusManager, private val scope: CoroutineScope,
    private val busy: MutableState<Any?>, private val repository: Repository, private val status: MutableState<Any?>,
    private val writing: MutableState<Any?>, private val ready: MutableState<Any?>, private val revision: Counter2,
    private val unsaved: MutableState<Any?>, private val saved: MutableState<Any?>,
) : ValueProvider {
    override fun invoke(): Any {
        val path = (file.value as FileInfo?)?.path ?: return Unit
        SizeModifiers.launch(path, scope, focus, file, busy, status, writing, ready, unsaved, saved, revision, repository)
        return Unit
    }
}
