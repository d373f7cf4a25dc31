// The agent list of AgentSettingsPanels.agentListSection's wide layout: the content of its lazy column
// (a BR over the LazyListScope), one AgentSettingsPanels.renderAgentStatus a row, each row worked out
// as the section's compact column works out its rows.
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The rows of the wide agent list, run as a BR whose argument is the LazyListScope. Each row reads
 * its own entries from the per-agent maps (statuses, attempts, messages, timings), keyed by the
 * row's agent id; an id with no entry gives null.
 */
class AgentListContent(
    private val agents: List<*>,
    private val itemPadding: Float,
    private val colors: ThemeColors,
    private val screenWidth: Float,
    private val isAdmin: Boolean,
    private val busyAgentId: String?,
    private val usingPrivateWorker: Boolean,
    private val updatesAvailable: Boolean,
    private val loadingCloud: Boolean,
    private val installing: Boolean,
    private val latestRelease: AgentRelease?,
    private val updateStatuses: Map<*, *>,
    private val updateAttempts: Map<*, *>,
    private val agentMessages: Map<*, *>,
    private val timings: Map<*, *>,
    private val configPickerAgentId: String?,
    private val onAgentClick: BR,
    private val onOpenConfigPicker: ValueProvider,
    private val onAgentUpdate: BR,
) : BR {
    /**
     * p1 must be a LazyListScope, or the cast throws. One item is added for each element of
     * agents, and each element must be an AgentSettingsItem.
     */
    override fun a(p1: Any?): Any? {
        (p1 as LazyListScope).items(agents.size) { index ->
            val item = agents[index] as AgentSettingsItem
            // The composer is read inside the item's content, where that row composes, and the
            // divider and the row both use it.
            val composer = UiComposer.of(currentComposer)
            // Dividers go only between rows, never above the first one.
            if (index > 0) {
                h11.z(Modifier.padding(horizontal = itemPadding.dp), 0f, colors.border, composer, 0, 2)
            }
            val id = item.getAgentId()
            // The update status is looked up twice under the same id: once as the status itself
            // and once to ask whether the item still has a change pending.
            val status = AppUtils.resolveStatus(
                updateStatuses[id] as AgentUpdateStatus?,
                AppUtils.hasPendingChange(item, updateStatuses[id] as AgentUpdateStatus?),
                latestRelease,
                updateAttempts[id] as AgentUpdateAttempt?,
            )
            // Keyed on the callback and the item, so the same lambda is kept across recompositions
            // until either changes; the last argument is 0 here and 1 for the update action below.
            val onClick = remember(onAgentClick, item) { ItemActionLambda(onAgentClick, item, 0) }
            val onUpdate = remember(onAgentUpdate, item) { ItemActionLambda(onAgentUpdate, item, 1) }
            // Two flags hold for one row at most: busy when busyAgentId equals the row's id
            // (busyAgentId "a1" marks only the row of "a1"), and picker-open the same way. The
            // update flag is true only on the current printer's row while updates are available
            // and the private worker is used.
            AgentSettingsPanels.renderAgentStatus(
                item, screenWidth, isAdmin, busyAgentId == id, usingPrivateWorker, updatesAvailable, loadingCloud,
                installing, latestRelease, status, agentMessages[id] as String?, timings[id] as TimingRecord?,
                configPickerAgentId == id, item.currentPrinter && updatesAvailable && usingPrivateWorker, onClick,
                onOpenConfigPicker, onUpdate, composer, 0, 0,
            )
        }
        // The BR contract returns a value; Unit is all the list builder needs.
        return Unit
    }
}
