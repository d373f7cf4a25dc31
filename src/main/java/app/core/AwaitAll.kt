/*
 * Starts one async ConnectCoroutine2 per printer in the receiver scope, then waits for all of them
 * and returns their results in the order of items.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.AwaitAll(
    items: List<CloudPrinterAgent>,
    uploader: Observer,
    client: CloudClient,
    strict: Boolean,
    callback: ClearCallback,
): List<Any?> {
    val deferredList = items.map { printer ->
        async {
            ConnectCoroutine2(uploader, client, printer, strict, callback)
        }
    }
    return if (deferredList.isEmpty()) emptyList() else deferredList.awaitAll()
}
