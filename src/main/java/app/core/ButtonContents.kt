// The login panel's button contents (the header's refresh icon, the expired-session notice's dismiss label): composable lambdas the first commit calls but doesn't hold.
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ButtonContents {
    /** The icon of the login panel header's refresh button (an IconButton's content). */
    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(ProfileInstallerUtils.getFilledRefresh(), contentDescription = "刷新") }

    /** The label of the notice's dismiss button (a TextButton's content), the app's dismiss wording. */
    @JvmField
    val textContent: @Composable RowScope.() -> Unit = { Text("我知道了") }
}
