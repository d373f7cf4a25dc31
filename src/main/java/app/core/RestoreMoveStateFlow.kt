package app.core

class RestoreMoveStateFlow(
    private val store: MoonrakerClient,
    private val key: String
) {
    suspend fun invoke() {
        // Sends this key with a null value under the given status label.
        runWithStatus(
            "恢复移动前状态",
            GcodeStateCommand(
                visitor = 1,
                path = key,
                value = null,
                context = store
            )
        )
    }
}
