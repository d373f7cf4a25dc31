// Layout-node factory the Java files pass to createNode as NodeFactory: creates the node through androidx.compose.ui.node.ComposeUiNode.Constructor.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0<ComposeUiNode> {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();

    private NodeFactory() {
    }

    @Override
    public ComposeUiNode invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}
