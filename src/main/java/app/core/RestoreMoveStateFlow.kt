package app.core

class RestoreMoveStateFlow(
    private val store: MoonrakerClient,
    private val key: String
) {
    suspend fun invoke() {
        // Restores the G-code state saved under this key; a failure is reported under the label.
        runWriteOperation("恢复移动前状态", { store.gcodeStateCommand(1, key) }, store)
    }
}
