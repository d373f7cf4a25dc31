// Padding values (start, top, end, bottom in dp) over the real PaddingValues; its static companion is ComposeUiNode.Companion, which the compiled layout code only null-checks.
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class NodeOwner(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    companion object {
        @JvmField
        val companion: Any = NodeFactory.UI_NODE_COMPANION
    }
}
