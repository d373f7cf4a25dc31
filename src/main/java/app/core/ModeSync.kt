/*
 * Sets the detector name and setup action from the selected tab. Ordinals 1 and 2 stop early; 0
 * and 3 go on when the tab's flag is true.
 */
package app.core

import androidx.compose.runtime.MutableState

suspend fun modeSync(
    printerConvex: Boolean,
    printerVlite: Boolean,
    printerDetector: StateHolderWrapper,
    printerInfo: FilesUiState,
    setupState: StateHolderWrapper,
    select: MutableState<WorkbenchTab>
) {
    when (select.value.ordinal) {
        0, 3 -> {}
        // The remaining modes only clear the name.
        1, 2 -> {
            printerDetector.setName("")
            return
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // Models reads printerConvex, any other tab reads printerVlite; false changes nothing.
    if (if (select.value == WorkbenchTab.Models) printerConvex else printerVlite) {
        printerDetector.setName(if (select.value == WorkbenchTab.Models) "gcodes" else "timelapse")
        // Only Models over REMOTE_AGENT clears setupState; every other case queues a command.
        if (printerInfo.connectionRoute == ConnectionRoute.REMOTE_AGENT && select.value == WorkbenchTab.Models) {
            setupState.clearSuspending()
        } else {
            setupState.runInContext(JobQueueCommand(setupState, 4))
        }
    }
}
