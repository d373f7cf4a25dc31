package app.core

suspend fun runGuarded(state: StateHolderWrapper, modeState: StateCell, flagRef: StateCell) {
        // Only the print history mode runs this.
        if (modeState.value != WorkbenchTab.PrintHistory) return
        ComposeWidgets.setFlag(flagRef, true)
        // The flag is cleared even if enabling fails or is cancelled.
        try {
            state.setEnabledSuspending(true)
        } finally {
            ComposeWidgets.setFlag(flagRef, false)
        }
    }
