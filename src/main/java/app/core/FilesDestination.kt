// The file workbench as DestinationHost shows it for FilesScreen: WorkbenchComposablesKt.WorkbenchScreen over the files module's state, as the first commit's StateHolderKey entry (ComposeSlot kind 3) calls it.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * The workbench over the files module: its state is the files page's (FilesUiState), its actions
 * the files page's state holder over the module's session store (the screen binds it to the
 * printer it shows); back leaves the page.
 */
@Composable
fun FilesDestination(content: MainScaffoldContent) {
    val uiState = content.filesState.value as FilesUiState
    val actions = remember(content.filesActions) { StateHolderWrapper(content.filesActions.connection, null) }
    val backStack = content.backStack
    val onBack = remember(backStack) {
        AR {
            if (backStack.size > 1) backStack.removeAt(backStack.size - 1)
            Unit
        }
    }
    WorkbenchComposablesKt.WorkbenchScreen(uiState, actions, onBack, UiComposer.of(currentComposer), 0)
}
