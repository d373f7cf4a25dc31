// Theme constants the workbench's cards and the navigation items read: plain readable values in the app's light theme.
package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

object WorkbenchThemeValues {
    /** A file card's container in the light theme (the dark theme uses elevatedSurface): white. */
    @JvmField val c: Long = Color(0xFFFFFFFF).value.toLong()

    /** A loading placeholder's line colour in the light theme (the dark theme uses outline): light grey. */
    @JvmField val e: Long = Color(0xFFD0D5DD).value.toLong()

    /** A placeholder cell's padding (dp). */
    @JvmField val k: Float = 12f

    /** The navigation items' indicator shape (NavigationUiKt.NavDrawerItem's pill): fully rounded. */
    @JvmField val m: RoundedCornerShape = RoundedCornerShape(50)
}
