package app.core

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Observes [selectedNoteIds] and hands every observed value to a collector
 * that uses [onDeleteSelected] within [messageContent].
 */
suspend fun MessageRelay(selectedNoteIds: State<*>, onDeleteSelected: FlagSetter, messageContent: CoroutineScope) =
    Async.observe(Loader(1, selectedNoteIds))
        .collect(ActionDispatcher(9, onDeleteSelected, messageContent))
