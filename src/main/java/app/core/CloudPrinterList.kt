// The signed-in account's cloud printers (GET /api/v3/printers), read by ApiResponseParser's agent list.
package app.core

/** The account's cloud printers, each with its agent's device id and fingerprints. */
@Suppress("UNCHECKED_CAST")
suspend fun CloudClient.listPrinters(): List<CloudPrinterAgent> = atSession { session ->
    sendRequest("GET", "/api/v3/printers", session, null, ApiResponseParser(this, 2)::invoke) as List<CloudPrinterAgent>
}
