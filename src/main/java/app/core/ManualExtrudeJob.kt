package app.core

class ManualExtrudeJob(
    private val commands: PrinterCommands,
    private val context: CommandContext
) : suspend ((Any?) -> Unit) -> Unit {

    override suspend fun invoke(block: (Any?) -> Unit) {
        // The label and block are passed on unchanged, together with context and commands.
        PrinterCommands.runCommand("\u624b\u52a8\u6324\u51fa", block, context, commands)
    }
}
