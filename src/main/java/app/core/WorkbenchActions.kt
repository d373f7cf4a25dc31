// The file workbench's action handlers (PrintPageContent's remembered callbacks) and the file operations CacheJobRequest calls on the store.
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Runs [block] in [scope]; a failure of the printer call is dropped (the page's lists show the printer's state after it). */
private fun CoroutineScope.run(block: suspend () -> Unit) {
    launch {
        try {
            block()
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            android.util.Log.w("Workbench", "action failed", e)
        }
    }
}

/** Runs JobQueueCommand [index] of [holder] (0 clear, 1 pause, 4 reload the files root, else start). */
private suspend fun queueCommand(holder: StateHolderWrapper, index: Int): Any? =
    suspendCoroutineUninterceptedOrReturn { JobQueueCommand(holder, index).a(it) }

/**
 * PrintPageContent's buttons (ClickHandler(scope, holder, kind), renamed apart from media3's):
 * 0 retries the files and 7 the timelapses (the selected root's reload), 1 reloads the job queue, 2 starts it, 3 pauses
 * it, 4 clears it, 5 reloads the print history, 6 clears the history, 8 loads the history's next page.
 */
class WorkbenchClickHandler(private val scope: CoroutineScope, private val holder: StateHolderWrapper, private val kind: Int) : ValueProvider {
    override fun invoke(): Any? {
        scope.run {
            when (kind) {
                0, 7 -> queueCommand(holder, 4)
                1 -> holder.state.reloadJobQueue()
                2 -> queueCommand(holder, 5)
                3 -> queueCommand(holder, 1)
                4 -> queueCommand(holder, 0)
                5 -> holder.reloadPrintHistory()
                8 -> holder.loadMorePrintHistory()
                else -> {
                    val client = MoonrakerClient(holder.state.baseUrl)
                    withContext(Dispatchers.IO) { client.deleteJson("/server/history/job?all=true", null) }
                    holder.reloadPrintHistory()
                }
            }
        }
        return Unit
    }
}

/** The queue's per-job buttons, given the job id: 0 removes the job, 1 moves it to the front. */
class PressHandler(private val scope: CoroutineScope, private val holder: StateHolderWrapper, private val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? {
        val jobId = p1 as String
        scope.run { CacheJobRequest(holder, jobId, if (kind == 0) 6 else 4).run() }
        return Unit
    }
}

/** The file dialog's buttons: 0 deletes [file], 1 adds it to the job queue; either closes the dialog. */
class ToggleHandler(
    private val scope: CoroutineScope,
    private val holder: StateHolderWrapper,
    private val file: FileEntry,
    private val selected: MutableState<Any?>,
    private val kind: Int,
) : ValueProvider {
    override fun invoke(): Any? {
        selected.value = null
        scope.run {
            CacheJobRequest(holder, file.path, if (kind == 0) 5 else 0).run()
            if (kind == 0) queueCommand(holder, 4)
        }
        return Unit
    }
}

/** Clears a selection (28 the selected file, 29 the selected history job): the dialog it opened closes. */
class ResetAction(private val state: MutableState<Any?>, private val kind: Int) : ValueProvider {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** The file dialog's print: closes the dialog, starts printing [file] and leaves the page ([onClose]). */
class FilePrintAction(
    private val scope: CoroutineScope,
    private val holder: StateHolderWrapper,
    private val file: FileEntry,
    private val onClose: ValueProvider,
    private val selected: MutableState<Any?>,
) : ValueProvider {
    override fun invoke(): Any? {
        selected.value = null
        scope.run {
            CacheJobRequest(holder, file.path, 1).run()
            onClose.invoke()
        }
        return Unit
    }
}

/** The history dialog's 再次加入队列: closes the dialog and adds the job's file to the printer's job queue again. */
class ReprintAction(
    private val scope: CoroutineScope,
    private val holder: StateHolderWrapper,
    private val job: PrintHistoryJob,
    private val selected: MutableState<Any?>,
) : ValueProvider {
    override fun invoke(): Any? {
        selected.value = null
        scope.run { CacheJobRequest(holder, job.filename, 0).run() }
        return Unit
    }
}

/** The metadata Moonraker keeps for the G-code file [path] (its slicer fields). */
suspend fun Connection.openFile(path: String): JSONObject {
    val client = MoonrakerClient(baseUrl)
    return withContext(Dispatchers.IO) {
        client.getJson("/server/files/metadata?filename=${PrinterStatusUtils.encodeUrlComponentUnchecked(path)}", null)
    }.optJSONObject("result") ?: JSONObject()
}

/** Heats the nozzle and bed to the first-layer temperatures the G-code file [path] was sliced for (those it names). */
suspend fun Connection.preheatForFile(path: String) {
    val metadata = openFile(path)
    val script = buildList {
        metadata.optDouble("first_layer_extr_temp").takeIf { !it.isNaN() && it > 0 }?.let { add("M104 S${it.toInt()}") }
        metadata.optDouble("first_layer_bed_temp").takeIf { !it.isNaN() && it > 0 }?.let { add("M140 S${it.toInt()}") }
    }
    require(script.isNotEmpty()) { "文件没有首层温度信息" }
    MoonrakerClient(baseUrl).sendGcode(script.joinToString("\n"))
}

/** The bytes of the G-code file [path]. */
suspend fun Connection.downloadFile(path: String): ByteArray {
    val client = MoonrakerClient(baseUrl)
    return withContext(Dispatchers.IO) {
        val http = client.openConnection2("/server/files/gcodes/${PrinterStatusUtils.encodePath(path)}", "GET", null)
        try {
            check(http.responseCode in 200..299) { "下载失败：HTTP ${http.responseCode}" }
            http.inputStream.use { it.readBytes() }
        } finally {
            http.disconnect()
        }
    }
}
