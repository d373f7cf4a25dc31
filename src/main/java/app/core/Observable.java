package app.core;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

/**
 * compose-ui's CompositionLocalConsumerModifierNode under the name the node copies use (ProfileInstallerUtils
 * .readCompositionLocal reads a local through it); it adds no members.
 */
public interface Observable extends CompositionLocalConsumerModifierNode {
}
