package app.core;

public final class StateHolder2 {
    /**
     * Each holder owns its own CanvasState, created along with the holder.
     */
    public final CanvasState store = new CanvasState();
}
