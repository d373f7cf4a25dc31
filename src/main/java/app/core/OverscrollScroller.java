/*
 * Routes a scroll delta through overscroll edge effects before and after handing it to a nested
 * scroll target. Edges that are already pulled first take back the part of the delta that moves
 * toward them, and the rest goes to the target. On source 1, leftover beyond 0.5 that neither
 * consumed pulls the edges further. The method returns the total consumed as one packed offset:
 * the high 32 bits hold the horizontal float and the low 32 bits the vertical.
 */
package app.core;

import android.widget.EdgeEffect;

public final class OverscrollScroller {
    public final ScrollLogic state;

    public OverscrollScroller(ScrollLogic state) {
        this.state = state;
    }

    public final long consumeScroll(int source, long delta) {
        ScrollLogic state = this.state;
        state.source = source;
        EdgeEffects edges = state.edges;
        // Without edge effects, or when the policy is neither active nor flinging, the delta skips
        // all edge handling and goes straight to dispatch.
        if (edges == null || (!state.policy.isActive() && !state.policy.isFlinging())) {
            return state.dispatch(state.pivot, delta, source);
        }

        int currentSource = state.source;
        NestedScroller scope = state.scrollScope;
        // With an empty edge size, no edge is touched and the whole delta goes to the scope's
        // target.
        if (PackedSize.isEmpty(edges.size)) {
            ScrollLogic target = (ScrollLogic) scope.target;
            long consumed = target.dispatch(target.pivot, delta, target.source);
            return new PackedOffset(consumed).packedValue;
        }

        EdgeEffectHolder effects = edges.effects;
        // Only on the first call after released is cleared, each active edge is pulled with a zero
        // offset. Setting released makes this happen once.
        if (!edges.released) {
            if (EdgeEffectHolder.isActive(effects.leftState))
                edges.pullLeft(0L);
            if (EdgeEffectHolder.isActive(effects.rightState))
                edges.pullRight(0L);
            if (EdgeEffectHolder.isActive(effects.topState))
                edges.pullTop(0L);
            if (EdgeEffectHolder.isActive(effects.bottomState))
                edges.pullBottom(0L);
            edges.released = true;
        }

        int defaultSource = ScrollConstants.DEFAULT;
        // Source 2 scales the delta by 4 before the edges see it, and edge results are divided
        // back by the same factor.
        float multiplier = currentSource == 2 ? 4.0f : 1.0f;
        long velocity = delta;
        long alignedVelocity = PackedOffset.times(multiplier, velocity);

        // remainingVelX collects the vertical part (low 32 bits) kept by the top or bottom edge,
        // and remainingVelY below collects the horizontal part.
        float remainingVelX = 0.0f;
        if (Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) != 0.0f) {
            // An edge can consume only if it is already active and the delta moves toward it
            // (negative for top). An edge that becomes inactive after the pull is finished.
            if (EdgeEffectHolder.isActive(effects.topState) && Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) < 0.0f) {
                float consumed = edges.pullTop(alignedVelocity);
                if (!EdgeEffectHolder.isActive(effects.topState))
                    effects.topEffect().finish();

                float aligned = Float.intBitsToFloat((int) (alignedVelocity & 0xFFFFFFFFL));
                // Example: multiplier 4, vertical delta -10, aligned -40. If pullTop returns -40
                // the edge keeps -10; if it returns -20 the edge keeps -5.
                if (consumed == aligned)
                    remainingVelX = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
                else
                    remainingVelX = consumed / multiplier;

            } else if (EdgeEffectHolder.isActive(effects.bottomState) && Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) > 0.0f) {
                // Mirror of the top case for a positive vertical delta and the bottom edge.
                float consumed = edges.pullBottom(alignedVelocity);
                if (!EdgeEffectHolder.isActive(effects.bottomState))
                    effects.bottomEffect().finish();

                float aligned = Float.intBitsToFloat((int) (alignedVelocity & 0xFFFFFFFFL));
                if (consumed == aligned)
                    remainingVelX = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
                else
                    remainingVelX = consumed / multiplier;
            }
        }

        float remainingVelY = 0.0f;
        if (Float.intBitsToFloat((int) (velocity >> 32)) != 0.0f) {
            if (EdgeEffectHolder.isActive(effects.leftState) && Float.intBitsToFloat((int) (velocity >> 32)) < 0.0f) {
                // Horizontal mirror of the vertical steps: the left edge takes negative and the
                // right edge positive horizontal deltas, with the same scaling.
                float consumed = edges.pullLeft(alignedVelocity);
                if (!EdgeEffectHolder.isActive(effects.leftState))
                    effects.leftEffect().finish();

                float aligned = Float.intBitsToFloat((int) (alignedVelocity >> 32));
                if (consumed == aligned)
                    remainingVelY = Float.intBitsToFloat((int) (velocity >> 32));
                else
                    remainingVelY = consumed / multiplier;
            } else if (EdgeEffectHolder.isActive(effects.rightState) && Float.intBitsToFloat((int) (velocity >> 32)) > 0.0f) {
                float consumed = edges.pullRight(alignedVelocity);
                if (!EdgeEffectHolder.isActive(effects.rightState))
                    effects.rightEffect().finish();

                float aligned = Float.intBitsToFloat((int) (alignedVelocity >> 32));
                if (consumed == aligned)
                    remainingVelY = Float.intBitsToFloat((int) (velocity >> 32));
                else
                    remainingVelY = consumed / multiplier;
            }
        }

        // Repacks the kept parts in the same layout as the input, and any nonzero part triggers
        // invalidate.
        long remainingVel = Float.floatToRawIntBits(remainingVelX) & 0xFFFFFFFFL
                | (long) Float.floatToRawIntBits(remainingVelY) << 32;
        if (!PackedOffset.areEqual(remainingVel, 0L))
            edges.invalidate();

        // Only what the edges did not keep goes to the target; delta (0, -10) with the top edge
        // keeping -4 dispatches (0, -6).
        long remainingConsumable = PackedOffset.minus(velocity, remainingVel);

        ScrollLogic target = (ScrollLogic) scope.target;
        long leftOver = target.dispatch(target.pivot, remainingConsumable, target.source);

        long consumedPostFling = new PackedOffset(leftOver).packedValue;

        // postLeftOver is what neither the edges nor the target consumed.
        long postLeftOver = PackedOffset.minus(remainingConsumable, consumedPostFling);

        // Edges are flushed when the target consumed part of a nonzero delta while any edge is
        // active.
        if ((Float.intBitsToFloat((int) (remainingConsumable >> 32)) != 0.0f || Float.intBitsToFloat((int) (remainingConsumable & 0xFFFFFFFFL)) != 0.0f)
                && (Float.intBitsToFloat((int) (consumedPostFling >> 32)) != 0.0f || Float.intBitsToFloat((int) (consumedPostFling & 0xFFFFFFFFL)) != 0.0f)
                && (EdgeEffectHolder.isActive(effects.leftState)
                || EdgeEffectHolder.isActive(effects.topState)
                || EdgeEffectHolder.isActive(effects.rightState)
                || EdgeEffectHolder.isActive(effects.bottomState))) {
            edges.flush();
        }

        boolean shouldRelease = false;
        if (currentSource == 1 /* Fling */) {
            boolean pulledHorizontally = false;
            // Leftover beyond 0.5 in either direction pulls the matching edge: positive horizontal
            // pulls left and positive vertical pulls top, so remainders within 0.5 never start an
            // overscroll.
            if (Float.intBitsToFloat((int) (postLeftOver >> 32)) > 0.5f) {
                edges.pullLeft(postLeftOver);
                pulledHorizontally = true;
            } else if (Float.intBitsToFloat((int) (postLeftOver >> 32)) < -0.5f) {
                edges.pullRight(postLeftOver);
                pulledHorizontally = true;
            }

            boolean pulledVertically = false;
            if (Float.intBitsToFloat((int) (postLeftOver & 0xFFFFFFFFL)) > 0.5f) {
                edges.pullTop(postLeftOver);
                pulledVertically = true;
            } else if (Float.intBitsToFloat((int) (postLeftOver & 0xFFFFFFFFL)) < -0.5f) {
                edges.pullBottom(postLeftOver);
                pulledVertically = true;
            }
            shouldRelease = pulledHorizontally || pulledVertically;
        }

        if (!PackedOffset.areEqual(remainingConsumable, 0L)) {
            // Edges that are still pulled accumulate the scroll delta and release past their threshold
            boolean stillPulling;
            // Example: distance 0, threshold 10 and steps of -4 give -4, -8 and -12, releasing on
            // the third step. A plain EdgeEffect releases on the first matching step.
            if (EdgeEffectHolder.isPulling(effects.leftState) && Float.intBitsToFloat((int) (velocity >> 32)) < 0.0f) {
                EdgeEffect leftEffect = effects.leftEffect();
                float appliedDelta = Float.intBitsToFloat((int) (velocity >> 32));
                if (leftEffect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect releasing = (ReleasingEdgeEffect) leftEffect;
                    if (Math.abs(releasing.distance += appliedDelta) > releasing.releaseThreshold) {
                        releasing.onRelease();
                    }
                } else {
                    leftEffect.onRelease();
                }
                stillPulling = EdgeEffectHolder.isPulling(effects.leftState);
            } else {
                stillPulling = false;
            }
            if (EdgeEffectHolder.isPulling(effects.rightState) && Float.intBitsToFloat((int) (velocity >> 32)) > 0.0f) {
                EdgeEffect rightEffect = effects.rightEffect();
                float appliedDelta = Float.intBitsToFloat((int) (velocity >> 32));
                if (rightEffect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect releasing = (ReleasingEdgeEffect) rightEffect;
                    if (Math.abs(releasing.distance += appliedDelta) > releasing.releaseThreshold) {
                        releasing.onRelease();
                    }
                } else {
                    rightEffect.onRelease();
                }
                // Once one edge reports still pulling, the || skips the isPulling checks for later
                // edges.
                stillPulling = stillPulling || EdgeEffectHolder.isPulling(effects.rightState);
            }
            if (EdgeEffectHolder.isPulling(effects.topState) && Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) < 0.0f) {
                EdgeEffect topEffect = effects.topEffect();
                float appliedDelta = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
                if (topEffect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect releasing = (ReleasingEdgeEffect) topEffect;
                    if (Math.abs(releasing.distance += appliedDelta) > releasing.releaseThreshold) {
                        releasing.onRelease();
                    }
                } else {
                    topEffect.onRelease();
                }
                stillPulling = stillPulling || EdgeEffectHolder.isPulling(effects.topState);
            }
            if (EdgeEffectHolder.isPulling(effects.bottomState) && Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL)) > 0.0f) {
                EdgeEffect bottomEffect = effects.bottomEffect();
                float appliedDelta = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
                if (bottomEffect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect releasing = (ReleasingEdgeEffect) bottomEffect;
                    if (Math.abs(releasing.distance += appliedDelta) > releasing.releaseThreshold) {
                        releasing.onRelease();
                    }
                } else {
                    bottomEffect.onRelease();
                }
                stillPulling = stillPulling || EdgeEffectHolder.isPulling(effects.bottomState);
            }
            // Either a fling pull or an edge still pulling leads to invalidate.
            shouldRelease = stillPulling || shouldRelease;
        }

        if (shouldRelease) {
            edges.invalidate();
        }

        // Example: edges keep (0, -4) and the target takes (0, -6), so the result is (0, -10).
        return PackedOffset.plus(remainingVel, consumedPostFling);
    }
}
