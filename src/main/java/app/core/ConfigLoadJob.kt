/*
 * Loads the given settings through the agent client with three fixed helper objects and returns
 * the loaded result.
 */
package app.core

internal class ConfigLoadJob(
    private val loader: AgentClient,
    private val settings: AgentConfig,
) {
    suspend fun run(): Any? =
        loader.load(settings, DefaultValueSupplier(11), DispatchFunction5(12, null), ApiMapper(18))
}
