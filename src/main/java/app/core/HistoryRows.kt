// The print history tab's job row that the list item content (ComposeLambda kind 2) draws before each divider
// (HistoryRows.JobRow), in material3.
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object HistoryRows {
    /**
     * One job of the print history: its file and status over its print duration (h:mm:ss, as the job's details show it);
     * a click runs onClick (the item content's action, which selects the job).
     */
    @JvmStatic
    @Composable
    fun JobRow(job: PrintHistoryJob, onClick: () -> Any?) {
        Row(
            Modifier.fillMaxWidth().testTag("history-row-${job.jobId}").clickable { onClick() }.padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(Modifier.weight(1f)) {
                Text(job.filename)
                Text("打印时长 " + Config.formatValue(job.printDurationSeconds), fontSize = 12.sp)
            }
            Text(job.status.toString())
        }
    }
}
