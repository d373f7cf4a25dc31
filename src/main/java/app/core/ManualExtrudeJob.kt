package app.core

class ManualExtrudeJob(
    private val commands: Connection,
    private val context: MoonrakerClient
) : suspend (ExtrudeCoroutine) -> Unit {

    override suspend fun invoke(block: ExtrudeCoroutine) {
        // The extrusion block extrudeFilament hands over runs as the labelled operation on context (the client), for commands (the connection).
        commands.runOperation("\u624b\u52a8\u6324\u51fa", { block.invoke() }, context)
    }
}
