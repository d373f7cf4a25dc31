// Layout-node factory the Java files pass to createNode as NodeFactory: creates the node through androidx.compose.ui.node.ComposeUiNode.Constructor.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Applier {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();
    /** ComposeUiNode.Companion, for Kotlin files (the interface is internal there). */
    public static final Object UI_NODE_COMPANION = ComposeUiNode.Companion;

    private NodeFactory() {
    }

    @Override
    public ComposeUiNode invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}
