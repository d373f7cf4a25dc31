/*
 * Runs client.refreshProvider through Coroutines.runOn on DispatcherPool.Default.
 */
package app.core

suspend fun prefetchOnDefault(client: MoonrakerClient) {
        Coroutines.runOn(DispatcherPool.Default) {
            client.refreshProvider()
        }
    }
