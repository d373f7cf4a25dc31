package app.core

/**
 * 按 [kind] 在 [MoonrakerClient] 上执行以 [stateName] 为参数的操作。
 * 0–3 直接发送 G-code，其余在 IO 调度器上执行的客户端操作。
 */
suspend fun MoonrakerClient.gcodeStateCommand(
    kind: Int,
    stateName: String
) {
    // Kinds 0 and 2 both save, 1 and 3 both restore; any kind outside 0–8 dequeues.
    when (kind) {
        0, 2 -> sendGcode("SAVE_GCODE_STATE NAME=$stateName")
        1, 3 -> sendGcode("RESTORE_GCODE_STATE NAME=$stateName MOVE=0")
        4    -> startPrint(stateName)
        5    -> deleteFile(stateName)
        6    -> createDirectory(stateName)
        7    -> deleteDirectory(stateName)
        8    -> queueJob(stateName)
        else -> dequeueJob(stateName)
    }
}
