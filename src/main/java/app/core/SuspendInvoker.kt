/*
 * Sends a request with the given method and body and reads the reply as a GcodeListResult.
 */
package app.core

suspend fun SuspendInvoker(client: MoonrakerClient, method: String, body: String) = client.requestWithBody<GcodeListResult>(method, body)
