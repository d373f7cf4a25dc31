/*
 * A suspend wrapper whose only action is calling stop on the imaging client.
 */
package app.core

class StatusPollCoroutine(private val client: ImagingClient) {
    suspend operator fun invoke() {
        client.stop()
    }
}
