// Compose-compiled and value-class-taking foundation/material3 calls that Java can't name (mangled JVM names), under plain names; the $default masks of the R8-shortened forms are honoured as the real defaults.
package app.core

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

// Modifier.clickable(enabled, onClickLabel, role, onClick); mask bits 0-2 stand for the defaults of enabled, onClickLabel and role.
@JvmName("clickable")
fun clickableOf(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role,
        onClick = onClick,
    )

// Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); mask bits 2-4 stand for the defaults of enabled, onClickLabel and role.
@JvmName("clickable")
fun clickableOf(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int,
): Modifier =
    modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClickLabel = if (mask and 8 != 0) null else onClickLabel,
        role = if (mask and 16 != 0) null else role,
        onClick = onClick,
    )

// material3 HorizontalDivider(modifier, thickness, color).
@Composable
@JvmName("horizontalDivider")
fun horizontalDividerOf(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
