// The console's macro panel pieces (DeckComposable classId 0), in material3: the
// panel's title (CollectionsKt.sectionTitle) and its macro row (CollectionsKt.ListItem, drawn by ListItemContent).
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

object MacroListItems {
    /**
     * The panel's title: sized with the panel as the deck's card titles (1.9% of size, DeckComponents' title size),
     * in the theme's primary text colour.
     */
    @JvmStatic
    @Composable
    fun SectionTitle(title: String, size: Float) {
        Text(title, color = Color(ThemeLocal.tokensLocal.current.colors.textPrimary.toULong()), fontSize = (size * 0.019f).sp,
            fontWeight = FontWeight.SemiBold, maxLines = 1)
    }

    /**
     * One macro of the panel: its name, sized with the panel as the panel's "未发现宏" placeholder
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
