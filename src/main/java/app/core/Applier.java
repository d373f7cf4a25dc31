// The layout-node factory type DeckComponents passes to createNode (PrinterDefaults.defaultWeight): a Function0 that creates ComposeUiNode, implemented by NodeFactory.
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public interface Applier extends Function0<ComposeUiNode> {
}
