// The semantics blocks the files remember as SharedConfig(kind) (one R8-merged lambda class); the kinds join with their callers: 20 is the login panel's error card, 13 the app version row, 15 and 21 the print notification row and its switch, 8 a radio list's column.
package app.core

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.selectableGroup

class SharedConfig(@JvmField val kind: Int) : Callback, ClearTask {
    override fun invoke(p1: Any?): Any? {
        val semantics = p1 as SemanticsPropertyReceiver
        when (kind) {
            // The error card (remembered without keys, so it sets no text): announced when it appears.
            20 -> semantics.liveRegion = LiveRegionMode.Polite
            // The app version row (AgentSettingsPanels.updateRow, remembered without keys): its subtitle
            // follows the update check and install, and is announced as it changes.
            13 -> semantics.liveRegion = LiveRegionMode.Polite
            // The print notification row (AgentSettingsPanels.printNotificationRow, remembered without keys): its
            // subtitle follows the account's choice and what it lacks, announced as the version row's.
            15 -> semantics.liveRegion = LiveRegionMode.Polite
            // The print notification switch (SettingRowContent's row body): named by the row's title.
            21 -> semantics.contentDescription = "打印通知"
            // The column of a radio list's rows (AiProviderPanel's providers, OrientationDialogContent's orientations): one
            // selectable group, as Modifier.selectableGroup marks it.
            8 -> semantics.selectableGroup()
            else -> throw IllegalArgumentException("SharedConfig kind $kind has no caller in the build yet")
        }
        return Unit
    }
}
