// The macro card's macro row (CollectionsKt.ListItem, drawn by the first commit's ListItemContent), whose body the
// first commit lacks, in material3.
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

object MacroListItems {
    /**
     * One macro of the card: its name, sized with the card as the card's "未发现宏" placeholder
     * (1.8% of size); a click while enabled runs it.
     */
    @JvmStatic
    @Composable
    fun MacroItem(name: String, enabled: Boolean, size: Float, onClick: () -> Any?) {
        TextButton(onClick = { onClick() }, enabled = enabled, modifier = Modifier.fillMaxWidth().testTag("macro-item-$name")) {
            Text(name, fontSize = (size * 0.018f).sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
