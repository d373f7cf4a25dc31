// material3 Icon(imageVector, contentDescription, modifier, tint) under the names the Java files call, same parameters and masks as Icon.
package app.core

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * These three entry points share one body, and each passes its four arguments straight to Icon, so
 * a change meant for all of them has to be made in each.
 */
object IconView {
    /**
     * The tint default, LocalContentColor.current, is read in the caller's composition, so an icon
     * drawn without a tint follows the nearest content colour provider.
     */
    @Composable
    @JvmStatic
    @JvmName("icon")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
        Icon(imageVector, contentDescription, modifier, tint)
    }

    @Composable
    @JvmStatic
    @JvmName("render")
    fun render(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
        Icon(imageVector, contentDescription, modifier, tint)
    }

    @Composable
    @JvmStatic
    @JvmName("show")
    fun show(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
        Icon(imageVector, contentDescription, modifier, tint)
    }
}
