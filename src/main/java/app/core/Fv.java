// Obfuscated name of ComposeUiNode (androidx.compose.ui.node): b is its Companion, read before each node is emitted.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

public final class Fv {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private Fv() {
    }
}
