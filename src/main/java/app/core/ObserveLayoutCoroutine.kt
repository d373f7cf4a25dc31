// The control panel's layout-lock effect: when the layout is locked, the editing state (edit mode, the add sheet, the pending confirmation, the object choice, the selected card, the overview choice) is closed.
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * The LaunchedEffect block that ControlPanel keys on whether its layout is locked. A locked
 * layout is not edited, so every editing state is reset; an unlocked one is left as it is.
 */
class ObserveLayoutCoroutine(
    private val layout: ControlCardPreferences,
    private val editMode: MutableState<Any?>,
    private val addSheetVisible: MutableState<Any?>,
    private val confirmMacro: MutableState<Any?>,
    private val nozzleConfig: MutableState<Any?>,
    private val selectedCard: MutableState<Any?>,
    private val overviewSize: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : ArityLambda(2, completion), PairCallback {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ObserveLayoutCoroutine(layout, editMode, addSheetVisible, confirmMacro, nozzleConfig, selectedCard, overviewSize,
            completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ObserveLayoutCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (layout.locked) {
            editMode.value = false
            addSheetVisible.value = false
            confirmMacro.value = null
            nozzleConfig.value = null
            selectedCard.value = null
            overviewSize.value = null
        }
        return Unit
    }
}
