// material3's TooltipScope.PlainTooltip under the name the compiled tooltip contents call it by (TooltipBoxHelper.TooltipBox).
@file:JvmName("TooltipBoxHelper")

package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * PlainTooltip(modifier, caretSize, shape, contentColor, containerColor, tonalElevation, shadowElevation, content)
 * in the compiled order. The callers pass null and zeros where they took PlainTooltip's defaults; those stay the
 * defaults here. content is the compiled composable lambda (a ComposableLambda).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TooltipBox(
    scope: TooltipScope,
    modifier: Modifier?,
    caretSize: Long,
    shape: Shape?,
    contentColor: Long,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    content: Any,
) {
    val body = content as @Composable () -> Unit
    with(scope) {
        if (shape == null && contentColor == 0L && containerColor == 0L) {
            PlainTooltip(
                modifier = modifier ?: Modifier,
                tonalElevation = tonalElevation.dp,
                shadowElevation = shadowElevation.dp,
                content = body,
            )
        } else {
            PlainTooltip(
                modifier = modifier ?: Modifier,
                shape = shape ?: androidx.compose.material3.TooltipDefaults.plainTooltipContainerShape,
                contentColor = if (contentColor == 0L) androidx.compose.material3.TooltipDefaults.plainTooltipContentColor else Color(contentColor.toULong()),
                containerColor = if (containerColor == 0L) androidx.compose.material3.TooltipDefaults.plainTooltipContainerColor else Color(containerColor.toULong()),
                tonalElevation = tonalElevation.dp,
                shadowElevation = shadowElevation.dp,
                content = body,
            )
        }
    }
}
