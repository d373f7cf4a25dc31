/*
 * Loads a thumbnail from endpoint with apiKey and publishes ReadyState, or LoadEmpty when none
 * comes back.
 */
package app.core

internal class ResultLoader(
    private val endpoint: String,
    private val apiKey: String,
) {
    suspend operator fun invoke(output: MutableOutput) {
        val thumbnail = loadThumbnail(endpoint, apiKey)
        output.value = if (thumbnail != null) ReadyState(thumbnail) else LoadEmpty
    }
}
