/*
 * Ripple node that keeps one RippleAnimationState per press interaction and draws each one as a
 * translucent circle. A new press finishes every stored ripple, stores a fresh state, launches a
 * RippleAnimationTask and asks for a redraw. A release finishes only its own ripple. Drawing walks
 * every stored state, fills in radius, origin and center on first draw, and interpolates them by
 * the state's animations. The press and draw paths both scan the map's raw slot arrays directly.
 */
package app.core;

import androidx.compose.material.ripple.RippleNode;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class RippleEffectNode extends RippleNode {
    /**
     * Maps each press interaction to its animation state. The press, release and draw paths all
     * use it, and k0 empties it.
     */
    public final RippleStateMap rippleStates;

    public RippleEffectNode(EventChannelHolder interactionSource, boolean bounded, float maxRadius, androidx.compose.material3.a rippleAlpha, androidx.compose.material3.b color) {
        super(interactionSource, bounded, maxRadius, rippleAlpha, color);
        this.rippleStates = new RippleStateMap();
    }

    @Override
    public final void k0() {
        // Drops every stored ripple state at once, without completing any of their events.
        this.rippleStates.clear();
    }

    @Override
    public final void r0(Elapsed pressInteraction, long bounded, float size) {
        // Finish every ripple that is still running before a new one starts.
        RippleStateMap rippleStates = this.rippleStates;
        Object[] values = rippleStates.values;
        long[] metadata = rippleStates.metadata;
        // Groups are scanned from 0 up to length - 2; a metadata array shorter than two longs
        // skips the scan entirely.
        int last = metadata.length - 2;
        if (last >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // A byte's high bit survives this mask only when that byte has its top bit set and
                // its lowest bit clear. The constant equals 0x8080808080808080L, so a group is
                // skipped only when all eight of its control bytes have that form.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every group before the last and 7 for the last one: when
                    // group equals last, ~0 is -1, and -1 >>> 31 is 1.
                    int count = 8 - (~(group - last) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        // A control byte below 128 marks a filled slot whose value sits at group *
                        // 8 + slot. For example, slot 3 of group 2 is values[19].
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            RippleAnimationState state = (RippleAnimationState) values[index];
                            // These are the same two steps that v0 applies on release, here
                            // applied to every stored ripple.
                            state.pressed.setValue(Boolean.TRUE);
                            state.events.complete(Unit.INSTANCE);
                        }
                        slots >>= 8;
                    }
                    // Only the last group has a count below 8, so this ends the scan right after
                    // it.
                    if (count != 8) {
                        break;
                    }
                }
                if (group == last) {
                    break;
                }
                group++;
            }
        }
        boolean bounded2 = this.v;
        // Only a bounded node records the press position as the origin. Otherwise origin stays
        // null and s0 later sets it to the canvas center.
        Offset offset = bounded2 ? new Offset(pressInteraction.position) : null;
        RippleAnimationState rippleAnimation = new RippleAnimationState(offset, size, bounded2);
        this.rippleStates.set(pressInteraction, rippleAnimation);
        // The animation runs as a coroutine on the node's scope, and invalidateDraw schedules s0
        // so the new ripple gets drawn.
        Coroutines.launch(f0(), null, null, new RippleAnimationTask(rippleAnimation, this, pressInteraction, null), 3);
        PrintDeckUtils.invalidateDraw(this);
    }

    @Override
    public final void s0(DrawScope contentDrawScope) {
        RippleAlphaProvider.current();
        if (0.1F != 0.0F) {
            // Draw every ripple stored in the map's occupied slots.
            RippleStateMap rippleStates = this.rippleStates;
            Object[] values = rippleStates.values;
            long[] metadata = rippleStates.metadata;
            int last = metadata.length - 2;
            if (last >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int count = 8 - (~(group - last) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                            if ((0xffL & slots) < 128L) {
                                int index = (group << 3) + slot;
                                RippleAnimationState state = (RippleAnimationState) values[index];
                                // The base color is t0() with alpha 0.1; the per-ripple alpha
                                // below scales it further.
                                long baseColor = ColorValue.withAlpha(0.1F, t0());
                                Float radius = state.maxRadius;
                                DrawingScope canvasScope = contentDrawScope.canvasScope;
                                if (radius == null) {
                                    long canvasSize = canvasScope.size();
                                    float extraRadius = RippleConstants.extraRadius;
                                    // On first draw, maxRadius is fixed to 0.3 of the larger
                                    // canvas side. For example, a 200 × 100 canvas gives 60.
                                    state.maxRadius = Math.max(PackedSize.getWidth(canvasSize), PackedSize.getHeight(canvasSize)) * 0.3F;
                                }
                                if (state.origin == null) {
                                    long canvasCenter = canvasScope.center();
                                    // origin falls back to the canvas center when no press
                                    // position was recorded.
                                    state.origin = new Offset(canvasCenter);
                                }
                                if (state.center == null) {
                                    long middle = AgentChecks.offsetOf(PackedSize.getWidth(canvasScope.size()) / 2.0F, PackedSize.getHeight(canvasScope.size()) / 2.0F);
                                    state.center = new Offset(middle);
                                }
                                // A ripple that is pressed and not released draws at full alpha.
                                // Otherwise it uses the current value of the alpha animation.
                                float alpha = ((Boolean) state.pressed.getValue()).booleanValue()
                                        && !((Boolean) state.released.getValue()).booleanValue() ? 1.0F
                                        : ((Number) state.alphaAnimation.currentValue()).floatValue();
                                Float maxRadius = state.maxRadius;
                                ProfileInstallerUtils.checkNotNull(maxRadius);
                                float maxRadiusValue = maxRadius;
                                float radiusProgress = ((Number) state.radiusAnimation.currentValue()).floatValue();
                                // The radius comes from LazyUtils.lerp between maxRadius and
                                // startRadius, driven by the radius animation's current value.
                                float currentRadius = LazyUtils.lerp(maxRadiusValue, state.startRadius, radiusProgress);
                                Offset origin = state.origin;
                                ProfileInstallerUtils.checkNotNull(origin);
                                float originX = Offset.getX(origin.packedValue);
                                Offset center = state.center;
                                ProfileInstallerUtils.checkNotNull(center);
                                float centerX = Offset.getX(center.packedValue);
                                FlagSetter progress = state.progressAnimation;
                                // The circle moves from origin toward center as progressAnimation
                                // advances. x and y are interpolated separately using the same
                                // progress value.
                                float x = LazyUtils.lerp(originX, centerX, ((Number) progress.currentValue()).floatValue());
                                Offset originAgain = state.origin;
                                ProfileInstallerUtils.checkNotNull(originAgain);
                                float originY = Offset.getY(originAgain.packedValue);
                                Offset centerAgain = state.center;
                                ProfileInstallerUtils.checkNotNull(centerAgain);
                                long circleCenter = AgentChecks.offsetOf(x, LazyUtils.lerp(originY, Offset.getY(centerAgain.packedValue), ((Number) progress.currentValue()).floatValue()));
                                // The final alpha is the base alpha times the ripple alpha. For
                                // example, 0.1 × 0.5 gives 0.05.
                                long color = ColorValue.withAlpha(ColorValue.alpha(baseColor) * alpha, baseColor);
                                // A clipped ripple saves the canvas, clips to the node's width and
                                // height, and draws. It then restores through resetAndSchedule,
                                // using the size saved before clipping.
                                if (state.clipped) {
                                    float width = PackedSize.getWidth(canvasScope.size());
                                    float height = PackedSize.getHeight(canvasScope.size());
                                    DrawContext drawContext = canvasScope.getDrawContext();
                                    long previousSize = DrawContexts.getSize(drawContext);
                                    drawContext.getCanvas().save();
                                    ((CanvasTransform) drawContext.getTransform()).clipRect(0.0F, 0.0F, width, height, 1);
                                    DrawHelpers.drawCircle(contentDrawScope, color, currentRadius, circleCenter, null, 120);
                                    Utils.resetAndSchedule(drawContext, previousSize);
                                } else {
                                    DrawHelpers.drawCircle(contentDrawScope, color, currentRadius, circleCenter, null, 120);
                                }
                            }
                            slots >>= 8;
                        }
                        if (count != 8) {
                            return;
                        }
                    }
                    if (group == last) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    @Override
    public final void v0(Elapsed pressInteraction) {
        // The state is read without being removed, so it stays in the map after release. It is
        // then finished the same way r0 finishes older ripples.
        RippleAnimationState rippleAnimationStateRemove = (RippleAnimationState) this.rippleStates.get(pressInteraction);
        if (rippleAnimationStateRemove != null) {
            rippleAnimationStateRemove.pressed.setValue(Boolean.TRUE);
            rippleAnimationStateRemove.events.complete(Unit.INSTANCE);
        }
    }

}
