/*
 * Renames a cloud printer: after checking the subscription, it sends a PATCH with a JSON name body
 * to the printer's URL-encoded path.
 */
package app.core

import org.json.JSONObject

suspend fun patchPrinterCoroutine(scope: ClientScope, client: CloudClient, id: String, name: String): Any? {
    client.requireActiveSubscription()
    val path = "/api/v3/printers/" + client.encodeComponent(id)
    val body = JSONObject().put("name", name)
    val responseMapper = PrinterActionFunction(13)
    return client.sendRequest("PATCH", path, scope, body, responseMapper)
}
