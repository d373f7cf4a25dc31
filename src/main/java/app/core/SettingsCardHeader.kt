// The header row of a settings card (SettingsSectionsKt.SettingsCard, kind 9): the card's icon, its title and the optional trailing content.
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The BoxWithConstraints content that SettingsCard puts above its body: the icon in the accent
 * colour, the title in the theme's primary text colour taking the width left, then the trailing
 * content (if the card has one) at the end of the row.
 */
class SettingsCardHeader(
    @JvmField val trailing: ComposableContent2?,
    @JvmField val colors: ThemeColors,
    @JvmField val icon: ImageVector,
    @JvmField val title: String,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = UiComposer.of(composerArg)
        val changed = changedArg as Int
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { SettingsCardHeaderRow(this) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}

@Composable
private fun SettingsCardHeaderRow(header: SettingsCardHeader) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(header.icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(header.colors.accent.toULong()))
        Spacer(Modifier.width(10.dp))
        Text(
            header.title,
            modifier = Modifier.weight(1f),
            color = Color(header.colors.textPrimary.toULong()),
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TypographyLocals.local.current.title,
        )
        header.trailing?.invoke(this, currentComposer, 0)
    }
}
