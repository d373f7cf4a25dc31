/*
 * Callback that captures a render target and frame timing values. When invoked with a composer
 * object and an int, it forwards them all to CollectionsKt.renderFrame.
 */
package app.core;

import kotlin.Unit;

public final class RenderFrameAction implements ComposeContentAction {
    public final long delayMillis;
    public final long durationMillis;
    public final long frameTimeMillis;
    public final float scale;
    public final RenderTarget target;
    public final float startX;
    public final float startY;

    public RenderFrameAction(RenderTarget renderTarget, float startX, float startY, float scale, long delayMillis, long durationMillis, long frameTimeMillis, int i) {
        this.target = renderTarget;
        this.startX = startX;
        this.startY = startY;
        this.scale = scale;
        this.delayMillis = delayMillis;
        this.durationMillis = durationMillis;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from UiComposer.of applied to the first argument.
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        // The final flags argument is always CommonUtilsKt.mixBits(1), computed on each call.
        CollectionsKt.renderFrame(this.target, this.startX, this.startY, this.scale, this.delayMillis, this.durationMillis, this.frameTimeMillis, composer, CommonUtilsKt.mixBits(1));
        return Unit.INSTANCE;
    }
}
