/*
 * Checks the subscription first. Then it sends a GET to the printer's config-backup path, with the
 * id passed through encodeComponent, and returns the parsed result.
 */
package app.core

/** 拉取打印机的配置备份。 */
suspend fun fetchPrinterConfigBackup(client: CloudClient, printerId: String, session: ClientScope): Any? {
    val requestPrinterId = printerId
    client.requireActiveSubscription()
    val path = "/api/v3/printers/${client.encodeComponent(requestPrinterId)}/config-backup"
    val parser = ApiResponseParser(client, 1)
    return client.sendRequest("GET", path, session, null, parser::invoke)
}
