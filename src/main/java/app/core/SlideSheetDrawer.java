/*
 * Drives a sheet that slides in from one edge: the constructor fixes the edge and an optional
 * background color, and applyOffset and applyAlpha update translation and alpha in the shared
 * SlideState, pushing each change to the attached view if one is present. Values are written to
 * the view only when they differ from the stored state.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class SlideSheetDrawer {
    public final SlideState state;
    public final ColorDrawable background;
    public final boolean shown;
    public final int side;
    public int backgroundColor;
    public Interpolator2 startAnimator;
    public Interpolator2 endAnimator;
    public SideListener sideListener;

    static {
        new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
        new PathInterpolator(0.6f, 0.0f, 1.0f, 1.0f);
        new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    }

    /**
     * side must be 1, 2, 4 or 8; any other value throws IllegalArgumentException. A color of 0
     * leaves no background drawable set; any other color is applied to the ColorDrawable, stored
     * in the state and set on an attached view.
     */
    public SlideSheetDrawer(int side, int backgroundColor) {
        SlideState newState = new SlideState();
        // Width and height start at -1, translation at zero and alpha at full; applyOffset
        // multiplies by these sizes.
        newState.width = -1;
        newState.height = -1;
        Interpolator2 interpolator = Interpolator2.DEFAULT;
        newState.interpolator = interpolator;
        newState.cancelable = false;
        newState.backgroundDrawable = null;
        newState.translationX = 0.0f;
        newState.translationY = 0.0f;
        newState.alpha = 1.0f;
        this.state = newState;
        this.startAnimator = interpolator;
        this.endAnimator = interpolator;
        this.sideListener = null;
        if (side == 1 || side == 2 || side == 4 || side == 8) {
            this.side = side;
            this.background = new ColorDrawable();
            this.backgroundColor = 0;
            this.shown = true;
            if (backgroundColor != 0) {
                this.backgroundColor = backgroundColor;
                background.setColor(backgroundColor);
                state.backgroundDrawable = background;
                VariantHolder viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    ((View) viewHolder.primary).setBackground(this.background);
                }
            }
            return;
        }
        throw new IllegalArgumentException(Utils.appendInt("Unexpected side: ", side));
    }

    /**
     * Stores the new alpha and sets it on the view only when it differs from the current value.
     */
    public final void applyAlpha(float alpha) {
        float target = alpha * 1.0F;
        SlideState state = this.state;
        if (state.alpha != target) {
            state.alpha = target;
            VariantHolder viewHolder = state.viewHolder;
            if (viewHolder != null) {
                ((View) viewHolder.primary).setAlpha(state.alpha);
            }
        }
    }

    /**
     * Offset 1 puts the sheet at translation 0 and offset 0 moves it a full width or height out
     * past its edge: side 1 shifts left, 2 up, 4 right, 8 down. Example: side 1, width 300, offset
     * 0.25 gives -(1 - 0.25) * 300 = -225.
     */
    public final void applyOffset(float offset) {
        float target = offset * 1.0F;
        SlideState state = this.state;
        int side = this.side;
        // Any other side changes nothing, though the constructor only admits these four.
        if (side == 1) {
            float newX = -(1.0F - target) * state.width;
            if (state.translationX != newX) {
                state.translationX = newX;
                VariantHolder viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    ((View) viewHolder.primary).setTranslationX(newX);
                }
            }
        } else if (side == 2) {
            float newY = -(1.0F - target) * state.height;
            if (state.translationY != newY) {
                state.translationY = newY;
                VariantHolder viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    ((View) viewHolder.primary).setTranslationY(newY);
                }
            }
        } else if (side == 4) {
            float newX = (state.width * (1.0F - target));
            if (state.translationX != newX) {
                state.translationX = newX;
                VariantHolder viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    ((View) viewHolder.primary).setTranslationX(newX);
                }
            }
        } else if (side == 8) {
            float newY = (state.height * (1.0F - target));
            if (state.translationY != newY) {
                state.translationY = newY;
                VariantHolder viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    ((View) viewHolder.primary).setTranslationY(newY);
                }
            }
        }
    }
}
