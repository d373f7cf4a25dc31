// The login panel's button contents (the header's refresh icon, the expired-session notice's dismiss label) and the theme mode dialog's cancel label, as composable lambdas.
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

    /**
     * The label of the theme mode dialog's footer button (DialogContent2's TextButton, which dismisses it):
     * "取消", as its sibling mode dialogs label the same button (ComposeLambdaWrapper2 kinds 0 and 5).
     */
    @JvmField
    val closeContent: @Composable RowScope.() -> Unit = { Text("取消") }
}
