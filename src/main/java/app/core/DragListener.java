/*
 * Callback over a shared LayerDrawState with two modes. Mode 0 reacts to any ReplayTarget by
 * marking the state dirty and calling its invalidate hook. Other modes draw the state's drawBlock
 * into the given draw scope, scaled by scaleX and scaleY. The transform is always restored
 * afterwards, even if drawing throws.
 */
package app.core;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class DragListener extends LambdaBase implements Callback {
    public final int mode;
    public final LayerDrawState state;

    public DragListener(LayerDrawState layerDrawState, int i) {
        super(1);
        this.mode = i;
        this.state = layerDrawState;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The target itself is not inspected; any call simply means the layer must be
                // redrawn.
                ReplayTarget replayTarget = (ReplayTarget) obj;
                LayerDrawState layerDrawState = this.state;
                // dirty is set before the invalidate hook runs, so a redraw triggered by it
                // already sees the flag.
                layerDrawState.dirty = true;
                ((ValueProvider) layerDrawState.onInvalidate).invoke();
                break;
            default:
                DrawingScope drawWithContent = DrawingScope.of(obj);
                VectorGroup graphicsLayerScope = this.state.drawBlock;
                LayerDrawState layerDrawState2 = this.state;
                float f = layerDrawState2.scaleX;
                float f2 = layerDrawState2.scaleY;
                DrawContext drawContext = drawWithContent.getDrawContext();
                // The size is captured before the transform changes, so resetAndSchedule can
                // restore the context with the original size.
                long jY = DrawContexts.getSize(drawContext);
                drawContext.getCanvas().save();
                try {
                    ((DrawTransform) drawContext.getTransform()).scale(f, f2, 0L);
                    graphicsLayerScope.handle(drawWithContent);
                    Utils.resetAndSchedule(drawContext, jY);
                    break;
                } catch (Throwable th) {
                    // The same reset runs when drawBlock throws, so a failing draw does not leave
                    // the canvas saved and scaled for later drawing.
                    Utils.resetAndSchedule(drawContext, jY);
                    throw th;
                }
        }
        return UnitValue.INSTANCE;
    }
}
