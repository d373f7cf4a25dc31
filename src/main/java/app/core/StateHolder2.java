package app.core;
import androidx.compose.ui.graphics.CanvasHolder;

public final class StateHolder2 {
    /**
     * Each holder owns its own CanvasHolder, created along with the holder.
     */
    public final CanvasHolder store = new CanvasHolder();
}
