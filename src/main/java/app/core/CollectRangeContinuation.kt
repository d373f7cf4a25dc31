/*
 * Passes the configured object's name, the min and max bounds and a ManualExtrudeJob over the same
 * client to extrudeFilament.
 */
package app.core

internal class CollectRangeContinuation(
    private val config: HeaterConfig,
    private val minValue: Double,
    private val maxValue: Double,
    private val context: Connection,
) {
    suspend fun invoke(client: MoonrakerClient) {
        val name = config.objectName
        val job = ManualExtrudeJob(context, client)
        extrudeFilament(client, name, minValue, maxValue, job)
    }
}
