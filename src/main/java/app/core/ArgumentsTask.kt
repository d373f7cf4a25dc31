// The macro dialog's run task (StatefulLambda's kind 5 launches it): runs the macro with the arguments typed in and closes the dialog when the printer took it.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ArgumentsTask(
    private val controller: PrinterController,
    private val macro: ArgumentsProvider,
    private val arguments: Map<*, *>,
    private val dialog: MutableState<Any?>,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = ArgumentsTask(controller, macro, arguments, dialog, completion)

    override suspend fun run(scope: CoroutineScope) {
        if (controller.store.runMacro(macro.name, arguments)) dialog.value = null
    }
}
