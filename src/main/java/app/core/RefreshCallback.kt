package app.core

internal class RefreshCallback(val apply: Boolean, val client: MoonrakerClient, val fileName: String):
    LambdaBase(1),
    Callback {
    override suspend fun invoke(p1: Any?): Any? {
        // apply selects the metadata refresh; the callback argument is ignored.
        if (apply) {
            client.refreshMetadata(fileName)
        } else {
            client.refreshFile(fileName)
        }
        return Unit
    }
}
