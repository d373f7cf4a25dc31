// Modifier.background (foundation BackgroundKt), material3 IconButton, kotlin.math rounding, kotlinx.coroutines.flow operators, androidx.core bundleOf and the Moonraker history/G-code store parsers under the one name the files call them by.
package app.core

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.core.os.bundleOf
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.HttpUrl.Companion.toHttpUrl

object FlowBuilder {
    /** Modifier.background(color, shape): the shape filled with the packed colour behind the content. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)

    @JvmStatic
    fun tinted(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)

    /**
     * material3 IconButton(onClick, modifier, enabled, interactionSource, content) as the files call it: R8 dropped the
     * colors argument (always defaulted), so the parameters after enabled sit one place earlier than in IconButton.
     */
    @Composable
    @JvmStatic
    fun IconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit
    ) {
        androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled, interactionSource = interactionSource, content = content)
    }

    @Composable
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit
    ) {
        IconButton(onClick, modifier, enabled, interactionSource, content)
    }

    /** androidx.core.os.bundleOf(pairs): a Bundle holding the given key/value pairs. */
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()

    /** Flow.distinctUntilChanged(). */
    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Flow.first(predicate): suspends until an item matches, returning it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> awaitFirst(flow: Flow<T>, predicate: Any): T = flow.first(predicate as suspend (T) -> Boolean)

    /** Flow.collectLatest(action): each new item cancels the action still running for the previous one. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collectLatest(flow: Flow<T>, action: Any) {
        flow.collectLatest(action as suspend (T) -> Unit)
    }

    /**
     * One page of print history (HistoryFetcher): [result] is /server/history/list's result, asked for
     * [pageSize] + 1 jobs so that the extra one only tells that more follow; [totals] is
     * /server/history/totals' result (null when not asked for or unavailable).
     */
    @JvmStatic
    fun build(result: JSONObject, totals: JSONObject?, pageSize: Int, fetchedAtMillis: Long): PrintHistory {
        val items = result.optJSONArray("jobs") ?: JSONArray()
        val jobs = (0 until items.length()).mapNotNull { items.optJSONObject(it) }.map(::historyJob)
        val jobTotals = totals?.optJSONObject("job_totals")
        return PrintHistory(
            jobs.take(pageSize), jobs.size > pageSize,
            jobTotals?.takeIf { it.has("total_jobs") }?.optLong("total_jobs"),
            jobTotals?.let { PrinterStatusUtils.optFiniteDouble("total_print_time", it) },
            jobTotals?.let { PrinterStatusUtils.optFiniteDouble("total_filament_used", it) },
            fetchedAtMillis,
        )
    }

    /** One entry of /server/history/list's jobs. */
    @JvmStatic
    fun historyJob(job: JSONObject): PrintHistoryJob = PrintHistoryJob(
        job.optString("job_id"), job.optString("filename"), job.optBoolean("exists", true), historyStatus(job.optString("status")),
        PrinterStatusUtils.optFiniteDouble("start_time", job), PrinterStatusUtils.optFiniteDouble("end_time", job),
        PrinterStatusUtils.optFiniteDouble("print_duration", job), PrinterStatusUtils.optFiniteDouble("total_duration", job),
        PrinterStatusUtils.optFiniteDouble("filament_used", job),
    )

    private fun historyStatus(status: String): PrintStatus = when (status) {
        "in_progress" -> PrintStatus.PRINTING
        "completed" -> PrintStatus.COMPLETE
        "cancelled" -> PrintStatus.CANCELLED
        "error", "klippy_shutdown", "klippy_disconnect", "server_exit", "interrupted" -> PrintStatus.ERROR
        else -> PrintStatus.UNKNOWN
    }

    /**
     * The console entries of /server/gcode_store (GcodeStoreLoader), oldest first: a "command" entry
     * is a [SentGcode], any other a [GcodeResponse]; entries without a message are skipped.
     */
    @JvmStatic
    fun parseGcodeStore(store: JSONArray): List<Any> = (0 until store.length()).mapNotNull { i ->
        val entry = store.optJSONObject(i) ?: return@mapNotNull null
        val message = entry.opt("message") as? String ?: return@mapNotNull null
        val time = PrinterStatusUtils.optFiniteDouble("time", entry)
        if (entry.optString("type") == "command") SentGcode(message, time ?: 0.0) else GcodeResponse(message, time)
    }

    /** The cloud API's base URL setting as the HTTPS origin that its paths resolve against (the endpoints' kind-5 origin). */
    @JvmStatic
    fun normalizeBase(baseUrl: String): okhttp3.HttpUrl = baseUrl.trim().trimEnd('/').toHttpUrl()

    /** The 20 dp icon of DialogContent's index 16: the placeholder icon. */
    @JvmStatic
    fun createBrush(): androidx.compose.ui.graphics.vector.ImageVector = createBrushIcon

    private val createBrushIcon by lazy { placeholderIcon("createBrush") }

    /** The agent settings' manual-probe card icon (AgentSettingsPanels.renderAgentActions): the placeholder icon. */
    @JvmStatic
    fun probeIcon(): androidx.compose.ui.graphics.vector.ImageVector = probeIconCache

    private val probeIconCache by lazy { placeholderIcon("probeIcon") }
}
