/*
 * Streams a file from the server path /server/files/<root>/<name> into a caller-supplied
 * OutputStream through a MoonrakerClient. The size limit, read timeout, root and name are all
 * checked before any connection opens. runRequest then drives the GET with a StatefulLambda that
 * holds the connection, client, limit and output. The public invoke() runs this block inside
 * coroutineScope, the two-argument invoke and create form the start path, and label 1 marks a
 * resume after runRequest suspended.
 */
package app.core

import java.io.OutputStream
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DownloadStream(val sizeLimit: Long?, val readTimeout: Int, val path: String, val name: String, val client: MoonrakerClient, val output: OutputStream, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /** A download to run in the caller's coroutine ([invoke]). */
    constructor(sizeLimit: Long?, readTimeout: Int, path: String, name: String, client: MoonrakerClient, output: OutputStream) :
        this(sizeLimit, readTimeout, path, name, client, output, null)

    /** Runs the download in the caller's coroutine. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        kotlinx.coroutines.coroutineScope { (this@DownloadStream as suspend CoroutineScope.() -> Any?).invoke(this) }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DownloadStream).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return DownloadStream(sizeLimit, readTimeout, path, name, client, output, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // A null sizeLimit fails here with a NullPointerException. A zero or negative limit is
            // rejected just below, so a limit of 0 never reaches the request.
            val limit = sizeLimit!!
            if (limit <= 0L) {
                throw IllegalArgumentException("Invalid download size limit")
            }
            if (readTimeout < 0) {
                throw IllegalArgumentException("Invalid read timeout")
            }
            validateFileRoot(path)
            validateFilePath(name, false)
            // Only the file name goes through encodePath. The root is inserted unchanged after
            // validateFileRoot, so root gcodes and a name n give /server/files/gcodes/ followed by
            // the encoded n.
            val s = "/server/files/" + path + "/" + PrinterStatusUtils.encodePath(name)
            val integer = Integer(readTimeout)
            // The timeout is passed boxed as an Integer. A value of 0 passes the check above and
            // is forwarded as is.
            val connection: HttpURLConnection = client.openConnection(s, "GET", integer)
            val handler = StatefulLambda(connection, client, limit, output, 10)
            // Set before runRequest so the resume after a suspended request only checks the result
            // and returns Unit.
            label = 1
            if (MoonrakerClient.runRequest(client, connection, handler, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
