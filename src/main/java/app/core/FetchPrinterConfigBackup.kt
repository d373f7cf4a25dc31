package app.core

/** 拉取打印机的配置备份。 */
suspend fun fetchPrinterConfigBackup(client: PrinterApiClient, printerId: String, session: CloudSession): Any? {
    val requestPrinterId = printerId
    client.ensureReady()
    // The printer id is encoded before being placed in the path.
    val path = "/api/v3/printers/${client.encodePrinterId(requestPrinterId)}/config-backup"
    val parser = ResponseMapper(client, 1)
    return client.execute("GET", path, session, null, parser)
}
