// Modifier helpers under the name the files call them by: withBlock is Modifier.semantics(properties) with mergeDescendants at its default.
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object ModifierUtils {
    /** modifier.semantics(properties): the block (LoginSidePanel's SharedConfig(20)) sets the node's semantics. */
    @JvmStatic
    fun withBlock(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Unit): Modifier = modifier.semantics(properties = properties)
}
