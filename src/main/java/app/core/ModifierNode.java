// The modifier node base of the Java files' node classes: the served Modifier.Node under the name they extend.
package app.core;

import androidx.compose.ui.Modifier;

/**
 * Adds nothing: the node classes override Modifier.Node's onAttach/onDetach and implement the
 * node interfaces of the served ui module; the runtime attaches them as it does any Modifier.Node.
 */
public abstract class ModifierNode extends Modifier.Node {
}
