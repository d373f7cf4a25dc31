package app.core;

public interface EventListener extends androidx.compose.ui.node.DelegatableNode {
    /**
     * Extends dG with the one callback receiving an Ri0.
     */
    void onEvent(androidx.compose.ui.layout.LayoutCoordinates value);
}
