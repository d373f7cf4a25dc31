/*
 * Sends a named printer request by kind: kind 0 runs NameRequestBlock on the IO dispatcher, kinds
 * 1 and 3 submit, kind 2 dispatches, and any other kind runs NameActionBlock on IO.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runPrinterRequest(client: MoonrakerClient, name: String, kind: Int) {
    when (kind) {
        0 -> withContext(Dispatchers.IO, NameRequestBlock(name, null, client))
        1 -> client.submit(name)
        2 -> client.dispatch(name)
        3 -> client.submit(name)
        else -> withContext(Dispatchers.IO, NameActionBlock(name, null, client))
    }
}
