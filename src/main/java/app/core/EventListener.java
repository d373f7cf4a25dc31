package app.core;

public interface EventListener extends androidx.compose.ui.node.DelegatableNode {
    /**
     * Extends dG (DelegatableNode) with the one callback receiving an Ri0 (LayoutCoordinates).
     */
    void onEvent(androidx.compose.ui.layout.LayoutCoordinates value);
}
